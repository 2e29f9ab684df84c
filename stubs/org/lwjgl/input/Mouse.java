// Stand-in for LWJGL's Mouse (not part of the mod): the buttons held down, which the host's input (here a test or the
// example) sets in the device's place.
package org.lwjgl.input;

public class Mouse {
	private static final boolean[] buttons = new boolean[3];

	public static boolean isButtonDown(int button) {
		return buttons[button];
	}

	public static void setButtonDown(int button, boolean down) {
		buttons[button] = down;
	}
}
