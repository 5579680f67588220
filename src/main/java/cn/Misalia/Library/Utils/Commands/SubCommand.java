/*
 * Holds the state CommandCore fills in before invoking an annotated method. Label and plugin are
 * set at registration, and args and sender on each call. It also builds the help shown when no
 * sub-command matches.
 */
package cn.Misalia.Library.Utils.Commands;

import cn.Misalia.Library.Annotation.Command.CommandAnntation;

import java.lang.reflect.Method;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * 子命令的基类, 子类中带有{@link CommandAnntation}的public方法就是一个子命令。
 * CommandCore在执行方法前填好label、args、sender和plugin
 */
public abstract class SubCommand implements ISubCommand {

	protected String label;

	/**
	 * Arguments after the sub-command name; the name itself is already removed.
	 */
	protected String[] args;

	/**
	 * The sender of the latest call, since one instance serves every sender.
	 */
	protected CommandSender sender;

	protected Plugin plugin;

	@Override
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setArgs(String[] args) {
		this.args = args;
	}

	@Override
	public String[] getArgs() {
		return args;
	}

	@Override
	public void setSender(CommandSender sender) {
		this.sender = sender;
	}

	@Override
	public CommandSender getSender() {
		return sender;
	}

	@Override
	public void setPlugin(Plugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public Plugin getPlugin() {
		return plugin;
	}

	/**
	 * 发送配置中这个label的帮助信息, 没有配置时按注解生成每个子命令的一行
	 */
	@Override
	public void showHelp(CommandSender sender) {
		// Configured help lines take priority over generated ones.
		List<String> helps = CommandCore.COMMAND_HELPS.get(label);
		// An empty configured list falls through to the generated lines, just like a missing one.
		if (helps != null && helps.size() > 0) {
			for (String help : helps) {
				sender.sendMessage(help);
			}
			return;
		}
		// One line per annotated public method, in getMethods order, for example "/testcmd hello
		// §7- hi".
		for (Method method : this.getClass().getMethods()) {
			CommandAnntation ca = method.getAnnotation(CommandAnntation.class);
			if (ca != null) {
				sender.sendMessage(CommandCore.getUsage(label, method, ca) + " §7- " + ca.describe());
			}
		}
	}
}
