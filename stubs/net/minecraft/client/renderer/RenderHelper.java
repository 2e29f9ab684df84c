// Stand-in for the host's RenderHelper (not part of the mod): there is no lighting to switch.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74520_c() {
	}

	public static void func_74518_a() {
	}
}
