package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;

/**
 * Stand-in server (stubs/): what the console and players share. A permission set on the sender
 * answers hasPermission, else isOp does. The messages sent are kept, for tests and tries.
 */
public abstract class CraftCommandSender implements CommandSender {
    private final String name;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final List<String> messages = new ArrayList<>();
    private boolean op;

    protected CraftCommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        this.op = value;
    }

    @Override
    public boolean hasPermission(String permission) {
        Boolean set = permissions.get(permission.toLowerCase());
        return set != null ? set : isOp();
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission.toLowerCase(), value);
    }
}
