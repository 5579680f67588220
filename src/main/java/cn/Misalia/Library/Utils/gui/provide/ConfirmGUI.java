/*
 * One-row confirm screen that registers its ConfirmInfo per handler class and per player, so that
 * ConfirmGUIListener can find it.
 */
package cn.Misalia.Library.Utils.gui.provide;

import cn.Misalia.Library.Utils.gui.AbstractGUIHandler;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfirmGUI<T> extends AbstractGUIHandler{
	/**
	 * Maps class name to player id to info. The listener looks ids up by UUID string, so pId must
	 * be the viewer's UUID as a string, and it removes the entry on close.
	 */
	public static final Map<String, Map<String, ConfirmInfo>> classMapperPlayerItems = new HashMap<>();
	/**
	 * Stores info under this subclass's name when the handler is constructed, and gives the
	 * handler its buttons.
	 */
	public ConfirmGUI(String pId, ConfirmInfo<T> info) {
		String className = this.getClass().getName();
		Map<String, ConfirmInfo> playerItemMaps = classMapperPlayerItems.get(className);
		if(playerItemMaps == null) {
			playerItemMaps = new HashMap<>();
			classMapperPlayerItems.put(className, playerItemMaps);
		}
		playerItemMaps.put(pId, info);
		this.assemblys.add(ConfirmGUIAssembly.class);
	}
	
	@Override
	public int getSize() {
		return 9;
	}
	
	@Override
	public abstract String getTitle();
}
