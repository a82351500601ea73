/*
 * Builds a shop inventory for a category id. open scans Messages.GUI_Category for the first entry
 * whose type field equals the id, creates a null-holder inventory titled with its colour and name,
 * and fills it from the category's Buyable and Dec lists. Each buyable item gets a lore built from
 * the shared Messages.Lore_Buyable template with its price and sell values. Returns null when no
 * category has that id.
 */
package de.normedex.ultimateshops.gui;

import de.normedex.ultimateshops.utils.ConfigHandler;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopCreator {

	public static Inventory open(int shopid) {
		List<String> list_cat = ConfigHandler.getStringList("Messages.GUI_Category");
		for (String entry : list_cat) {
			String[] parts = entry.split(":");
			int categoryType = Integer.valueOf(parts[3]);
			// Id 1 also matches the hub category here, reading that category's Buyable list.
			if(categoryType == shopid) {
				String cat_name = parts[0];
				String color = parts[1].replaceAll("&", "§");
				Integer size = Integer.valueOf(parts[2]);
				Inventory inv = Bukkit.createInventory(null, size, color+cat_name);
				List<String> buyableItems = ConfigHandler.getStringList("Messages.GUIs."+cat_name+".Buyable");
				for (String entry2 : buyableItems) {
					String[] parts2 = entry2.split(":");
					Material material = Material.valueOf(parts2[0]);
					int slot = Integer.valueOf(parts2[1]);
					String display = parts2[2];
					int price = Integer.valueOf(parts2[3]);
					int sell = Integer.valueOf(parts2[4]);
					ItemStack item = new ItemStack(material, 1);
					ItemMeta meta = item.getItemMeta();
					// Placeholders are filled per item, e.g. "&7Buy: <price>" with price 10
					// becomes "§7Buy: 10".
					List<String> replacedLore = ConfigHandler.getStringList("Messages.Lore_Buyable").stream()
							.map(s -> s.replace("<sell>", sell+""))
							.map(s -> s.replace("<price>", price+""))
							.map(s -> s.replace("&", "§"))
							.collect(Collectors.toList());
					// This display name is what the click handler compares against Buyable entries
					// to find price and sell.
					meta.setDisplayName(display.replaceAll("&", "§"));
					meta.setLore(replacedLore);
					item.setItemMeta(meta);
					inv.setItem(slot, item);
				}
				// Decorations come after buyables, so a shared slot shows the decoration.
				List<String> decItems = ConfigHandler.getStringList("Messages.GUIs."+cat_name+".Dec");
				for (String entry2 : decItems) {
					String[] parts2 = entry2.split(":");
					Material material = Material.valueOf(parts2[0]);
					int slot = Integer.valueOf(parts2[1]);
					String display = parts2[2];
					ItemStack item = new ItemStack(material, 1);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(display.replaceAll("&", "§"));
					item.setItemMeta(meta);
					inv.setItem(slot, item);
				}
				return inv;
			}
		}
		// With null, PlayerShopClickEvent opens nothing.
		return null;
	}
	
}
