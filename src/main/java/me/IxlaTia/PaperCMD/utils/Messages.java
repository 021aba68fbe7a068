/*
 * Holds the plugin's chat messages as static strings, each starting with a shared prefix and
 * translated from &-codes into Minecraft colour codes when the class loads.
 */
package me.IxlaTia.PaperCMD.utils;

import org.bukkit.ChatColor;

public class Messages {
	
	/**
	 * Declared first because static fields initialise in order; the constants below would read a
	 * null prefix otherwise.
	 */
	private static String prefix = color("&6[&rPaperCMD&6]&e ");
	public static String USAGE = color(prefix + "&6Usage: &b/SetPCMD  &3<&bcommand&3>");
	public static String ITEM_CREATED = color(prefix + "&aPaperCommand Created Successfully.");
	public static String EXECUTED = color(prefix + "&aYou have redeemed: ");
	public static String INVALID_PAPER = color(prefix + "&6This paper is no longer valid.");
	public static String NO_PERMISSION = color(prefix + "&cYou don't have permission.");
	public static String NO_PASSWORD = color(prefix + "&cThere is no password in the config.");
	public static String NOT_PAPER = color(prefix + "&6You are not holding &bpaper&6.");
	public static String NOT_PLAYER = NOT_PAPER;
	
	/**
	 * Turns '&' followed by a colour code character into the section-sign form the client renders.
	 */
	private static String color(String s){
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
