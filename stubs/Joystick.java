import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/*****************************************************************
 * STAND-IN for the dance pad's joystick driver: the pad is a
 * device these machines lack. It follows the text file named by
 * the system property "joystick", one pad reading a line,
 * "x y buttons" (-1 0 0 is the left arrow pressed, 0 0 0 all
 * released). Lines added while the game runs are picked up, and
 * the last line read is the pad's state. Without the property
 * the pad rests at 0 0 0.
 *****************************************************************/
public class Joystick {
	private volatile float xPos, yPos;
	private volatile int buttons;

	public Joystick(int id) {
		String fileName = System.getProperty("joystick");
		if (fileName == null)
			return;
		// Reads the file a line at a time, waiting at its end for more.
		Thread reader = new Thread(() -> {
			try (Reader in = new FileReader(fileName)) {
				StringBuilder line = new StringBuilder();
				while (true) {
					int c = in.read();
					if (c == -1) {
						Thread.sleep(10);
					} else if (c != '\n') {
						line.append((char) c);
					} else {
						String[] reading = line.toString().trim().split("\\s+");
						line.setLength(0);
						xPos = Float.parseFloat(reading[0]);
						yPos = Float.parseFloat(reading[1]);
						buttons = Integer.parseInt(reading[2]);
					}
				}
			} catch (IOException | InterruptedException | RuntimeException e) {
				System.out.println("Joystick: " + fileName + ": " + e);
			}
		}, "Joystick " + id);
		reader.setDaemon(true);
		reader.start();
	}

	public int getButtons() {
		return buttons;
	}

	public float getXPos() {
		return xPos;
	}

	public float getYPos() {
		return yPos;
	}
}
