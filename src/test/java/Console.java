import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The console a test works a program at, in this JVM or as a process of its own: it hands over
 * what is typed one line a read, as a terminal does, and waits for what the program prints.
 */
class Console extends InputStream {
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final BlockingQueue<byte[]> typed = new LinkedBlockingQueue<>();
	private byte[] line = {};
	private int at;
	private int seen;
	private Process process;

	/** Makes this the console of the program running in this JVM. */
	Console attach() {
		System.setIn(this);
		System.setOut(new PrintStream(printed, true));
		return this;
	}

	/** Starts a program of this build as its own process in the folder, as README's start commands do. */
	Process start(File folder, String... javaArguments) throws IOException {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath()));
		command.addAll(List.of(javaArguments));
		Process started = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(started::destroyForcibly));
		new Thread(() -> {
			try {
				started.getInputStream().transferTo(printed);
			} catch (IOException e) {
			}
		}).start();
		return process = started;
	}

	/** Waits for the started program to end and returns its exit status. */
	int exitStatus() throws InterruptedException {
		assertTrue(process.waitFor(30, TimeUnit.SECONDS), "Still running:\n" + printed.toString(StandardCharsets.UTF_8));
		return process.exitValue();
	}

	void type(String text) throws IOException {
		byte[] typedLine = (text + "\n").getBytes(StandardCharsets.UTF_8);
		if (process == null) {
			typed.add(typedLine);
		} else {
			process.getOutputStream().write(typedLine);
			process.getOutputStream().flush();
		}
	}

	/** Waits for the text to be printed after what was awaited before, and returns what came up to it. */
	String expect(String text) throws InterruptedException {
		for (int tries = 0; tries < 600; tries++) {
			String all = printed.toString(StandardCharsets.UTF_8);
			int found = all.indexOf(text, seen);
			if (found >= 0) {
				String between = all.substring(seen, found + text.length());
				seen = found + text.length();
				return between;
			}
			Thread.sleep(100);
		}
		return fail("Never printed: " + text + "\n" + printed.toString(StandardCharsets.UTF_8).substring(seen));
	}

	@Override
	public int read() throws IOException {
		byte[] one = new byte[1];
		return read(one, 0, 1) < 0 ? -1 : one[0];
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		try {
			if (at == line.length) {
				line = typed.take();
				at = 0;
			}
		} catch (InterruptedException e) {
			return -1;
		}
		int count = Math.min(length, line.length - at);
		System.arraycopy(line, at, buffer, offset, count);
		at += count;
		return count;
	}
}
