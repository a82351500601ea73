// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public Map<Integer, ItemStack> all(Material material) {
		Map<Integer, ItemStack> found = new LinkedHashMap<>();
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && items[slot].type == material) {
				found.put(slot, items[slot]);
			}
		}
		return found;
	}

	/** Fills equal stacks up to 64, then empty slots, and returns what did not fit. */
	public Map<Integer, ItemStack> addItem(ItemStack item) {
		int left = item.amount;
		for (boolean intoEmpty : new boolean[] {false, true}) {
			for (int slot = 0; slot < items.length && left > 0; slot++) {
				if (intoEmpty && items[slot] == null) {
					items[slot] = new ItemStack(item.type, 0);
					items[slot].meta = item.meta;
				}
				// Here meta must be the very same object and stacks always cap at 64; Bukkit
				// compares metadata by value and uses each material's own maximum stack size.
				if (items[slot] != null && items[slot].type == item.type && items[slot].meta == item.meta) {
					int moved = Math.min(left, 64 - items[slot].amount);
					items[slot].amount += moved;
					left -= moved;
				}
			}
		}
		Map<Integer, ItemStack> rest = new LinkedHashMap<>();
		if (left > 0) {
			item.amount = left;
			rest.put(0, item);
		}
		return rest;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)\n");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("  ").append(slot).append(": ").append(items[slot]).append('\n');
			}
		}
		return text.toString();
	}
}
