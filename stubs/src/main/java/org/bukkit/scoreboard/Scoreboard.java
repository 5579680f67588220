package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the teams of a scoreboard.
 */
public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    /**
     * A null name gives null here, unlike Bukkit, which throws IllegalArgumentException.
     */
    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team();
        teams.put(name, team);
        return team;
    }
}
