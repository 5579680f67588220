/*
 * Immutable pair of an inventory slot index and the item that GUIManager.openGUI places there with
 * setItem.
 */
package cn.Misalia.Library.Utils.gui.comment;

import org.bukkit.inventory.ItemStack;

/**
 * 组件中的一个位置和放在这里的物品
 */
public class AssemblySlot {

	private int slot;

	private ItemStack item;

	public AssemblySlot(int slot, ItemStack item) {
		this.slot = slot;
		this.item = item;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getItem() {
		return item;
	}

}
