package org.bukkit.command;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): whoever runs a command. Bukkit's permission
 * interfaces are folded in here.
 */
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    void setOp(boolean value);

    /**
     * A permission set on the sender, else whether the sender is op.
     */
    boolean hasPermission(String name);
}
