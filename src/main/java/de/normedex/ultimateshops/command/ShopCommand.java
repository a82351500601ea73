package de.normedex.ultimateshops.command;

import de.normedex.ultimateshops.gui.HubGUI;
import de.normedex.ultimateshops.utils.ConfigHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /shop opens the hub menu for a player. Other senders only get a message.
 */
public class ShopCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ConfigHandler.getPrefix()+ConfigHandler.get("Messages.Only_Players"));
			return true;
		}
		((Player) sender).openInventory(HubGUI.get());
		return true;
	}
}
