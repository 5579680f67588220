package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the server console, which is op.
 */
public interface ConsoleCommandSender extends CommandSender {
}
