// Stand-in for the host's GuiSlot (not part of the mod): scrolling, rows under the pointer and row clicks as in the host;
// drawing is left to the rows.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.input.Mouse;

public abstract class GuiSlot {
	private final Minecraft mc;
	private int width;
	private int height;
	protected int field_77231_b;
	protected int field_77232_c;
	private final int slotHeight;
	private int amountScrolled;
	private boolean mouseHeld;
	private int lastClickedRow = -1;
	private long lastClickTime;

	public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
		this.mc = mc;
		this.slotHeight = slotHeight;
		this.func_77207_a(width, height, top, bottom);
	}

	public void func_77207_a(int width, int height, int top, int bottom) {
		this.width = width;
		this.height = height;
		this.field_77231_b = top;
		this.field_77232_c = bottom;
	}

	protected abstract int func_77217_a();

	protected abstract void func_77213_a(int slot, boolean doubleClick);

	protected abstract boolean func_77218_a(int slot);

	protected abstract void func_77221_c();

	protected abstract void func_77214_a(int slot, int x, int y, int rowHeight, Tessellator tessellator);

	protected void func_130003_c() {
	}

	protected int func_77225_g() {
		return this.width / 2 + 124;
	}

	public void func_77208_b(int dy) {
		int max = Math.max(0, this.func_77217_a() * this.slotHeight - (this.field_77232_c - this.field_77231_b - 4));
		this.amountScrolled = Math.max(0, Math.min(max, this.amountScrolled + dy));
	}

	public int func_77210_c(int mouseX, int mouseY) {
		int offset = mouseY - this.field_77231_b + this.amountScrolled - 4;
		int row = offset / this.slotHeight;
		boolean inside = mouseX >= this.width / 2 - 110 && mouseX <= this.width / 2 + 110;
		return inside && offset >= 0 && row < this.func_77217_a() ? row : -1;
	}

	public void func_77211_a(int mouseX, int mouseY, float partialTicks) {
		// A press is taken once, on the frame the button goes down.
		if (Mouse.isButtonDown(0)) {
			if (!this.mouseHeld && mouseY >= this.field_77231_b && mouseY <= this.field_77232_c) {
				int row = this.func_77210_c(mouseX, mouseY);
				if (row >= 0) {
					long now = System.currentTimeMillis();
					this.func_77213_a(row, row == this.lastClickedRow && now - this.lastClickTime < 250L);
					this.lastClickedRow = row;
					this.lastClickTime = now;
				}
			}
			this.mouseHeld = true;
		} else {
			this.mouseHeld = false;
		}
		// Scrolling is only clamped here, whereas the host's list also scrolls when the list or
		// its scrollbar is dragged, or when the mouse wheel turns.
		this.func_77208_b(0);
		this.func_77221_c();
		this.func_130003_c();
		int x = this.width / 2 - 108;
		for (int i = 0; i < this.func_77217_a(); ++i) {
			int y = this.field_77231_b + 4 - this.amountScrolled + i * this.slotHeight;
			if (y <= this.field_77232_c && y + this.slotHeight >= this.field_77231_b)
				this.func_77214_a(i, x, y, this.slotHeight - 4, Tessellator.field_78398_a);
		}
	}
}
