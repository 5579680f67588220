package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/). The stand-in server's player is CraftPlayer.
 */
public interface Player extends HumanEntity, OfflinePlayer {
    String getDisplayName();

    void setDisplayName(String name);

    String getPlayerListName();

    void setPlayerListName(String name);

    Scoreboard getScoreboard();

    void updateInventory();
}
