/*
 * Subcommand whose reload action reloads the plugin and tells the sender it succeeded; the
 * annotation sets needAdmin, needOp and canConsole.
 */
package cn.Misalia.Library.command;

import cn.Misalia.Library.Annotation.Command.CommandAnntation;
import cn.Misalia.Library.Main;
import cn.Misalia.Library.Utils.Commands.SubCommand;
import cn.Misalia.Library.Utils.SimpleLogger;

public class LibraryCommand extends SubCommand {

    @CommandAnntation(describe = "重载类库",needAdmin = true,needOp = true,canConsole = true)
    public void reload(){
        Main.getPlugin(Main.class).reload();
        SimpleLogger.sendDef(sender,"类库重载成功！");
    }
}
