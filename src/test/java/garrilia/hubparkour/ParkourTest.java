/*
 * Tests the parkour plug-in end to end through StandInServer. Each test starts a server in an
 * empty temporary folder, feeds it typed lines through run, and compares what was printed or what
 * was saved to arenas.yml. All output goes to one byte buffer that run resets first, so each
 * assertion sees only that call's lines.
 */
package garrilia.hubparkour;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the server stand-in, as the README's start does. */
class ParkourTest {
	
	/**
	 * The usage line that the server prints from plugin.yml when onCommand returns false; tests
	 * look for it to tell refused subcommands from handled ones.
	 */
	static final String USAGE = "/parkour <create|remove|setstart|setend|join|leave|list> [name]";
	
	/**
	 * JUnit gives each test a new empty folder, so the plug-in starts with no saved files.
	 */
	@TempDir
	File dir;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	
	
	@BeforeEach
	void start() throws Exception {
		// The arena list is static, so each start begins with it empty, as a new server would.
		ArenaManager.arenas.clear();
		// Building the server enables the plug-in, so its files exist once this returns; the
		// stream flushes on each println, so run can read the output straight away.
		server = new StandInServer(dir, new PrintStream(out, true));
	}
	
	
	/** The lines the player typed, and what they printed. */
	String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines) server.line(line);
		// Line separators become \n, so the expected strings hold on any platform.
		return out.toString().replace(System.lineSeparator(), "\n");
	}
	
	
	String arenasFile() throws Exception {
		// The server puts the plug-in's folder under plugins/ with the name from plugin.yml.
		return new String(Files.readAllBytes(new File(dir, "plugins/HubParkour/arenas.yml").toPath()));
	}
	
	
	@Test
	void startLoadsSavedArenasAndStopDisables() throws Exception {
		assertTrue(new File(dir, "plugins/HubParkour/config.yml").exists());
		run("/parkour create a", "move 2.5 64 3.5", "/parkour setstart a");
		server.stop();
		assertNull(Parkour.plugin);
		// Calling start again clears the static list and opens a new server on the same folder, so
		// the arena listed next can only have come from arenas.yml.
		start();
		assertEquals("1. a\n", run("/parkour list"));
		// The z of 3.5 from the move before setstart must survive the save and the reload.
		assertEquals(3.5, new ArenaManager().getArena("a").getStart().getZ());
	}
	
	
	@Test
	void usageAndPermissions() throws Exception {
		// The bare command prints seven lines.
		assertEquals(7, run("/parkour").split("\n").length);
		assertEquals("Only players can use this command!\n", run("console /parkour list"));
		assertEquals("/parkour setend <name>\n", run("/parkour setend"));
		run("deop");
		// Each subcommand, with and without a name, must be refused while the player is not an op,
		// and none may create an arena.
		for(String words : new String[] {"create", "remove", "setstart", "setend", "join", "leave", "list", "create a", "remove a", "setstart a", "setend a", "join a"}) {
			assertTrue(run("/parkour " + words).startsWith("You do not have permission for this!\n"), words);
		}
		assertTrue(ArenaManager.arenas.isEmpty());
	}
	
	
	@Test
	void createListAndRemove() throws Exception {
		run("/parkour create a", "/parkour create b");
		assertTrue(arenasFile().contains("name: b"));
		assertEquals("1. a\n2. b\n", run("/parkour list"));
		assertEquals("Successfully deleted parkour: a\n", run("/parkour remove a"));
		assertFalse(arenasFile().contains("name: a"));
		assertEquals("1. b\n", run("/parkour list"));
		assertEquals("The specified arena does not exist!\n", run("/parkour remove a"));
	}
	
	
	@Test
	void setStartAndEndSaveThePlayersLocation() throws Exception {
		run("/parkour create a", "move -3 65 7.25", "/parkour setstart a", "move 4 66 5", "/parkour setend a");
		assertTrue(arenasFile().contains("start: world;-3.0;65.0;7.25;0.0;0.0"));
		assertTrue(arenasFile().contains("end: world;4.0;66.0;5.0;0.0;0.0"));
		assertEquals("The specified arena does not exist!\n", run("/parkour setend b"));
	}
	
	
	@Test
	void joinAndLeave() throws Exception {
		run("/parkour create a");
		// Only one start message appears, so a second join of the same arena prints nothing.
		assertEquals("You started the parkour!\n", run("/parkour join a", "/parkour join a"));
		assertEquals("You left the parkour!\n", run("/parkour leave"));
		assertEquals("You are not in a parkour game!\n", run("/parkour leave"));
		assertEquals("The specified arena does not exist!\n", run("/parkour join b"));
	}
	
	
	@Test
	void movesJoinResetAndFinish() throws Exception {
		// Start cell is 2,64,2 and end cell is 6,64,6; lava sits at 4,64,4 and water at 3,63,3.
		run("/parkour create a", "move 2 64 2", "/parkour setstart a", "move 6 64 6", "/parkour setend a", "block 4 64 4 STATIONARY_LAVA", "block 3 63 3 STATIONARY_WATER");
		assertEquals("", run("move 0 64 0"));
		// 2.5,64,2.9 floors to 2,64,2, the start cell.
		assertEquals("You started the parkour!\n", run("move 2.5 64 2.9"));
		assertEquals("teleport world 2.0 64.0 2.0\n", run("move 4.5 64 4.5"));
		// y 63.5 floors to 63, so this is the water cell.
		assertEquals("teleport world 2.0 64.0 2.0\n", run("move 3 63.5 3"));
		// 6.9,64.5,6 floors to the end cell 6,64,6; the player is then sent to the world spawn at
		// 0,64,0.
		assertEquals("You successfully completed the parkour!\nteleport world 0.0 64.0 0.0\n", run("move 6.9 64.5 6"));
		assertTrue(new ArenaManager().getArena("a").getPlayers().isEmpty());
	}
	
	
	@Test
	void locationRoundTrip() {
		Location loc = new Location(Bukkit.getWorld("world"), -1.5, 64.25, 3, 90.5f, -12f);
		Location back = LocationUtil.getDeserializedLocation(LocationUtil.getSerializedLocation(loc));
		assertSame(loc.getWorld(), back.getWorld());
		assertEquals(loc.getX(), back.getX());
		assertEquals(loc.getY(), back.getY());
		assertEquals(loc.getZ(), back.getZ());
		assertEquals(loc.getYaw(), back.getYaw());
		assertEquals(loc.getPitch(), back.getPitch());
	}
	
	
	@Test
	void cellsAreFlooredOnNegativeCoordinates() throws Exception {
		// Start and end are both set at -0.5,64,-0.5, whose cell is -1,64,-1, since flooring
		// rounds negatives down.
		run("/parkour create a", "move -0.5 64 -0.5", "/parkour setstart a", "/parkour setend a", "/parkour leave");
		// 0.5 floors to 0, which is not the start cell, so nothing prints.
		assertEquals("", run("move 0.5 64 0.5"));
		// -0.2 and -0.7 both floor to -1, which puts the player in the start cell.
		assertEquals("You started the parkour!\n", run("move -0.2 64 -0.7"));
		assertEquals("", run("move 0.5 64 0.5"));
		assertTrue(run("move -0.9 64 -0.1").startsWith("You successfully completed the parkour!"));
	}
	
	
	@Test
	void usageOnlyForWrongWords() throws Exception {
		// A handled command returns true and prints no usage; an unknown subcommand or an extra
		// word returns false, and a label not in plugin.yml never reaches the plug-in.
		assertFalse(run("/parkour create a", "/parkour join a", "/parkour setstart a", "/parkour setend a", "/parkour remove a").contains(USAGE));
		assertEquals(USAGE + "\n", run("/parkour jump"));
		assertEquals(USAGE + "\n", run("/parkour create a b"));
		assertEquals("Unknown command\n", run("/park"));
	}
	
	
}
