// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	public boolean op;
	public String lastMessage;
	private ItemStack itemInHand;

	public Player(String name){ this.name = name; }
	public String getName(){ return name; }
	/**
	 * Ignores which permission is asked for and answers with the op flag alone, unlike Bukkit,
	 * which checks that permission.
	 */
	public boolean hasPermission(String permission){ return op; }
	public ItemStack getItemInHand(){ return itemInHand != null ? itemInHand : new ItemStack(Material.AIR, 0); }
	public void setItemInHand(ItemStack item){ itemInHand = item; }

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
		lastMessage = message;
	}
}
