/*
 * Drives Main through its SetPCMD command and its right-click handler with a stub Player, checking
 * the player's last message and the last command line dispatched through Bukkit. Each test gets a
 * new Main and an empty temporary folder, so config.yml starts out absent.
 */
package me.IxlaTia.PaperCMD;

import static org.junit.Assert.*;

import me.IxlaTia.PaperCMD.utils.Messages;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Main main = new Main();
	Player steve = new Player("Steve");

	void setPCMD(String... args){
		main.onCommand(steve, new Command("SetPCMD"), "SetPCMD", args);
	}

	void click(){
		main.onInteract(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
	}

	@Test
	public void startSignAndRedeem(){
		main.enable(folder.getRoot());
		main.reloadConfig();
		// The password is read back from config.yml here, so this checks that it reached the file
		// and was not only held in memory.
		assertTrue(main.getConfig().getString("password").matches("[A-Za-z0-9]{44}"));
		steve.op = true;
		steve.setItemInHand(new ItemStack(Material.PAPER, 2));
		setPCMD("give", "{PLAYER}", "diamond");
		assertEquals(Messages.ITEM_CREATED, steve.lastMessage);
		click();
		assertEquals("give Steve diamond", Bukkit.lastCommand);
		// The stub item hands out its live meta, so this rename takes effect without setItemMeta.
		steve.getItemInHand().getItemMeta().setDisplayName("Diamond");
		click();
		assertEquals(Messages.EXECUTED + "Diamond", steve.lastMessage);
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void refusals(){
		main.enable(folder.getRoot());
		steve.op = true;
		setPCMD();
		assertEquals(Messages.USAGE, steve.lastMessage);
		setPCMD("say");
		assertEquals(Messages.NOT_PAPER, steve.lastMessage);
		steve.setItemInHand(new ItemStack(Material.PAPER, 1));
		// lastCommand is static and can still hold a command from another test, so it is cleared
		// before the clicks that the final assertNull checks.
		Bukkit.lastCommand = null;
		click();
		// Signing under one password and clicking after it changed must be refused as invalid
		// paper.
		main.getConfig().set("password", "null");
		main.saveConfig();
		setPCMD("say");
		main.getConfig().set("password", "changed");
		main.saveConfig();
		click();
		assertEquals(Messages.INVALID_PAPER, steve.lastMessage);
		main.getConfig().clear();
		main.saveConfig();
		click();
		assertNull(Bukkit.lastCommand);
		steve.op = false;
		setPCMD("say");
		assertEquals(Messages.NO_PERMISSION, steve.lastMessage);
	}
}
