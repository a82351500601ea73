// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	STONE, DIRT, GRASS_BLOCK, SAND, OAK_LOG, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, APPLE, BREAD,
	GRAY_STAINED_GLASS_PANE
}
