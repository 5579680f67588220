/*
 * Lays out the nine confirm slots: back buttons in 0, 1, 3, 5, 7 and 8, confirm in 2 and cancel in
 * 6. Slot 4 is left empty for ConfirmGUIListener to place the shown item. The listener reads these
 * same static slot numbers to turn a click into a ConfirmResponseType, so changing one moves both
 * the button and its meaning.
 */
package cn.Misalia.Library.Utils.gui.provide;

import cn.Misalia.Library.Utils.ItemUtils;
import cn.Misalia.Library.Utils.VariableUtil;
import cn.Misalia.Library.Utils.gui.AbstractGUIAssembly;
import cn.Misalia.Library.Utils.gui.comment.AssemblySlot;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ConfirmGUIAssembly extends AbstractGUIAssembly{
	public static int[] CALLBACK = new int[] {0, 1, 3, 5 ,7 , 8};
	public static int SUCCESS = 2;
	public static int SHOW_ITEM = 4;
	public static int FAILED = 6;
	
	public ConfirmGUIAssembly() {
		// The item getters run from this constructor, so an override in a subclass runs before
		// that subclass's fields are initialised.
		ItemStack callBackItem = getCallBackItem();
		for(int i = 0; i < CALLBACK.length; i++) {
			int slot = CALLBACK[i];
			this.slots.add(new AssemblySlot(slot, callBackItem));
		}
		this.slots.add(new AssemblySlot(SUCCESS, getSuccessItem()));
		this.slots.add(new AssemblySlot(FAILED, getFailedItem()));
	}
	
	protected ItemStack getFailedItem() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemUtils.setItemDisplayName(item, VariableUtil.ReplaceColorFlag(getFailedItemName()));
		return item;
	}
	
	protected String getFailedItemName() {
		return "&c&l取消交易";
	}
	
	protected ItemStack getSuccessItem() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
		ItemUtils.setItemDisplayName(item, VariableUtil.ReplaceColorFlag(getSuccessItemName()));
		return item;
	}
	
	protected String getSuccessItemName() {
		return "&b&l确认交易";
	}
	
	protected ItemStack getCallBackItem() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		ItemUtils.setItemDisplayName(item, VariableUtil.ReplaceColorFlag(getCallBackItemName()));
		return item;
	}
	
	protected String getCallBackItemName() {
		return "&b取消交易并返回界面";
	}

}
