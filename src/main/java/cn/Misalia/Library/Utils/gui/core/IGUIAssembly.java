/*
 * Supplies the slot and item pairs that GUIManager.openGUI writes into a new GUI inventory.
 */
package cn.Misalia.Library.Utils.gui.core;

import cn.Misalia.Library.Utils.gui.comment.AssemblySlot;

import java.util.List;

/**
 * 界面组件: 一组放在界面指定位置上的物品
 */
public interface IGUIAssembly {

	public List<AssemblySlot> getSlots();

}
