// Stand-in for LWJGL's Keyboard (not part of the mod): the key codes the mod reads.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_BACK = 14;
	public static final int KEY_RETURN = 28;
	public static final int KEY_UP = 200;
	public static final int KEY_LEFT = 203;
	public static final int KEY_RIGHT = 205;
	public static final int KEY_DOWN = 208;
	public static final int KEY_DELETE = 211;

	/**
	 * Does nothing here, unlike LWJGL, which turns key repeat on or off.
	 */
	public static void enableRepeatEvents(boolean enable) {
	}
}
