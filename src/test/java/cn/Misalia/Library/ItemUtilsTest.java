/*
 * Exercises ItemUtils on the shared server: merging and splitting stacks, taking amounts from a
 * stack, editing name and lore, reading a player's held item and armour, and an item equality that
 * ignores amount but not name or damage.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.Misalia.Library.Utils.ItemUtils;

class ItemUtilsTest {
    @BeforeAll
    static void start() {
        // Creates the shared server on the first call only; later test classes get the same one
        // back.
        TestServer.start();
    }

    private static List<Integer> amounts(List<ItemStack> items) {
        return items.stream().map(ItemStack::getAmount).toList();
    }

    @Test
    void stacksSplitsSubtractsEditsAndListsEquipment() throws Exception {
        // Two stacks of 40 stone make 80, which regroups into one full stack of 64 plus 16.
        assertEquals(List.of(64, 16), amounts(ItemUtils.toFullItemStack(
                List.of(new ItemStack(Material.STONE, 40), new ItemStack(Material.STONE, 40)))));
        ItemStack stone = new ItemStack(Material.STONE, 10);
        // 130 is split as 64 + 64 + 2, and the stack passed in keeps its own amount of 10.
        assertEquals(List.of(64, 64, 2), amounts(ItemUtils.groupItems(stone, 130)));
        assertEquals(10, stone.getAmount());

        assertTrue(ItemUtils.subItemAmount(stone, 3));
        // Taking 8 from the 7 left is refused with false and changes nothing.
        assertFalse(ItemUtils.subItemAmount(stone, 8));
        assertEquals(7, stone.getAmount());
        // Taking exactly all 7 throws instead of leaving a stack of zero.
        assertThrows(ItemUtils.EmptyAmountException.class, () -> ItemUtils.subItemAmount(stone, 7));

        ItemUtils.setItemDisplayName(stone, "§aGem");
        // Runs before the item has any lore, so it has to get through without error.
        ItemUtils.replaceLore(stone, "\\d", "#");
        ItemUtils.addItemLores(stone, new java.util.ArrayList<>(List.of("a1", "b")));
        // Index 1 holds "b", so it becomes "b2"; the next replace turns both digits into '#'.
        ItemUtils.setItemLore(stone, 1, "b2");
        ItemUtils.replaceLore(stone, "\\d", "#");
        assertEquals("§aGem", stone.getItemMeta().getDisplayName());
        assertEquals(List.of("a#", "b#"), stone.getItemMeta().getLore());

        Player p = TestServer.join("IuSteve");
        ItemStack hand = new ItemStack(Material.DIAMOND_SWORD), helmet = new ItemStack(Material.DIAMOND_HELMET),
                boots = new ItemStack(Material.DIAMOND_BOOTS);
        p.getInventory().setItemInHand(hand);
        p.getEquipment().setHelmet(helmet);
        p.getEquipment().setBoots(boots);
        // The held item comes first and the armour follows, with the two unset slots between
        // helmet and boots as null.
        ItemStack[] all = {hand, helmet, null, null, boots};
        assertArrayEquals(all, ItemUtils.getPlayerEquipAndWeapon(p));
        assertArrayEquals(all, ItemUtils.getAllEquip(p));
        assertArrayEquals(new ItemStack[] {helmet, null, null, boots}, ItemUtils.getPlayerEquip(p));
        assertArrayEquals(new ItemStack[] {helmet, null, null, boots}, ItemUtils.getBodyEquip(p));
    }

    @Test
    void equalityIgnoresAmountButNotMetaOrDamage() {
        ItemStack named = ItemUtils.setItemDisplayName(new ItemStack(Material.STONE, 5), "x");
        ItemStack plain = new ItemStack(Material.STONE, 9);
        // Stacks of 5 and 1 with the same name count as equal, so amount is ignored.
        assertTrue(ItemUtils.equalsItem(named, ItemUtils.setItemDisplayName(new ItemStack(Material.STONE), "x")));
        assertTrue(ItemUtils.equalsItem(plain, new ItemStack(Material.STONE)));
        assertFalse(ItemUtils.equalsItem(named, plain));
        assertFalse(ItemUtils.equalsItem(named, ItemUtils.setItemDisplayName(new ItemStack(Material.STONE), "y")));
        // Damage 1 against 0 makes the items differ.
        assertFalse(ItemUtils.equalsItem(plain, new ItemStack(Material.STONE, 9, (short) 1)));
        assertFalse(ItemUtils.equalsItem(plain, null));
        // Named and plain stone do not merge, so two stacks remain.
        assertEquals(2, ItemUtils.toFullItemStack(List.of(named, plain)).size());
        // Asking for 0 items gives an empty list.
        assertTrue(ItemUtils.groupItems(plain, 0).isEmpty());
    }
}
