/*
 * Shows a modal panel over a GuiFlatEditFeatures screen for editing a list of FeatureParameter
 * values as text. func_73866_w_ sizes and centres the panel from the parent's dimensions and
 * builds one text field per parameter, filled with its current value; drawing paints the parent
 * underneath, then the panel, labels, fields, hints and buttons. Done writes each field's text
 * back into its parameter, while Cancel or a click outside leaves them untouched; both make the
 * parent the current screen again. Mouse coordinates are rescaled into the parent's space and keys
 * are filtered to numeric input before reaching the fields.
 */
package ferd.flatLove.gui;

import ferd.flatLove.main.FeatureParameter;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiFlatEditFeatureParam extends GuiScreen {
	private GuiFlatEditFeatures parent;
	private String title;
	private ArrayList<FeatureParameter> params;
	private GuiTextField[] valueFields;
	/**
	 * x and y are the panel's top-left corner in the parent's coordinates; id is only stored.
	 */
	private int id,x,y;
	
	public GuiFlatEditFeatureParam(GuiFlatEditFeatures parent, int id, String title, ArrayList<FeatureParameter> params, Minecraft minecraft) {
		this.field_73882_e = minecraft;
		this.parent = parent;
		this.id = id;
		this.title = title;
		this.params = params;
		valueFields = new GuiTextField[params.size()];
	}
	
	@Override
	public void func_73866_w_() {
		Keyboard.enableRepeatEvents(true);
		this.field_73887_h.clear();
		// Half the parent's width and three quarters of its height, centred: a 400 by 240 parent
		// gives a 200 by 180 panel at (100, 30).
		field_73880_f = parent.field_73880_f/2;
		field_73881_g = parent.field_73881_g*3/4;
		x = parent.field_73880_f/2 - field_73880_f/2;
		y = parent.field_73881_g/2 - field_73881_g/2;
		
		// Cancel has to be added first, because a click outside the panel is routed to element 0.
		field_73887_h.add(new GuiButton(0, x+field_73880_f/2+5, y+field_73881_g-25, 70, 20, StatCollector.func_74838_a("gui.cancel")));
		field_73887_h.add(new GuiButton(1, x+field_73880_f/2-75, y+field_73881_g-25, 70, 20, StatCollector.func_74838_a("gui.done")));

		// Rows are 25 px apart and centred on the panel's middle; with 3 params the offset is 75/2
		// = 37 under integer division. Fields are rebuilt from the stored values on each call, so
		// unconfirmed text is replaced.
		for (int i=0;i<valueFields.length;i++) {
			valueFields[i] = new GuiTextField(field_73886_k, x+field_73880_f/2+20, y+field_73881_g/2-params.size()*25/2+i*25-10, 40, 18);
			valueFields[i].func_73782_a(params.get(i).value);
		}
	}
	
	/**
	 * Button 0 returns without touching params; button 1 first copies each field's text into the
	 * parameter at the same index. Both turn off key repeat before switching screens.
	 */
	@Override
	protected void func_73875_a(GuiButton button) {
		if (button.field_73741_f == 0) {
			this.func_73874_b();
			field_73882_e.field_71462_r = parent;
		} else if (button.field_73741_f == 1) {
			this.func_73874_b();
			for (int i=0;i<params.size();i++) {
				params.get(i).value = valueFields[i].func_73781_b();
			}
			field_73882_e.field_71462_r = parent;
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		// Map mouse coordinates into the parent's scale, since this screen's size is a fraction of it
		int x = (int) (mouseX * ((double)parent.field_73880_f / field_73880_f));
		int y = (int) (mouseY * ((double)parent.field_73881_g / field_73881_g));
		// A click outside the panel acts as Cancel.
		if (x<this.x || x>this.x+field_73880_f || y<this.y || y>this.y+this.field_73881_g) {
			this.func_73875_a((GuiButton) this.field_73887_h.get(0));
			field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
		} else {
			for (int i=0;i<this.field_73887_h.size();i++) {
				GuiButton button = null;
				if (field_73887_h.get(i) instanceof GuiButton) {button = (GuiButton) field_73887_h.get(i);}
				if (button != null && button.func_73736_c(field_73882_e, x, y)) {
					this.func_73875_a(button);
					field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
				}
			}
		}
		// The fields still receive the click afterwards, even when a button has already switched
		// back to the parent.
		for (int i=0;i<valueFields.length;i++) {
			valueFields[i].func_73793_a(x, y, mouseButton);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// The parent is drawn first with the mouse at (-1, -1), so it shows no hover state under
		// the panel.
		parent.func_73863_a(-1, -1, 0f);
		this.drawBackground();
		func_73732_a(field_73886_k, title, x+field_73880_f/2, y+5, 15790320);
		
		for (int i=0;i<params.size();i++) {
			func_73731_b(field_73886_k, params.get(i).name+":", x+field_73880_f/2-75, y+field_73881_g/2-params.size()*25/2+i*25-5, 15790320);
			valueFields[i].func_73795_f();
		}
		
		for(int i=0;i< valueFields.length;i++){
			// The hover area is the field's box widened by 1 px on each side.
			drawToolTip(params.get(i).hint.split("; "), x+field_73880_f/2+20-1, y+field_73881_g/2-params.size()*25/2+i*25-10-1, 40, 18, mouseX, mouseY, 15790320);
		}
		
		for (int i=0;i<this.field_73887_h.size();i++) {
			GuiButton button = null;
			if (field_73887_h.get(i) instanceof GuiButton) {button = (GuiButton) field_73887_h.get(i);}
			if (button != null) {
				button.func_73737_a(field_73882_e, mouseX, mouseY);
			}
		}
	}
	
	/**
	 * Each text field gets its per-tick update before the screen's own.
	 */
	@Override
	public void func_73876_c() {
		for (int i=0;i<valueFields.length;i++) {
			valueFields[i].func_73780_a();
		}
		super.func_73876_c();
	}
	
	@Override
	public void func_73872_a(Minecraft mc, int width, int height) {
		// The parent is updated first because func_73866_w_ takes this panel's size and position
		// from the parent's width and height.
		this.parent.func_73872_a(mc, width, height);
		super.func_73872_a(mc, width, height);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Only digits, dot, backspace, delete and left/right arrows reach the text fields
		if ("\b0123456789.".contains(typedChar+"") || keyCode == Keyboard.KEY_DELETE || keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_RIGHT) {
			for (int i=0;i<valueFields.length;i++) {
				if (valueFields[i].func_73802_a(typedChar, keyCode)) {break;}
			}
		}
		super.func_73869_a(typedChar, keyCode);
	}
	
	/**
	 * Lines are centred and 10 px apart in a block above the buttons; 2 lines start at y + height
	 * - 55 and y + height - 45.
	 */
	private void drawToolTip(String[] toolTip, int x, int y, int w, int h, int mX, int mY, int color) {
		if (mX>=x && mX<=x+w+1 && mY>=y && mY<=y+h+1) {
			for (int i=0;i<toolTip.length;i++) {
				func_73732_a(field_73886_k, toolTip[i], this.x+field_73880_f/2, this.y+field_73881_g-45-toolTip.length*5+i*10, color);
			}
		}
	}
	
	/**
	 * Filling one pixel beyond the panel leaves a 1-px border, then field_110325_k is tiled over
	 * it; dividing by tileSize repeats the texture every 32 px, so a 200-px width shows it 6.25
	 * times.
	 */
	public void drawBackground() {
		func_73734_a(x-1, y-1, x+field_73880_f+1, y+field_73881_g+1, -8355712);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        Tessellator tessellator = Tessellator.field_78398_a;
        this.field_73882_e.func_110434_K().func_110577_a(field_110325_k);
        float tileSize = 32.0F;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        tessellator.func_78382_b();
        tessellator.func_78378_d(4210752);
        tessellator.func_78374_a(x, y+field_73881_g, 0.0D, 0.0D, field_73881_g/tileSize);
        tessellator.func_78374_a(x+field_73880_f, y+field_73881_g, 0.0D, field_73880_f/tileSize, field_73881_g/tileSize);
        tessellator.func_78374_a(x+field_73880_f, y, 0.0D, field_73880_f/tileSize, 0.0D);
        tessellator.func_78374_a(x, y, 0.0D, 0.0D, 0.0D);
        tessellator.func_78381_a();
	}

	/**
	 * Turns off the key repeat turned on in func_73866_w_; both buttons call it before returning
	 * to the parent.
	 */
	public void func_73874_b() {Keyboard.enableRepeatEvents(false);}
}
