// Bukkit stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {

	public static String lastCommand;

	public static CommandSender getConsoleSender(){ return message -> System.out.println("[Console] " + message); }

	/**
	 * Unlike Bukkit, which runs the command, this only prints and records the line and always
	 * returns true.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine){
		getConsoleSender().sendMessage(commandLine);
		lastCommand = commandLine;
		return true;
	}
}
