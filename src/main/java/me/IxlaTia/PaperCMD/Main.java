/*
 * Lets a permitted player bind a console command to a held paper item, then runs that command when
 * the paper is clicked in the air. On enable, if no config.yml exists yet, a random password is
 * generated and saved. /SetPCMD joins its arguments into a command and stores it in the item's NBT
 * as pcmd_run, next to pcmd_hash, the SHA-256 of password + "|" + command. onInteract recomputes
 * that hash from the current config password; on a match it consumes one paper and dispatches the
 * command as the console.
 */
package me.IxlaTia.PaperCMD;

import java.io.File;
import java.security.SecureRandom;

import me.IxlaTia.PaperCMD.utils.ItemNBTUtil;
import me.IxlaTia.PaperCMD.utils.Messages;
import me.IxlaTia.PaperCMD.utils.NBTWrappers;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Static handle set in onEnable and cleared in onDisable.
	 */
	public static Main plugin;
	public void onEnable(){
		plugin = this;
		getServer().getPluginManager().registerEvents(this, this);
		// Only runs when no config file exists yet, so an existing password is kept across
		// restarts.
		if(!new File(getDataFolder() + File.separator + "config.yml").exists()){
			getConfig().options().copyDefaults(true);
			// 44 characters, letters and digits only, drawn with SecureRandom.
			getConfig().set("password", RandomStringUtils.random(44, 0, 0, true, true, null, new SecureRandom()));
			saveConfig();
		}
	}	

	public void onDisable(){
		plugin = null;
	}

	@EventHandler
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Process /SetPCMD Command
		if(command.getName().equalsIgnoreCase("SetPCMD")) {
			// Am I a Player?
			if(!(sender instanceof Player)) {
				sender.sendMessage(Messages.NOT_PLAYER);
				return true;
			}
			Player player = (Player) sender;
			// Permission?
			if(!player.hasPermission("papercmd.create")){
				player.sendMessage(Messages.NO_PERMISSION);
				return true; 
			}
			// Reloading picks up a password edited in config.yml without a restart; onInteract
			// reloads the same way before checking.
			this.reloadConfig();
			// Is a password made?
			if(!getInstance().getConfig().isSet("password") 
					|| getInstance().getConfig().getString("password").isEmpty()){
				player.sendMessage(Messages.NO_PASSWORD);
				return true;
			}
			String password = getInstance().getConfig().getString("password");
			// Missing Args.
			if(args.length < 1){
				player.sendMessage(Messages.USAGE);
				return true;
			}
			// Is a paper equiped?
			if(player.getItemInHand() != null && player.getItemInHand().getType() != Material.PAPER){
				player.sendMessage(Messages.NOT_PAPER);
				return true;
			}
			// Set the command.
			StringBuilder buffer = new StringBuilder();
			// Example: args ["give","{PLAYER}","diamond"] build " give {PLAYER} diamond", trimmed
			// to "give {PLAYER} diamond"; the placeholder stays literal until redemption.
			for(int i = 0; i < args.length; i++) {
				buffer.append(" ").append(args[i]);
			}
			String cmd = buffer.toString().trim();
			// Read the item's NBT tag
			ItemStack item = player.getItemInHand();
			// The hash binds the command to the password, so changing pcmd_run alone leaves a
			// pcmd_hash that no longer matches in onInteract.
			NBTWrappers.NBTTagCompound compound = ItemNBTUtil.getTag(item);
			// The Hash
			String cmdhash = DigestUtils.sha256Hex(password + "|" + cmd);
			// Save it!
			compound.setString("pcmd_run",cmd);
			compound.setString("pcmd_hash",cmdhash);
			// The returned stack carries the tag and is the one put back in the player's hand.
			item = ItemNBTUtil.setNBTTag(compound, item);
			// Notify the player and hand back the tagged item.
			player.sendMessage(Messages.ITEM_CREATED);		
			player.setItemInHand(item);
			return true;
		}			
		// Other command names are also reported as handled, so Bukkit shows no usage text for
		// them.
		return true;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();

		// Some safety checks to make sure we have a paper.
		if(player.getItemInHand() == null){
			return;
		}
		if(player.getItemInHand().getType() != Material.PAPER){
			return;
		}
		// Only clicks in the air count; clicks on blocks pass through untouched.
		if(event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_AIR){
			return;
		}

		// Prepare to get NBT
		ItemStack item = player.getItemInHand();
		NBTWrappers.NBTTagCompound compound = ItemNBTUtil.getTag(item);

		// If in there has data about pcmd, we will do some work.
		if(!(compound.hasKey("pcmd_run")) || !(compound.hasKey("pcmd_hash"))){
			// Paper without both keys is ignored and the event stays uncancelled, so plain paper
			// behaves normally.
			return;
		}
		this.getInstance().reloadConfig();
		String cmd = compound.getString("pcmd_run");
		String user_cmdhash = compound.getString("pcmd_hash");
		String password = getInstance().getConfig().getString("password");
		String server_cmdhash = DigestUtils.sha256Hex(
				password 
				+ "|" + cmd);
		// Cancelled before validation, so any tagged paper, valid or not, loses its normal click
		// action.
		event.setCancelled(true);
		// A password change after creation makes the recomputed hash differ, sending the paper to
		// the else branch.
		if(password != null && !password.isEmpty() && user_cmdhash.equals(server_cmdhash)){
			String reward = cmd.replace("{PLAYER}", player.getName());
			// A custom display name changes only the confirmation text; the dispatched command
			// still comes from pcmd_run.
			if(item.getItemMeta().hasDisplayName()){
				reward = item.getItemMeta().getDisplayName();
			}
			// Consumes exactly one paper, clearing the hand when it was the last.
			if(item.getAmount() > 1){
				item.setAmount(item.getAmount() - 1);
				player.setItemInHand(item);
			}else{
				player.setItemInHand(null);
			}
			// "give {PLAYER} diamond" becomes "give <clicker's name> diamond" and runs as the
			// console, not with the player's permissions.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("{PLAYER}", player.getName()));
			player.sendMessage(Messages.EXECUTED + reward);
		}else{
			player.sendMessage(Messages.INVALID_PAPER);
		}
	}

	private String color(String s){
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Returns null before onEnable or after onDisable.
	 */
	public static JavaPlugin getInstance() {
		return plugin;
	}
}
