package org.bukkit.configuration.file;

import org.bukkit.configuration.MemorySection;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the root section of a configuration file.
 */
public abstract class FileConfiguration extends MemorySection {
    protected FileConfiguration() {
        super("");
    }
}
