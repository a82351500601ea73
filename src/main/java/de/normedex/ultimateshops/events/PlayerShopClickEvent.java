/*
 * Handles clicks inside shop inventories. Each Messages.GUI_Category entry is a colon-separated
 * record of name, colour, size and type, and any view whose title contains a category name has its
 * click cancelled. For type 1 the clicked item's display name is matched against that category's
 * Cat entries, and ShopCreator opens the shop whose id is the entry's fourth field. For other
 * types a left click buys one item and a right click sells one, matching Buyable entries of
 * material, slot, display, price and sell, with money moved through the Vault economy.
 */
package de.normedex.ultimateshops.events;

import de.normedex.ultimateshops.UltimateShops;
import de.normedex.ultimateshops.gui.ShopCreator;
import de.normedex.ultimateshops.utils.ConfigHandler;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerShopClickEvent implements Listener{
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		
		// These checks stop clicks outside any inventory, clicks on empty slots and views without
		// a title.
		if(e.getClickedInventory() == null) {
			return;
		}
		if(e.getCurrentItem() == null) {
			return;
		}
		if(e.getView().getTitle() == null) {
			return;
		}
		// The cast assumes only players click in these views.
		Player p = (Player) e.getWhoClicked();
		List<String> list_cat = ConfigHandler.getStringList("Messages.GUI_Category");
		// Items without meta are ignored, so every getItemMeta() below has a display name source.
		if(e.getCurrentItem().hasItemMeta()) {
			for (String category : list_cat) {
				String[] parts = category.split(":");
				String categoryName = parts[0];
				// The test is a substring match, e.g. title "§aFood" matches category "Food".
				if(e.getView().getTitle().contains(categoryName)) { 
					// Cancelling comes before the top-inventory check, so clicks in the player's
					// own inventory within this view are also blocked.
					e.setCancelled(true);
					// Only clicks in a top inventory with no holder go on, which matches the
					// null-holder inventories HubGUI and ShopCreator create.
					if(e.getClickedInventory() != e.getView().getTopInventory() || e.getView().getTopInventory().getHolder() != null) {
						continue;
					}
					int categoryType = Integer.valueOf(parts[3]);
					if(categoryType == 1) {
						List<String> catItems = ConfigHandler.getStringList("Messages.GUIs."+categoryName+".Cat");
						String itemdisplayname = e.getCurrentItem().getItemMeta().getDisplayName();
						for (String catEntry : catItems) {
							String[] catParts = catEntry.split(":");
							// Config colour codes are converted so they equal the names the GUIs
							// set, e.g. "&aFruit" becomes "§aFruit".
							String catDisplay = catParts[2].replaceAll("&", "§");
							if(itemdisplayname.equalsIgnoreCase(catDisplay)) {
								int shopId = Integer.valueOf(catParts[3]);
								Inventory shop = ShopCreator.open(shopId);
								if(shop != null) {
									p.openInventory(shop);
								}
							}
						}
					} else {
						List<String> buyableItems = ConfigHandler.getStringList("Messages.GUIs."+categoryName+".Buyable");
						if(e.getClick() == ClickType.LEFT) {
							for (String buyableEntry : buyableItems) {
								String[] buyableParts = buyableEntry.split(":");
								String buyableDisplay = buyableParts[2].replaceAll("&", "§");
								if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(buyableDisplay)) {
									int price = Integer.valueOf(buyableParts[3]);
									Material mat = Material.valueOf(buyableParts[0]);
									// Equal is enough: a balance of 50 buys an item priced 50.
									if(UltimateShops.getEconomy().getBalance(p) >= price) {
										// Each click sells exactly one item.
										ItemStack itemstack = new ItemStack(mat, 1);
										// An item that does not fit is not sold.
										if(!p.getInventory().addItem(itemstack).isEmpty()) {
											continue;
										}
										p.sendMessage(ConfigHandler.getPrefix()+
												ConfigHandler.get("Messages.Bought").replaceAll("<price>", price+"").replaceAll("<item>", e.getCurrentItem().getItemMeta().getDisplayName()));
										// Money is withdrawn only after the item was added and the
										// message sent.
										UltimateShops.getEconomy().withdrawPlayer(p, price);
										
									} else {
										p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Need_Money")); 
									}
									
								}
							}
						} else if(e.getClick() == ClickType.RIGHT) {
							for (String buyableEntry : buyableItems) {
								String[] buyableParts = buyableEntry.split(":");
								String buyableDisplay = buyableParts[2].replaceAll("&", "§");
								if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(buyableDisplay)) {
									Material mat = Material.valueOf(buyableParts[0]);
									// The fifth field is the payout for one item.
									int sell = Integer.valueOf(buyableParts[4]);
									// consumeItem removes one matching item and returns false
									// without changing anything if the player has none.
									if(consumeItem(p, 1, mat)) {
										p.sendMessage(ConfigHandler.getPrefix()+
												ConfigHandler.get("Messages.Sold").replaceAll("<price>", sell+"").replaceAll("<item>", e.getCurrentItem().getItemMeta().getDisplayName()));
										UltimateShops.getEconomy().depositPlayer(p, sell);
									} else {
										p.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Need_Block")); 
									}
								}
							}
						}
					}
				}
			}
		} else {
			return;
		}
	}
	
	/**
	 * Sums the amounts of every stack of mat first and returns false with no change if the total
	 * is below count. Otherwise it takes from stacks in the map's iteration order, clearing a slot
	 * when its stack is used up and shrinking it otherwise, e.g. count 1 on a stack of 3 leaves 2.
	 */
	public boolean consumeItem(Player player, int count, Material mat)
    {
        Map<Integer, ? extends ItemStack> stacks = player.getInventory().all(mat); 
        int found = 0;
        for (ItemStack stack : stacks.values()) 
                found += stack.getAmount();
        if (count > found)
                return false;
        for (Integer index : stacks.keySet()) {
                ItemStack stack = stacks.get(index);
                int removed = Math.min(count, stack.getAmount());
                count -= removed;
                if (stack.getAmount() == removed)
                        player.getInventory().setItem(index, null);
                else
                        stack.setAmount(stack.getAmount() - removed);
                if (count <= 0)
                        break;
        }
        // Sends the changed slots to the client.
        player.updateInventory();
        return true;
    }
}
