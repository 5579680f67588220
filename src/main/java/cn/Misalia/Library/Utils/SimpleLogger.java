/*
 * Sends each message to a command sender behind a prefix. sendDef always uses Main.prefix; an
 * instance uses its constructor's prefix, defaulting to Main.prefix as read at creation. Null or
 * empty message arrays send nothing.
 */
package cn.Misalia.Library.Utils;

import cn.Misalia.Library.Main;

import org.bukkit.command.CommandSender;

public class SimpleLogger {
    private String format_message_pre = Main.prefix;

    public SimpleLogger() {
    }

    public SimpleLogger(String format_message_pre) {
        this.format_message_pre = format_message_pre;
    }

    public static void sendDef(CommandSender sender, String... msgs) {
        if (msgs != null && msgs.length > 0)
            for (String msg : msgs)
                sender.sendMessage(Main.prefix + msg);
    }

    public void send(CommandSender sender, String... msgs) {
        if (msgs != null && msgs.length > 0)
            for (String msg : msgs)
                sender.sendMessage(format_message_pre + msg);
    }
}
