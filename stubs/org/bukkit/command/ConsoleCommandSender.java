// Stand-in for the Bukkit server API, which no registry here serves: the server's console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
