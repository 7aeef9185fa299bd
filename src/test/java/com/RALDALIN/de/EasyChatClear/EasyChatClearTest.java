/*
 * Runs the plugin class named in plugin.yml inside StandInServer, a text-driven server that prints
 * every message, tagged with the receiving player, to a captured stream. Each test starts it in a
 * fresh temporary plugins folder, types join and command lines, and compares the lines printed
 * since the last read. Some tests also parse the written config.yml with SnakeYAML.
 */
package com.RALDALIN.de.EasyChatClear;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class EasyChatClearTest {
	private static final String GLOBAL = "§7The §eGlobal Chat §7has been cleared by §ealice", PRIVATE = "[bob] §7Your Chat has been §ecleared",
			NOPERM = "§4You dont have permissions for use this command";
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;
	private Player alice, bob;

	/**
	 * Alice is op only and bob holds just cc.private, so the tests expect only alice to clear
	 * globally and only bob to clear privately; returns the lines printed while the plugin was
	 * enabled.
	 */
	private List<String> start() throws Exception {
		server = new StandInServer(plugins.getRoot(), new PrintStream(output, true, "UTF-8"));
		alice = server.type("join alice op");
		bob = server.type("join bob cc.private");
		return received();
	}

	private List<String> received(String... typed) throws Exception {
		for (String line : typed) server.type(line);
		// Splits all captured text at newlines and then empties the buffer, so each call sees only
		// what was printed since the previous call.
		List<String> lines = asList(output.toString("UTF-8").split("\n"));
		output.reset();
		return lines;
	}

	/** Each receiver of a last line gets count padding lines of the width, then that line. */
	private static void assertCleared(List<String> lines, int width, int count, String... last) {
		assertEquals((count + 1) * last.length, lines.size());
		for (int i = 0; i < lines.size(); i++) {
			String line = last[i % last.length];
			assertEquals(i < count * last.length ? line.replaceFirst("§.*", "") + String.format("%" + width + "s", "") : line, lines.get(i));
		}
	}

	private String config() throws Exception {
		return new Yaml().load(new FileReader(plugins.getRoot() + "/EasyChatClear/config.yml")).toString();
	}

	@Test public void startWritesDefaultsAndGreets() throws Exception {
		assertEquals(asList("§eEasyChatClear is now working and ready for using!"), start());
		// The default length must be exactly 137 spaces, the width the clear tests expect.
		assertTrue(config().matches("\\{ChatClear=\\{global=&7.*, private=&7.*, noperm=&4.*}, Settings=\\{length= {137}, repeat=500}}"));
	}

	@Test public void usageGoesToTheSenderAlone() throws Exception {
		start();
		assertEquals(asList("[bob] §7/cc §7<§eglobal/private§7>", "[bob] §7/chatclear §7<§eglobal/private§7>"), received("bob /cc", "bob /chatclear", "bob /cc other"));
		String console = "§4Only players can use this command";
		assertEquals(asList(console, console), received("console /cc", "console /chatclear global"));
	}

	@Test public void globalClearReachesEveryoneWithPermission() throws Exception {
		start();
		assertEquals(asList("[bob] " + NOPERM), received("bob /cc global"));
		assertCleared(received("alice /cc global"), 137, 499, "[alice] " + GLOBAL, "[bob] " + GLOBAL, GLOBAL);
	}

	@Test public void privateClearReachesTheSenderAloneWithPermission() throws Exception {
		start();
		assertEquals(asList("[carol] " + NOPERM), received("join carol", "carol /chatclear private"));
		assertCleared(received("bob /chatclear private"), 137, 499, PRIVATE);
	}

	@Test public void editedConfigIsKeptAndUsed() throws Exception {
		plugins.newFolder("EasyChatClear");
		// Length and private are left unset, so the plugin must fill them from defaults while
		// keeping repeat 3 and the custom global text; the last assertion checks this in the
		// file's key order.
		Files.write(plugins.newFile("EasyChatClear/config.yml").toPath(), "Settings:\n  repeat: 3\nChatClear:\n  global: '&aBy %player%'\n".getBytes("UTF-8"));
		start();
		assertCleared(received("alice /cc global"), 137, 2, "[alice] §aBy alice", "[bob] §aBy alice", "§aBy alice");
		assertTrue(config().matches("\\{Settings=\\{repeat=3, length= +}, ChatClear=\\{global=&aBy %player%, private=.*"));
	}

	@Test public void apiClearsWithFixedTexts() throws Exception {
		start();
		api.clearChat(bob, true);
		assertEquals(asList("[bob] " + NOPERM), received());
		api.clearChat(alice, true);
		assertCleared(received(), 530, 24, "[alice] " + GLOBAL, "[bob] " + GLOBAL, GLOBAL);
		api.clearChat(bob, false);
		assertCleared(received(), 530, 21, PRIVATE);
	}
}
