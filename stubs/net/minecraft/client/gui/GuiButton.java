// Stand-in for the host's GuiButton (not part of the mod): its hit test is real, drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	private final int width;
	private final int height;
	public int field_73746_c;
	public int field_73743_d;
	public String field_73744_e;
	public int field_73741_f;
	public boolean field_73742_g = true;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_73741_f = id;
		this.field_73746_c = x;
		this.field_73743_d = y;
		this.width = width;
		this.height = height;
		this.field_73744_e = text;
	}

	public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
	}

	/**
	 * Only the enabled flag and the bounds are tested here, whereas the host also requires the
	 * button to be shown.
	 */
	public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY) {
		return this.field_73742_g && mouseX >= this.field_73746_c && mouseY >= this.field_73743_d
				&& mouseX < this.field_73746_c + this.width && mouseY < this.field_73743_d + this.height;
	}
}
