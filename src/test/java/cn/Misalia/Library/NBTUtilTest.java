/*
 * Checks that NBTUtil writes string and int tags onto an item while keeping its name, type and
 * amount, reads them back, moves a read tag onto a different item, and rejects plain Java values
 * and null items.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.Misalia.Library.Utils.ItemUtils;
import cn.Misalia.Library.Utils.NBTUtil;

class NBTUtilTest {
    @BeforeAll
    static void start() {
        TestServer.start();
    }

    @Test
    void writesReadsAndCopiesTags() {
        ItemStack item = ItemUtils.setItemDisplayName(new ItemStack(Material.STONE, 5), "Gem");
        ItemStack tagged = NBTUtil.setInt(NBTUtil.setString(item, "owner", "Steve"), "level", 3);
        assertEquals("Steve", NBTUtil.get(tagged, "owner").toString());
        assertEquals("3", NBTUtil.get(tagged, "level").toString());
        assertEquals("Gem", tagged.getItemMeta().getDisplayName());
        assertEquals(Material.STONE, tagged.getType());
        assertEquals(5, tagged.getAmount());
        // The item passed in still has no owner tag, so the setters return a tagged item and leave
        // the original untouched.
        assertNull(NBTUtil.get(item, "owner"));

        // A value read from one item can be set on another item as it is.
        ItemStack copy = NBTUtil.set(new ItemStack(Material.DIAMOND), "owner", NBTUtil.get(tagged, "owner"));
        assertEquals("Steve", NBTUtil.get(copy, "owner").toString());
        assertEquals("3", NBTUtil.get(NBTUtil.set(copy, "level", NBTUtil.get(tagged, "level")), "level").toString());
    }

    @Test
    void refusesPlainValuesAndNullItems() {
        ItemStack item = new ItemStack(Material.STONE);
        // A bare String is not a tag value, so set refuses it.
        assertThrows(IllegalArgumentException.class, () -> NBTUtil.set(item, "owner", "Steve"));
        assertThrows(IllegalArgumentException.class, () -> NBTUtil.setString(null, "owner", "Steve"));
    }
}
