/*
 * Base GUI handler that defaults to a 54-slot chest titled Test GUI. Subclasses add assembly
 * classes to assemblys and override the getters. setInventory stores the inventory that
 * getInventory later returns.
 */
package cn.Misalia.Library.Utils.gui;

import cn.Misalia.Library.Utils.gui.core.IGUIAssembly;
import cn.Misalia.Library.Utils.gui.core.IGUIHandler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public abstract class AbstractGUIHandler implements IGUIHandler{
	
	protected List<Class<? extends IGUIAssembly>> assemblys = new ArrayList<>();
	
	protected Inventory in;
	
	@Override
	public int getSize() {
		return 54;
	}

	@Override
	public String getTitle() {
		return "Test GUI";
	}

	@Override
	public InventoryType getType() {
		return InventoryType.CHEST;
	}

	@Override
	public List<Class<? extends IGUIAssembly>> getAssembly() {
		return assemblys;
	}
	
	@Override
	public void setInventory(Inventory in) {
		this.in = in;
	}

	public Inventory getInventory() {
		return in;
	}

}
