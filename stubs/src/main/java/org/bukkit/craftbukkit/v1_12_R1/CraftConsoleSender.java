package org.bukkit.craftbukkit.v1_12_R1;

import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;

/**
 * Stand-in server (stubs/): the console, which is op and logs what it is sent.
 */
public class CraftConsoleSender extends CraftCommandSender implements ConsoleCommandSender {
    public CraftConsoleSender() {
        super("CONSOLE", true);
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage(message);
        Logger.getLogger("Minecraft").info(message);
    }
}
