/*
 * Describes a GUI's shape, title and assembly classes. As the InventoryHolder it becomes the
 * inventory's holder, which GUIManager checks to recognise GUI events.
 */
package cn.Misalia.Library.Utils.gui.core;

import java.util.List;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * 界面处理者, 同时是界面容器的所有者, 监听器由容器的holder找到它
 */
public interface IGUIHandler extends InventoryHolder {

	/**
	 * 类型为CHEST时使用的大小, 必须是9的倍数
	 */
	public int getSize();

	public String getTitle();

	public InventoryType getType();

	/**
	 * 组件类, 打开时用无参构造创建
	 */
	public List<Class<? extends IGUIAssembly>> getAssembly();

	public void setInventory(Inventory in);

}
