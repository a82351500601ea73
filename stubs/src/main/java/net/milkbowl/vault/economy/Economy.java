// Stand-in for Vault's Economy API.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	double getBalance(OfflinePlayer player);

	/**
	 * Returns nothing; Vault returns an EconomyResponse.
	 */
	void withdrawPlayer(OfflinePlayer player, double amount);

	void depositPlayer(OfflinePlayer player, double amount);
}
