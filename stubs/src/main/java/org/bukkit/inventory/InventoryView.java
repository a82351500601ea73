// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public String getTitle() {
		return top.getTitle();
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getInventory(int rawSlot) {
		return rawSlot < top.getSize() ? top : player.getInventory();
	}

	public int convertSlot(int rawSlot) {
		// Plain offset; Bukkit maps hotbar slots 0-8 after the main rows.
		return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}
}
