/*
 * Shows the flat generator's layers as a list drawn top first, while the generator keeps them
 * bottom first, so row numbers are turned into list indexes by counting from the end. Selecting a
 * row enables Edit and Remove. Add inserts a layer above the selection and opens the edit screen
 * on it. The edit, presets and features screens get this screen and change its FlatGeneratorInfo.
 * Done turns that object back into a string for the create-world screen, and Cancel drops it.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.BlockRestrictions;
import ferd.flatLove.main.FlatLoveMod;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.gen.FlatGeneratorInfo;
import net.minecraft.world.gen.FlatLayerInfo;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The customize-superflat screen: the world's layers, top first, with buttons to add, edit and
 * remove them and to open the presets and features screens. The screens it opens edit its one
 * FlatGeneratorInfo in place.
 */
public class GuiCreateFlatWorldExt extends GuiScreen {
	/**
	 * One item renderer, shared by the row icons and the edit screens opened from here.
	 */
	private static RenderItem renderItem = new RenderItem();

	private final GuiCreateWorld createWorldGui;
	/**
	 * Parsed from the string given to the constructor or to setFlatGeneratorInfo; every button
	 * works on this object, and getFlatGeneratorInfo writes it back out as a string.
	 */
	private FlatGeneratorInfo theFlatGeneratorInfo;
	private String title;
	private LayerListSlot layerList;
	private GuiButton editLayerButton;
	private GuiButton removeLayerButton;

	public GuiCreateFlatWorldExt(GuiCreateWorld parent, String generatorString) {
		this.createWorldGui = parent;
		this.setFlatGeneratorInfo(generatorString);
	}

	public String getFlatGeneratorInfo() {
		return this.theFlatGeneratorInfo.toString();
	}

	public void setFlatGeneratorInfo(String generatorString) {
		this.theFlatGeneratorInfo = FlatGeneratorInfo.func_82651_a(generatorString);
	}

	/**
	 * A null stack stands for block id 0, which the row drawer never builds a stack for, so such a
	 * layer shows as Air.
	 */
	public String getItemName(ItemStack stack) {
		return stack == null ? "Air" : stack.func_77973_b().func_77628_j(stack);
	}

	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		// Cleared first because this runs again each time the screen is shown or resized; the list
		// is rebuilt too, so it starts with no selection.
		this.field_73887_h.clear();
		this.title = StatCollector.func_74838_a("createWorld.customize.flat.title");
		this.layerList = new LayerListSlot();
		// Layer buttons, ids 2 to 4, sit in a row 52 pixels above the bottom; Done, presets,
		// features and Cancel (ids 0, 5, 6, 1) sit 28 above it.
		this.field_73887_h.add(new GuiButton(2, this.field_73880_f / 2 - 155, this.field_73881_g - 52, 100, 20, StatCollector.func_74838_a("createWorld.customize.flat.addLayer")));
		this.field_73887_h.add(this.editLayerButton = new GuiButton(3, this.field_73880_f / 2 - 50, this.field_73881_g - 52, 100, 20, StatCollector.func_74838_a("createWorld.customize.flat.editLayer")));
		this.field_73887_h.add(this.removeLayerButton = new GuiButton(4, this.field_73880_f / 2 + 55, this.field_73881_g - 52, 100, 20, StatCollector.func_74838_a("createWorld.customize.flat.removeLayer")));
		this.field_73887_h.add(new GuiButton(0, this.field_73880_f / 2 - 155, this.field_73881_g - 28, 75, 20, StatCollector.func_74838_a("gui.done")));
		this.field_73887_h.add(new GuiButton(5, this.field_73880_f / 2 - 77, this.field_73881_g - 28, 75, 20, StatCollector.func_74838_a("createWorld.customize.presets")));
		// The features label comes from the mod's own guiStrings table rather than the game's
		// translations.
		this.field_73887_h.add(new GuiButton(6, this.field_73880_f / 2 + 1, this.field_73881_g - 28, 75, 20, FlatLoveMod.guiStrings.get("createWorld.customize.features")));
		this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 79, this.field_73881_g - 28, 75, 20, StatCollector.func_74838_a("gui.cancel")));
		// Needs the edit and remove button fields set above; with the new list's selection at -1,
		// both start disabled.
		this.updateButtons();
	}

	/**
	 * The generator's layer list, bottom layer first; adding to or removing from it changes the
	 * string that Done hands back.
	 */
	private ArrayList<FlatLayerInfo> layers() {
		return (ArrayList<FlatLayerInfo>) this.theFlatGeneratorInfo.func_82650_c();
	}

	private void updateButtons() {
		boolean selected = this.layerList.selected >= 0;
		this.editLayerButton.field_73742_g = selected;
		this.removeLayerButton.field_73742_g = selected;
	}

	protected void func_73875_a(GuiButton button) {
		// Rows count from the top, while the layer list is stored bottom first.
		int row = this.layerList.selected;
		// Done copies the current string into the create-world screen before going back; Cancel,
		// id 1, goes back without it, so the edits made here are lost.
		if (button.field_73741_f == 0) {
			this.createWorldGui.field_82290_a = this.getFlatGeneratorInfo();
			this.field_73882_e.func_71373_a(this.createWorldGui);
		} else if (button.field_73741_f == 1) {
			this.field_73882_e.func_71373_a(this.createWorldGui);
		} else if (button.field_73741_f == 2) {
			// The string from before the insert lets the edit screen's Cancel take the new layer out.
			String old = this.getFlatGeneratorInfo();
			// With no selection the row is 0, so the new layer goes on top. With bedrock, dirt,
			// grass (size 3) and row 1 (dirt) selected, the insert index is 3 - 1 = 2, so the new
			// one-high layer of block 1 lands between dirt and grass and takes row 1.
			row = Math.max(row, 0);
			this.layers().add(this.layers().size() - row, new FlatLayerInfo(1, 1, 0));
			// The new layer's row equals the selected row: with the old size s, its index is s -
			// row, and the new size s + 1 gives row s - (s - row) = row.
			this.field_73882_e.func_71373_a(new GuiFlatEditLayer(this, row, this.layers(), old, this.field_73882_e, renderItem, this.field_73886_k));
		} else if (button.field_73741_f == 3) {
			// The current string goes along as the state that a cancelled edit restores.
			this.field_73882_e.func_71373_a(new GuiFlatEditLayer(this, row, this.layers(), this.getFlatGeneratorInfo(), this.field_73882_e, renderItem, this.field_73886_k));
		} else if (button.field_73741_f == 4) {
			// Only reachable with a row selected, since the button is disabled otherwise. With
			// four layers and row 2, index 4 - 2 - 1 = 1 is removed.
			this.layers().remove(this.layers().size() - row - 1);
			// Keeps the same row selected, or the new last row if the bottom layer was removed; an
			// emptied list gives -1, which disables both buttons.
			this.layerList.selected = Math.min(row, this.layers().size() - 1);
			this.updateButtons();
		} else if (button.field_73741_f == 5) {
			this.field_73882_e.func_71373_a(new GuiFlatPresetsExt(this));
		} else if (button.field_73741_f == 6) {
			this.field_73882_e.func_71373_a(new GuiFlatEditFeatures(this, this.theFlatGeneratorInfo, this.field_73882_e));
		}
	}

	public void func_73863_a(int x, int y, float partialTicks) {
		// Background, then the list, then the title; the superclass draws the buttons last, so
		// they stay above the list.
		this.func_73873_v_();
		this.layerList.func_77211_a(x, y, partialTicks);
		this.func_73732_a(this.field_73886_k, this.title, this.field_73880_f / 2, 8, 16777215);
		super.func_73863_a(x, y, partialTicks);
	}

	/**
	 * The scrolling layer list; selected is a row number counted from the top, -1 for none.
	 */
	private class LayerListSlot extends GuiSlot {
		private int selected = -1;

		LayerListSlot() {
			// Rows run from y 43 down to 60 pixels above the bottom, each 24 high.
			super(GuiCreateFlatWorldExt.this.field_73882_e, GuiCreateFlatWorldExt.this.field_73880_f, GuiCreateFlatWorldExt.this.field_73881_g, 43, GuiCreateFlatWorldExt.this.field_73881_g - 60, 24);
		}

		protected int func_77217_a() {
			return layers().size();
		}

		/**
		 * Any click, single or double, only selects the row and updates the buttons.
		 */
		protected void func_77213_a(int slot, boolean doubleClick) {
			this.selected = slot;
			updateButtons();
		}

		protected boolean func_77218_a(int slot) {
			return slot == this.selected;
		}

		/**
		 * Nothing is drawn behind the rows.
		 */
		protected void func_77221_c() {
		}

		protected void func_77214_a(int slot, int x, int y, int h, Tessellator tessellator) {
			// Reverses the row: with four layers, row 0 is index 3, the top layer.
			int index = layers().size() - 1 - slot;
			FlatLayerInfo layer = layers().get(index);
			// Block id 0 gets no stack, so no icon is drawn and the name reads Air.
			ItemStack stack = layer.func_82659_b() == 0 ? null : new ItemStack(layer.func_82659_b(), 1, layer.func_82658_c());
			if (stack != null) {
				GL11.glEnable(GL12.GL_RESCALE_NORMAL);
				RenderHelper.func_74520_c();
				renderItem.func_77015_a(field_73886_k, field_73882_e.func_110434_K(), stack, x + 2, y + 2);
				RenderHelper.func_74518_a();
				GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			}
			// Layers whose block can't stand where it is are drawn red.
			BlockRestrictions br = FlatLoveMod.unstableBlocks.get(layer.func_82659_b());
			// Blocks with no entry in unstableBlocks are always white.
			int c = br != null && !br.canPlace(index, layers()) ? 0xFF3030 : 0xFFFFFF;
			String height = layer.func_82657_a() + "";
			field_73886_k.func_78276_b(getItemName(stack), x + 18 + 5, y + 3, c);
			// The height is right-aligned, so its last digit ends 215 pixels into the row.
			field_73886_k.func_78276_b(height, x + 215 - field_73886_k.func_78256_a(height), y + 3, c);
		}

		protected int func_77225_g() {
			// The scrollbar sits 70 pixels left of the right edge.
			return field_73880_f - 70;
		}
	}
}
