// Stand-in for the host's Gui (not part of the mod): drawing does nothing here.
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class Gui {
	public static final ResourceLocation field_110325_k = new ResourceLocation("textures/gui/options_background.png");
	public static final ResourceLocation field_110323_l = new ResourceLocation("textures/gui/container/stats_icons.png");

	/**
	 * This fills nothing, while the host fills the rectangle with the color.
	 */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
	}

	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
	}
}
