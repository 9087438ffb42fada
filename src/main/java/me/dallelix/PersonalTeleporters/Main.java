/*
 * Plugin entry point that builds the shared player config on enable and registers the command
 * executor and the event listener. The static PlayerData is read and written by every other class,
 * so onEnable must assign it before any command or event touches it. Three static helpers read a
 * saved teleport's X, Y or Z for a given slot number.
 */
package me.dallelix.PersonalTeleporters;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static MyConfigManager Manager;
	public static MyConfig PlayerData;	

	/**
	 * Reads Players.<name>.TeleportN.X for slot 1, 2 or 3, so tp=2 reads
	 * Players.<name>.Teleport2.X. Any other slot number skips every branch and returns the initial
	 * 0.
	 */
	public static Double Xplayer(Player player, int tp) {
		Double Dub = 0D;
		
		if(tp == 1) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport1.X");
		} else if(tp == 2) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport2.X");
		} else if(tp == 3) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport3.X");
		}
		
		return Dub;
	}
	
	/**
	 * Same slot lookup as Xplayer, for the Y coordinate.
	 */
	public static Double Yplayer(Player player, int tp) {
		Double Dub = 0D;
		
		if(tp == 1) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport1.Y");
		} else if(tp == 2) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport2.Y");
		} else if(tp == 3) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport3.Y");
		}
		
		return Dub;
	}
	
	/**
	 * Same slot lookup as Xplayer, for the Z coordinate.
	 */
	public static Double Zplayer(Player player, int tp) {
		Double Dub = 0D;
		
		if(tp == 1) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport1.Z");
		} else if(tp == 2) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport2.Z");
		} else if(tp == 3) {
			Dub = Main.PlayerData.getDouble("Players." + player.getName() + ".Teleport3.Z");
		}
		
		return Dub;
	}

	public void onEnable() {
        // Assigned before the executor and listener are registered, so their handlers find
        // PlayerData already set.
        Manager = new MyConfigManager(this);
        PlayerData = Manager.getNewConfig("PlayerData");
        
		// One shared Commands class serves each registered name, and it branches on arguments
		// rather than on the label.
		getCommand("pt").setExecutor(new Commands(this));
		getCommand("pt hub").setExecutor(new Commands(this));
		getCommand("pt set").setExecutor(new Commands(this));
		getCommand("pt name").setExecutor(new Commands(this));
		getCommand("pt help").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
	}
	

}
