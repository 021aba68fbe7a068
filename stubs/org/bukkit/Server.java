// Bukkit stand-in; main is the example start.
package org.bukkit;

import java.io.File;

import me.IxlaTia.PaperCMD.Main;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	/**
	 * The server also serves as its own plugin manager, whereas in Bukkit the two are separate
	 * objects.
	 */
	public Server getPluginManager(){ return this; }

	// The example hands the plugin its click itself.
	public void registerEvents(Listener listener, JavaPlugin plugin){ }

	public static void main(String[] args){
		Main main = new Main();
		main.enable(new File("plugins/PaperCMD"));
		Player steve = new Player("Steve");
		steve.op = true;
		steve.setItemInHand(new ItemStack(Material.PAPER, 1));
		main.onCommand(steve, new Command("SetPCMD"), "SetPCMD", args);
		main.onInteract(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
	}
}
