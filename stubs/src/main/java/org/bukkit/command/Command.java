// Stand-in for Bukkit's Command and PluginCommand: a command of plugin.yml and its executor.
package org.bukkit.command;

public class Command {
	private final String name, description;
	private CommandExecutor executor;

	public Command(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * With no executor set this throws, unlike Bukkit, which falls back to the plugin itself.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
