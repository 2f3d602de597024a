/*
 * Runs the plugin end to end by feeding console lines to the Server harness and checking what it
 * prints and the config file it writes. Each test starts with no config.yml, and the first test
 * runs the server twice so that the flag saved at shutdown is read back on the next start.
 */
package me.mathias.Skeletontroll;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.LogManager;
import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	/**
	 * Server.main puts the data folder beside target/classes and names it after plugin.yml's name.
	 */
	static final Path CONFIG = Path.of("target/Skeletontroll/config.yml");
	static final String USAGE = "/ST activate|deactivate\n";

	// What the stand-in server prints and logs for these console lines, colour codes left out.
	static String run(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		// Log records go to System.err, which is captured by the line above. Re-reading the
		// configuration rebuilds the console handler on the new streams, so it prints only each
		// message.
		System.setProperty("java.util.logging.SimpleFormatter.format", "%5$s%n");
		LogManager.getLogManager().readConfiguration();
		Server.main(new String[] {"target/classes"});
		return printed.toString().replaceAll("\u00a7.", "");
	}

	@Before
	public void firstStart() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	public void startCopiesConfigAndStopSavesTheFlag() throws Exception {
		assertTrue(run("ST activate").contains("[ST] Enabling commands only\n"));
		assertEquals("activated: true\ntrollworlds: [world]\n", Files.readString(CONFIG));
		String printed = run("join Steve");
		assertTrue(printed.contains("[ST] Enabling Everything\n"));
		// Two pieces means BEWARE appears exactly once.
		assertEquals(2, printed.split("BEWARE").length);
	}

	@Test
	public void consoleToggles() throws Exception {
		assertTrue(run("ST activate", "ST activate", "ST deactivate", "ST deactivate", "st other").contains("[ST]Is enabled\n[ST]Is already enabled\n[ST]Is disabled\n[ST]Is already disabled\n" + USAGE));
	}

	@Test
	public void joinWarnsAndOnlyOpsToggle() throws Exception {
		assertTrue(run("join Steve op", "/ST activate", "join Alex", "/ST deactivate").contains("[Steve] [ST] Is enabled\n[Alex] [ST] This server is using SkeletonTroll! BEWARE YOURSELF!\n[ST] Is not disabled"));
	}

	@Test
	public void skeletontrollListsCommands() throws Exception {
		String printed = run("skeletontroll", "join Steve", "/SkeletonTroll");
		assertTrue(printed.contains("skeletontroll\n/skeletontroll\n") && printed.contains("skeletontroll\n[Steve] /skeletontroll\n"));
	}

	@Test
	public void skeletonArrowsExplodeInTrollworlds() throws Exception {
		String printed = run("shoot SKELETON world 1,64,2", "ST activate", "shoot - world 1,64,2", "shoot SKELETON nether 1,64,2", "shoot ZOMBIE world 1,64,2", "shoot SKELETON world 3,70,-4");
		assertTrue(printed.contains("Explosion of power 5.0 at 3,70,-4 in world\n"));
		// Two pieces: only the last shot, by a skeleton in world after activation, is expected to
		// explode.
		assertEquals(2, printed.split("Explosion").length);
	}
}
