package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/).
 */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
