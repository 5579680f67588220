/*
 * Contract for a subcommand that holds its label, arguments, sender and plugin through getter and
 * setter pairs, with showHelp taking the sender to show help to.
 */
package cn.Misalia.Library.Utils.Commands;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * 这个接口规定一个子命令要实现的接口。用于匹配命令使用
 */
public interface ISubCommand {
	
	public void setLabel(String label);
	
	public String getLabel();
	
	public void setArgs(String[] args);
	
	public String[] getArgs();
	
	public void setSender(CommandSender sender);

	public CommandSender getSender();
	
	public void setPlugin(Plugin plugin);

	public Plugin getPlugin();
	
	public void showHelp(CommandSender sender);
	
}
