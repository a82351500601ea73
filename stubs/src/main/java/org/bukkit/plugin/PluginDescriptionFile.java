// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration {

	/**
	 * No checks; Bukkit rejects missing name, version or main.
	 */
	public PluginDescriptionFile(InputStream in) {
		super(in);
	}

	public String getName() {
		return getString("name");
	}

	public String getVersion() {
		return getString("version");
	}

	public String getAPIVersion() {
		return getString("api-version");
	}

	public String getMain() {
		return getString("main");
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) get("commands");
	}
}
