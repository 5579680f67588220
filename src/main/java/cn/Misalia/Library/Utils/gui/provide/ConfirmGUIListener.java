/*
 * Drives ConfirmGUI screens from the library's GUI events and re-fires them as confirm events.
 * open looks up the viewer's ConfirmInfo, which the ConfirmGUI constructor stored, and shows its
 * item. click cancels every click so nothing can be taken out, and clickAssembly turns the clicked
 * slot into a ConfirmResponseType. close fires ConfirmCloseEvent and then drops the player's info.
 * Each handler acts only when GUIManager.extendsHandler matches ConfirmGUI.
 */
package cn.Misalia.Library.Utils.gui.provide;

import cn.Misalia.Library.Utils.ItemUtils;
import cn.Misalia.Library.Utils.SimpleLogger;
import cn.Misalia.Library.Utils.gui.core.GUIManager;
import cn.Misalia.Library.Utils.gui.events.GUIClickAssemblyEvent;
import cn.Misalia.Library.Utils.gui.events.GUIClickEvent;
import cn.Misalia.Library.Utils.gui.events.GUICloseEvent;
import cn.Misalia.Library.Utils.gui.events.GUIOpenEvent;
import cn.Misalia.Library.Utils.gui.provide.event.ConfirmCloseEvent;
import cn.Misalia.Library.Utils.gui.provide.event.ConfirmOpenEvent;
import cn.Misalia.Library.Utils.gui.provide.event.ConfirmResponseEvent;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConfirmGUIListener implements Listener {

	@EventHandler
	public void open(GUIOpenEvent e) {
		if(GUIManager.extendsHandler(e, ConfirmGUI.class)) {
			String className = e.getInventory().getHolder().getClass().getName();
			Map<String, ConfirmInfo> playerItemMaps = ConfirmGUI.classMapperPlayerItems.get(className);
			// With no stored info for this player there is nothing to confirm, so the screen is
			// closed and an error message is sent.
			if(playerItemMaps == null || !playerItemMaps.containsKey(e.getWhoOpen().getUniqueId().toString())) {
				e.getWhoOpen().closeInventory();
				SimpleLogger.sendDef(e.getWhoOpen(), "发生意外错误！请重试");
				return;
			}
			ConfirmInfo info = playerItemMaps.get(e.getWhoOpen().getUniqueId().toString());
			if(info != null) {
				if(info.getShowItem() != null) {
					// A clone is shown so that hiding enchantments and attributes does not change
					// the caller's item.
					ItemStack itClone = info.getShowItem().clone();
					ItemMeta im = ItemUtils.getItemMeta(itClone);
					im.addItemFlags(new ItemFlag[] {ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES});
					itClone.setItemMeta(im);
					e.getInventory().setItem(ConfirmGUIAssembly.SHOW_ITEM, itClone);
					// ConfirmOpenEvent fires only when a show item is present.
					ConfirmOpenEvent coe = new ConfirmOpenEvent();
					coe.setConfirmInfo(info);
					coe.setOpenEvent(e);
					Bukkit.getServer().getPluginManager().callEvent(coe);
				}
			}
		}
	}
	
	@EventHandler
	public void click(GUIClickEvent e) {
		if(GUIManager.extendsHandler(e, ConfirmGUI.class)) {
			e.getClickEvent().setCancelled(true);
		}
	}
	
	@EventHandler
	public void clickAssembly(GUIClickAssemblyEvent e) {
		if(GUIManager.extendsHandler(e, ConfirmGUI.class)) {
			ConfirmResponseType type = null;
			int clickSlot = e.getClickEvent().getRawSlot();
			// Slot 5 is in CALLBACK and gives CALL_BACK, and slot 4 gives SHOT_ITEM; any other
			// slot leaves the type null, and the event still fires.
			if(GUIManager.containSlot(clickSlot, ConfirmGUIAssembly.CALLBACK)) {
				type = ConfirmResponseType.CALL_BACK;
			}else if(clickSlot == ConfirmGUIAssembly.SUCCESS) {
				type = ConfirmResponseType.SUCCESS;
			}else if(clickSlot == ConfirmGUIAssembly.FAILED){
				type = ConfirmResponseType.FAILED;
			}else if(clickSlot == ConfirmGUIAssembly.SHOW_ITEM) {
				type = ConfirmResponseType.SHOT_ITEM;
			}
			
			ConfirmResponseEvent ere = new ConfirmResponseEvent();
			ere.setClickEvent(e.getClickEvent());
			ere.setResponseType(type);
			Bukkit.getServer().getPluginManager().callEvent(ere);
		}
	}
	
	@EventHandler
	public void close(GUICloseEvent e) {
		if(GUIManager.extendsHandler(e, ConfirmGUI.class)) {
			ConfirmCloseEvent cce = new ConfirmCloseEvent();
			cce.setCloseEvent(e);
			// Fired before the info is removed, so listeners can still read it from
			// ConfirmGUI.classMapperPlayerItems.
			Bukkit.getServer().getPluginManager().callEvent(cce);
			String className = e.getCloseEvent().getInventory().getHolder().getClass().getName();
			Map<String, ConfirmInfo> confirmInfoMap = ConfirmGUI.classMapperPlayerItems.get(className);
			if(confirmInfoMap != null) {
				confirmInfoMap.remove(e.getCloseEvent().getPlayer().getUniqueId().toString());
			}
		}
	}
	
}
