// Stand-in for the host's GuiScreen (not part of the mod): buttons, clicks, Escape and sizing as in the host; drawing does nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	protected Minecraft field_73882_e;
	public int field_73880_f;
	public int field_73881_g;
	protected List field_73887_h = new ArrayList();
	protected FontRenderer field_73886_k;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (int i = 0; i < this.field_73887_h.size(); ++i)
			((GuiButton) this.field_73887_h.get(i)).func_73737_a(this.field_73882_e, mouseX, mouseY);
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		// Escape only closes the screen here, whereas the host also hands input focus back to the
		// game.
		if (keyCode == Keyboard.KEY_ESCAPE)
			this.field_73882_e.func_71373_a(null);
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton != 0)
			return;
		for (int i = 0; i < this.field_73887_h.size(); ++i) {
			GuiButton button = (GuiButton) this.field_73887_h.get(i);
			if (button.func_73736_c(this.field_73882_e, mouseX, mouseY)) {
				this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
				this.func_73875_a(button);
			}
		}
	}

	protected void func_73875_a(GuiButton button) {
	}

	public void func_73872_a(Minecraft mc, int width, int height) {
		this.field_73882_e = mc;
		this.field_73886_k = mc.field_71466_p;
		this.field_73880_f = width;
		this.field_73881_g = height;
		this.field_73887_h.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73876_c() {
	}

	public void func_73874_b() {
	}

	public void func_73873_v_() {
	}
}
