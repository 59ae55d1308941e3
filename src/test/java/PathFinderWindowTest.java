import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * PathFinder's window, played in this JVM after main has loaded the practice room. After each
 * test the game puts the player back on the start (column 2, row 4) with full health.
 *
 * X X E X X
 * X O O O X
 * X O X O X
 * X S X X X
 */
class PathFinderWindowTest {
	static Console console;
	static Path pad;
	static AudioPath window;

	@BeforeAll
	static void loadThePracticeRoom() throws Exception {
		pad = Files.createTempFile("pad", ".txt");
		System.setProperty("joystick", pad.toString());
		console = new Console().attach();
		console.type("Practice");
		AudioPath.main(new String[0]);
		console.expect("You may hit 9 walls.");
		SwingUtilities.invokeAndWait(() -> window = (AudioPath) ((JFrame) Frame.getFrames()[0]).getContentPane());
	}

	@AfterEach
	void startOver() {
		AudioPath.resetLocation();
	}

	/** Releases a key in the window's text field, as typing there does, and returns the window's text. */
	static String key(int code) throws Exception {
		SwingUtilities.invokeAndWait(() -> window.typingArea.dispatchEvent(new KeyEvent(window.typingArea,
				KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
		return AudioPath.displayArea.getText();
	}

	@Test
	void arrowsAndWasdWalkAndOtherKeysDoNothing() throws Exception {
		int[] keys = { KeyEvent.VK_UP, KeyEvent.VK_W, KeyEvent.VK_RIGHT, KeyEvent.VK_A, KeyEvent.VK_D,
				KeyEvent.VK_LEFT, KeyEvent.VK_S, KeyEvent.VK_DOWN };
		String[] places = { "X:2 Y:3", "X:2 Y:2", "X:3 Y:2", "X:2 Y:2", "X:3 Y:2", "X:2 Y:2", "X:2 Y:3", "X:2 Y:4" };
		for (int i = 0; i < keys.length; i++)
			assertTrue(key(keys[i]).endsWith("\n" + places[i] + "\n"), places[i]);
		String before = AudioPath.displayArea.getText();
		assertEquals(before, key(KeyEvent.VK_Q));
	}

	@Test
	void wallsAndTheEdgeStopTheMoveAndCostHealthUntilTheStart() throws Exception {
		assertTrue(key(KeyEvent.VK_DOWN).endsWith("WALL\nX:2 Y:4\n"));
		console.expect("You may hit 8 walls.");
		key(KeyEvent.VK_UP);
		for (int walls = 7; walls >= 0; walls--) {
			assertTrue(key(KeyEvent.VK_LEFT).endsWith("WALL\nX:2 Y:3\n"));
			console.expect("You may hit " + walls + " walls.");
		}
		assertTrue(key(KeyEvent.VK_LEFT).endsWith("WALL\nX:2 Y:4\n"));
		console.expect("Out of Health.  Resetting.\nYou may hit 9 walls.");
	}

	/** Adds a reading to the pad's file and waits until the player stands on the given square. */
	static void pad(String reading, int column, int row) throws Exception {
		Files.writeString(pad, reading + "\n", StandardOpenOption.APPEND);
		for (int tries = 0; tries < 100 && (AudioPath.x[0] + 1 != column || AudioPath.y[0] + 1 != row); tries++)
			Thread.sleep(100);
		Thread.sleep(300);
		assertEquals(column + "," + row, (AudioPath.x[0] + 1) + "," + (AudioPath.y[0] + 1));
	}

	@Test
	void padReadingsWalkAsTheArrowsDo() throws Exception {
		pad("0 -1 0", 2, 3);
		pad("0 0 0", 2, 3);
		pad("0 1 0", 2, 4);
		pad("0 0 0", 2, 4);
	}

	@Test
	void spaceAndTheButtonSweepTheCaneForTheWayThePlayerFaces() throws Exception {
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_UP);
		assertTrue(key(KeyEvent.VK_SPACE).endsWith("Cane Sweep:Wall to the Left Wall to the Front \nX:2 Y:2\n"));
		// A pad step shows nothing: the button's sweep must not repeat the last one's walls.
		pad("1 0 0", 3, 2);
		pad("0 0 0", 3, 2);
		SwingUtilities.invokeAndWait(((JButton) window.getComponent(2))::doClick);
		assertTrue(AudioPath.displayArea.getText().endsWith("Cane Sweep:  Wall to the Right\nX:3 Y:2\n"));
		assertTrue(key(KeyEvent.VK_SPACE).endsWith("Cane Sweep:  Wall to the Right\nX:3 Y:2\n"));
		key(KeyEvent.VK_LEFT);
		assertTrue(key(KeyEvent.VK_SPACE).endsWith("Cane Sweep: Wall to the Front Wall to the Right\nX:2 Y:2\n"));
		key(KeyEvent.VK_DOWN);
		assertTrue(key(KeyEvent.VK_SPACE).endsWith("Cane Sweep:Wall to the Left  Wall to the Right\nX:2 Y:3\n"));
	}
}
