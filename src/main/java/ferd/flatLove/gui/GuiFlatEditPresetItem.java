/*
 * A dialog that edits one preset's name, icon item id and generator string. It draws on top of the
 * presets screen that opened it. Setup sizes the dialog from the parent's dimensions and fills
 * three text fields from the preset object. Each frame paints the parent first, then the dialog,
 * its labels, buttons, fields and a live icon preview. Done writes the fields straight into the
 * same preset object that the parent's static list holds, saves, and returns to the parent.
 * Cancel, Escape and any click outside the dialog return without writing, and they also drop the
 * preset when the dialog was opened for adding.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.FlatLoveMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiFlatEditPresetItem extends GuiScreen {

	/**
	 * The screen drawn underneath and restored on close; its width and height fix this dialog's
	 * size and position.
	 */
	private GuiFlatPresetsExt parent;

	/**
	 * Also steers Cancel: when it equals the add-preset string, cancelling removes the last preset
	 * from the list.
	 */
	private String title;
	/**
	 * Done changes this object in place, so the change reaches the list entry that refers to it.
	 */
	private GuiFlatPresetsItemExt presetItem;

	private GuiTextField tfName;
	private GuiTextField tfIcon;
	private GuiTextField tfPreset;

	/**
	 * Top-left corner of the dialog in the parent's coordinates, set during setup.
	 */
	private int x;
	private int y;

	public GuiFlatEditPresetItem(GuiFlatPresetsExt parent, String title, GuiFlatPresetsItemExt preset) {
		this.parent = parent;
		this.title = title;
		this.presetItem = preset;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		Keyboard.enableRepeatEvents(true);
		field_73887_h.clear();
		// The dialog is half the parent's width and three quarters of its height, centred.
		// Example: a 400x240 parent gives a 200x180 dialog at x=100, y=30.
		this.field_73880_f = this.parent.field_73880_f / 2;
		this.field_73881_g = this.parent.field_73881_g * 3 / 4;
		this.x = this.parent.field_73880_f / 2 - this.field_73880_f / 2;
		this.y = this.parent.field_73881_g / 2 - this.field_73881_g / 2;
		tfName = new GuiTextField(this.field_73886_k, this.x + field_73880_f / 2 - 26, this.y + field_73881_g / 2 - 60, 100, 18);
		tfIcon = new GuiTextField(this.field_73886_k, this.x + field_73880_f / 2 + 34, this.y + field_73881_g / 2 - 35, 40, 18);
		tfPreset = new GuiTextField(this.field_73886_k, this.x + field_73880_f / 2 - 90, this.y + field_73881_g / 2 + 15, 179, 18);
		tfName.func_73782_a(presetItem.presetName);
		tfIcon.func_73782_a(presetItem.iconId + "");
		tfPreset.func_73804_f(2048);
		tfPreset.func_73782_a(presetItem.presetData);
		this.field_73887_h.add(new GuiButton(0, this.x + this.field_73880_f / 2 + 5, this.y + this.field_73881_g - 25, 70, 20, StatCollector.func_74838_a("gui.cancel")));
		this.field_73887_h.add(new GuiButton(1, this.x + this.field_73880_f / 2 - 75, this.y + this.field_73881_g - 25, 70, 20, StatCollector.func_74838_a("gui.done")));
	}

	/**
	 * Both branches call func_73874_b to turn key repeat off, then return to the parent by
	 * assigning the current-screen field directly.
	 */
	protected void func_73875_a(GuiButton button) {
		if (button.field_73741_f == 0) {
			this.func_73874_b();
			// An add dialog works on the item the parent appended at the end of the list, so
			// Cancel removes that last entry. An edit dialog leaves the list untouched.
			if (this.title.equals(FlatLoveMod.guiStrings.get("flatPresets.addPreset"))) {
				parent.getPresets().remove(parent.getPresets().size() - 1);
			}
			this.field_73882_e.field_71462_r = parent;
		} else if (button.field_73741_f == 1) {
			this.func_73874_b();
			presetItem.presetName = tfName.func_73781_b();
			// When MathHelper.func_76139_a accepts the typed name, the default new-preset name
			// replaces it.
			if(MathHelper.func_76139_a(presetItem.presetName)) presetItem.presetName = FlatLoveMod.guiStrings.get("flatPresets.newPreset");
			// The current id goes in as the second argument, so it is the value kept when the icon
			// text yields no number.
			presetItem.iconId = MathHelper.func_82715_a(tfIcon.func_73781_b(), presetItem.iconId);
			presetItem.presetData = tfPreset.func_73781_b();
			// Only Done saves here; the Cancel branch writes nothing.
			FlatLoveMod.savePresets();
			this.field_73882_e.field_71462_r = parent;
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// Mouse coordinates arrive in this screen's smaller scale; map them back to the parent's
		int mx = (int) (mouseX * ((double) this.parent.field_73880_f / this.field_73880_f));
		int my = (int) (mouseY * ((double) this.parent.field_73881_g / this.field_73881_g));
		// A click inside the dialog rectangle goes to whichever button it hits, and a click
		// outside acts as Cancel. In both cases the three text fields then receive the same mapped
		// coordinates.
		if (mx >= this.x && mx <= this.x + this.field_73880_f && my >= this.y && my <= this.y + this.field_73881_g) {
			for (int j = 0; j < this.field_73887_h.size(); j++) {
				GuiButton guibutton = null;
				if (this.field_73887_h.get(j) instanceof GuiButton)
					guibutton = (GuiButton) this.field_73887_h.get(j);
				if (guibutton != null && guibutton.func_73736_c(this.field_73882_e, mx, my)) {
					this.func_73875_a(guibutton);
					this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
				}
			}
		} else {
			// A throwaway button with id 0 runs the Cancel branch, so clicking outside discards an
			// unsaved new preset exactly as Cancel does.
			func_73875_a(new GuiButton(0, 0, 0, ""));
			this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
		}
		tfName.func_73793_a(mx, my, mouseButton);
		tfIcon.func_73793_a(mx, my, mouseButton);
		tfPreset.func_73793_a(mx, my, mouseButton);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The parent is painted first, with the pointer at -1,-1 instead of the real position, so
		// the dialog is drawn over it.
		this.parent.func_73863_a(-1, -1, 0.0F);
		this.drawBackground();
		this.func_73732_a(this.field_73886_k, this.title, this.x + this.field_73880_f / 2, this.y + 5, 15790320);
		this.func_73731_b(this.field_73886_k, FlatLoveMod.guiStrings.get("flatPresets.item.name"), this.x + this.field_73880_f / 2 - 75, this.y + this.field_73881_g / 2 - 55, 15790320);
		this.func_73731_b(this.field_73886_k, FlatLoveMod.guiStrings.get("flatPresets.item.icon"), this.x + this.field_73880_f / 2 - 75, this.y + this.field_73881_g / 2 - 30, 15790320);
		this.func_73731_b(this.field_73886_k, FlatLoveMod.guiStrings.get("flatPresets.item.preset"), this.x + this.field_73880_f / 2 - 75, this.y + this.field_73881_g / 2 - 5, 15790320);
		this.func_73731_b(this.field_73886_k, FlatLoveMod.guiStrings.get("flatPresets.item.id"), this.x + this.field_73880_f / 2 + 5, this.y + this.field_73881_g / 2 - 30, 15790320);
		for (int j = 0; j < this.field_73887_h.size(); j++) {
			GuiButton guibutton = null;
			if (this.field_73887_h.get(j) instanceof GuiButton)
				guibutton = (GuiButton) this.field_73887_h.get(j);
			if (guibutton != null) {
				guibutton.func_73737_a(this.field_73882_e, mouseX, mouseY);
			}
		}
		tfName.func_73795_f();
		tfIcon.func_73795_f();
		tfPreset.func_73795_f();
		// The preview reads the icon field on every frame, with 0 as the second argument.
		// drawPresetIcon draws nothing when the resulting id has no item.
		drawIconAndSlot(this.x + this.field_73880_f / 2 - 28, this.y + this.field_73881_g / 2 - 36, MathHelper.func_82715_a(tfIcon.func_73781_b(), 0));
	}

	@Override
	public void func_73876_c() {
		tfName.func_73780_a();
		tfIcon.func_73780_a();
		tfPreset.func_73780_a();
		super.func_73876_c();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Return triggers Done only when no field has focus. In every case it then clears
		// focus from all three fields.
		if (keyCode == Keyboard.KEY_RETURN) {
			if (!this.tfName.func_73806_l() && !this.tfIcon.func_73806_l() && !this.tfPreset.func_73806_l()) {
				this.func_73875_a(new GuiButton(1, 0, 0, ""));
			}
			tfName.func_73796_b(false);
			tfIcon.func_73796_b(false);
			tfPreset.func_73796_b(false);
		}
		// The name and preset fields get every key; only the icon field is filtered below.
		tfName.func_73802_a(typedChar, keyCode);
		tfPreset.func_73802_a(typedChar, keyCode);
		// The icon field only takes numeric input and editing keys
		if("\b0123456789.".contains(typedChar+"") || keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_RIGHT) tfIcon.func_73802_a(typedChar, keyCode);
		// Escape closes every screen, so it takes Cancel's path first, which drops a preset being added.
		if (keyCode == Keyboard.KEY_ESCAPE) this.func_73875_a(new GuiButton(0, 0, 0, ""));
		super.func_73869_a(typedChar, keyCode);
	}

	private void drawToolTip(String[] toolTip, int areaX, int areaY, int areaWidth, int areaHeight, int mouseX, int mouseY, int color) {
		if ((mouseX < areaX) || (mouseX > areaX + areaWidth + 1) || (mouseY < areaY) || (mouseY > areaY + areaHeight + 1)) {
			return;
		}
		for (int i = 0; i < toolTip.length; i++) {
			this.func_73732_a(this.field_73886_k, toolTip[i], this.x + this.field_73880_f / 2, this.y + this.field_73881_g - 45 - toolTip.length * 5 + i * 10, color);
		}
	}

	public void drawBackground() {
		// A grey frame one pixel wider on each side, drawn before the textured fill covers its
		// inside.
		this.func_73734_a(this.x - 1, this.y - 1, this.x + this.field_73880_f + 1, this.y + this.field_73881_g + 1, -8355712);

		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_FOG);
		Tessellator tessellator = Tessellator.field_78398_a;
		this.field_73882_e.func_110434_K().func_110577_a(Gui.field_110325_k);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Texture coordinates are the size divided by 32, so the texture repeats; a 200x180 dialog
		// spans 6.25 by 5.625 tiles.
		float tileSize = 32.0F;
		tessellator.func_78382_b();
		tessellator.func_78378_d(4210752);
		tessellator.func_78374_a(this.x, this.y + this.field_73881_g, 0.0D, 0.0D, this.field_73881_g / tileSize);
		tessellator.func_78374_a(this.x + this.field_73880_f, this.y + this.field_73881_g, 0.0D, this.field_73880_f / tileSize, this.field_73881_g / tileSize);
		tessellator.func_78374_a(this.x + this.field_73880_f, this.y, 0.0D, this.field_73880_f / tileSize, 0.0D);
		tessellator.func_78374_a(this.x, this.y, 0.0D, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}

	@Override
	public void func_73874_b() {
		Keyboard.enableRepeatEvents(false);
	}

	private void drawIconAndSlot(int slotX, int slotY, int itemId) {
		// The slot sits one unit in from the given position and drawPresetIcon adds two more, so
		// the item lands inside the 18-unit slot.
		this.drawSlot(slotX + 1, slotY + 1);
		drawPresetIcon(field_73886_k, field_73882_e, itemId, slotX, slotY);
	}

	/** Also draws the icons of the presets list. */
	static void drawPresetIcon(FontRenderer fontRenderer, Minecraft mc, int itemId, int slotX, int slotY) {
		// Draws only for an id inside the item table with a non-null entry, so negative, too large
		// or empty ids leave the slot blank. It uses the presets screen's static renderer and
		// needs no dialog instance.
		if (itemId >= 0 && itemId < Item.field_77698_e.length && Item.field_77698_e[itemId] != null) {
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			RenderHelper.func_74520_c();
			GuiFlatPresetsExt.getPresetIconRenderer().func_77015_a(fontRenderer, mc.func_110434_K(), new ItemStack(itemId, 1, 0), slotX + 2, slotY + 2);
			RenderHelper.func_74518_a();
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		}
	}

	private void drawSlot(int slotX, int slotY) {
		this.drawSlotWithOffset(slotX, slotY, 0, 0);
	}

	@Override
	public void func_73872_a(Minecraft mc, int width, int height) {
		// The parent is resized first because setup reads the parent's width and height to size
		// and place this dialog.
		parent.func_73872_a(mc, width, height);
		super.func_73872_a(mc, width, height);
	}

	private void drawSlotWithOffset(int slotX, int slotY, int offX, int offY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_73882_e.func_110434_K().func_110577_a(Gui.field_110323_l);
		// With both scales at 0.0078125, the 18-unit square spans 18 * 0.0078125 = 0.140625 of the
		// texture, shifted by offX and offY.
		float uScale = 0.0078125F;
		float vScale = 0.0078125F;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(slotX, slotY + 18, 0.0D, offX * uScale, (offY + 18) * vScale);
		tessellator.func_78374_a(slotX + 18, slotY + 18, 0.0D, (offX + 18) * uScale, (offY + 18) * vScale);
		tessellator.func_78374_a(slotX + 18, slotY, 0.0D, (offX + 18) * uScale, offY * vScale);
		tessellator.func_78374_a(slotX, slotY, 0.0D, offX * uScale, offY * vScale);
		tessellator.func_78381_a();
	}

}
