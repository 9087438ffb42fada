// Stand-in for a Minecraft server: loads plugins from their plugin.yml and lets a console play players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final File folder;

	/**
	 * Each new Server replaces the one Bukkit.getServer returns, which lets the test restart;
	 * Bukkit itself refuses to set its server a second time.
	 */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	@SuppressWarnings("unchecked")
	public void load(File source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		String name = (String)description.get("name");
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + name));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>)description.get("commands");
		for(Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
			plugin.commands.put(command.getKey(), new Command(command.getKey(), command.getValue().get("description")));
		}
		plugins.put(name, plugin);
		plugin.onEnable();
		System.out.println("Enabled " + name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only plugin commands are known here, plus one form of its own: "help NAME" with NAME a
	 * loaded plugin lists that plugin's plugin.yml commands.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		JavaPlugin named = args.length == 1 ? plugins.get(args[0]) : null;
		if(words[0].equals("help") && named != null) {
			sender.sendMessage("Help: " + args[0]);
			for(Command command : named.commands.values()) {
				sender.sendMessage("/" + command.getName() + ": " + command.getDescription());
			}
			return true;
		}
		for(JavaPlugin plugin : plugins.values()) {
			Command command = plugin.getCommand(words[0]);
			if(command != null) {
				return command.execute(sender, words[0], args);
			}
		}
		sender.sendMessage("Unknown command. Try /help <plugin name>.");
		return false;
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].equals("join") && words.length == 2) {
			players.putIfAbsent(words[1], new Player(words[1], new Location(world, 0, 64, 0)));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			return;
		}
		Player player = words.length > 1 ? players.get(words[words[1].startsWith("/") ? 0 : 1]) : null;
		if(player != null && words[1].startsWith("/")) {
			dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		} else if(player != null && words[0].equals("move") && words.length == 5) {
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		} else if(player != null && words[0].equals("click") && words.length == 3 && player.getOpenInventory() != null) {
			Inventory inventory = player.getOpenInventory();
			pluginManager.callEvent(new InventoryClickEvent(player, inventory, inventory.getItem(Integer.parseInt(words[2]))));
		} else {
			System.out.println("Lines: join NAME | move NAME X Y Z | NAME /COMMAND | click NAME SLOT");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for(String source : args) {
			server.load(new File(source));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for(String line = console.readLine(); line != null; line = console.readLine()) {
			try {
				server.run(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
