// Stand-in for Bukkit's World: the one world of the stand-in server.
package org.bukkit;

public class World {
}
