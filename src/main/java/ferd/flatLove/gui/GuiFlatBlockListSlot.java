/*
 * Renders a scrolling list of block ItemStacks for GuiFlatEditLayer, each row drawn as a framed
 * icon plus a name coloured by FlatLoveMod.unstableBlocks, and keeps the edit screen in step with
 * the selection. Clicking a row pushes its id, and its meta when setMeta is off, to the edit
 * screen; setSelectedBlock goes the other way, finding a matching entry and scrolling to it. When
 * FlatLoveMod.DRAW_TOOLTIP_SUBTYPES is on, hovering one row for over a second overlays a grid of
 * its sub-items fetched from the edit screen. The list holds the caller's blocks reference and
 * rewrites the stacks' meta while drawing.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.BlockRestrictions;
import ferd.flatLove.main.FlatLoveMod;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiFlatBlockListSlot extends GuiSlot {
	/**
	 * Index into blocks of the chosen entry; -1 until something is selected, and the two getters
	 * clamp it into range before use.
	 */
	public int selectedSlot;

	private ArrayList<ItemStack> blocks;
	private final GuiFlatEditLayer editLayerGui;
	/**
	 * Sub-items of the hovered row, fetched from the edit screen whenever the hovered row changes.
	 */
	private ArrayList<ItemStack> stackList;
	private int hovered;
	/**
	 * Time in milliseconds when the mouse moved onto the current row; stays 0 until a hover change
	 * is recorded, which keeps the grid hidden.
	 */
	private long lastMove;

	private Minecraft field_77233_a;
	
	private RenderItem renderItem;
	private FontRenderer fontRenderer;
	/**
	 * When true, the edit screen's meta is forced onto every drawn stack and clicks don't push
	 * stack meta back; when false, each stack keeps its own meta.
	 */
	private boolean setMeta;
	
	public GuiFlatBlockListSlot(GuiFlatEditLayer editLayer, Minecraft minecraft, RenderItem renderItem, FontRenderer fontRenderer, ArrayList<ItemStack> blocks, boolean useMeta) {
		// All size arguments are zero and the row height is 24; func_77225_g and the tooltip take
		// their width from the edit screen instead.
		super(minecraft, 0, 0, 0, 0, 24);
		
		this.field_77233_a = minecraft;
		this.renderItem = renderItem;
		this.fontRenderer = fontRenderer;
		editLayerGui = editLayer;
		selectedSlot = -1;
		this.blocks = blocks;
		this.setMeta = useMeta;
	}

	@SuppressWarnings("static-access")
	@Override
	protected void func_77214_a(int slotID, int pX, int pY, int unused, Tessellator tessellator) {
		if (blocks == null) {
			return;
		}

		ItemStack block = blocks.get(slotID);
		// This rewrites the stack inside the list, so with setMeta the shown meta follows the edit
		// screen; a value outside 0..15 then falls back to 0.
		if (block != null && setMeta) {block.func_77964_b(editLayerGui.getMeta());}
		if (block != null && (block.func_77960_j()<0 || block.func_77960_j()>15)) {block.func_77964_b(0);}
		
		String name = editLayerGui.getItemName(block);
		
		this.drawItemStackAndFrame(pX, pY, block, false);
		
		// Unstable blocks are tinted by how bad their restriction is
		int c = 0xFFFFFF;
		if (block != null && FlatLoveMod.unstableBlocks.containsKey(block.field_77993_c)) {
			c = 0xFFD030;
			BlockRestrictions br = FlatLoveMod.unstableBlocks.get(block.field_77993_c);
			if (br==BlockRestrictions.CRASH) {c = 0xFF3030;}
			else if (br==BlockRestrictions.LAG) {c = 0xE08018;}
		}
		
		// Text starts after the 18-px frame plus a 5-px gap, 3 px below the row top.
		this.fontRenderer.func_78276_b(name, pX + 18 + 5, pY + 3, c);
	}

	/**
	 * The frame goes at +1 and the item at +2, so a 16-px icon sits inside the 18-px frame; with
	 * drawDamage the meta is drawn right-aligned at the lower edge, e.g. text 12 px wide starts at
	 * pX+7.
	 */
	private void drawItemStackAndFrame(int pX, int pY, ItemStack stack, boolean drawDamage) {
		this.drawFrame(pX + 1, pY + 1);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		if (stack != null) {
			RenderHelper.func_74520_c();
			
			if (stack.func_77960_j()<0 || stack.func_77960_j()>15) {stack.func_77964_b(0);}
			
			this.renderItem.func_77015_a(this.fontRenderer, this.field_77233_a.field_71446_o, stack, pX + 2, pY + 2);

			if (drawDamage){
				int x = pX+19 - fontRenderer.func_78256_a(stack.func_77960_j()+"");
				int y = pY+18+2 - fontRenderer.field_78288_b;
				editLayerGui.func_73731_b(this.fontRenderer, stack.func_77960_j()+"", x, y, 0xFFFFFF);
			 }
			 RenderHelper.func_74518_a();
		}

		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	}

	/**
	 * Draws an 18 by 18 quad at (x, y) with the UV region 0 to 0.140625 of Gui.field_110323_l,
	 * with the colour reset to opaque white first so an earlier colour doesn't tint it.
	 */
	private void drawFrame(int x, int y){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_77233_a.func_110434_K().func_110577_a(Gui.field_110323_l);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x, y+18, 0.0D, 0.0D, 0.140625D);
		tessellator.func_78374_a(x+18, y+18, 0.0D, 0.140625D, 0.140625D);
		tessellator.func_78374_a(x+18, y, 0.0D, 0.140625D, 0.0D);
		tessellator.func_78374_a(x, y, 0.0D, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
	
	@Override
	protected int func_77217_a() {
		if (blocks == null) {
			return 0;
		}
		return blocks.size();
	}

	/**
	 * On a double-click, a new button with id 0 goes to the edit screen first; then the row
	 * becomes selected and its id, plus its meta unless setMeta, go to the edit screen, a null
	 * entry counting as id 0 and meta 0.
	 */
	@Override
	protected void func_77213_a(int slot, boolean doubleClick) {
		if (blocks == null) {return;}
		
		if (doubleClick) {
			this.editLayerGui.func_73875_a(new GuiButton(0,0,0, ""));
		}
		
		selectedSlot = slot;
		editLayerGui.setID(blocks.get(slot)==null ? 0 : blocks.get(slot).field_77993_c, true);
		if (!setMeta) {editLayerGui.setMeta(blocks.get(slot)==null ? 0 : blocks.get(slot).func_77960_j());}
	}

	@Override
	protected boolean func_77218_a(int slot) {
		return slot == selectedSlot;
	}

	@Override
	protected void func_77221_c() {
	}

	/**
	 * After the list draws, tracks the hovered row; the grid appears only once the same row has
	 * stayed hovered for over 1000 ms since lastMove was set.
	 */
	@Override
	public void func_77211_a(int mX, int mY, float partTicks) {
		super.func_77211_a(mX, mY, partTicks);
		if (!FlatLoveMod.DRAW_TOOLTIP_SUBTYPES) {return;}
		
		if (mY<this.field_77231_b || mY>this.field_77232_c) {
			hovered = -1;
			stackList = null;
		} else {
			int id = this.func_77210_c(mX, mY);
			if (id != hovered) {
				hovered = id;
				// hovered is already updated, so a stale stackList never draws because the grid
				// needs hovered >= 0.
				if (id<0 || id>=blocks.size()) {return;}
				stackList = editLayerGui.getSubItemList(blocks.get(id));
				lastMove = System.currentTimeMillis();
			} else if (lastMove>0 && System.currentTimeMillis()-lastMove>1000 && hovered>=0 && stackList!=null && stackList.size()>0) {
				// After hovering for a second, show the subtypes in a grid of up to 8 per row
				int x = Math.min(mX+5,(editLayerGui.field_73880_f-6-Math.min(8,stackList.size())*18));
				int y = Math.min(mY+5,(this.field_77232_c - 19 - (stackList.size()-1)/8*18));
				
				for (int i=0;i<stackList.size();i++) {
					drawItemStackAndFrame(x+i%8*18,y+i/8*18,stackList.get(i),true);
				}
				
			}
		}
	}
	
	@Override
	protected int func_77225_g() {
		return editLayerGui.field_73880_f - 5;
	}
	
	/**
	 * Meta -1 lets any meta match.
	 */
	public void setSelectedBlock(int id) {this.setSelectedBlock(id, -1);}
	
	public void setSelectedBlock(int id, int meta) {
		if (blocks == null) {return;}
		// Scrolling by minus the whole list height returns to the top, then (i - 2) rows puts the
		// match two rows down, e.g. i = 5 scrolls 72 px; with no match the list stays at the top
		// and selectedSlot is unchanged unless id is 0 or less.
		this.func_77208_b(blocks.size() * -24);
		if (id <= 0) {
			selectedSlot = 0;
		}
		for (int i = 0; i < blocks.size(); i++) {
			// With setMeta the stack's own meta is ignored, since drawing overwrites it with the
			// edit screen's meta.
			if(blocks.get(i) != null && blocks.get(i).field_77993_c == id && (meta == -1 || setMeta || blocks.get(i).func_77960_j() == meta)) {
				selectedSlot = i;
				this.func_77208_b((i - 2) * 24);
				break;
			}
		}
		if (setMeta && meta != -1) {editLayerGui.setMeta(meta);}
	}

	/**
	 * Clamps selectedSlot into the list bounds and stores it, so -1 becomes 0 and an index past
	 * the end becomes the last one; a null entry reads as id 0.
	 */
	public int getSelectedBlockID() {
		if (blocks == null || blocks.size() == 0) {
			return 0;
		}
		if (selectedSlot < 0) {
			selectedSlot = 0;
		}
		if (selectedSlot >= blocks.size()) {
			selectedSlot = blocks.size() - 1;
		}
		return blocks.get(selectedSlot)==null?0:blocks.get(selectedSlot).field_77993_c;
	}
	
	/**
	 * Same clamping as getSelectedBlockID, returning the entry's meta instead.
	 */
	public int getSelectedBlockMeta() {
		if (blocks == null || blocks.size() == 0) {
			return 0;
		}
		if (selectedSlot < 0) {
			selectedSlot = 0;
		}
		if (selectedSlot >= blocks.size()) {
			selectedSlot = blocks.size() - 1;
		}
		return blocks.get(selectedSlot)==null?0:blocks.get(selectedSlot).func_77960_j();
	}

	public boolean isInList(int id, int meta) {
		// Meta must match exactly. Negative ids are never in the list, and a null list holds nothing.
		if (id < 0 || blocks == null) {return false;}
		boolean inList=false;
		// Null entries are skipped, and the scan stops at the first match.
		for (ItemStack stack : blocks) {
			if (stack != null && stack.field_77993_c==id && stack.func_77960_j()==meta) {
				inList=true;
				break;
			}
		}
		return inList;
	}

	@Override
	protected void func_130003_c() {}
}
