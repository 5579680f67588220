/*
 * Tests PlayerUtil: moving the held slot, adding items with overflow dropped at the player's feet,
 * fake players built from a UUID and name, name prefixes and suffixes kept on a scoreboard team,
 * and player heads.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.Misalia.Library.Utils.PlayerUtil;

class PlayerUtilTest {
    static CraftServer server;

    @BeforeAll
    static void start() {
        server = TestServer.start();
    }

    @Test
    void slotsItemsFakesNamesAndSkulls() {
        Player p = TestServer.join("PuSteve");
        PlayerInventory inv = p.getInventory();
        inv.setHeldItemSlot(3);
        PlayerUtil.nextHeldSlot(p);
        assertEquals(4, inv.getHeldItemSlot());
        inv.setHeldItemSlot(8);
        // From the last hotbar slot, 8, the held slot wraps back to 0.
        PlayerUtil.nextHeldSlot(p);
        assertEquals(0, inv.getHeldItemSlot());

        inv.setItem(0, new ItemStack(Material.DIAMOND_SWORD));
        inv.setItem(1, new ItemStack(Material.STONE, 60));
        // Of 10 stone, 4 fill slot 1 up to 64 and the other 6 go to the first empty slot, 2.
        PlayerUtil.addItem(p, new ItemStack(Material.STONE, 10));
        assertEquals(64, inv.getItem(1).getAmount());
        assertEquals(6, inv.getItem(2).getAmount());
        // Fills every other slot so that only slot 2 has room left.
        for (int i = 3; i < inv.getSize(); i++) {
            inv.setItem(i, new ItemStack(Material.DIAMOND_SWORD));
        }
        CraftWorld world = (CraftWorld) server.getWorld("pu-world");
        p.teleport(new Location(world, 0, 0, 0));
        // Of 70 stone, 58 top up slot 2 from 6 to 64 and 12 are dropped in the player's world,
        // then all 5 diamonds are dropped after them.
        PlayerUtil.addItem(p, new ItemStack(Material.STONE, 70), new ItemStack(Material.DIAMOND, 5));
        assertEquals(64, inv.getItem(2).getAmount());
        assertEquals(List.of(12, 5), world.getDroppedItems().stream().map(ItemStack::getAmount).toList());
        assertEquals(Material.DIAMOND, world.getDroppedItems().get(1).getType());

        UUID id = UUID.randomUUID();
        Player fake = PlayerUtil.getFakerPlayer(id, "PuGhost");
        assertEquals("PuGhost", fake.getName());
        assertEquals(id, fake.getUniqueId());
        // Beyond name and UUID the fake player has nothing; asking its world fails with
        // UndeclaredThrowableException.
        assertThrows(UndeclaredThrowableException.class, fake::getWorld);
        // The UUID of an online player gives back that player, and the name is ignored.
        assertSame(p, PlayerUtil.getFakerPlayer(p.getUniqueId(), "x"));

        PlayerUtil.setPrefix(p, "&a[VIP]");
        // '&a' becomes '§a', and the display name is prefix, then §r, then name; a team named
        // after the player holds the prefix and lists the player.
        assertEquals("§a[VIP]§rPuSteve", p.getDisplayName());
        Team team = p.getScoreboard().getTeam("PuSteve");
        assertEquals("§a[VIP]", team.getPrefix());
        assertTrue(team.hasEntry("PuSteve"));
        PlayerUtil.setSuffix(p, "&7[x]");
        // After setSuffix the display name is name plus suffix, without the earlier prefix.
        assertEquals("PuSteve§7[x]", p.getDisplayName());
        assertEquals("§7[x]", team.getSuffix());

        ItemStack skull = PlayerUtil.getSkull("Steve");
        assertEquals(Material.SKULL_ITEM, skull.getType());
        // Durability 3 is the player-head kind of SKULL_ITEM.
        assertEquals(3, skull.getDurability());
        assertEquals("Steve", ((SkullMeta) skull.getItemMeta()).getOwner());
    }

    @Test
    void longPrefixIsCutTo16() {
        Player p = TestServer.join("PuAlex");
        PlayerUtil.setPrefix(p, "&c[Administrator]");
        assertEquals("§c[Administrator]§rPuAlex", p.getDisplayName());
        // The display name keeps the whole prefix, but prefix plus name is cut to 16 characters
        // for the list name, and "§c[Administrator" is exactly 16.
        assertEquals("§c[Administrator", p.getPlayerListName());
        assertEquals("§c[Administrator", p.getScoreboard().getTeam("PuAlex").getPrefix());
    }
}
