// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	STONE, DIRT, GRASS_BLOCK, OAK_LOG, IRON_INGOT, DIAMOND, GRAY_STAINED_GLASS_PANE
}
