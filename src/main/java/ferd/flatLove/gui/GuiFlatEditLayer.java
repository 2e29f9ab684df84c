/*
 * Edits one layer of a flat-world preset: the layer's block ID, height and metadata appear in
 * three number fields beside a scrolling block list grouped under tab buttons, with a search entry
 * kept as the last tab. The constructor builds the tab lists once. func_73866_w_ then adds the
 * buttons in a fixed order and calls setTab, which replaces blockListGui with a list for the
 * chosen tab. Clicks, typing and arrow keys keep the fields, the list selection and the current
 * tab in step through setID, setMeta and setTab. Done writes the fields into the shared layer list
 * through updateInfo, while Cancel hands oldInfo back to the parent screen.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.BlockRestrictions;
import ferd.flatLove.main.FlatLoveMod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCake;
import net.minecraft.block.BlockComparator;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockEndPortalFrame;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockMushroomCap;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockPumpkin;
import net.minecraft.block.BlockRailBase;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.BlockSnow;
import net.minecraft.block.BlockStairs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.gen.FlatLayerInfo;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiFlatEditLayer extends GuiScreen {

	private final GuiCreateFlatWorldExt createFlatWorldGuiExt;
	private GuiFlatBlockListSlot blockListGui;
	/**
	 * Holds the list passed to the constructor, the same reference; layers are counted from its
	 * end, so the edited entry sits at size - selectedLayer - 1.
	 */
	private final ArrayList<FlatLayerInfo> layers;
	private int selectedLayer;
	private String title;
	private String selection;
	private String oldInfo;
	private String blockIDString;
	private String heightString;
	private String metaString;
	private GuiTextField blockIDField;
	private GuiTextField heightField;
	private GuiTextField metaField;
	private GuiTextField searchField;
	/**
	 * updateItem recomputes both flags from the ID field on every draw; while a flag is false its
	 * field gets no clicks, keys or ticks, and updateInfo saves 1 for height or 0 for meta.
	 */
	private boolean metaEnabled;
	private boolean heightEnabled;
	private RenderItem renderItem;
	/**
	 * Maps each tab label to its stacks, in button order; getTab inserts new labels before the
	 * last slot, so the search entry created first always stays last.
	 */
	private ArrayList<Map.Entry<String, ArrayList<ItemStack>>> tabsList;
	private int currentTab;
	/**
	 * Holds stacks whose ID getTab placed in no tab; searchItems scans them as well as the tab
	 * lists.
	 */
	private ArrayList<ItemStack> tabless;

	/**
	 * setupTabs runs before layers is assigned and reads only tab data; the starting tab is looked
	 * up without adding entries and may be -1, which setTab later maps to the search tab.
	 */
	public GuiFlatEditLayer(GuiCreateFlatWorldExt createGui, int id, List layerList, String old,
			Minecraft minecraft, RenderItem itemRenderer, FontRenderer fontRenderer) {
		super();
		this.field_73882_e = minecraft;
		this.renderItem = itemRenderer;
		this.createFlatWorldGuiExt = createGui;
		this.selectedLayer = id;
		this.setupTabs();
		currentTab = getTab(((FlatLayerInfo) layerList.get(layerList.size() - 1 - id)).func_82659_b(), false);
		this.layers = (ArrayList<FlatLayerInfo>) layerList;
		this.oldInfo = old;
	}

	public void func_73866_w_() {
		// Done and Cancel must be added first so they take indices 0 and 1; the tab buttons then
		// sit at index 2 + i, which func_73864_a and setTab rely on.
		this.field_73887_h.clear();
		Keyboard.enableRepeatEvents(true);
		this.title = StatCollector.func_74838_a("createWorld.customize.flat.editLayer");
		this.blockIDString = FlatLoveMod.guiStrings.get("editFlatLayer.blockID");
		this.heightString = FlatLoveMod.guiStrings.get("editFlatLayer.height");
		this.metaString = FlatLoveMod.guiStrings.get("editFlatLayer.meta");
		this.field_73887_h.add(new GuiButton(0, this.field_73880_f / 2 - 155, this.field_73881_g - 28, 150, 20, StatCollector
				.func_74838_a("gui.done")));
		this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 5, this.field_73881_g - 28, 150, 20, StatCollector
				.func_74838_a("gui.cancel")));
		this.blockIDField = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 - 90, this.field_73881_g - 50, 35, 16);
		this.heightField = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 + 20, this.field_73881_g - 50, 30, 16);
		this.metaField = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 + 123, this.field_73881_g - 50, 30, 16);
		blockIDField.func_73804_f(4);
		heightField.func_73804_f(3);
		metaField.func_73804_f(2);
		FlatLayerInfo fli = layers.get(layers.size() - selectedLayer - 1);
		int id = fli.func_82659_b();
		blockIDField.func_73782_a(id + "");
		heightField.func_73782_a(fli.func_82657_a() + "");
		metaField.func_73782_a(fli.func_82658_c() + "");
		// Tab buttons are 35 wide on a 40 step, centred: with 5 tabs the first starts at width/2 -
		// 135 and the last at width/2 + 25, and the search field starts at width/2 + 65.
		for (int i = 0; i < tabsList.size(); ++i) {
			this.field_73887_h.add(new GuiButton(2 + i, this.field_73880_f / 2 - tabsList.size() * 20 - 35 + i * 40, 20, 35, 20, ""));
		}
		this.searchField = new GuiTextField(this.field_73886_k, this.field_73880_f / 2 + tabsList.size() * 20 - 35, 22, 70, 16);
		// setTab runs last because it needs the tab buttons and the filled ID and meta fields, and
		// it creates blockListGui, which the draw and key handlers use.
		setTab(currentTab);
	}

	public void func_73874_b() {
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void func_73864_a(int x, int y, int mouse) {
		this.blockIDField.func_73793_a(x, y, mouse);
		if (this.heightEnabled) {
			this.heightField.func_73793_a(x, y, mouse);
		}
		if (this.metaEnabled) {
			this.metaField.func_73793_a(x, y, mouse);
		}
		this.searchField.func_73793_a(x, y, mouse);
		// Tab buttons are hit-tested by their own 35 by 20 box, lower edge inclusive, before super
		// receives the click and passes it on to the buttons.
		for (int i = 2; i < tabsList.size() + 2; ++i) {
			GuiButton btn = (GuiButton) this.field_73887_h.get(i);
			boolean hover = (x >= btn.field_73746_c && y >= btn.field_73743_d && x < btn.field_73746_c + 35 && y <= btn.field_73743_d + 20);
			if (hover)
				setTab(i - 2);
		}
		super.func_73864_a(x, y, mouse);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Arrow keys step the list selection by one slot with no range check here, then copy that
		// slot's ID and meta into the fields and drop search focus.
		if (keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_DOWN) {
			blockListGui.selectedSlot += (keyCode == Keyboard.KEY_UP ? -1 : 1);
			int id = blockListGui.getSelectedBlockID();
			int meta = blockListGui.getSelectedBlockMeta();
			blockListGui.setSelectedBlock(id, meta);
			setID(id, true);
			setMeta(meta);
			searchField.func_73796_b(false);
		} else if (keyCode == Keyboard.KEY_RETURN) {
			// Enter does the first case that applies: leave the search field and pick slot 0, pick
			// slot 0 when nothing is selected, commit a focused number field through updateInfo,
			// or else act as Done.
			if (this.searchField.func_73806_l()) {
				this.searchField.func_73796_b(false);
				this.blockListGui.selectedSlot = 0;
				int id = blockListGui.getSelectedBlockID();
				int meta = blockListGui.getSelectedBlockMeta();
				blockListGui.setSelectedBlock(id, meta);
				setID(id, true);
				setMeta(meta);
			} else if (this.blockListGui.selectedSlot == -1) {
				this.blockListGui.selectedSlot = 0;
				int id = blockListGui.getSelectedBlockID();
				int meta = blockListGui.getSelectedBlockMeta();
				blockListGui.setSelectedBlock(id, meta);
				setID(id, true);
				setMeta(meta);
			} else if (this.blockIDField.func_73806_l() || this.heightField.func_73806_l() || this.metaField.func_73806_l()) {
				this.updateInfo();
				this.blockIDField.func_73796_b(false);
				this.heightField.func_73796_b(false);
				this.metaField.func_73796_b(false);
			} else
				this.func_73875_a(new GuiButton(0, 0, 0, ""));
		} else if (this.searchField.func_73802_a(typedChar, keyCode)) {
			// The search field sees keys before the number fields, so while it accepts input
			// digits go to the search, and the view jumps to the search tab.
			String search = this.searchField.func_73781_b();
			searchItems(search);
			setTab(tabsList.size() - 1);
		} else if ("\b0123456789".contains(typedChar + "") || keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_RIGHT) {
			// Only backspace, digits, Delete, Left and Right reach the number fields; the meta
			// field gets the key only if the ID field refused it. The ID text then drives the tab
			// and list selection, e.g. typing 35 switches to the tab getTab finds for ID 35 when
			// it differs.
			if (this.blockIDField.func_73802_a(typedChar, keyCode)
					|| (this.metaEnabled && this.metaField.func_73802_a(typedChar, keyCode))) {
				int id = MathHelper.func_82714_a(this.blockIDField.func_73781_b(), 0, 0);
				int tab = getTab(id, false);
				if (tab != -1 && currentTab != tab) {
					setTab(tab);
				}
				this.blockListGui.setSelectedBlock(id);
			} else if (this.heightEnabled && this.heightField.func_73802_a(typedChar, keyCode)) {
				// the height field only needs to take the key
			}
		}

		// super still receives every key, including those handled above.
		super.func_73869_a(typedChar, keyCode);
	}

	protected void func_73875_a(GuiButton guibutton) {
		// Done commits the fields into the layer list before returning to the parent screen.
		if (guibutton.field_73741_f == 0) {
			this.updateInfo();
			this.field_73882_e.func_71373_a(this.createFlatWorldGuiExt);
		} else if (guibutton.field_73741_f == 1) {
			// Cancel does not touch layers, where Enter on a focused field may already have
			// written, and restores the parent's generator info from oldInfo unless oldInfo is
			// empty.
			if (!oldInfo.equals("")) {
				createFlatWorldGuiExt.setFlatGeneratorInfo(oldInfo);
			}
			this.field_73882_e.func_71373_a(this.createFlatWorldGuiExt);
		}
	}

	public void func_73863_a(int x, int y, float scale) {
		this.func_73873_v_();
		this.blockListGui.func_77211_a(x, y, scale);
		this.func_73732_a(field_73886_k, this.title, this.field_73880_f / 2, 8, 16777215);
		this.func_73731_b(field_73886_k, this.blockIDString, this.field_73880_f / 2 - 154, this.field_73881_g - 46, 16777215);
		this.blockIDField.func_73795_f();
		// Labels and fields of disabled inputs use 10526880 in place of 16777215.
		int c = this.heightEnabled ? 16777215 : 10526880;
		this.func_73731_b(field_73886_k, this.heightString, this.field_73880_f / 2 - 49, this.field_73881_g - 46, c);
		this.heightField.func_73794_g(c);
		c = this.metaEnabled ? 16777215 : 10526880;
		this.func_73731_b(field_73886_k, this.metaString, this.field_73880_f / 2 + 55, this.field_73881_g - 46, c);
		this.metaField.func_73794_g(c);
		this.heightField.func_73795_f();
		this.metaField.func_73795_f();
		this.searchField.func_73795_f();
		// Because updateItem runs each frame, the height and meta flags follow the ID text as it
		// is typed.
		updateItem();
		super.func_73863_a(x, y, scale);
		// Icons and tooltips come after super so they appear over the tab buttons; k is the row
		// the tab buttons sit on.
		int i = 0, k = 20;
		// Icons are drawn for every tab but search, then the search tab icon is drawn in the slot
		// after them. Entries with no matching creative tab draw no icon but keep their button's
		// position.
		for (Map.Entry<String, ArrayList<ItemStack>> e : tabsList) {
			CreativeTabs tab = getTabByLabel(e.getKey());
			if (tab == null)
				i++;
			if (tab == null || tab.func_78013_b().equals("search"))
				continue;
			// The icon is inset 7 pixels into its 35-pixel button, plus 2 more inside
			// drawItemStack.
			int j = this.field_73880_f / 2 - tabsList.size() * 20 - 35 + i++ * 40 + 7;
			drawItemStack(j, k, tab.getIconItemStack());
		}
		drawItemStack(this.field_73880_f / 2 - tabsList.size() * 20 - 35 + i * 40 + 7, k,
				CreativeTabs.field_78027_g.getIconItemStack());
		// The tooltip pass repeats the icon pass's slot count so each box lines up with its
		// button; since the search entry is last and never advances i, i ends on the search slot.
		i = 0;
		for (Map.Entry<String, ArrayList<ItemStack>> e : tabsList) {
			CreativeTabs tab = getTabByLabel(e.getKey());
			if (tab == null)
				i++;
			if (tab == null || tab.func_78013_b().equals("search"))
				continue;
			int j = this.field_73880_f / 2 - tabsList.size() * 20 - 35 + i++ * 40;
			drawToolTip(new String[] { I18n.func_135053_a(tab.func_78024_c()) }, j, k, 33, 18, x, y, -1);
		}
		drawToolTip(new String[] { I18n.func_135053_a(CreativeTabs.field_78027_g.func_78024_c()) },
				this.field_73880_f / 2 - tabsList.size() * 20 - 35 + i * 40, k, 33, 18, x, y, -1);
	}

	/**
	 * Linear scan of CreativeTabs.field_78032_a by label, giving null when no tab carries that
	 * label.
	 */
	private CreativeTabs getTabByLabel(String tabLabel) {
		for (CreativeTabs tab : CreativeTabs.field_78032_a) {
			if (tab.func_78013_b().equals(tabLabel))
				return tab;
		}
		return null;
	}

	private void drawToolTip(String[] toolTip, int x, int y, int w, int h, int mouseX, int mouseY, int color) {
		if (mouseX >= x && mouseX <= x + w + 1 && mouseY >= y && mouseY <= y + h + 1) {
			int tX = mouseX + 5, i = 0;
			for (i = 0; i < toolTip.length; ++i)
				tX = Math.min(tX, this.field_73880_f - field_73886_k.func_78256_a(toolTip[i]));
			// i equals toolTip.length after the loop above, so lines are drawn from last to first,
			// line i at 10 + i * 10 below the pointer.
			while (--i >= 0) {
				this.func_73731_b(field_73886_k, toolTip[i], tX, mouseY + 10 + i * 10, color);
			}
		}
	}

	public void func_73876_c() {
		this.blockIDField.func_73780_a();
		// Disabled fields are not ticked, matching the click and key handling.
		if (this.heightEnabled)
			this.heightField.func_73780_a();
		if (this.metaEnabled)
			this.metaField.func_73780_a();
		this.searchField.func_73780_a();
		super.func_73876_c();
	}

	private void updateInfo() {
		// When the typed ID and meta pair is not in the current block list, the fields first take
		// the list's selected block, so that pair is saved instead.
		if (!this.blockListGui.isInList(MathHelper.func_82715_a(this.blockIDField.func_73781_b(), 0),
				MathHelper.func_82715_a(this.metaField.func_73781_b(), 0))){
			this.setID(this.blockListGui.getSelectedBlockID(), true);
			this.setMeta(this.blockListGui.getSelectedBlockMeta());
		}

		int id = MathHelper.func_82714_a(this.blockIDField.func_73781_b(), 0, 0);
		// The layer is replaced by a new FlatLayerInfo at the same reversed index that
		// func_73866_w_ read from.
		int h = this.heightEnabled ? MathHelper.func_82714_a(this.heightField.func_73781_b(), 1, 1) : 1;
		int meta = this.metaEnabled ? MathHelper.func_82714_a(this.metaField.func_73781_b(), 0, 0) : 0;
		this.layers.set(this.layers.size() - this.selectedLayer - 1, new FlatLayerInfo(h, id, meta));
	}

	public void setID(int id, boolean unFocus) {
		this.blockIDField.func_73782_a(id + "");
		// Off the search tab, setting an ID drops meta focus; on it, meta focus is kept. unFocus
		// also clears height and ID focus, which setTab avoids by passing false.
		if (currentTab != tabsList.size() - 1)
			this.metaField.func_73796_b(false);
		if (unFocus)
			this.heightField.func_73796_b(false);
		if (unFocus)
			this.blockIDField.func_73796_b(false);
		updateItem();
	}

	public void updateItem() {
		int id = MathHelper.func_82714_a(this.blockIDField.func_73781_b(), 0, 0);
		ItemStack stack;
		// Only IDs under 256 with a non-null Block.field_71973_m entry, and not 0, reach the flag
		// updates; any other ID returns early and keeps the flags from the last valid ID, e.g.
		// 300.
		if (id < 256 && Block.field_71973_m[id] != null)
			stack = id == 0 ? null : new ItemStack(id, 1, 0);
		else
			return;
		if (stack == null)
			return;
		// Height stays enabled unless CRASH_SAFE_DISABLE_HEIGHT_FIELD is set and the block's
		// unstableBlocks entry reports maxOne(), in which case updateInfo saves height 1.
		heightEnabled = !FlatLoveMod.CRASH_SAFE_DISABLE_HEIGHT_FIELD
				|| !FlatLoveMod.unstableBlocks.containsKey(id)
				|| !FlatLoveMod.unstableBlocks.get(id).maxOne();
		// Meta is enabled when the item's func_77614_k holds, when ALWAYS_META is set, or when the
		// block is an instance of one of the listed classes.
		metaEnabled = (stack.func_77973_b().func_77614_k() || FlatLoveMod.ALWAYS_META
				|| Block.field_71973_m[id] instanceof BlockStairs || Block.field_71973_m[id] instanceof BlockMushroomCap
				|| Block.field_71973_m[id] instanceof BlockPumpkin || Block.field_71973_m[id] instanceof BlockSnow
				|| Block.field_71973_m[id] instanceof BlockPistonBase
				|| Block.field_71973_m[id] instanceof BlockDispenser
				|| Block.field_71973_m[id] instanceof BlockEndPortalFrame || Block.field_71973_m[id] instanceof BlockRedstoneRepeater || Block.field_71973_m[id] instanceof BlockComparator
				|| Block.field_71973_m[id] instanceof BlockFenceGate || Block.field_71973_m[id] instanceof BlockFurnace
				|| Block.field_71973_m[id] instanceof BlockHopper || Block.field_71973_m[id] instanceof BlockLever
				|| Block.field_71973_m[id] instanceof BlockRailBase || Block.field_71973_m[id] instanceof BlockCake);
	}

	private void setTab(int id) {
		// Tab buttons sit at indices 2 to size + 1; field_73742_g is cleared on all and set on the
		// chosen one, and -1 from getTab selects the search tab.
		for (int i = 2; i < tabsList.size() + 2; ++i) {
			((GuiButton) this.field_73887_h.get(i)).field_73742_g = false;
		}
		if (id == -1)
			id = tabsList.size() - 1;
		((GuiButton) this.field_73887_h.get(id + 2)).field_73742_g = true;
		String name = tabsList.get(id).getKey();
		// On this early return the button flag has already moved, but blockListGui and currentTab
		// keep the previous tab.
		if (MathHelper.func_76139_a(name)) {
			return;
		}
		// A fresh list is built on each switch; its last argument is false only for the search
		// tab, and it spans from y 43 down to 60 above the bottom.
		this.blockListGui = new GuiFlatBlockListSlot(this, this.field_73882_e, this.renderItem, this.field_73886_k,
				getBlocksInTab(id), id != (tabsList.size() - 1));
		this.blockListGui.func_77207_a(this.field_73880_f, this.field_73881_g, 43, this.field_73881_g - 60);
		// The list tries to keep the block in the fields; setID then copies back whatever the list
		// ended up selecting, without dropping ID or height focus.
		this.blockListGui.setSelectedBlock(MathHelper.func_82714_a(this.blockIDField.func_73781_b(), 0, 0),
				MathHelper.func_82714_a(this.metaField.func_73781_b(), 0, 0));
		this.setID(this.blockListGui.getSelectedBlockID(), false);
		currentTab = id;
	}

	private void setupTabs() {
		tabless = new ArrayList<ItemStack>();
		tabsList = new ArrayList<Map.Entry<String, ArrayList<ItemStack>>>();
		// The search entry goes in first so every tab that getTab adds lands before it.
		tabsList.add(new AbstractMap.SimpleEntry("search", new ArrayList<ItemStack>()));
		ArrayList<ItemStack> blocks = new ArrayList<ItemStack>();
		for (int i = 0; i < Block.field_71973_m.length; ++i) {
			Block block = Block.field_71973_m[i];
			if (block == null || block.field_71990_ca == 0)
				continue;
			// At CRASH_SAFE_REMOVE_BLOCKS 1 only blocks marked CRASH in unstableBlocks are
			// dropped; at 2 or more every block listed there is dropped; at 0 none are.
			if (FlatLoveMod.CRASH_SAFE_REMOVE_BLOCKS > 0
					&& FlatLoveMod.unstableBlocks.containsKey(block.field_71990_ca)
					&& (FlatLoveMod.unstableBlocks.get(block.field_71990_ca) == BlockRestrictions.CRASH
							|| FlatLoveMod.CRASH_SAFE_REMOVE_BLOCKS > 1))
				continue;
			blocks.add(new ItemStack(block));
		}
		for (ItemStack is : blocks) {
			if (is == null)
				continue;
			// With true, getTab adds the tab entry if new and puts a stack of the item in it; the
			// search entry gets each block too, as its variants when it has a tab and
			// getSubItemList returns any, else as the plain stack, and tabless blocks also go to
			// tabless.
			int tab = getTab(is.field_77993_c, true);
			if (tab == -1) {
				tabless.add(is);
				tabsList.get(tabsList.size() - 1).getValue().add(is);
			} else {
				ArrayList<ItemStack> subs = getSubItemList(is);
				if (subs != null)
					for (ItemStack i : subs)
						tabsList.get(tabsList.size() - 1).getValue().add(i);
				else
					tabsList.get(tabsList.size() - 1).getValue().add(is);
			}
		}
		// A null is put at position 0 of the search list and of the first list; when search is the
		// only entry, both land in the same list.
		tabsList.get(tabsList.size() - 1).getValue().add(0, null);
		tabsList.get(0).getValue().add(0, null);
	}

	private ArrayList<ItemStack> getBlocksInTab(int tab) {
		// The tabs are built on demand; an index outside the list gives null.
		if (tabsList == null)
			setupTabs();
		if (tab < 0 || tab >= tabsList.size())
			return null;
		return tabsList.get(tab).getValue();
	}

	/** Collects the metadata variants of a block that has subtypes, or null if it has none. */
	public ArrayList<ItemStack> getSubItemList(ItemStack itemStack) {
		// Only the stack returned by func_77946_l is changed and listed, after func_77964_b(0) is
		// applied to it.
		if (itemStack == null)
			return null;
		ItemStack block = itemStack.func_77946_l();
		if (block == null)
			return null;
		block.func_77964_b(0);
		ArrayList<ItemStack> list = null;
		if (block.func_77981_g()) {
			list = new ArrayList<ItemStack>();
			list.add(block);
			ItemStack stack = block.func_77946_l();
			// Candidates count the third ItemStack argument up from 1 until func_77960_j reaches
			// 15; each is kept only if its func_77954_c value differs from every stack already
			// listed, so variants sharing a value appear once.
			while (stack.func_77960_j() < 15) {
				stack = new ItemStack(block.field_77993_c, stack.field_77994_a + 1, stack.func_77960_j() + 1);
				boolean add = true;
				for (ItemStack i : list) {
					if (stack.func_77954_c() == i.func_77954_c()) {
						add = false;
						break;
					}
				}
				if (add)
					list.add(stack);
			}
			// Three blocks get fixed adjustments: the first loses its last variant, the second
			// gets a metadata 2 stack inserted at position 2, the third gets metadata 4 and 8
			// appended.
			if (block.field_77993_c == Block.field_71951_J.field_71990_ca) {
				list.remove(list.size() - 1);
			} else if (block.field_77993_c == Block.field_71952_K.field_71990_ca) {
				list.add(2, new ItemStack(block.field_77993_c, 1, 2));
			} else if (block.field_77993_c == Block.field_82510_ck.field_71990_ca) {
				list.add(new ItemStack(block.field_77993_c, 1, 4));
				list.add(new ItemStack(block.field_77993_c, 1, 8));
			}
		}
		return list;
	}

	private void drawItemStack(int x, int y, ItemStack stack) {
		if (stack == null)
			return;
		// Rescaled normals and item lighting are switched on only around the item draw and
		// switched off again in reverse order.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		RenderHelper.func_74520_c();
		this.renderItem.func_77015_a(field_73886_k, field_73882_e.field_71446_o, stack, x + 2, y + 2);
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	}

	public int getMeta() {
		return MathHelper.func_82714_a(this.metaField.func_73781_b(), 0, 0);
	}

	public void setMeta(int metaValue) {
		String meta = metaValue + "";
		// Only non-negative values pass, since a minus sign fails the digit pattern; setMeta(-1)
		// leaves the field unchanged.
		if (!meta.matches("[0123456789]*"))
			return;
		this.metaField.func_73782_a(meta);
	}

	public void searchItems(String searchText) {
		// Scans every non-search tab list and tabless, expanding stacks into their variants; a
		// stack is kept when its name contains the text ignoring case or the base ID's decimal
		// text contains it, so "3" matches IDs 3, 13 and 35, and variants match on their base ID.
		ArrayList<ItemStack> list = new ArrayList<ItemStack>();
		for (Map.Entry<String, ArrayList<ItemStack>> e : tabsList) {
			if (e.getKey().equals("search"))
				continue;
			for (ItemStack is : e.getValue()) {
				ArrayList<ItemStack> subs = getSubItemList(is);
				if (subs != null)
					for (ItemStack i : subs) {
						String n = createFlatWorldGuiExt.getItemName(i);
						if (n.toLowerCase().contains(searchText.toLowerCase()))
							list.add(i);
						else if ((is.field_77993_c + "").contains(searchText))
							list.add(i);
					}
				else {
					String name = createFlatWorldGuiExt.getItemName(is);
					if (name.toLowerCase().contains(searchText.toLowerCase()))
						list.add(is);
					else if (((is == null ? 0 : is.field_77993_c) + "").contains(searchText))
						list.add(is);
				}
			}
		}
		for (ItemStack is : tabless) {
			ArrayList<ItemStack> subs = getSubItemList(is);
			if (subs != null)
				for (ItemStack i : subs) {
					String n = createFlatWorldGuiExt.getItemName(i);
					if (n.toLowerCase().contains(searchText.toLowerCase()))
						list.add(i);
					else if ((is.field_77993_c + "").contains(searchText))
						list.add(i);
				}
			else {
				String n = createFlatWorldGuiExt.getItemName(is);
				if (n.toLowerCase().contains(searchText.toLowerCase()))
					list.add(is);
				else if (((is == null ? 0 : is.field_77993_c) + "").contains(searchText))
					list.add(is);
			}
		}
		// The result replaces the search entry's list and lacks the leading null that setupTabs
		// added.
		tabsList.get(tabsList.size() - 1).setValue(list);
	}

	private int getTab(int id, boolean updateTabsList) {
		String tab = null;
		// IDs outside Item.field_77698_e, or with no item there, have no tab.
		if (id < 0 || id >= Item.field_77698_e.length || Item.field_77698_e[id] == null)
			return -1;
		ItemStack is = new ItemStack(Item.field_77698_e[id]);
		// The item's own creative tab label wins; otherwise the first FlatLoveMod.tabs entry whose
		// ID list holds the ID is used, in that map's iteration order.
		if (is != null && is.func_77973_b() != null && is.func_77973_b().func_77640_w() != null)
			tab = is.func_77973_b().func_77640_w().func_78013_b();
		if (tab == null) {
			for (Map.Entry<String, ArrayList<Integer>> e : FlatLoveMod.tabs.entrySet()) {
				if (e.getValue().contains(id)) {
					tab = e.getKey();
					break;
				}
			}
		}
		if (tab == null)
			return -1;
		else if (updateTabsList) {
			// With updateTabsList, a label not yet present is inserted just before the search
			// entry, and the stack built above is added unless contains finds it already.
			boolean contains = false;
			for (Map.Entry<String, ArrayList<ItemStack>> e : tabsList) {
				if (e.getKey().equals(tab)) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				tabsList.add(tabsList.size() - 1, new AbstractMap.SimpleEntry(tab, new ArrayList<ItemStack>()));
			}
			for (Map.Entry<String, ArrayList<ItemStack>> e : tabsList) {
				if (e.getKey().equals(tab)) {
					if (!e.getValue().contains(is))
						e.getValue().add(is);
					break;
				}
			}
		}
		// Returns the index of the entry with that label; without updateTabsList a label not in
		// tabsList gives -1.
		for (int i = 0; i < tabsList.size(); ++i) {
			if (tabsList.get(i).getKey().equals(tab)) {
				return i;
			}
		}
		return -1;
	}

	public String getItemName(ItemStack is) {
		return createFlatWorldGuiExt.getItemName(is);
	}

}
