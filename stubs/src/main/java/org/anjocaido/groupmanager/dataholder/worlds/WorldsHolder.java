package org.anjocaido.groupmanager.dataholder.worlds;

import java.util.HashMap;
import java.util.Map;

import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.bukkit.entity.Player;

/**
 * Stand-in for GroupManager (stubs/): the permission data of each world, by world name.
 */
public class WorldsHolder {
    private final Map<String, OverloadedWorldHolder> worlds = new HashMap<>();

    public OverloadedWorldHolder getWorldData(Player player) {
        return worlds.computeIfAbsent(player.getWorld().getName().toLowerCase(), name -> new OverloadedWorldHolder());
    }

    /**
     * The main world's data, where players who are not online are kept; the stand-in server's main
     * world is "world".
     */
    public OverloadedWorldHolder getDefaultWorld() {
        return worlds.computeIfAbsent("world", name -> new OverloadedWorldHolder());
    }
}
