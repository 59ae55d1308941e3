/*
 * Drives the map editor PathMaker at its console: before each test, main runs in a thread reading
 * from and printing to a fresh Console, and the test waits for the main menu, then types choices
 * and answers and waits for the prompts that follow with expect. The design window's text is read
 * straight from PathMaker.displayArea. The exit test runs PathMaker as a process of its own to
 * read its exit status, and the save test opens the written room in an AudioPath process. The room
 * saved under SAVED is deleted after each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * PathMaker at its console. Most tests run it in this JVM, one line a read as a terminal hands
 * them over, with its design window on the screen; those that end it run it as its own process.
 */
class PathMakerTest {
    /**
     * The main menu's last line, so expect(MENU) waits until the menu is shown again.
     */
    static final String MENU = "(4)Exit\n";
    /**
     * The design prompt has no trailing newline, as its answer is typed on the same line.
     */
    static final String DESIGN = "(1)Edit Square (2)Check Start/End (3)Save Map (4)Exit: ";
    /**
     * Relative to the working directory, the Maps folder where PathMaker saves and AudioPath loads
     * rooms by name.
     */
    static final Path SAVED = Path.of("Maps/PathMakerTest.apm");
    /**
     * Set per test instance, so System.in and System.out go to a new Console before each editor
     * starts.
     */
    Console console = new Console().attach();

    @BeforeEach
    void startPathMaker() throws InterruptedException {
        // main blocks reading the console, so it runs beside the test; an IOException is wrapped
        // because a Runnable cannot throw it.
        Thread editor = new Thread(() -> {
            try {
                PathMaker.main(new String[0]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // A daemon editor still waiting for input when a test ends does not keep the JVM alive.
        editor.setDaemon(true);
        editor.start();
        // Waiting for the menu ensures typed answers reach the choice prompt.
        console.expect(MENU);
    }

    @AfterEach
    void removeTheSavedRoom() throws IOException {
        // deleteIfExists lets tests that never save pass as well.
        Files.deleteIfExists(SAVED);
    }

    void answer(String... lines) throws Exception {
        for (String line : lines)
            console.type(line);
    }

    /** Sets a square on the design screen and waits for the screen to be drawn again. */
    void edit(int column, int row, int state) throws Exception {
        // Choice 1, then column, row and state, each typed as its own line.
        answer("1", "" + column, "" + row, "" + state);
        console.expect(DESIGN);
    }

    static String window() {
        return PathMaker.displayArea.getText();
    }

    @Test
    void theMainMenuAsksAgainForOtherChoicesAndExitEndsPathMaker() throws Exception {
        // Not attached: start makes this Console feed the process, and exitStatus needs a process
        // that has ended.
        Console own = new Console();
        own.start(new File("."), "PathMaker");
        own.type("9");
        own.expect(MENU + "Please select a valid choice\n");
        own.expect(MENU);
        own.type("New");
        // A word answer brings the menu back without the valid-choice message.
        assertFalse(own.expect(MENU).contains("valid choice"));
        own.type("4");
        assertEquals(0, own.exitStatus());
    }

    @Test
    void instructionsTellHowToMakeARoomForPathFinder() throws Exception {
        answer("3");
        String instructions = console.expect(MENU);
        assertFalse(instructions.contains("NEED WRITING"));
        for (String told : List.of("(1)New Map", "(2)Load Map", "(4)Exit", "(1)Edit Square", "(2)Check Start/End",
                "(3)Save Map", "(0)Open (1)Wall (2)Start (3)End", "one start and one end", "Maps/NAME.apm"))
            assertTrue(instructions.contains(told), told);
    }

    @Test
    void aNewMapAsksUntilItsNameAndSizeAreValidAndOpensAllOpen() throws Exception {
        // Traced: the empty name is asked again; width 1 and "wide" are refused before 3, giving
        // three width prompts; height 0 is refused before 2.
        answer("1", "", "Plain", "1", "wide", "3", "0", "2");
        console.expect("Please Enter New Map Name:\nPlease Enter New Map Name:\n");
        console.expect("Width (2 Minimum):");
        console.expect("Width (2 Minimum):");
        console.expect("Width (2 Minimum):");
        console.expect("Height (2 Minimum):\nPlease Enter New Map Height (2 Minimum):\n");
        console.expect("Map with dimensions of 3 squares by 2 squares created.");
        answer("");
        console.expect(DESIGN);
        assertEquals("Map: Plain\n    C1 C2 C3\nR1  O  O  O  \nR2  O  O  O  \n", window());
    }

    @Test
    void editingASquareAsksUntilEachAnswerIsValidAndRedrawsTheWindow() throws Exception {
        answer("2", "Practice");
        console.expect(DESIGN);
        // Traced on the 5 by 4 Practice room: column 6 and x are refused before 3, row 5 and 0
        // before 1, state 4 and -1 before 0, so the end at column 3, row 1 becomes open.
        answer("1", "6", "x", "3", "5", "0", "1", "4", "-1", "0");
        console.expect("Square Column?Square Column?Square Column?Square Row?Square Row?Square Row?");
        console.expect("Change to: (0)Open (1)Wall (2)Start (3)End Change to: (0)Open (1)Wall (2)Start (3)End "
                + "Change to: (0)Open (1)Wall (2)Start (3)End " + DESIGN);
        assertTrue(window().contains("R1  X  X  O  X  X  \n"), window());
    }

    @Test
    void theCheckReportsMissingAndSurplusStartsAndEnds() throws Exception {
        // A new 2 by 2 room with every square open, so the first check finds neither start nor
        // end.
        answer("1", "Checked", "2", "2", "");
        console.expect(DESIGN);
        answer("2");
        console.expect("Starts:0\nEnds:0\nError: No Start Location\nError: No End Location\n");
        answer("");
        edit(1, 1, 2);
        edit(2, 1, 2);
        edit(1, 2, 3);
        edit(2, 2, 3);
        answer("2");
        console.expect("Start at Column 1, Row 1\nStart at Column 2, Row 1\nEnd at Column 1, Row 2\nEnd at Column 2, Row 2\n"
                + "Starts:2\nEnds:2\nError: Multiple Start Locations\nError: Multiple End Locations\n");
        answer("");
        // Opening column 2, row 1 and walling column 1, row 2 leaves one start and one end.
        edit(2, 1, 0);
        edit(1, 2, 1);
        answer("2");
        console.expect("Starts:1\nEnds:1\nPass: Map has a beginning and an end.\n");
    }

    @Test
    void saveWarnsOnceThenWritesARoomThatPathFinderLoads() throws Exception {
        answer("1", "PathMakerTest", "2", "2", "");
        console.expect(DESIGN);
        edit(1, 1, 2);
        edit(2, 2, 3);
        // The first save before a passing check only warns, so nothing is written until the
        // second.
        answer("3");
        console.expect("WARNING: MAP HAS NOT PASSED START/END ERROR CHECK.");
        console.expect(DESIGN);
        assertFalse(Files.exists(SAVED));
        answer("3");
        console.expect("Saving map...\n" + DESIGN);
        // Name, width and height, then one state number per square: 2 for the start, 0 open and 3
        // for the end.
        assertEquals(List.of("PathMakerTest", "2", "2", "2", "0", "0", "3"), Files.readAllLines(SAVED));
        answer("4");
        assertFalse(console.expect(MENU).contains("Altered"));

        Console game = new Console();
        // The game keeps running after loading, so the test kills it once the room is shown.
        Process pathFinder = game.start(new File("."), "AudioPath");
        game.type("PathMakerTest");
        game.expect("Map: PathMakerTest\n    C1 C2\nR1  S  O  \nR2  O  E  \n");
        game.expect("Pass: Map has a beginning and an end.");
        pathFinder.destroyForcibly();
    }

    @Test
    void aSavedMapLoadsByNameAndExitWarnsBeforeLeavingItUnsaved() throws Exception {
        answer("2", "Nowhere");
        console.expect("File Not Found\n");
        console.expect(MENU);
        answer("2", "Practice");
        console.expect(DESIGN);
        assertTrue(window().startsWith("Map: Practice\n    C1 C2 C3 C4 C5\nR1  X  X  E  X  X  \n"), window());
        answer("4");
        // Leaving the loaded room unsaved warns first; the empty line and a second 4 return to the
        // main menu.
        console.expect("Map Has Been Altered Since Last Save.");
        answer("", "4");
        console.expect(MENU);
    }
}
