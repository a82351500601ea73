/*
 * Bootstraps the shop plugin. onEnable first stores itself in the static fields, then checks that
 * Vault and an Economy provider exist, writes the default config if it is missing, and registers
 * the click listener and the "shop" command executor. Other classes reach the economy only through
 * the static getEconomy(), which setupEconomy fills. The instance fields are set before the
 * economy check, so they stay set even when startup aborts.
 */
package de.normedex.ultimateshops;

import de.normedex.ultimateshops.command.ShopCommand;
import de.normedex.ultimateshops.events.PlayerShopClickEvent;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class UltimateShops extends JavaPlugin  {

	private static UltimateShops plugin;
	public static Plugin instance;
	private static Economy econ;
	public static String mode;
	
	
	@Override
	public void onEnable() {
		// Start time is taken first so the final message reports the whole startup in
		// milliseconds.
		long start = System.currentTimeMillis();
		System.out.println("Starting UltimateShops V" + this.getDescription().getVersion() + "...");
		// Both statics hold the same object: getPlugin returns it typed as UltimateShops,
		// getInstance as a plain Plugin.
		plugin = this;
		instance = this;
		
		// Without Vault or an economy provider the plugin disables itself and stops here, as
		// getEconomy() would return null.
		if (!setupEconomy() ) {
            System.out.println("Disabled due to no Vault dependency found!");
            Bukkit.getPluginManager().disablePlugin(this);
            return; }
		
		loadConfig();
		System.out.println("Loading UltimateShops with API Version: " + getPlugin().getDescription().getAPIVersion());
		register();
		long took = System.currentTimeMillis() - start;
		System.out.println("UltimateShops V" + this.getDescription().getVersion() + " was successfully started. The startup took " + took + "ms");
	}
	
	private void register() {
		Bukkit.getPluginManager().registerEvents(new PlayerShopClickEvent(), this);
		this.getCommand("shop").setExecutor(new ShopCommand());
	}
	
	public static UltimateShops getPlugin() {
		return plugin;
	}
	
	public static Plugin getInstance() {
		return instance;
	}
	
	private void loadConfig() {
		// The path is relative to the server's working directory and uses the plugin's declared
		// name, so saveDefaultConfig runs only when that file is absent.
		File file = new File("plugins//" + this.getDescription().getName() + "//config.yml");
		if (!file.exists()) {
			this.saveDefaultConfig();
		}
	}
	
	private boolean setupEconomy() {
        // Both conditions are required: the Vault plugin must be loaded and some plugin must have
        // registered an Economy service.
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        if (econ != null) {
        	return true; }
        return false;
    }
    public static Economy getEconomy() {
        return econ;
    }
	

}
