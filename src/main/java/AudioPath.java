import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class AudioPath extends JPanel implements KeyListener, ActionListener {
	static boolean wallSound = false;
	static int original_x;
	static int original_y;
	static int maxHP = 10;
	static int HP = maxHP;
	// Joystick Variables
	static int old_buttons;
	static float old_x;
	static float old_y;
	static Audio audio = new Audio();
	// Grid Width
	static int width = 0;
	// Grid Height
	static int height = 0;
	// Height and Width Counters for building array.
	static int heightCounter = 0, widthCounter = 0;
	// Character string containing name of map loaded.
	static String name = "";
	static JTextArea displayArea;
	JTextField typingArea;
	static final String newline = "\n";
	// Hold current x and y position.
	static int x[] = new int[1], y[] = new int[1];
	// Hold start and end x and y position.
	static int startx[] = new int[1], starty[] = new int[1], endx[] = new int[1], endy[] = new int[1];
	// Map Array
	static int[][] map;
	// Holds width and height settings.
	static int widthar[] = new int[1], heightar[] = new int[1];
	// Holds Facing Direction (Front = 12, Right = 3, Back = 6, Left = 9);
	static int direction[] = new int[1];

	static String returnMessage;
	static String caneL;
	static String caneF;
	static String caneR;
	// Step Sound 1 = File 6, Step Sound 2=File 7.
	static int stepSound[] = new int[1];

	public AudioPath() {
		super(new BorderLayout());

		// Start of Welcome routine
		audio.play("./Audio/Welcome.wav");
		// End of welcome routine.

		announceHealth();

		JButton button = new JButton("Position Mouse Here");
		button.addActionListener(this);

		typingArea = new JTextField(20);
		typingArea.addKeyListener(this);

		// Deliver focus traversal keys such as Tab to the key listener.
		typingArea.setFocusTraversalKeysEnabled(false);

		displayArea = new JTextArea();
		displayArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(displayArea);
		scrollPane.setPreferredSize(new Dimension(640, 480));

		add(typingArea, BorderLayout.PAGE_START);
		add(scrollPane, BorderLayout.CENTER);
		add(button, BorderLayout.PAGE_END);
	}

	/** Handle the key typed event from the text field. */
	public void keyTyped(KeyEvent e) {
	}

	/** Handle the key pressed event from the text field. */
	public void keyPressed(KeyEvent e) {
	}

	/** Handle the key released event from the text field. */
	public void keyReleased(KeyEvent e) {
		// The pad moves the player and clears returnMessage on the timer's thread: holding the lock
		// keeps a pad move from mixing with this key's, and this key's message until it is shown.
		synchronized (AudioPath.class) {
			// Clear the messages so a line shows only what this key produced.
			returnMessage = "";
			caneL = "";
			caneF = "";
			caneR = "";
			// Accepted keys are the arrows, W A S D and space. Any other key leaves the display
			// unchanged.
			if (e.getKeyCode() == KeyEvent.VK_D || e.getKeyCode() == KeyEvent.VK_S || e.getKeyCode() == KeyEvent.VK_A
					|| e.getKeyCode() == KeyEvent.VK_W || e.getKeyCode() == KeyEvent.VK_LEFT
					|| e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_RIGHT
					|| e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_SPACE) {
				if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_A) {
					left();
				}
				if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_W) {
					up();
				}
				if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_D) {
					right();
				}
				if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_S) {
					down();
				}
				if (e.getKeyCode() == KeyEvent.VK_SPACE) {
					displayArea.append("Cane Sweep:");
					caneSweep();
					displayArea.append(caneL + " " + caneF + " " + caneR);
				}
				displayArea.append(returnMessage);
				// Coordinates are shown starting at 1; the arrays start at 0.
				displayArea.append("\nX:" + (x[0] + 1) + " Y:" + (y[0] + 1) + "\n");
			}
		}
	}

	/** Handle the button click. */
	public void actionPerformed(ActionEvent e) {
		// Clear the last sweep so the line shows only what this one finds.
		caneL = "";
		caneF = "";
		caneR = "";
		displayArea.append("Cane Sweep:");
		caneSweep();
		displayArea.append(caneL + " " + caneF + " " + caneR);
		displayArea.append(returnMessage);
		displayArea.append("\nX:" + (x[0] + 1) + " Y:" + (y[0] + 1) + "\n");
		// Focus goes back to the text field so arrow keys keep reaching the key listener.
		typingArea.requestFocusInWindow();
	}

	/**
	 * Create the GUI and show it. For thread safety, this method should be invoked
	 * from the event-dispatching thread.
	 */
	static void createAndShowGUI() {
		// Make sure we have nice window decorations.
		JFrame.setDefaultLookAndFeelDecorated(true);

		// Create and set up the window.
		JFrame frame = new JFrame("PathFinder 1.20");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Create and set up the content pane.
		JComponent newContentPane = new AudioPath();
		newContentPane.setOpaque(true); // content panes must be opaque
		frame.setContentPane(newContentPane);

		// Display the window.
		frame.pack();
		frame.setVisible(true);
		// The start column is saved after the map has set x.
		startx[0] = x[0];
		starty = y;

	}// End of Graphical User Interface.

	public static void main(String[] args) throws IOException {
		Timer timer = new Timer();
		// Set Direction to (Front = 12, Right = 3, Back = 6, Left = 9);
		// Audio starts facing forwards.
		direction[0] = 12;
		// 6 and 7 switch the step clips back and forth, so each step sounds different from the one
		// before.
		stepSound[0] = 6;
		// Load Accessability Settings.
		loadSettings();
		// Load map from file.
		loadMap();

		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});

		// Enable Joystick Subroutine.
		timer.schedule(new JoystickInput(), 500);
	}

	/*****************************************************************
	 * MAP LOADER FROM FILE
	 *****************************************************************/
	public static void loadMap() {
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		String name = "";

		// Keep asking for a map until one loads.
		while (true) {
			// The counters are static, and each room's row loop below relies on them starting at
			// zero, also after a room that failed partway.
			width = 0;
			height = 0;
			heightCounter = 0;
			widthCounter = 0;
			try {
				while (true) {
					System.out.println("PathFinder 1.20");
					System.out.println("Sam Rivers");
					System.out.println("If you wish to use a Dance Dance Revolution pad, attach it now.");
					System.out.println("Enter Saved Room Name: (''Tutorial'' to hear how to play)");

					name = stdin.readLine();
					// Asking for the tutorial plays it and then asks again. Any other input is
					// used as a file name under ./Maps with .apm added.
					if (name.toLowerCase().equals("tutorial")) {
						tutorial();
					} else
						break;
				}

				FileInputStream fstream = new FileInputStream("./Maps/" + name + ".apm");
				DataInputStream in = new DataInputStream(fstream);

				// The file is closed however its reading ends.
				try {
					// Get map name from file.
					name = in.readLine();
					System.out.println(name);

					// Get grid's width from file.
					width = Integer.parseInt(in.readLine());
					System.out.println(width);

					// Get grid's height from file.
					height = Integer.parseInt(in.readLine());
					heightar[0] = height;
					widthar[0] = width;
					System.out.println(height);

					// Initialize Map Array.
					map = new int[width][height];

					// Start Building Array.
					while (heightCounter < height) {
						while (widthCounter < width) {
							map[widthCounter][heightCounter] = Integer.parseInt(in.readLine());
							widthCounter++;
						}
						widthCounter = 0;
						heightCounter++;
					}
				} finally {
					in.close();
				}
				// Display Map.
				displayMap(width, height, name);
				findStartEnd(width, height, name);
				return;

			} catch (FileNotFoundException e) {
				// Any failure to open or read the file leads back to the prompt.
				System.out.println("File Not Found");
			} catch (IOException e) {
			} catch (NumberFormatException e) {
				// A name, size or square that isn't a number, or is missing, leads back too.
				System.out.println("Room File Not Readable: " + e.getMessage());
			}
		}
	}

	/*****************************************************************
	 * MAP DISPLAY FUNCTION
	 *****************************************************************/
	public static void displayMap(int mapWidth, int mapHeight, String mapName) throws IOException {
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("Map: " + mapName);
		int mapWidthCounter = 0, mapHeightCounter = 0, mapHeightDis = 0, mapWidthDis = 0;
		int columnCounter = 0;

		// Display Column Marker Rows.
		System.out.print("    ");
		while (columnCounter < mapWidth - 1) {
			// Column labels take three characters each: "C9 " keeps a trailing space and "C10" has
			// none. This keeps them aligned up to 99 columns.
			if (columnCounter < 9) {
				System.out.print("C" + (columnCounter + 1) + " ");
			}
			if (columnCounter > 8) {
				System.out.print("C" + (columnCounter + 1));
			}
			columnCounter++;
		}
		System.out.println("C" + (columnCounter + 1));

		// Display Actual Map.
		while (mapHeightDis < mapHeight) {
			// Row labels pad to four characters, which matches the four-space indent of the
			// header.
			if (mapHeightDis < 9)
				System.out.print("R" + (mapHeightDis + 1) + "  ");
			if (mapHeightDis > 8)
				System.out.print("R" + (mapHeightDis + 1) + " ");
			while (mapWidthDis < mapWidth - 1) {
				if (map[mapWidthDis][mapHeightDis] == 0)
					System.out.print("O  ");
				if (map[mapWidthDis][mapHeightDis] == 1)
					System.out.print("X  ");
				if (map[mapWidthDis][mapHeightDis] == 2)
					System.out.print("S  ");
				if (map[mapWidthDis][mapHeightDis] == 3)
					System.out.print("E  ");
				mapWidthDis++;
			}
			// The last cell uses println to end the row.
			if (map[mapWidthDis][mapHeightDis] == 0)
				System.out.println("O  ");
			if (map[mapWidthDis][mapHeightDis] == 1)
				System.out.println("X  ");
			if (map[mapWidthDis][mapHeightDis] == 2)
				System.out.println("S  ");
			if (map[mapWidthDis][mapHeightDis] == 3)
				System.out.println("E  ");
			mapWidthDis = 0;
			mapHeightDis++;
		}
	}

	/*****************************************************************
	 * FIND START AND END
	 *****************************************************************/
	public static void findStartEnd(int width, int height, String name) {
		int errorH = 0, errorW = 0;
		int startLoc = 0, endLoc = 0;
		// Check for starting and ending locations and error
		// handling.
		while (errorH < height) {
			while (errorW < width) {
				if (map[errorW][errorH] == 2) {
					System.out.println("Start at Column " + (errorW + 1) + ", Row " + (errorH + 1));
					x[0] = errorW;
					y[0] = errorH;
					original_x = errorW;
					original_y = errorH;
					startLoc++;
				}
				if (map[errorW][errorH] == 3) {
					System.out.println("End at Column " + (errorW + 1) + ", Row " + (errorH + 1));
					endx[0] = errorW;
					endy[0] = errorH;
					endLoc++;
				}
				errorW++;
			}
			errorW = 0;
			errorH++;
		} // End of While For error Handling.
		System.out.println("Starts:" + startLoc);
		System.out.println("Ends:" + endLoc);

		if (startLoc == 0) {
			System.out.println("Error: No Start Location");
		}
		if (startLoc > 1) {
			System.out.println("Error: Multiple Start Locations");
		}
		if (endLoc == 0) {
			System.out.println("Error: No End Location");
		}
		if (endLoc > 1) {
			System.out.println("Error: Multiple End Locations");
		}
		if (startLoc == 1 && endLoc == 1) {
			System.out.println("Pass: Map has a beginning and an end.");
		}
	}// End of Searching for Start and End locations.

	/*****************************************************************
	 * LEFT LOCATION ADAPTER
	 *****************************************************************/
	public static void left() {
		x[0]--;
		direction[0] = 9;

		// The position changes first and is checked after. On a wall or the grid edge the move is
		// undone, a wall clip plays and one hit point is lost.
		if ((x[0] < 0) || (map[x[0]][y[0]] == 1)) {
			x[0]++;
			returnMessage = "WALL";
			wall();
			// Once HP is -1, no more hit points are taken. Only a HITWALL below zero gets HP that
			// low, because reduceHP restores maxHP on reaching 0.
			if (HP != -1) {
				reduceHP();
			}
		} else
			step();
		winCondition();
	}
	/*****************************************************************
	 * RIGHT LOCATION ADAPTER
	 *****************************************************************/

	public static void right() {
		x[0]++;
		direction[0] = 3;
		// x[0] grid width minus 1 because 0 is the first column.
		if ((x[0] > widthar[0] - 1) || (map[x[0]][y[0]] == 1)) {
			x[0]--;
			returnMessage = "WALL";
			wall();
			if (HP != -1) {
				reduceHP();
			}
		}
		else
			step();
		winCondition();
	}
	/*****************************************************************
	 * UP LOCATION ADAPTER
	 *****************************************************************/

	public static void up() {
		y[0]--;
		direction[0] = 12;
		// The bounds test comes first so y of -1 never indexes the map.
		if ((y[0] < 0) || (map[x[0]][y[0]] == 1)) {
			y[0]++;
			returnMessage = "WALL";
			wall();
			if (HP != -1) {
				reduceHP();
			}
		}
		else
			step();
		winCondition();
	}
	/*****************************************************************
	 * DOWN LOCATION ADAPTER
	 *****************************************************************/

	public static void down() {
		y[0]++;
		direction[0] = 6;
		// Rows run from 0 to height minus 1, so the edge check must come before the map lookup.
		if ((y[0] > heightar[0] - 1) || (map[x[0]][y[0]] == 1)) {
			y[0]--;
			returnMessage = "WALL";
			wall();
			if (HP != -1) {
				reduceHP();
			}
		}
		else
			step();
		winCondition();
	}
	/*****************************************************************
	 * WIN CONDITION TESTER
	 *****************************************************************/

	public static void winCondition() {
		// This runs after every move, even a blocked one. System.exit ends the process once the
		// clip is played, so nothing after the move runs.
		if (map[x[0]][y[0]] == 3) {
			returnMessage = "YOU WIN!";
			
			// Start of Win routine
			audio.play("./Audio/Win.wav");
			// End of Win routine
			
			System.exit(0);
		}
	}

	/*****************************************************************
	 * CANE SWEEP
	 *****************************************************************/
	public static void caneSweep() {
		// Left, front and right depend on facing. At 12, left is x-1, front is y-1 (up) and right
		// is x+1. The grid edge counts as a wall.
		if (direction[0] == 12) {
			if ((x[0] - 1 < 0) || (map[x[0] - 1][y[0]] == 1)) {
				caneL = "Wall to the Left";
				// Start of on Left Wall Audio Cue routine
				audio.play("./Audio/Left.wav");
				// End of Audio Cue routine
			}
			if ((y[0] - 1 < 0) || (map[x[0]][y[0] - 1] == 1)) {
				caneF = "Wall to the Front";
				// Start of on Front Wall Audio Cue routine
				audio.play("./Audio/Front.wav");
				// End of Audio Cue routine
			}
			if ((x[0] + 1 > widthar[0] - 1) || (map[x[0] + 1][y[0]] == 1)) {
				caneR = "Wall to the Right";
				// Start of on Right Wall Audio Cue routine
				audio.play("./Audio/Right.wav");
				// End of Audio Cue routine
			}
		}
		// Facing 3: left is y-1, front is x+1, right is y+1.
		if (direction[0] == 3) {
			if ((y[0] - 1 < 0) || (map[x[0]][y[0] - 1] == 1)) {
				caneL = "Wall to the Left";
				// Start of on Left Wall Audio Cue routine
				audio.play("./Audio/Left.wav");
				// End of Audio Cue routine
			}
			if ((x[0] + 1 >= widthar[0]) || (map[x[0] + 1][y[0]] == 1)) {
				caneF = "Wall to the Front";
				// Start of on Front Wall Audio Cue routine
				audio.play("./Audio/Front.wav");
				// End of Audio Cue routine
			}
			if ((y[0] + 1 > heightar[0] - 1) || (map[x[0]][y[0] + 1] == 1)) {
				caneR = "Wall to the Right";
				// Start of on Right Wall Audio Cue routine
				audio.play("./Audio/Right.wav");
				// End of Audio Cue routine
			}
		}
		// Facing 6: left is x+1, front is y+1, right is x-1.
		if (direction[0] == 6) {
			if ((x[0] + 1 > widthar[0] - 1) || (map[x[0] + 1][y[0]] == 1)) {
				caneL = "Wall to the Left";
				// Start of on Left Wall Audio Cue routine
				audio.play("./Audio/Left.wav");
				// End of Audio Cue routine
			}
			if ((y[0] + 1 > heightar[0] - 1) || (map[x[0]][y[0] + 1] == 1)) {
				caneF = "Wall to the Front";
				// Start of on Front Wall Audio Cue routine
				audio.play("./Audio/Front.wav");
				// End of Audio Cue routine
			}
			if ((x[0] - 1 < 0) || (map[x[0] - 1][y[0]] == 1)) {
				caneR = "Wall to the Right";
				// Start of on Right Wall Audio Cue routine
				audio.play("./Audio/Right.wav");
				// End of Audio Cue routine
			}
		}
		// Facing 9: left is y+1, front is x-1, right is y-1.
		if (direction[0] == 9) {
			if ((y[0] + 1 > heightar[0] - 1) || (map[x[0]][y[0] + 1] == 1)) {
				caneL = "Wall to the Left";
				// Start of on Left Wall Audio Cue routine
				audio.play("./Audio/Left.wav");
				// End of Audio Cue routine
			}
			if ((x[0] - 1 < 0) || (map[x[0] - 1][y[0]] == 1)) {
				caneF = "Wall to the Front";
				// Start of on Front Wall Audio Cue routine
				audio.play("./Audio/Front.wav");
				// End of Audio Cue routine
			}
			if ((y[0] - 1 < 0) || (map[x[0]][y[0] - 1] == 1)) {
				caneR = "Wall to the Right";
				// Start of on Right Wall Audio Cue routine
				audio.play("./Audio/Right.wav");
				// End of Audio Cue routine
			}
		}
	}// end of CaneSweep method.

	public static void step() {
		// Returns silently if this move already hit a wall.
		if (returnMessage.equals("WALL")) {
			return;
		} else if (stepSound[0] == 6) {
			// Start of Step1 routine
			audio.play("./Audio/Step1.wav");
			// End of Step1 routine
			stepSound[0] = 7;
		} else {
			// Start of Step2 routine
			audio.play("./Audio/Step2.wav");
			// End of Step2 routine
			stepSound[0] = 6;
		}
	}

	/*****************************************************************
	 * DANCE DANCE REVOLUTION ADAPTER
	 *****************************************************************/
	public static class JoystickInput extends java.util.TimerTask {
		/**
		 * This runs on the Timer's thread, not the event-dispatch thread, and it never returns.
		 */
		public void run() {
			Joystick joy = new Joystick(0);
			while (true) {
				old_buttons = joy.getButtons();
				// returnMessage is cleared after each 5000 polls, between key presses.
				synchronized (AudioPath.class) {
					returnMessage = "";
				}
				for (int i = 0; i < 5000; i++) {
					// Only a change from the last reading acts, so holding a direction moves one
					// step. Readings strictly between -1 and 1 on both axes are ignored.
					if (old_buttons != joy.getButtons() || old_x != joy.getXPos() || old_y != joy.getYPos()) {
						old_buttons = joy.getButtons();
						old_x = joy.getXPos();
						old_y = joy.getYPos();
						if (old_x > -1 && old_x < 1 && old_y > -1 && old_y < 1)
							continue;
						// A pad move waits for a key's move to end and, as a key does, starts with a
						// clear message, so an earlier WALL doesn't silence its step.
						synchronized (AudioPath.class) {
							returnMessage = "";
							if (old_x <= -1)
								left();
							if (old_x >= 1)
								right();
							if (old_y <= -1)
								up();
							if (old_y >= 1)
								down();
						}
					}
				}
			}
		}
	}

	/*****************************************************************
	 * ERROR HANDLER
	 *****************************************************************/
	public static void reduceHP() {
		HP--;
		// Alarms play when one wall is left (HP 2) and when none are left (HP 1). At 0 the player
		// goes back to the start with full health, and the next announcement gives the full count.
		if (HP == 2) {
			
			// Start of first Alarm routine
			audio.play("./Audio/Alarm1.wav");
			// End of first Alarm routine
		}
		if (HP == 1) {
			
			// Start of second Alarm routine
			audio.play("./Audio/Alarm2.wav");
			// End of second Alarm routine
		}
		if (HP == 0) {
			System.out.println("Out of Health.  Resetting.");
			
			// Start of Final Alarm routine
			audio.play("./Audio/AlarmFinal.wav");
			// End of Final Alarm routine

			resetLocation();
		}
		announceHealth();
	}

	/*****************************************************************
	 * MAP ADAPTER
	 *****************************************************************/
	public static void resetLocation() {
		
		// Start of Lost Location routine
		audio.play("./Audio/startover.wav");
		// End of Lost Location routine
		
		x[0] = original_x;
		y[0] = original_y;
		HP = maxHP;
	}

	/*****************************************************************
	 * WALL AUDIO CUE FUNCTION
	 *****************************************************************/
	public static void wall() {
		// The two wall clips play in turns on each hit.
		if (wallSound) {
			
			// Start of alternate Wall Audio Cue routine
			audio.play("./Audio/Wall2.wav");
			// End of alternate Wall Audio Cue routine
			wallSound = false;
			return;
		} else {
			
			// Start of Wall Audio Cue routine
			audio.play("./Audio/Wall.wav");
			// End of Wall Audio Cue routine
			wallSound = true;
			return;
		}
	}

	/*****************************************************************
	 * HEALTH ANNOUNCER
	 *****************************************************************/
	public static void announceHealth() {
		// HP counts one more than the walls allowed, so 10 HP is read as 9 walls. The number picks
		// the clip name, so a numbered clip is needed for each count from 0 to 10.
		int HPOutput = HP - 1;
		System.out.println("You may hit " + HPOutput + " walls.");
		if (HP > 2)
			audio.play("./Audio/YouMayHit.wav");
		audio.play("./Audio/" + HPOutput + ".wav");
		// "more" is added only after at least one wall has been hit.
		if (HP < maxHP)
			audio.play("./Audio/more.wav");
		if (HPOutput != 1) {
			audio.play("./Audio/walls.wav");
		} else {
			audio.play("./Audio/wallsingular.wav");
		}
	}

	/*****************************************************************
	 * TUTORIAL
	 *****************************************************************/
	public static void tutorial() {
		audio.play("./Audio/welcome.wav");
		audio.play("./Audio/tutorial1.wav");
		announceHealth();
		audio.play("./Audio/tutorial2.wav");
		audio.play("./Audio/left.wav");
		audio.play("./Audio/tutorial3.wav");
		audio.play("./Audio/right.wav");
		audio.play("./Audio/tutorial4.wav");
		audio.play("./Audio/front.wav");
		audio.play("./Audio/tutorial5.wav");
		audio.play("./Audio/wall.wav");
		audio.play("./Audio/tutorial6.wav");
		audio.play("./Audio/alarm1.wav");
		audio.play("./Audio/tutorial7.wav");
		audio.play("./Audio/alarm2.wav");
		audio.play("./Audio/tutorial8.wav");
		audio.play("./Audio/alarmfinal.wav");
		audio.play("./Audio/startover.wav");
		audio.play("./Audio/tutorial9.wav");
		audio.play("./Audio/win.wav");
		audio.play("./Audio/tutorial10.wav");
	}

	public static void loadSettings() throws IOException {
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		try {
			FileInputStream fstream = new FileInputStream("./System/Settings.ini");
			DataInputStream in = new DataInputStream(fstream);
			String currentSetting;

			Vector<String> settingsData = new Vector<String>();

			// readLine returns null at end of file, so line.length() throws here; that ends the
			// loop.
			while (true) {
				try {
					String line = in.readLine();
					// If part of the line is a key parameter like COMMENT, ignore it.
					if (line.length() > 0 && !line.startsWith("COMMENT"))
						settingsData.addElement(line);
				} catch (NullPointerException e) {
					// End of file reached, do nothing.
					break;
				}
			}
			in.close();
			
			for (int x = 0; x < settingsData.size(); x++) {
				currentSetting = settingsData.elementAt(x);
				if (currentSetting.startsWith("HITWALL=")) {
					// The stored value is one more than the walls allowed. HITWALL=3 gives maxHP
					// 4, and announceHealth then says "3 walls". A later HITWALL line overrides an
					// earlier one.
					maxHP = Integer.parseInt(currentSetting.substring(8)) + 1;
					HP = maxHP;
					// HP above 11 means HITWALL above 10. stdin.readLine holds the message on
					// screen until Enter is pressed.
					if (HP > 11) {
						System.out.println("Error:  A limit of the number of walls a user may hit has been exceeded.");
						System.out.println(
								"Please change this number to some value between one and ten in the settings file.");
						stdin.readLine();
						System.exit(0);
					}
				}
			}
		} catch (FileNotFoundException e) {
			System.out.println(
					"Error:  No Settings File Exits.  Please Create (PathFinder)\\System\\Settings.ini or re-install PathFinder.");
			System.exit(0);
		}
	}

} // End of Entire PathFinder Audio Program
