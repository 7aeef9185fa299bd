// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public interface Server {
	int broadcastMessage(String message);

	ConsoleCommandSender getConsoleSender();
}
