/*
 * Handles the "pt" command for players: non-player senders are refused, and otherwise the first
 * argument decides the action. The action is one of staging a name and opening the naming menu,
 * opening the set or hub menu, forwarding to the server help, or replying with a usage hint.
 * PlayerListener.OpenGui builds each menu, and its click handler completes the action.
 */
package me.dallelix.PersonalTeleporters;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	Main plugin;
	public Commands(Main passedPlugin) {plugin = passedPlugin;}

	public boolean onCommand(CommandSender Sender, Command Cmd, String Label, String[] args) {

		// Console and command-block senders get a message and true, so nothing else runs for them.
		if(!(Sender instanceof Player)) {
			Sender.sendMessage(ChatColor.RED + "Only players can use this!");
			return true;
		}
		Player player = (Player)Sender;

		// Tested first so that every later branch can read args[0] without going out of range.
		if(Cmd.getName().equalsIgnoreCase("pt") && args.length == 0) {
			player.sendMessage(ChatColor.RED + "Try '/pt help'");
		}
		
		else if(Cmd.getName().equalsIgnoreCase("pt") && args[0].equalsIgnoreCase("name") && args.length == 2) {
			
			// The name is only staged under curName; it reaches a slot when the player clicks that
			// slot in the naming menu.
			Main.PlayerData.set("Players." + player.getName() + ".curName", args[1]);
			Main.PlayerData.saveConfig();
			PlayerListener.OpenGui(player, PlayerListener.TpName);
		}
		
		else if(Cmd.getName().equalsIgnoreCase("pt") && args[0].equalsIgnoreCase("set")) {
			
			PlayerListener.OpenGui(player, PlayerListener.TpSet);
			
		}
		
		else if(Cmd.getName().equalsIgnoreCase("pt") && args[0].equalsIgnoreCase("hub")) {
			
			PlayerListener.OpenGui(player, PlayerListener.TpHub);
			
		}
		
		else if(Cmd.getName().equalsIgnoreCase("pt") && args[0].equalsIgnoreCase("help") && args.length == 1) {
			Bukkit.getServer().dispatchCommand(Sender, "help PersonalTeleporters");
		}
		else if(Cmd.getName().equalsIgnoreCase("pt") && args[0].equalsIgnoreCase("name") && args.length == 1) {
			player.sendMessage(ChatColor.RED + "Try '/pt name <name>'");
		} else {
			player.sendMessage(ChatColor.RED + "Try '/pt help'");
		}

		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}

}
