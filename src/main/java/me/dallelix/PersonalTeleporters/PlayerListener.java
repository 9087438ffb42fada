/*
 * Drives three 9-slot menus that share one layout. Slots 3 to 5 hold glass items with damage
 * values 3, 4 and 5, standing for teleport slots 1 to 3, each named from the player's stored TP1
 * to TP3. The click handler picks the menu by its title and the slot by the item's damage value,
 * then teleports, renames or records the position. All state lives in Main.PlayerData under
 * Players.<name>. It is seeded on join by firstJoin, which supplies the display names and the
 * Created flags the menus rely on.
 */
package me.dallelix.PersonalTeleporters;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerListener implements Listener{
	
	/**
	 * These titles are also what ClickEvent matches, case-insensitively, to recognise which menu
	 * was clicked, so a title change affects both.
	 */
	public static String TpHub = "PersonalTeleporter HUB";
	public static String TpName = "Select a Teleport name";
	public static String TpSet = "Select a Teleport to set";
	
	/**
	 * Only X, Y and Z are stored, so the destination is built in the player's current world with
	 * default facing.
	 */
	public void teleportPlayer(Player player, int tp) {
        player.teleport(new Location(player.getWorld(), Main.Xplayer(player, tp), Main.Yplayer(player, tp), Main.Zplayer(player, tp)));
    }
	
	public static void OpenGui(Player player, String Name) {
		// The inventory has no holder; its title is the only thing that identifies it later.
		Inventory inv = Bukkit.createInventory(null, 9, Name);
		// The damage value is the key ClickEvent uses: 3 means slot 1, 4 slot 2 and 5 slot 3.
		ItemStack Teleport_1 = new ItemStack(Material.STAINED_GLASS, 1, (short)3);
		ItemMeta TeleportMeta_1 = Teleport_1.getItemMeta();
		
		ItemStack Teleport_2 = new ItemStack(Material.STAINED_GLASS, 1, (short)4);
		ItemMeta TeleportMeta_2 = Teleport_2.getItemMeta();
		
		ItemStack Teleport_3 = new ItemStack(Material.STAINED_GLASS, 1, (short)5);
		ItemMeta TeleportMeta_3 = Teleport_3.getItemMeta();
		// Display names come from TP1 to TP3, which firstJoin sets to "Teleport 1" to "Teleport 3"
		// and the naming menu overwrites.
		TeleportMeta_1.setDisplayName(Main.PlayerData.getString("Players." + player.getName() + ".TP1"));
		TeleportMeta_2.setDisplayName(Main.PlayerData.getString("Players." + player.getName() + ".TP2"));
		TeleportMeta_3.setDisplayName(Main.PlayerData.getString("Players." + player.getName() + ".TP3"));
		
		Teleport_1.setItemMeta(TeleportMeta_1);
		Teleport_2.setItemMeta(TeleportMeta_2);
		Teleport_3.setItemMeta(TeleportMeta_3);
		
		inv.setItem(3, Teleport_1);
		inv.setItem(4, Teleport_2);
		inv.setItem(5, Teleport_3);
		player.openInventory(inv);
	}
	
	public void firstJoin(String player) {
		// Players already flagged are left untouched, so rejoining never resets their names or
		// saved teleports.
		if(Main.PlayerData.getBoolean("Players." + player + ".First_Time_Join")) {
			
		} else {
			Main.PlayerData.set("Players." + player + ".First_Time_Join", true);

			// Placeholder staged name, applied if a player clicks the naming menu before using
			// "/pt name".
			Main.PlayerData.set("Players." + player + ".curName", "default");
			
			Main.PlayerData.set("Players." + player + ".TP1", "Teleport 1");
			Main.PlayerData.set("Players." + player + ".TP2", "Teleport 2");
			Main.PlayerData.set("Players." + player + ".TP3", "Teleport 3");
			
			//No Teleports for New Players
			Main.PlayerData.set("Players." + player + ".Teleport1.Created", false);
			Main.PlayerData.set("Players." + player + ".Teleport2.Created", false);
			Main.PlayerData.set("Players." + player + ".Teleport3.Created", false);
			
			Main.PlayerData.saveConfig();
		}
	}
	
	/**
	 * arg is the section name "Teleport1", "Teleport2" or "Teleport3". Afterwards Created is true
	 * and the coordinates replace any earlier ones for that slot.
	 */
	public void savePos(Player player, String arg) {
		//Sets Location for New TP
		String path = "Players." + player.getName() + "." + arg;
			
		if(Main.PlayerData.getBoolean(path + ".Created")) {
			
		} else {
			Main.PlayerData.set(path + ".Created", true);
		}
		// Each coordinate is stored as a double, and Main's helpers read it back with getDouble.
		Main.PlayerData.set(path + ".X", player.getLocation().getX());
		Main.PlayerData.set(path + ".Y", player.getLocation().getY());
		Main.PlayerData.set(path + ".Z", player.getLocation().getZ());

		Main.PlayerData.saveConfig();
	}
	

	@EventHandler
	public void Onjoin(PlayerJoinEvent event) {
		// The key is the player's name, the same key every other path uses.
		firstJoin(event.getPlayer().getName());
	}
	
	@EventHandler
	public void ClickEvent(InventoryClickEvent event) {
		Player player = (Player)event.getWhoClicked();
		String path = "Players." + player.getName();
		if(event.getInventory().getTitle().equalsIgnoreCase(TpHub)) {
			// Cancelling stops items from being taken out of or moved around in the menu.
			event.setCancelled(true);
		
			// Empty slots and items without meta close the menu and end handling, so the checks
			// below can read the item safely.
			if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !(event.getCurrentItem().hasItemMeta())) {
				player.closeInventory();
				return;
			}
			
			// The damage value maps to the slot number passed to teleportPlayer.
			if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==3) {
				//Tp1
				
				if(Main.PlayerData.getBoolean(path + ".Teleport1.Created")) {
					teleportPlayer(player, 1);
					player.closeInventory();
				} else {
					player.sendMessage(ChatColor.RED + "Teleport has Not Been set!");
					player.closeInventory();
				}
			}
			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==4) {
				//Tp2
				
				if(Main.PlayerData.getBoolean(path + ".Teleport2.Created")) {
					teleportPlayer(player, 2);
					player.closeInventory();
				} else {
					player.sendMessage(ChatColor.RED + "Teleport has Not Been set!");
					player.closeInventory();
				}
			}
			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==5) {
				//Tp3

				if(Main.PlayerData.getBoolean(path + ".Teleport3.Created")) {
					teleportPlayer(player, 3);
					player.closeInventory();
				} else {
					player.sendMessage(ChatColor.RED + "Teleport has Not Been set!");
					player.closeInventory();
				}
			}			
		}
		
		//Select a Name
		else if(event.getInventory().getTitle().equalsIgnoreCase(TpName)) {
			
			event.setCancelled(true);
			
			if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !(event.getCurrentItem().hasItemMeta())) {
				player.closeInventory();
				return;
			}
			
			if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==3) {
				//Tp1
				
				Main.PlayerData.set("Players." + player.getName() + ".TP1", Main.PlayerData.getString("Players." + player.getName() + ".curName"));
				player.sendMessage(ChatColor.GREEN + "Name Set!");
				player.closeInventory();
			}

			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==4) {
				//Tp2

				Main.PlayerData.set("Players." + player.getName() + ".TP2", Main.PlayerData.getString("Players." + player.getName() + ".curName"));
				player.sendMessage(ChatColor.GREEN + "Name Set!");
				player.closeInventory();
			}

			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==5) {
				//Tp3

				Main.PlayerData.set("Players." + player.getName() + ".TP3", Main.PlayerData.getString("Players." + player.getName() + ".curName"));
				player.sendMessage(ChatColor.GREEN + "Name Set!");
				player.closeInventory();
			}	
			// Saved once after any click in this menu, including clicks on items that match no
			// slot.
			Main.PlayerData.saveConfig();
		}
		
		//Select a Teleport
		else if(event.getInventory().getTitle().equalsIgnoreCase(TpSet)) {
			
			event.setCancelled(true);
			
			if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !(event.getCurrentItem().hasItemMeta())) {
				player.closeInventory();
				return;
			}
			
			if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==3) {
				//Tp1
				
				savePos(player, "Teleport1");
				player.sendMessage(ChatColor.GREEN + "Teleport Set!");
				player.closeInventory();
			}

			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==4) {
				//Tp2
				
				savePos(player, "Teleport2");
				player.sendMessage(ChatColor.GREEN + "Teleport Set!");
				player.closeInventory();
			}

			else if(event.getCurrentItem().getType().equals(Material.STAINED_GLASS) && event.getCurrentItem().getDurability()==5) {
				//Tp3
				
				savePos(player, "Teleport3");
				player.sendMessage(ChatColor.GREEN + "Teleport Set!");
				player.closeInventory();
			}	
		}
		
	}
}
