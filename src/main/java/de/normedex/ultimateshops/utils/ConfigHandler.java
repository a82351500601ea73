package de.normedex.ultimateshops.utils;

import de.normedex.ultimateshops.UltimateShops;

import java.util.List;

/**
 * Reads the plugin's config.yml. Texts are returned with & translated to §, as the menus do it.
 */
public class ConfigHandler {

	public static List<String> getStringList(String path) {
		return UltimateShops.getPlugin().getConfig().getStringList(path);
	}

	public static String get(String path) {
		return UltimateShops.getPlugin().getConfig().getString(path).replaceAll("&", "§");
	}

	/** The text put in front of every chat message. */
	public static String getPrefix() {
		return get("Messages.Prefix");
	}
}
