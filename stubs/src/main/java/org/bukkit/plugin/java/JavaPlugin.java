// Stand-in for Bukkit's JavaPlugin: a plugin's main class, set up by Server.load.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	/**
	 * Filled by Server.load from plugin.yml; Bukkit's JavaPlugin has no such public map.
	 */
	public final Map<String, Command> commands = new LinkedHashMap<>();
	private Server server;
	private File dataFolder;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}
}
