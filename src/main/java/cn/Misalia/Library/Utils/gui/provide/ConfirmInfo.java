/*
 * Immutable pair of the item a confirm GUI displays and a caller-chosen value of type T, which
 * listeners receive back.
 */
package cn.Misalia.Library.Utils.gui.provide;

import org.bukkit.inventory.ItemStack;

/**
 * 确认界面的信息: 展示的物品和调用者自己的值
 */
public class ConfirmInfo<T> {

	private ItemStack showItem;

	private T value;

	public ConfirmInfo(ItemStack showItem, T value) {
		this.showItem = showItem;
		this.value = value;
	}

	public ItemStack getShowItem() {
		return showItem;
	}

	public T getValue() {
		return value;
	}

}
