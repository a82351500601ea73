// Stand-in for the Bukkit API.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		// Null until set; Bukkit defaults to the plugin.
		return executor;
	}
}
