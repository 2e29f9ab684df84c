// Stand-in for the host's FontRenderer (not part of the mod): a fixed-width font that draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
	public int field_78288_b = 9;

	/**
	 * Every character is 6 wide here, while the host adds up each glyph's own width.
	 */
	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return x + this.func_78256_a(text);
	}
}
