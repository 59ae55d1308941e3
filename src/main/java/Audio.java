import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/*****************************************************************
 * Plays one WAV clip through the default sound line and returns
 * when it has finished, so clips follow each other in turn.
 *****************************************************************/
class Audio {
	public void play(String fileName) {
		try {
			AudioInputStream clip = AudioSystem.getAudioInputStream(new File(fileName));
			SourceDataLine line = AudioSystem.getSourceDataLine(clip.getFormat());
			line.open(clip.getFormat());
			line.start();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = clip.read(buffer)) > 0)
				line.write(buffer, 0, count);
			// Wait for the line to play what it holds.
			line.drain();
			line.close();
			clip.close();
		} catch (Exception e) {
			// A clip that can't be played is named and skipped, so the game goes on.
			System.out.println("Cannot play " + fileName + ": " + e.getMessage());
		}
	}
}
