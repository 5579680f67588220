package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a team, its entries and the prefix and suffix shown
 * around their names.
 */
public class Team {
    private final Set<String> entries = new LinkedHashSet<>();
    private String prefix = "";
    private String suffix = "";

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
