// Stand-in for LWJGL's GL12 (not part of the mod).
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_RESCALE_NORMAL = 32826;
}
