/*
 * Drives the plug-in through the stub Server, feeding it console lines such as "/shop", "click 11
 * left" or "money 7", then checks the player's open view, inventory, chat messages and balance.
 * Starts share the config file on disk, so it is deleted before every test and the first start
 * copies the bundled default.
 */
package de.normedex.ultimateshops;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import de.normedex.ultimateshops.gui.HubGUI;

import org.bukkit.Server;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UltimateShopsTest {
	private static final Path CONFIG = Paths.get("plugins", "UltimateShops", "config.yml");

	@BeforeEach
	void removeConfig() throws Exception {
		// saveDefaultConfig copies only when no file exists, so without this a file edited by an
		// earlier test would carry over into the next one.
		Files.deleteIfExists(CONFIG);
	}

	private Server start(boolean vault, String... lines) throws Exception {
		Server server = new Server(vault);
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.run(line);
		}
		return server;
	}

	private static String name(Server server, int slot) {
		return server.player.getOpenInventory().getTopInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	void shopOpensTheHubForPlayersOnly() throws Exception {
		// Without the slash the line runs as the console, which only gets a message, so the player
		// stays on the 5-slot Crafting view.
		Server server = start(true, "shop");
		assertEquals("Crafting", server.player.getOpenInventory().getTitle());
		server.run("/shop");
		assertEquals("§6Shop", server.player.getOpenInventory().getTitle());
		assertEquals(27, server.player.getOpenInventory().getTopInventory().getSize());
		assertEquals("§aBlocks", name(server, 11));
		assertEquals("§bOres", name(server, 15));
	}

	@Test
	void laterStartKeepsTheEditedConfigAndDecorationsWinSharedSlots() throws Exception {
		start(true);
		String config = new String(Files.readAllBytes(CONFIG), "UTF-8");
		Files.write(CONFIG, config.replace("PANE:13:", "PANE:15:").replace("PANE:4:", "PANE:11:").getBytes("UTF-8"));
		Server server = start(true, "/shop");
		assertEquals("§7Choose a category", name(server, 15));
		server.run("click 11 left");
		assertEquals("§aBlocks", name(server, 11));
	}

	@Test
	void categoryClickOpensItsShop() throws Exception {
		Server server = start(true, "/shop", "click 11 left");
		assertEquals("§aBlocks", server.player.getOpenInventory().getTitle());
		assertEquals("§7Stone", name(server, 11));
		assertEquals(Arrays.asList("§7Left click: buy for 5$", "§7Right click: sell for 2$"),
				server.player.getOpenInventory().getTopInventory().getItem(11).getItemMeta().getLore());
	}

	@Test
	void leftClickBuysOneItemOnlyWithEnoughMoneyAndRoom() throws Exception {
		// Traced: 7$ buys one Stone and leaves 2$, so the second buy fails with a message. 63 more
		// Stone fill slot 0 to 64 and 2240 Dirt fill the other 35 slots at 64 each. With 7$ again,
		// the last buy finds no room, so it neither charges nor sends a message.
		Server server = start(true, "/shop", "click 11 left", "money 7", "click 11 left", "click 11 left", "give STONE 63", "give DIRT 2240", "money 5", "click 11 left");
		assertEquals(Arrays.asList("§8[§6Shop§8] §aYou bought §7Stone §afor 5$.", "§8[§6Shop§8] §cYou do not have enough money."), server.player.messages);
		assertEquals(7.0, server.economy.getBalance(server.player));
		assertEquals(64, server.player.getInventory().getItem(0).getAmount());
	}

	@Test
	void rightClickSellsOneItemOnlyIfThePlayerHasIt() throws Exception {
		Server server = start(true, "/shop", "click 11 left", "click 11 right", "give STONE 1", "click 11 right");
		assertEquals(Arrays.asList("§8[§6Shop§8] §cYou do not have this item.", "§8[§6Shop§8] §aYou sold §7Stone §afor 2$."), server.player.messages);
		assertEquals(2.0, server.economy.getBalance(server.player));
		assertNull(server.player.getInventory().getItem(0));
	}

	@Test
	void clicksInMenusAreCancelledAndOthersAreNot() throws Exception {
		Server server = start(true);
		server.player.getInventory().setItem(0, HubGUI.get().getItem(11));
		// No menu is open, so a click on raw slot 5 stays uncancelled even though that slot holds
		// a hub item; raw slot 5 lies past the 5-slot Crafting view and is therefore player slot
		// 0.
		assertFalse(server.click(5, ClickType.LEFT));
		server.run("/shop");
		// With the 27-slot hub on top, raw slot 27 is player slot 0, so clicks in the lower
		// inventory are cancelled too while the menu is open.
		assertTrue(server.click(27, ClickType.LEFT));
		assertTrue(server.click(11, ClickType.LEFT));
		assertTrue(server.click(27, ClickType.RIGHT));
	}

	@Test
	void withoutVaultThePluginIsDisabledAndShopOpensNothing() throws Exception {
		Server server = start(false, "/shop");
		assertFalse(server.getPluginManager().isPluginEnabled(UltimateShops.getPlugin()));
		assertEquals("Crafting", server.player.getOpenInventory().getTitle());
	}
}
