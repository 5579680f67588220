/*
 * Opens inventories whose holder is an IGUIHandler and turns Bukkit inventory events for them into
 * this library's GUI events. hook registers a listener instance. openGUI builds the inventory with
 * the handler as holder, fills it from the assembly classes, opens it and fires GUIOpenEvent.
 * click and close recognise GUI inventories by the holder's type. extendsHandler lets listeners
 * filter those events by handler class.
 */
package cn.Misalia.Library.Utils.gui.core;

import cn.Misalia.Library.Utils.ReflectUtil;
import cn.Misalia.Library.Utils.gui.comment.AssemblySlot;
import cn.Misalia.Library.Utils.gui.events.GUIClickAssemblyEvent;
import cn.Misalia.Library.Utils.gui.events.GUIClickEvent;
import cn.Misalia.Library.Utils.gui.events.GUICloseEvent;
import cn.Misalia.Library.Utils.gui.events.GUIOpenEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

/**
 * 打开IGUIHandler的界面, 并把界面容器的点击和关闭转成GUI事件
 */
public class GUIManager implements Listener {

	/**
	 * Each call registers a new listener, so calling it twice fires every GUI event twice.
	 */
	public static void hook(Plugin plugin) {
		plugin.getServer().getPluginManager().registerEvents(new GUIManager(), plugin);
	}

	/**
	 * CHEST(或没有类型)按getSize创建, 其他类型按类型创建。组件的物品放好后打开, 打开成功才触发GUIOpenEvent
	 */
	public static void openGUI(Player p, IGUIHandler handler) {
		InventoryType type = handler.getType();
		// A null or CHEST type uses getSize (a multiple of 9); any other type gets that type's own
		// size and getSize is ignored.
		Inventory in = (type == null || type == InventoryType.CHEST)
				? Bukkit.createInventory(handler, handler.getSize(), handler.getTitle())
				: Bukkit.createInventory(handler, type, handler.getTitle());
		// The handler gets the inventory before it is filled or opened.
		handler.setInventory(in);
		for (Class<? extends IGUIAssembly> assemblyClass : handler.getAssembly()) {
			// Each open creates new assembly instances through their no-arg constructors; a later
			// assembly overwrites an earlier one at the same slot.
			for (AssemblySlot slot : ReflectUtil.newInstance(assemblyClass).getSlots()) {
				in.setItem(slot.getSlot(), slot.getItem());
			}
		}
		// GUIOpenEvent fires only when openInventory returns a view.
		if (p.openInventory(in) != null) {
			Bukkit.getServer().getPluginManager().callEvent(new GUIOpenEvent(in, p));
		}
	}

	@EventHandler
	public void click(InventoryClickEvent e) {
		if (e.getInventory().getHolder() instanceof IGUIHandler) {
			Bukkit.getServer().getPluginManager().callEvent(new GUIClickEvent(e));
			// GUIClickEvent fires for every click, but the assembly event only for raw slots
			// inside the GUI. In a 54-slot GUI, raw slot 59 is in the player's inventory and -999
			// is outside the window; neither passes.
			if (e.getRawSlot() >= 0 && e.getRawSlot() < e.getInventory().getSize()) {
				Bukkit.getServer().getPluginManager().callEvent(new GUIClickAssemblyEvent(e));
			}
		}
	}

	@EventHandler
	public void close(InventoryCloseEvent e) {
		if (e.getInventory().getHolder() instanceof IGUIHandler) {
			Bukkit.getServer().getPluginManager().callEvent(new GUICloseEvent(e));
		}
	}

	/**
	 * GUI事件的界面处理者是否是handlerClass(或它的子类)
	 */
	public static boolean extendsHandler(Event e, Class<?> handlerClass) {
		// GUIClickAssemblyEvent extends GUIClickEvent, so it takes the click branch; any other
		// event type leaves in null and gives false.
		Inventory in = null;
		if (e instanceof GUIOpenEvent) {
			in = ((GUIOpenEvent) e).getInventory();
		} else if (e instanceof GUIClickEvent) {
			in = ((GUIClickEvent) e).getClickEvent().getInventory();
		} else if (e instanceof GUICloseEvent) {
			in = ((GUICloseEvent) e).getCloseEvent().getInventory();
		}
		// isInstance also matches subclasses and gives false for a null holder.
		return in != null && handlerClass.isInstance(in.getHolder());
	}

	/**
	 * Linear scan; an empty array gives false.
	 */
	public static boolean containSlot(int slot, int[] slots) {
		for (int s : slots) {
			if (s == slot) {
				return true;
			}
		}
		return false;
	}
}
