// Stand-in for Bukkit's Player: prints to the console what the player would see.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private Inventory open;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println("[" + name + "] at " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	/**
	 * Gives null when nothing is open, which the click line of Server.run checks; Bukkit's
	 * getOpenInventory always returns a view.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + name + "] opens '" + inventory.getTitle() + "'");
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if(item != null) {
				System.out.println("  slot " + slot + ": " + item.getType() + ":" + item.getDurability() + " '" + item.getItemMeta().getDisplayName() + "'");
			}
		}
	}

	public void closeInventory() {
		open = null;
		System.out.println("[" + name + "] closes the inventory");
	}
}
