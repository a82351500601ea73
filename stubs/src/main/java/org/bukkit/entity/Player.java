// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, OfflinePlayer, CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view = new InventoryView(this, new Inventory(null, 5, "Crafting"));

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("Chat: " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		System.out.print("Opened " + inventory);
		return view = new InventoryView(this, inventory);
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	/**
	 * Does nothing here; Bukkit resends the inventory contents to the client.
	 */
	public void updateInventory() {
	}
}
