/*
 * Checks BaseGUI on the test server using a 9-slot shop. Clicking the stone whose name starts with
 * getCantClickPre is cancelled, while slots 1 and 2 from getReturnCount stay clickable. Closing
 * moves their items into the player's inventory, and a second open and close returns nothing more.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.GUIS.BaseGUI;
import cn.Misalia.Library.Utils.ItemUtils;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BaseGUITest {
    public static class Shop extends BaseGUI {
        @Override
        protected String getTitle() {
            return "BaseGUITest shop";
        }

        @Override
        protected int getGuiCount() {
            return 9;
        }

        @Override
        protected void draw() {
            ItemStack lock = new ItemStack(Material.STONE);
            // The getCantClickPre prefix on the display name is what makes the click at slot 0
            // cancelled.
            ItemUtils.setItemDisplayName(lock, getCantClickPre() + "lock");
            gui_inventory.setItem(0, lock);
            gui_inventory.setItem(1, new ItemStack(Material.DIAMOND, 3));
        }

        @Override
        protected int[] getReturnCount() {
            return new int[] {1, 2};
        }

        @Override
        protected void onClick(InventoryClickEvent event, boolean isCantClickItem) {
        }
    }

    @Test
    void baseGuiLocksNamedItemsAndReturnsSlotsOnClose() {
        Shop shop = new Shop();
        // The shop is registered as a listener so its own click and close handling runs.
        TestServer.start().getPluginManager().registerEvents(shop, TestServer.testPlugin());
        CraftPlayer p = TestServer.join("BaseGUITest_buyer");
        shop.openInventory(p);
        Inventory top = p.getOpenInventory().getTopInventory();
        assertEquals("BaseGUITest shop", top.getTitle());
        assertEquals(Material.STONE, top.getItem(0).getType());
        assertTrue(p.click(0).isCancelled());
        assertFalse(p.click(1).isCancelled());
        assertFalse(p.click(2).isCancelled());
        p.closeInventory();
        // The 3 diamonds from slot 1 land in the player's first slot; slot 2 held nothing, so
        // player slot 1 stays empty.
        assertEquals(Material.DIAMOND, p.getInventory().getItem(0).getType());
        assertEquals(3, p.getInventory().getItem(0).getAmount());
        assertNull(p.getInventory().getItem(1));
        shop.openInventory(p);
        p.closeInventory();
        // Still 3 after the second close, so items are not given back twice.
        assertEquals(3, p.getInventory().getItem(0).getAmount());
    }
}
