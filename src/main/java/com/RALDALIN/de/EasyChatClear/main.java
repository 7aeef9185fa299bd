/*
 * Handles the /cc and /chatclear commands, which behave the same way. The first argument picks
 * global or private clearing, and the caller's permission or operator status is checked. A
 * configured number of blank lines is then sent before a configured notice. onEnable must run
 * first: it registers this class as executor for both commands and writes the default texts and
 * settings that onCommand reads from the config on every call. Console senders are refused before
 * any config lookup.
 */
package com.RALDALIN.de.EasyChatClear;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements CommandExecutor {
		public void onEnable() {
			this.getCommand("cc").setExecutor(this);
			this.getCommand("chatclear").setExecutor(this);
			getServer().getConsoleSender().sendMessage("§eEasyChatClear is now working and ready for using!");
			// With copyDefaults on, saveConfig writes every default below into the config file.
			// Keys already present keep their saved values.
			getConfig().options().copyDefaults(true);
			getConfig().addDefault("ChatClear.global", "&7The &eGlobal Chat &7has been cleared by &e%player%");
			getConfig().addDefault("ChatClear.private", "&7Your Chat has been &ecleared");
			getConfig().addDefault("ChatClear.noperm", "&4You dont have permissions for use this command");
			// Settings.length is the text sent as each blank line, and Settings.repeat controls
			// how many are sent.
			getConfig().addDefault("Settings.length", "                                                                                                                                         ");
			getConfig().addDefault("Settings.repeat", 500);
			saveConfig();
		}
		
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// The Player casts in both branches below depend on this early return.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§4Only players can use this command");
				return true;
			}
			// Read once per command and reused for every blank line sent.
			final String s = getConfig().getString("Settings.length");
			if(cmd.getName().equalsIgnoreCase("cc")) {
				Player p = (Player) sender;
				if(args.length == 0) {
					p.sendMessage("§7/cc §7<§eglobal/private§7>");
				} else if(args[0].equalsIgnoreCase("global")) {
					if(p.hasPermission("cc.global") || p.isOp()) {
						String glob = getConfig().getString("ChatClear.global");
						// The %player% placeholder is replaced before & codes are translated, so &
						// codes in the display name are translated too.
						glob = glob.replace("%player%", p.getDisplayName());
						// The loop starts at 1, so it sends repeat minus one lines. The default
						// 500 gives 499 blank lines, and a repeat of 1 or less sends none.
						for(int i = 1; i < getConfig().getInt("Settings.repeat"); i++) {
							Bukkit.getServer().broadcastMessage(s);
						}
						Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', glob));
						return true;
					} else {
						// The refusal text comes from ChatClear.noperm. Control then falls through
						// to the final return.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatClear.noperm")));		
					}
					
				} else if(args[0].equalsIgnoreCase("private")) {
					if(p.hasPermission("cc.private") || p.isOp()) {
						String priv = getConfig().getString("ChatClear.private");
						priv = priv.replace("%player%", p.getDisplayName());
						for(int i = 1; i < getConfig().getInt("Settings.repeat"); i++) {
							p.sendMessage(s);
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', priv));	
						return true;
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatClear.noperm")));							
					}
					
				} 
			} else if(cmd.getName().equalsIgnoreCase("chatclear")) {
				Player p = (Player) sender;
				if(args.length == 0) {
					p.sendMessage("§7/chatclear §7<§eglobal/private§7>");
				} else if(args[0].equalsIgnoreCase("global")) {
					if(p.hasPermission("cc.global") || p.isOp()) {
						String glob = getConfig().getString("ChatClear.global");
						glob = glob.replace("%player%", p.getDisplayName());
						for(int i = 1; i < getConfig().getInt("Settings.repeat"); i++) {
							Bukkit.getServer().broadcastMessage(s);
						}
						Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', glob));
						return true;
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatClear.noperm")));								
					}
					
				} else if(args[0].equalsIgnoreCase("private")) {
					if(p.hasPermission("cc.private") || p.isOp()) {
						String priv = getConfig().getString("ChatClear.private");
						priv = priv.replace("%player%", p.getDisplayName());
						// As in the /cc branch, these repeat minus one blank lines go only to the
						// caller.
						for(int i = 1; i < getConfig().getInt("Settings.repeat"); i++) {
							p.sendMessage(s);
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', priv));	
						return true;
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatClear.noperm")));							
					}
					
				} 
			}

			// Reached after usage output, a refusal, or an unknown first argument, which gets no
			// reply. Every path returns true, so Bukkit never prints the command's usage text.
			return true;
		}
		
		
		
}
