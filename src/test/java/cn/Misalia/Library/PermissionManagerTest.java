/*
 * Tests PermissionManager over an in-memory GroupManager. Permissions are added by player name and
 * checked per world, in any case, and only as whole nodes, then removed. Adding for a name that is
 * not online changes nothing, but a grant made through getUser holds until the player joins.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.Misalia.Library.Utils.PermissionManager;

class PermissionManagerTest {
    static CraftServer server;

    @BeforeAll
    static void start() {
        server = TestServer.start();
    }

    @Test
    void addsChecksAndRemovesPerWorld() {
        PermissionManager pm = new PermissionManager(new GroupManager());
        Player p = TestServer.join("PmAlice");
        pm.addPermission("PmAlice", "shop.use");
        // Added in lower case and asked in upper case, the node still matches.
        assertTrue(pm.hasPermission(p, "SHOP.USE"));
        p.teleport(new Location(server.getWorld("pm-nether"), 0, 0, 0));
        // Permissions are kept per world, so the node given in "world" is absent in pm-nether.
        assertFalse(pm.hasPermission(p, "shop.use"));
        p.teleport(new Location(server.getWorld("world"), 0, 0, 0));
        pm.delPermission(p, "shop.use");
        assertFalse(pm.hasPermission(p, "shop.use"));
    }

    @Test
    void matchesWholeNodeAnyCaseAndSkipsAbsentPlayers() {
        PermissionManager pm = new PermissionManager(new GroupManager());
        Player p = TestServer.join("PmBob");
        pm.addPermission("pmbob", "Kit.VIP");
        assertTrue(pm.hasPermission(p, "kit.vip"));
        // A leading part of the node, "kit" of "kit.vip", does not match.
        assertFalse(pm.hasPermission(p, "kit"));
        server.quit(p);
        pm.addPermission("PmBob", "fly");
        // With PmBob offline, and for a name never seen, the call does not throw and grants
        // nothing, as the check after rejoining shows.
        pm.addPermission("PmNobody", "fly");
        assertFalse(pm.hasPermission(TestServer.join("PmBob"), "fly"));
        // getUser reaches the data of an offline name, so this grant is there once PmCarol joins.
        pm.getUser("PmCarol").addPermission("fly");
        assertTrue(pm.hasPermission(TestServer.join("PmCarol"), "fly"));
    }
}
