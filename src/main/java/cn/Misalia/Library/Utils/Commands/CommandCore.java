/*
 * Sends each command registered through registerCommand to an annotated public method of its
 * SubCommand. onCommand finds the SubCommand by the command's name and picks the method whose
 * CommandAnntation cmd (or method name) matches the first argument, ignoring case. It then checks
 * sender type, op or permission, and argument count before invoking the method. The static maps
 * hold registered SubCommands and configured help lines. hook must run before registerCommand,
 * because registerCommand sets the single shared executor on each plugin command.
 */
package cn.Misalia.Library.Utils.Commands;

import cn.Misalia.Library.Annotation.Command.CommandAnntation;
import cn.Misalia.Library.Utils.SimpleLogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * 指令核心: 插件的指令交给这里, 由第一个参数找到SubCommand中对应的方法, 检查注解规定的条件后执行
 */
public class CommandCore implements CommandExecutor {

	/**
	 * 各个指令label的帮助信息, 由配置文件载入
	 */
	public static final Map<String, List<String>> COMMAND_HELPS = new HashMap<>();

	/**
	 * Keyed by the label given to registerCommand, while onCommand looks up command.getName(), so
	 * the label must be the command's name in plugin.yml, not an alias.
	 */
	private static final Map<String, SubCommand> SUB_COMMANDS = new HashMap<>();

	/**
	 * Holds the one executor set on every registered command; it stays null until hook runs.
	 */
	private static CommandCore core;

	/**
	 * 创建执行所有注册指令的核心, 要在registerCommand之前调用
	 */
	public static void hook(Plugin plugin) {
		// Replaces any earlier instance, but commands already registered keep the executor they
		// were given.
		core = new CommandCore();
	}

	/**
	 * 让插件plugin.yml中的指令label通过CommandCore执行subCommand
	 */
	public static void registerCommand(String label, SubCommand subCommand, Plugin plugin) {
		// Label and plugin are fixed at registration so showHelp and the annotated methods can
		// read them.
		subCommand.setLabel(label);
		subCommand.setPlugin(plugin);
		// Registering the same label again replaces the earlier SubCommand.
		SUB_COMMANDS.put(label, subCommand);
		// getPluginCommand returns null for a label missing from plugin.yml, so the label must be
		// declared there.
		plugin.getServer().getPluginCommand(label).setExecutor(core);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		SubCommand subCommand = SUB_COMMANDS.get(command.getName());
		if (subCommand == null) {
			return false;
		}
		// With no arguments, or no match such as "/testcmd nope", help is shown instead.
		Method method = args.length > 0 ? findMethod(subCommand, args[0]) : null;
		if (method == null) {
			subCommand.showHelp(sender);
			// Returning true stops Bukkit from also printing the plugin.yml usage text.
			return true;
		}
		CommandAnntation ca = method.getAnnotation(CommandAnntation.class);
		// Drops the sub-command name, so "give a b c" leaves {a, b, c}.
		String[] subArgs = Arrays.copyOfRange(args, 1, args.length);
		// Checks run in this order and the first failure sends its message; the method then never
		// runs.
		if (sender instanceof Player ? !ca.canPlayer() : !ca.canConsole()) {
			SimpleLogger.sendDef(sender, sender instanceof Player ? "该指令不能由玩家执行！" : "该指令不能由控制台执行！");
		} else if ((ca.needOp() && !sender.isOp()) || (ca.needAdmin() && !sender.hasPermission(ca.permission()))) {
			SimpleLogger.sendDef(sender, "你没有权限执行该指令！");
		} else if (subArgs.length < ca.args().length) {
			SimpleLogger.sendDef(sender, "参数不足！用法: " + getUsage(subCommand.getLabel(), method, ca));
		} else {
			// Stored on the single shared SubCommand instance, so each call overwrites the
			// previous sender and args.
			subCommand.setArgs(subArgs);
			subCommand.setSender(sender);
			try {
				method.invoke(subCommand);
			} catch (Exception ex) {
				// Wraps reflection failures and exceptions thrown by the method, naming the label
				// and sub-command.
				throw new RuntimeException("CommandCore: 执行指令[" + label + " " + args[0] + "]失败！", ex);
			}
		}
		return true;
	}

	/**
	 * 注解的cmd, 为空时是方法名, 不区分大小写
	 */
	private static Method findMethod(SubCommand subCommand, String cmd) {
		// getMethods lists public methods only, inherited ones included; if two share a cmd, the
		// first in that unspecified order wins.
		for (Method method : subCommand.getClass().getMethods()) {
			CommandAnntation ca = method.getAnnotation(CommandAnntation.class);
			if (ca != null && cmd.equalsIgnoreCase(getCmd(method, ca))) {
				return method;
			}
		}
		return null;
	}

	private static String getCmd(Method method, CommandAnntation ca) {
		// hello() with an empty cmd answers to "hello"; giveItem() with cmd "give" answers only to
		// "give", not "giveItem".
		return "".equals(ca.cmd()) ? method.getName() : ca.cmd();
	}

	/**
	 * For label "testcmd", cmd "give" and args {"who","what"} this builds "/testcmd give <who>
	 * <what>".
	 */
	static String getUsage(String label, Method method, CommandAnntation ca) {
		StringBuilder usage = new StringBuilder("/" + label + " " + getCmd(method, ca));
		for (String arg : ca.args()) {
			usage.append(" <").append(arg).append(">");
		}
		return usage.toString();
	}
}
