/*
 * A presets screen for a flat-world creator, with a generator-string text field, a preset list and
 * buttons to use, add, edit, delete and restore presets. Every instance shares one static preset
 * list. The static add methods fill it and getPresets returns it live, so changes from the edit
 * dialog or FlatLoveMod reach this screen directly. Add and Edit open a GuiFlatEditPresetItem over
 * this screen, Use copies the text field back into the creator screen, and Cancel returns to it
 * unchanged. Each button press ends by recomputing which buttons are enabled from the selection
 * and the text.
 */
package ferd.flatLove.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ferd.flatLove.main.FlatLoveMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.FlatGeneratorInfo;
import net.minecraft.world.gen.FlatLayerInfo;

import org.lwjgl.input.Keyboard;

/**
 * Flat world preset screen that can add, edit, delete and restore presets.
 */
@SideOnly(Side.CLIENT)
public class GuiFlatPresetsExt extends GuiScreen {
	/**
	 * Static so that drawPresetIcon can draw icons without a screen instance.
	 */
	private static RenderItem presetIconRenderer = new RenderItem();

	/**
	 * The list slot's selection index points into this list.
	 */
	private static final ArrayList<GuiFlatPresetsItemExt> presets = new ArrayList<GuiFlatPresetsItemExt>();

	private final GuiCreateFlatWorldExt createFlatWorldGui;
	private String title;
	private String share;
	private String presetListLabel;
	private GuiFlatPresetsListSlotExt theFlatPresetsListSlot;
	private GuiButton usePresetButton;
	private GuiButton addPresetButton;
	private GuiButton editPresetButton;
	private GuiButton deletePresetButton;
	private GuiButton restoreDefaultsButton;
	private GuiTextField theTextField;

	public GuiFlatPresetsExt(GuiCreateFlatWorldExt createFlatWorldGui) {
		this.createFlatWorldGui = createFlatWorldGui;
	}

	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		this.field_73887_h.clear();
		Keyboard.enableRepeatEvents(true);
		title = I18n.func_135053_a("createWorld.customize.presets.title");
		share = I18n.func_135053_a("createWorld.customize.presets.share");
		presetListLabel = I18n.func_135053_a("createWorld.customize.presets.list");
		theTextField = new GuiTextField(this.field_73886_k, 50, 40, this.field_73880_f - 180, 20);
		theFlatPresetsListSlot = new GuiFlatPresetsListSlotExt(this);
		theTextField.func_73804_f(1230);
		// The text field starts with the creator screen's current generator string.
		theTextField.func_73782_a(createFlatWorldGui.getFlatGeneratorInfo());
		// The action handler branches on these ids: 0 use, 1 cancel, 2 add, 3 edit, 4 delete, 5
		// restore.
		this.field_73887_h.add(addPresetButton = new GuiButton(2, this.field_73880_f - 121, 40, 73, 20, FlatLoveMod.guiStrings.get("flatPresets.add")));
		this.field_73887_h.add(usePresetButton = new GuiButton(0, this.field_73880_f / 2 - 155, this.field_73881_g - 28, 73, 20, I18n.func_135053_a("createWorld.customize.presets.select")));
		this.field_73887_h.add(editPresetButton = new GuiButton(3, this.field_73880_f / 2 - 77, this.field_73881_g - 28, 73, 20, FlatLoveMod.guiStrings.get("flatPresets.edit")));
		this.field_73887_h.add(deletePresetButton = new GuiButton(4, this.field_73880_f / 2 + 5, this.field_73881_g - 28, 73, 20, FlatLoveMod.guiStrings.get("flatPresets.delete")));
		this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 83, this.field_73881_g - 28, 73, 20, I18n.func_135053_a("gui.cancel")));
		this.field_73887_h.add(restoreDefaultsButton = new GuiButton(5, this.field_73880_f / 2 + 140, this.field_73881_g - 60, 50, 20, FlatLoveMod.guiStrings.get("flatPresets.restore")));
		// The buttons must exist before updateButtons sets their enabled state.
		this.updateButtons();
	}

	public Minecraft getMC() {
		return this.field_73882_e;
	}

	public FontRenderer getFR() {
		return this.field_73886_k;
	}

	public void func_73874_b() {
		Keyboard.enableRepeatEvents(false);
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// The text field gets the click before the default button handling.
		this.theTextField.func_73793_a(mouseX, mouseY, mouseButton);
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	protected void func_73869_a(char typedChar, int keyCode) {
		// A key the text field takes can change whether Add and Use are allowed, so the buttons
		// are recomputed; any other key goes to the default handling.
		if (this.theTextField.func_73802_a(typedChar, keyCode)) {
			this.updateButtons();
		} else {
			super.func_73869_a(typedChar, keyCode);
		}
	}

	protected void func_73875_a(GuiButton button) {
		// Use requires text or a selection, but it copies the text field, not the selected
		// preset's data.
		if (button.field_73741_f == 0 && (hasPresetText() || hasSelectedElement())) {
			this.createFlatWorldGui.setFlatGeneratorInfo(theTextField.func_73781_b());
			this.field_73882_e.func_71373_a(this.createFlatWorldGui);
		} else if (button.field_73741_f == 1) {
			this.field_73882_e.func_71373_a(this.createFlatWorldGui);
		} else if (button.field_73741_f == 2) {
			// For Add, the new preset's icon is the id from the last parsed layer, or 0 when the
			// text gives no layers. The preset is appended and selected, then opened in a dialog
			// whose add title makes Cancel remove it again.
			List<FlatLayerInfo> fli = FlatGeneratorInfo.func_82651_a(theTextField.func_73781_b()).func_82650_c();
			int i;
			if (fli.isEmpty()) {
				i = 0;
			} else {
				i = fli.get(fli.size() - 1).func_82659_b();
			}
			GuiFlatPresetsItemExt pre = new GuiFlatPresetsItemExt(i, FlatLoveMod.guiStrings.get("flatPresets.newPreset"), theTextField.func_73781_b());
			presets.add(pre);
			theFlatPresetsListSlot.field_77246_p = presets.size() - 1;
			this.field_73882_e.func_71373_a(new GuiFlatEditPresetItem(this, FlatLoveMod.guiStrings.get("flatPresets.addPreset"), pre));
		} else if (button.field_73741_f == 3) {
			this.field_73882_e.func_71373_a(new GuiFlatEditPresetItem(this, FlatLoveMod.guiStrings.get("flatPresets.editPreset"), presets.get(theFlatPresetsListSlot.field_77246_p)));
			FlatLoveMod.savePresets();
		} else if (button.field_73741_f == 4) {
			// After a delete, the selection is clamped to the new last index, so deleting the only
			// preset leaves -1 and disables Edit and Delete.
			presets.remove(theFlatPresetsListSlot.field_77246_p);
			if (theFlatPresetsListSlot.field_77246_p >= presets.size())
				theFlatPresetsListSlot.field_77246_p = presets.size() - 1;
			FlatLoveMod.savePresets();
		} else if (button.field_73741_f == 5) {
			FlatLoveMod.restorePresetDefaults();
		}
		// Runs after every branch, including the ones that have just switched screens.
		updateButtons();
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_73873_v_();
		this.theFlatPresetsListSlot.func_77211_a(mouseX, mouseY, partialTicks);
		this.func_73732_a(this.field_73886_k, this.title, this.field_73880_f / 2, 8, 16777215);
		this.func_73731_b(this.field_73886_k, this.share, 50, 30, 10526880);
		this.func_73731_b(this.field_73886_k, this.presetListLabel, 50, 70, 10526880);
		this.theTextField.func_73795_f();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	public void func_73876_c() {
		this.theTextField.func_73780_a();
		super.func_73876_c();
	}

	public void updateButtons() {
		boolean flagElement = hasSelectedElement();
		boolean flagPreset = hasPresetText();
		// Restore is not touched here, so it stays enabled.
		this.usePresetButton.field_73742_g = flagElement || flagPreset;
		this.editPresetButton.field_73742_g = flagElement;
		this.deletePresetButton.field_73742_g = flagElement;
		this.addPresetButton.field_73742_g = flagPreset;
	}

	private boolean hasSelectedElement() {
		// Counts only an index inside the current list, so -1 or an index past the end means no
		// selection.
		return theFlatPresetsListSlot.field_77246_p > -1 && theFlatPresetsListSlot.field_77246_p < presets.size();
	}

	private boolean hasPresetText() {
		// Needs more than one character, so a single character still disables Add and Use.
		return theTextField.func_73781_b() != null && theTextField.func_73781_b().length() > 1;
	}

	public static void addPresetNoFeatures(String name, int iconId, BiomeGenBase biome, FlatLayerInfo... layers) {
		addPreset(name, iconId, biome, null, layers);
	}

	public static void addPreset(String name, int iconId, BiomeGenBase biome, List features, FlatLayerInfo... layers) {
		FlatGeneratorInfo flatgeneratorinfo = new FlatGeneratorInfo();

		// Layers are added from the last argument to the first, so arguments (a, b, c) end up in
		// the list as c, b, a.
		for (int i = layers.length - 1; i >= 0; --i) {
			flatgeneratorinfo.func_82650_c().add(layers[i]);
		}

		flatgeneratorinfo.func_82647_a(biome.field_76756_M);
		flatgeneratorinfo.func_82645_d();

		if (features != null) {
			Iterator iterator = features.iterator();

			while (iterator.hasNext()) {
				String feature = (String) iterator.next();
				// Each feature name maps to an empty option map.
				flatgeneratorinfo.func_82644_b().put(feature, new HashMap());
			}
		}

		// Kept as flatgeneratorinfo.toString(), so the preset stores text rather than the
		// generator object.
		presets.add(new GuiFlatPresetsItemExt(iconId, name, flatgeneratorinfo.toString()));
	}

	public static void addPreset(String name, int id, String flatgeneratorinfo) {
		presets.add(new GuiFlatPresetsItemExt(id, name, flatgeneratorinfo));
	}
	
	public static void addPreset(GuiFlatPresetsItemExt preset) {
		presets.add(preset);
	}

	static RenderItem getPresetIconRenderer() {
		return presetIconRenderer;
	}

	public static List<GuiFlatPresetsItemExt> getPresets() {
		// Returns the live list, and callers such as the edit dialog remove from it directly.
		return presets;
	}

	public GuiTextField func_82298_b() {
		return this.theTextField;
	}

}
