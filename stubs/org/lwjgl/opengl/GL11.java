// Stand-in for LWJGL's GL11 (not part of the mod): there is no display, so the calls do nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_LIGHTING = 2896;
	public static final int GL_FOG = 2912;

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}
