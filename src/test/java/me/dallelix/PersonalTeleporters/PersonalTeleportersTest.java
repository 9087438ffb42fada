/*
 * Drives the plugin through org.bukkit.Server with console lines: each test gets a fresh temporary
 * server folder and loads the compiled plugin from target/classes. play captures System.out while
 * its lines run and restores it even when a line throws, and data parses the saved PlayerData.yml
 * back into maps so the tests can check both the printed output and the stored data.
 */
package me.dallelix.PersonalTeleporters;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class PersonalTeleportersTest {
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		// Reads plugin.yml from the compiled classes, so the build must have run before the tests.
		server.load(new File("target/classes"));
	}

	String play(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for(String line : lines) {
				server.run(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	String data() throws Exception {
		// SnakeYAML builds LinkedHashMaps, so toString keeps the order of the file, which the
		// contains checks rely on.
		return new Yaml().load(new String(Files.readAllBytes(new File(folder, "plugins/PersonalTeleporters/PlayerData.yml").toPath()))).toString();
	}

	@Test
	void firstJoinWritesDefaults() throws Exception {
		play("join Steve");
		assertTrue(data().contains("Steve={First_Time_Join=true, curName=default, TP1=Teleport 1, TP2=Teleport 2, TP3=Teleport 3, Teleport1={Created=false}, Teleport2={Created=false}, Teleport3={Created=false}}"));
	}

	@Test
	void setStoresWhereThePlayerStands() throws Exception {
		String out = play("join Steve", "move Steve 1.5 70 -3", "Steve /pt set", "click Steve 4");
		assertTrue(out.contains("[Steve] Teleport Set!"));
		assertTrue(data().contains("Teleport2={Created=true, X=1.5, Y=70.0, Z=-3.0}"));
	}

	@Test
	void hubTeleportsToSetTeleportersOnly() throws Exception {
		play("join Steve", "move Steve 1.5 70 -3", "Steve /pt set", "click Steve 3", "move Steve 0 0 0");
		assertTrue(play("Steve /pt hub", "click Steve 3").contains("[Steve] at 1.5 70.0 -3.0"));
		// Slot 5 is the unset Teleport3 and gets the message; clicking slot 0 is expected only to
		// close the menu, right after the listing that ends with slot 5.
		String out = play("Steve /pt hub", "click Steve 5", "Steve /pt hub", "click Steve 0");
		assertTrue(out.contains("[Steve] Teleport has Not Been set!"));
		assertFalse(out.contains("[Steve] at"));
		assertTrue(out.endsWith("'Teleport 3'\n[Steve] closes the inventory\n"));
	}

	@Test
	void nameRenamesATeleporter() throws Exception {
		String out = play("join Steve", "Steve /pt name", "Steve /pt name Home", "click Steve 4", "Steve /pt hub");
		// A bare /pt name only prints the usage hint; with a name, the next click on slot 4
		// renames Teleport2.
		assertTrue(out.contains("[Steve] Try '/pt name <name>'"));
		assertTrue(out.contains("[Steve] Name Set!"));
		assertTrue(out.contains("slot 4: STAINED_GLASS:4 'Home'"));
		assertTrue(data().contains("TP2=Home"));
	}

	@Test
	void guideAndHelp() throws Exception {
		String out = play("join Steve", "Steve /pt", "Steve /pt foo", "Steve /pt help");
		// The last expected line is what Server.dispatchCommand prints for "help
		// PersonalTeleporters".
		assertTrue(out.startsWith("[Steve] Try '/pt help'\n[Steve] Try '/pt help'\n[Steve] Help: PersonalTeleporters\n"));
		assertTrue(out.contains("[Steve] /pt name: /pt name <name>, then a click gives a teleporter that name"));
		// The lambda sender is not a Player, so the plugin must refuse /pt set and still return
		// true.
		assertTrue(server.dispatchCommand(message -> assertTrue(message.endsWith("Only players can use this!")), "pt set"));
	}

	@Test
	void restartKeepsTeleportersAndNames() throws Exception {
		play("join Steve", "move Steve 1.5 70 -3", "Steve /pt set", "click Steve 3", "Steve /pt name Home", "click Steve 3");
		// A new Server on the same folder, so names and teleporters must come back from
		// PlayerData.yml.
		start();
		String out = play("join Steve", "Steve /pt hub", "click Steve 3");
		assertTrue(out.contains("slot 3: STAINED_GLASS:3 'Home'"));
		assertTrue(out.contains("[Steve] at 1.5 70.0 -3.0"));
	}
}
