/*
 * Helpers for Bukkit item stacks: checking and comparing items, reducing amounts, merging a list
 * of stacks by kind and splitting them into full stacks, editing lore and display names through
 * item meta, and reading a player's or entity's hand and armour slots. toFullItemStack relies on
 * findItemInMap and equalsItem to group like items, and on groupItems to split each total. The
 * lore setters share getItemLores and setItemLores, which read a copy of the lore and write it
 * back.
 */
package cn.Misalia.Library.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("all")
public class ItemUtils {

	public static boolean isItem(ItemStack item) {
		return item != null && item.getType() != Material.AIR;
	}
	
	/**
	 * Removing exactly the whole amount throws EmptyAmountException and leaves the stack
	 * untouched. Asking for more than it holds returns false. Otherwise the amount is reduced and
	 * true is returned; for example, 5 minus 2 leaves 3.
	 */
	public static boolean subItemAmount(ItemStack item, int amount) throws EmptyAmountException{
		int now_amount = item.getAmount();
		if (now_amount == amount) {
			throw new EmptyAmountException();
		} else if (now_amount < amount) {
			return false;
		} else if (now_amount > amount) { 
			item.setAmount(now_amount - amount);
		}
		return true;
	}

	/**
	 * Amount is not compared, so stacks of 1 and 64 of the same item count as equal. Two stacks
	 * without meta are equal when type and durability match.
	 */
	public static boolean equalsItem(ItemStack stack1, ItemStack stack2) {
		if (stack1 == null || stack2 == null) {
			return false;
		}
		if(stack1 == stack2) 
			return true;
		return stack1.getType() == stack2.getType() && 
			stack1.getDurability() == stack2.getDurability() && 
			stack1.hasItemMeta() == stack2.hasItemMeta() && (
					!stack1.hasItemMeta() ||
					Bukkit.getItemFactory().equals(stack1.getItemMeta(), stack2.getItemMeta()));
	}
	
	/**
	 * 合并相同物品的数量并分成多个ItemStack
	 * @param stack
	 * @return 分组后的物品列表
	 */
	public static List<ItemStack> toFullItemStack(List<ItemStack> stack) {
		// Null and single-element lists are returned as the same object, not split, even if that
		// one stack is over its max size.
		if(stack == null || stack.size() <= 1) {
			return stack;
		}
		List<ItemStack> fullStackItems = new ArrayList<>();
		// Lookups go through findItemInMap rather than get, because keys must match by equalsItem,
		// which ignores amount. The first stack of each kind becomes its key.
		Map<ItemStack, Integer> itemMapAmounts = new HashMap<>();
		stack.forEach(it -> {
			int amount = it.getAmount();
			ItemStack itemInMap = findItemInMap(itemMapAmounts, it);
			if (isItem(itemInMap)) {
				int currAmount = itemMapAmounts.get(itemInMap);
				itemMapAmounts.put(itemInMap, currAmount + amount);
			} else {
				itemMapAmounts.put(it, amount);
			}
		});
		// Output order follows HashMap iteration, not the input order.
		itemMapAmounts.forEach((k, v) -> {
			fullStackItems.addAll(groupItems(k, v));
		});
		return fullStackItems;
	}
	
	/**
	 * Linear scan over the keys that returns the first key equal by equalsItem, or null.
	 */
	public static ItemStack findItemInMap(Map<ItemStack, ?> maps, ItemStack key) {
		if (maps == null || maps.size() == 0 || key == null) {
			return null;
		}
		ItemStack findItem = null;
		for (ItemStack keyItem : maps.keySet()) {
			if (equalsItem(keyItem, key)) {
				findItem = keyItem;
				break;
			}
		}
		return findItem;
	}
	
	/**
	 * 根据原始物品和需要分出的数量分组
	 * @param item 原始物品
	 * @param amount 需要分出的数量
	 * @return 分组后的物品列表
	 */
	public static List<ItemStack> groupItems(ItemStack item, int amount) {
		List<ItemStack> groups = new ArrayList<>();
		// Works on a clone so the input stack is never changed. Each group is cloned again so no
		// two entries share one object.
		ItemStack materialItem = item.clone();
		int maxSize = materialItem.getMaxStackSize();
		// The number of stacks is amount divided by max size, rounded up. Example: amount 150 with
		// max 64 gives 2 remainder 22, so 3 stacks of 64, 64 and 22. Amount 0 gives no stacks.
		int putTmp = amount / maxSize;
		int putCount = amount % maxSize == 0 ? putTmp : putTmp + 1;
		for(int count = 0, end = putCount; count < end; count++) {
			if(amount > maxSize) {
				materialItem.setAmount(maxSize);
				amount -= maxSize;
			} else
				materialItem.setAmount(amount);
			groups.add(materialItem.clone());
		}
		return groups;
	}
	
	/**
	 * 给物品添加lore
	 * @param item 物品
	 * @param addLore 要添加的lore
	 */
	public static ItemStack addItemLore(ItemStack item, String addLore) {
		return addItemLores(item, Arrays.asList(addLore));
	}
	
	public static ItemStack addItemLores(ItemStack item, List<String> addLores) {
		List<String> lores = getItemLores(item);
		lores.addAll(addLores);
		return setItemLores(item, lores);
	}
	
	/**
	 * 设置物品Lore
	 * @param item 物品
	 * @param row 需要设置的行 0,1,2,3,4,5.....n
	 * @param lore 需要设置的内容
	 */
	public static ItemStack setItemLore(ItemStack item, int row, String lore) {
		List<String> lores = getItemLores(item);
		// The row must already exist in the lore; an index at or past its size throws
		// IndexOutOfBoundsException.
		lores.set(row, lore);
		return setItemLores(item, lores);
	}
	
	/**
	 * 重设Lore内容
	 * @param item
	 * @param lores
	 * @return
	 */
	public static ItemStack setItemLores(ItemStack item, List<String> lores) {
		// The list passed in is emptied after it is handed to the meta, so callers should not
		// reuse it. The add and set helpers pass fresh lists from getItemLores.
		ItemMeta meta = getItemMeta(item);
		meta.setLore(lores);
		lores.clear();
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * 设置物品显示名
	 * @param item 需要设置玩的物品
	 * @param displayName 需要设置的显示名
	 */
	public static ItemStack setItemDisplayName(ItemStack item, String displayName) {
		ItemMeta meta = getItemMeta(item);
		meta.setDisplayName(displayName);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemMeta getItemMeta(ItemStack item) {
		// An item without meta gets a new meta built for a diamond sword, so later setters always
		// have something to write into.
		return (item.hasItemMeta()) ? item.getItemMeta() : Bukkit.getItemFactory().getItemMeta(Material.DIAMOND_SWORD);
	}
	
	public static List<String> getItemLores(ItemStack item) {
		ItemMeta meta = getItemMeta(item);
		// Returns a new modifiable list, so edits do not touch the meta until setItemLores writes
		// them.
		return (meta.hasLore()) ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
	}

	/**
	 * Thrown by subItemAmount when the whole amount would be removed.
	 */
	public static class EmptyAmountException extends Exception {

		private static final long serialVersionUID = 1055408704394930103L;

		@Override
		public String getMessage() {
			return "Sub Amount Access! But This Item Is Null!";
		}

	}

	/**
	 * Index 0 is the item in hand; indices 1 to 4 are helmet, chestplate, leggings and boots, in
	 * getPlayerEquip order.
	 */
	public static ItemStack[] getPlayerEquipAndWeapon(Player player) {
		ItemStack[] equips = new ItemStack[5];
		equips[0] = player.getItemInHand();
		int x = 1;
		for(ItemStack equip : getPlayerEquip(player)) {
			equips[x] = equip;
			x++;
		}
		return equips;
	}
	
	/**
	 * regex and context follow String.replaceAll, so "$" in context refers to groups. Items
	 * without meta or lore are left unchanged.
	 */
	public static void replaceLore(ItemStack item, String regex, String context) {
		ItemMeta meta = item.getItemMeta();
		if(meta != null && meta.hasLore()) {
			List<String> lores = new ArrayList<>();
			for(String lore : meta.getLore()) {
				lores.add(lore.replaceAll(regex, context));
			}
			meta.setLore(lores);
			item.setItemMeta(meta);
		}
	}
	
	public static ItemStack[] getPlayerEquip(Player player) {
		ItemStack[] equips = new ItemStack[4];
		equips[0] = player.getEquipment().getHelmet();
		equips[1] = player.getEquipment().getChestplate();
		equips[2] = player.getEquipment().getLeggings();
		equips[3] = player.getEquipment().getBoots();
		return equips;
	}

	/**
	 * Returns null when the entity or its equipment is missing. Otherwise it uses the same
	 * five-slot layout as getPlayerEquipAndWeapon.
	 */
	public static ItemStack[] getAllEquip(LivingEntity entity) {
		if (entity == null || entity.getEquipment() == null) {
			return null;
		}
		ItemStack[] equips = new ItemStack[5];
		ItemStack itemInHand = entity.getEquipment().getItemInHand();
		ItemStack[] bodyEquip = ItemUtils.getBodyEquip(entity);
		equips[0] = itemInHand;
		int x = 1;
		for (ItemStack equip : bodyEquip) {
			equips[x] = equip;
			x++;
		}
		return equips;
	}
	
	/**
	 * 物品数组顺序：helmet, chest, leg, boot
	 * @param entity 实体
	 * @return 装备
	 */
	public static ItemStack[] getBodyEquip(LivingEntity entity) {
		EntityEquipment eq = entity.getEquipment();
		ItemStack[] equips = new ItemStack[4];
		equips[0] = eq.getHelmet();
		equips[1] = eq.getChestplate();
		equips[2] = eq.getLeggings();
		equips[3] = eq.getBoots();
		return equips;
	}

}
