/*****************************************************************
 * Runs the Joystick routine as a Runnable so it can be
 * started on its own thread.
 *****************************************************************/
class JoystickStarter implements Runnable { 
	public void run() {
		// Runs the polling loop on the calling thread; it never returns.
		new AudioPath.JoystickInput().run();
	}
}
