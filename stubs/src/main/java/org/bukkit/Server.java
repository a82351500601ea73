// Stand-in for the Minecraft server: loads the plug-in, one player joins, console lines drive it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface that the server software implements; this class instead loads
 * one plug-in, has a single fixed player and runs console lines.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final CommandSender console = System.out::println;
	public final Player player = new Player();
	private JavaPlugin plugin;

	/** Stand-in for the economy plug-in behind Vault. */
	public final Economy economy = new Economy() {
		private final Map<OfflinePlayer, Double> balances = new HashMap<>();

		public double getBalance(OfflinePlayer player) {
			return balances.getOrDefault(player, 0.0);
		}

		public void withdrawPlayer(OfflinePlayer player, double amount) {
			depositPlayer(player, -amount);
		}

		public void depositPlayer(OfflinePlayer player, double amount) {
			balances.put(player, getBalance(player) + amount);
		}
	};

	public Server(boolean vault) {
		Bukkit.server = this;
		if (vault) {
			pluginManager.addPlugin(() -> "Vault");
			servicesManager.register(Economy.class, economy);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(!Arrays.asList(args).contains("--no-vault"));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine().trim());
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, description, new File("plugins", description.getName()));
		pluginManager.addPlugin(plugin);
		// Calls onEnable directly, whereas Bukkit calls onLoad first when it loads a plug-in.
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "click":
			boolean cancelled = click(Integer.parseInt(words[1]), ClickType.valueOf(words[2].toUpperCase()));
			System.out.println(cancelled ? "Click cancelled" : "Click not cancelled");
			break;
		case "give":
			player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			break;
		case "money":
			economy.depositPlayer(player, Double.parseDouble(words[1]));
			break;
		case "inv":
			System.out.print(player.getInventory() + "Balance: " + economy.getBalance(player) + "\n");
			break;
		default:
			boolean byPlayer = line.startsWith("/");
			String name = words[0].substring(byPlayer ? 1 : 0);
			PluginCommand command = plugin.getCommand(name);
			if (command == null || !pluginManager.isPluginEnabled(plugin)) {
				System.out.println("Unknown command: " + name);
			} else {
				command.getExecutor().onCommand(byPlayer ? player : console, command, name, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}

	/**
	 * Only fires the event. Items never move here, whereas on Bukkit an uncancelled click moves
	 * them.
	 */
	public boolean click(int rawSlot, ClickType click) throws Exception {
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot, click);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
