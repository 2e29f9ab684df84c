/*
 * Lists the saved presets for the presets screen, reading the shared list each time it counts or
 * draws rows, so adds and deletes show at once.
 */
package ferd.flatLove.gui;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.Tessellator;

/**
 * The presets screen's list of GuiFlatPresetsExt.getPresets(). field_77246_p is the selected
 * index, -1 for none; clicking a row puts its preset's string into the screen's text field.
 */
public class GuiFlatPresetsListSlotExt extends GuiSlot {
	public int field_77246_p = -1;

	private final GuiFlatPresetsExt presetsGui;

	public GuiFlatPresetsListSlotExt(GuiFlatPresetsExt presetsGui) {
		// Rows run from y 80 down to 37 pixels above the bottom, each 24 high.
		super(presetsGui.getMC(), presetsGui.field_73880_f, presetsGui.field_73881_g, 80, presetsGui.field_73881_g - 37, 24);
		this.presetsGui = presetsGui;
	}

	@Override
	protected int func_77217_a() {
		return GuiFlatPresetsExt.getPresets().size();
	}

	@Override
	protected void func_77213_a(int slot, boolean doubleClick) {
		// The selection is stored first, and the screen's buttons are updated after, so they
		// follow the new selection.
		this.field_77246_p = slot;
		this.presetsGui.func_82298_b().func_73782_a(GuiFlatPresetsExt.getPresets().get(slot).presetData);
		this.presetsGui.updateButtons();
	}

	@Override
	protected boolean func_77218_a(int slot) {
		return slot == this.field_77246_p;
	}

	@Override
	protected void func_77221_c() {
	}

	@Override
	protected void func_77214_a(int slot, int x, int y, int h, Tessellator tessellator) {
		GuiFlatPresetsItemExt preset = GuiFlatPresetsExt.getPresets().get(slot);
		// Each row shows the preset's icon, then its name 23 pixels in.
		GuiFlatEditPresetItem.drawPresetIcon(this.presetsGui.getFR(), this.presetsGui.getMC(), preset.iconId, x, y);
		this.presetsGui.getFR().func_78276_b(preset.presetName, x + 18 + 5, y + 6, 0xFFFFFF);
	}
}
