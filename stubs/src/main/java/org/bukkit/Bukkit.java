// Stand-in for Bukkit's Bukkit: the running Server and inventory creation.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * The holder is ignored and any size is accepted, unlike Bukkit, which needs a multiple of 9.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
