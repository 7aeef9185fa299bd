// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final PrintStream out;

	public StandInServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.commands = commands;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
	}

	public int broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		out.println(message);
		return players.size();
	}

	public ConsoleCommandSender getConsoleSender() {
		return out::println;
	}

	/** Runs "join NAME [op] [PERMISSION...]" or "NAME|console /COMMAND [ARGS...]"; answers that player. */
	public Player type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			String name = words[1];
			List<String> granted = Arrays.asList(words).subList(2, words.length);
			Player player = new Player() {
				public void sendMessage(String message) {
					out.println("[" + name + "] " + message);
				}

				// Only listed permissions count; being op grants none here, unlike Bukkit, where
				// ops hold permissions whose default is op.
				public boolean hasPermission(String permission) {
					return granted.contains(permission);
				}

				public boolean isOp() {
					return granted.contains("op");
				}

				public String getDisplayName() {
					return name;
				}
			};
			players.put(name, player);
			return player;
		}
		Player player = players.get(words[0]);
		CommandSender sender = words[0].equals("console") ? getConsoleSender() : player;
		String label = words[1].substring(1);
		PluginCommand command = sender == null ? null : commands.get(label.toLowerCase());
		if (command == null) {
			out.println("Unknown command");
		} else {
			// The executor's result is ignored, whereas Bukkit sends the usage text when it
			// returns false.
			command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}
		return player;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.trim().isEmpty()) {
				server.type(line);
			}
		}
	}
}
