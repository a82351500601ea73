/*
 * Builds the hub inventory from the first Messages.GUI_Category entry whose type field is 1, using
 * its colour plus name as title and its third field as size. Category buttons from the Cat list
 * and decorations from the Dec list are placed by slot with colour-converted display names. It
 * returns null when no entry has type 1.
 */
package de.normedex.ultimateshops.gui;

import de.normedex.ultimateshops.utils.ConfigHandler;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HubGUI {

	
	
	
	public static Inventory get() {
		List<String> list_cat = ConfigHandler.getStringList("Messages.GUI_Category");
		for (String entry : list_cat) {
			String[] parts = entry.split(":");
			// The return inside the loop means only the first type-1 entry is ever built.
			int categoryType = Integer.valueOf(parts[3]);
			if(categoryType == 1) {
				String cat_name = parts[0];
				String color = parts[1].replaceAll("&", "§");
				Integer size = Integer.valueOf(parts[2]);
				// The null holder and the title containing the name are what PlayerShopClickEvent
				// checks to handle clicks here.
				Inventory inv = Bukkit.createInventory(null, size, color+cat_name);
				List<String> catItems = ConfigHandler.getStringList("Messages.GUIs."+cat_name+".Cat");
				// Entries are material:slot:display, and Material.valueOf needs the exact enum
				// constant name.
				for (String entry2 : catItems) {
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
				// Decorations are placed after buttons, so one sharing a slot replaces the button.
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
		return null;
	}
}
