// Stand-in for the host's GuiTextField (not part of the mod): text, length limit, focus and typing as in the host, with the
// cursor always at the end; drawing does nothing.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String func_73781_b() {
		return this.text;
	}

	public void func_73782_a(String text) {
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
	}

	public void func_73804_f(int maxLength) {
		this.maxLength = maxLength;
		this.func_73782_a(this.text);
	}

	public void func_73793_a(int mouseX, int mouseY, int mouseButton) {
		this.focused = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
	}

	public boolean func_73802_a(char typedChar, int keyCode) {
		if (!this.focused)
			return false;
		if (keyCode == Keyboard.KEY_BACK) {
			if (this.text.length() > 0)
				this.text = this.text.substring(0, this.text.length() - 1);
			return true;
		}
		// Home, Left, Right, End and Delete move or delete at the cursor, which stays at the end.
		if (keyCode == 199 || keyCode == 203 || keyCode == 205 || keyCode == 207 || keyCode == 211)
			return true;
		// Ctrl+A, C, V and X are refused here as control characters, while the host selects all,
		// copies, pastes and cuts.
		if (typedChar < 32 || typedChar == 127 || typedChar == 167)
			return false;
		if (this.text.length() < this.maxLength)
			this.text += typedChar;
		return true;
	}

	public void func_73796_b(boolean focused) {
		this.focused = focused;
	}

	public boolean func_73806_l() {
		return this.focused;
	}

	public void func_73794_g(int color) {
	}

	public void func_73795_f() {
	}

	public void func_73780_a() {
	}
}
