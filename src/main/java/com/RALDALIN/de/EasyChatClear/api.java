/*
 * Clears chat by flooding it with blank lines, either for every online player or only for the
 * caller, then posts a closing notice. The single static method checks the matching permission
 * node first. Operators pass regardless, and players who fail get a red refusal instead. Message
 * texts and line counts are fixed in the code here rather than read from the plugin configuration.
 */
package com.RALDALIN.de.EasyChatClear;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class api extends JavaPlugin {
	
	/**
	 * The global flag picks the mode: true broadcasts to the whole server under cc.global, false
	 * affects only p under cc.private. A null flag throws NullPointerException when it is unboxed
	 * for the comparison.
	 */
	public static void clearChat(Player p, Boolean global) {
		// The all-space string acts as one blank chat line. Each send of it scrolls earlier
		// messages one row further out of view.
		String s = "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                  ";
		if(global==true) {
			if(!p.hasPermission("cc.global") && !p.isOp()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You dont have permissions for use this command"));
			} else {
				String glob = "&7The &eGlobal Chat &7has been cleared by &e%player%";
				glob = glob.replace("%player%", p.getDisplayName());
				// Twenty-four broadcasts of the blank line come before the notice, so every
				// client's older chat is pushed up by that many rows.
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				Bukkit.getServer().broadcastMessage(s);
				// The & codes are translated only after the display name was substituted, so any &
				// codes inside the name are converted as well.
				Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', glob));	
			}							
		} else {
			if(!p.hasPermission("cc.private") && !p.isOp()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4You dont have permissions for use this command"));
			} else {
				String priv = "&7Your Chat has been &ecleared";
				priv = priv.replace("%player%", p.getDisplayName());
				// These twenty-one blank lines reach only the caller, so other players' chat is
				// untouched.
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(s);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', priv));
			}
		}
	}

}
