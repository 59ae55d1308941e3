/*
 * Runs the game class AudioPath as a java process of its own and works it through a Console,
 * typing room names and waiting for what it prints. Each test keeps the process it starts in game,
 * and stop kills it after the test, so one still waiting on its console does not outlive it.
 * folderWith builds a temporary folder that sees the repo's rooms and clips but has its own
 * settings, while REPO runs the game in the working directory with the repo's settings. The clip
 * test alone plays in this JVM, with System.out routed into a Console.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** PathFinder as its players start it: a process of its own, typed at on its console. */
class PathFinderTest {
	/**
	 * The working directory, so the game reads the repo's own settings, which the room tests
	 * expect to allow 9 walls.
	 */
	static final File REPO = new File(".");
	Console console = new Console();
	Process game;

	@AfterEach
	void stop() {
		// game stays null when a test fails before starting one.
		if (game != null)
			game.destroyForcibly();
	}

	/** A folder with the repo's rooms and clips, and settings of its own. */
	static File folderWith(String settings) throws IOException {
		Path folder = Files.createTempDirectory("pathfinder");
		// Absolute link targets let the temporary folder see the repo's Maps and Audio without
		// copying them.
		Files.createSymbolicLink(folder.resolve("Maps"), Path.of("Maps").toAbsolutePath());
		Files.createSymbolicLink(folder.resolve("Audio"), Path.of("Audio").toAbsolutePath());
		// With null no System folder is made, which is how the missing settings case is built.
		if (settings != null) {
			Files.createDirectory(folder.resolve("System"));
			Files.writeString(folder.resolve("System/Settings.ini"), settings);
		}
		return folder.toFile();
	}

	@Test
	void theStartReadsHowManyWallsAPlayerMayHit() throws Exception {
		// The COMMENT line comes before HITWALL, so the game must find the count past other lines.
		game = console.start(folderWith("COMMENT: walls a player may hit\nHITWALL=3\n"), "AudioPath");
		console.type("Practice");
		console.expect("You may hit 3 walls.");
	}

	@Test
	void settingsOutOfRangeOrMissingStopTheGame() throws Exception {
		game = console.start(folderWith("HITWALL=11\n"), "AudioPath");
		console.expect("Please change this number to some value between one and ten in the settings file.");
		// After the range message the game waits for a line; an empty one lets it end with status
		// 0.
		console.type("");
		assertEquals(0, console.exitStatus());
		// The same Console takes the second process, and expect searches only after the text
		// already awaited, so the first game's output cannot satisfy the next expect.
		game = console.start(folderWith(null), "AudioPath");
		console.expect("Error:  No Settings File Exits.");
		assertEquals(0, console.exitStatus());
	}

	@Test
	void aKnownRoomLoadsAndAnUnknownOneIsAskedAgain() throws Exception {
		game = console.start(REPO, "AudioPath");
		console.type("Nowhere");
		// An unknown name prints File Not Found and then the title again, asking anew.
		console.expect("File Not Found\nPathFinder 1.20");
		console.type("Practice");
		console.expect("Map: Practice\n    C1 C2 C3 C4 C5\nR1  X  X  E  X  X  \n");
		console.expect("R4  X  S  X  X  X  \n");
		console.expect("Pass: Map has a beginning and an end.");
		console.expect("You may hit 9 walls.");
	}

	@Test
	void theTutorialPlaysAndTheRoomIsAskedAgain() throws Exception {
		game = console.start(REPO, "AudioPath");
		console.expect("Enter Saved Room Name");
		console.type("Tutorial");
		// expect returns all text from the first prompt to the next one, so the whole tutorial is
		// checked in one string.
		String tutorial = console.expect("Enter Saved Room Name");
		assertTrue(tutorial.contains("You may hit 9 walls."), tutorial);
		assertFalse(tutorial.contains("Cannot play"), tutorial);
	}

	@Test
	void steppingOntoTheEndWinsAndEndsTheGame() throws Exception {
		Path pad = Files.createTempFile("pad", ".txt");
		// The property comes before the class name, so it is a JVM option naming the file the pad
		// follows.
		game = console.start(REPO, "-Djoystick=" + pad, "AudioPath");
		console.type("Practice");
		console.expect("You may hit 9 walls.");
		// Up, up, right and up lead from the start to the end; the pad is read from half a second on.
		for (String reading : new String[] { "0 -1 0", "0 0 0", "0 -1 0", "0 0 0", "1 0 0", "0 0 0", "0 -1 0" }) {
			// Readings are "x y buttons"; 0 -1 0 is up, 1 0 0 right and 0 0 0 releases, a second
			// apart so each is seen alone.
			Thread.sleep(1000);
			Files.writeString(pad, reading + "\n", StandardOpenOption.APPEND);
		}
		assertEquals(0, console.exitStatus());
	}

	@Test
	void clipsPlaySilentlyAndAMissingOneIsNamed() {
		PrintStream out = System.out;
		Console console = new Console().attach();
		AudioPath.audio.play("./Audio/Win.wav");
		// A playable clip prints nothing.
		assertEquals("", console.printed.toString());
		AudioPath.audio.play("./Audio/Missing.wav");
		// System.out is restored before the asserts, so a failure's message is not swallowed by
		// the console.
		System.setOut(out);
		assertTrue(console.printed.toString().startsWith("Cannot play ./Audio/Missing.wav"));
		// A missing clip gives exactly one line.
		assertEquals(1, console.printed.toString().lines().count());
	}
}
