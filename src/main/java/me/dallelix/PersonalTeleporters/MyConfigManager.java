/*
 * Opens NAME.yml in the plugin's data folder as a MyConfig, reading it if it exists.
 */
package me.dallelix.PersonalTeleporters;

import java.io.File;

public class MyConfigManager {
	Main plugin;
	public MyConfigManager(Main passedPlugin) {plugin = passedPlugin;}

	public MyConfig getNewConfig(String Name) {
		return new MyConfig(new File(plugin.getDataFolder(), Name + ".yml"));
	}
}
