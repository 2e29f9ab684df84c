// Stand-in for the host's Minecraft client (not part of the mod): it holds the open screen and opens screens as Forge's client does.
package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
	private static Minecraft theMinecraft;
	/** Screen size; the stand-in draws at a GUI scale of 1. */
	public int field_71443_c;
	public int field_71440_d;
	public GuiScreen field_71462_r;
	public SoundManager field_71416_A = new SoundManager();
	public TextureManager field_71446_o = new TextureManager();
	public FontRenderer field_71466_p = new FontRenderer();

	public Minecraft(int width, int height) {
		this.field_71443_c = width;
		this.field_71440_d = height;
		theMinecraft = this;
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public TextureManager func_110434_K() {
		return this.field_71446_o;
	}

	public void func_71373_a(GuiScreen screen) {
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.gui;
		if (this.field_71462_r != null)
			this.field_71462_r.func_73874_b();
		this.field_71462_r = screen;
		// Null opens nothing here, while the host opens its main menu when no world is loaded.
		if (screen != null)
			screen.func_73872_a(this, this.field_71443_c, this.field_71440_d);
	}
}
