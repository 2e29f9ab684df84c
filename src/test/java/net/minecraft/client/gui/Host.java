package net.minecraft.client.gui;

import ferd.flatLove.gui.GuiCreateFlatWorldExt;
import ferd.flatLove.main.FlatLoveMod;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.lwjgl.input.Mouse;

/**
 * Plays the host for the tests, as the example start does: starts the mod, presses "Customize" on the create-world screen,
 * and hands a player's clicks and keys to the open screen, drawing a frame after each as the game loop does. Coordinates
 * are the display's; each screen gets them scaled to its own size. The font records what the screens draw.
 */
public class Host {
	/**
	 * The display size that every click coordinate in the tests is given in.
	 */
	public final Minecraft mc = new Minecraft(427, 240);
	public final GuiCreateWorld createWorld = new GuiCreateWorld(null);
	public final GuiCreateFlatWorldExt customize;
	/** The texts drawn in the last frame, in order, and the color each was drawn in. */
	public final List<String> drawn = new ArrayList<String>();
	public final Map<String, Integer> colors = new HashMap<String, Integer>();
	private final File config;
	private int mouseX;
	private int mouseY;

	public Host(File config, String generator, String... settings) throws Exception {
		this.config = config;
		config.mkdirs();
		// The file is written even with no settings, leaving an empty one that keeps every
		// default.
		Files.write(new File(config, "flatlove.cfg").toPath(), Arrays.asList(settings));
		// Set before the mod starts, so every text any screen draws is recorded along with its
		// color.
		mc.field_71466_p = new FontRenderer() {
			public int func_78276_b(String text, int x, int y, int color) {
				drawn.add(text);
				colors.put(text, color);
				return super.func_78276_b(text, x, y, color);
			}
		};
		Main.loadMod(new FlatLoveMod(), config);
		mc.func_71373_a(createWorld);
		createWorld.field_82290_a = generator;
		mc.func_71373_a(new GuiCreateFlatWorld(createWorld, generator));
		// onGuiOpen has swapped the host's screen for the mod's, so this cast holds.
		customize = (GuiCreateFlatWorldExt) screen();
		draw();
	}

	public GuiScreen screen() {
		return mc.field_71462_r;
	}

	public void click(int x, int y) {
		mouseX = x;
		mouseY = y;
		GuiScreen s = screen();
		// Display coordinates scaled to the screen's size, as the game does.
		s.func_73864_a(x * s.field_73880_f / mc.field_71443_c, y * s.field_73881_g / mc.field_71440_d, 0);
		// Lists read the held mouse button while drawing, so one frame is drawn held and one
		// released.
		Mouse.setButtonDown(0, true);
		draw();
		Mouse.setButtonDown(0, false);
		draw();
	}

	public void draw() {
		// drawn and colors only ever hold the latest frame.
		drawn.clear();
		colors.clear();
		GuiScreen s = screen();
		if (s == null)
			return;
		s.func_73863_a(mouseX * s.field_73880_f / mc.field_71443_c, mouseY * s.field_73881_g / mc.field_71440_d, 0);
	}

	/** Clicks inside the open screen's button with this id. */
	public void press(int id) {
		for (Object o : screen().field_73887_h) {
			GuiButton b = (GuiButton) o;
			if (b.field_73741_f == id) {
				// 4 pixels inside the button's top-left corner.
				click(b.field_73746_c + 4, b.field_73743_d + 4);
				return;
			}
		}
		throw new AssertionError("no button " + id + " on " + screen());
	}

	public void key(char c, int keyCode) {
		screen().func_73869_a(c, keyCode);
		draw();
	}

	public void type(String text) {
		for (char c : text.toCharArray())
			key(c, 0);
	}

	/** Clicks a text field and replaces its text. */
	public void fill(int x, int y, String text) {
		click(x, y);
		// Key code 14 is backspace; 80 presses clear a field of up to 80 characters.
		for (int i = 0; i < 80; ++i)
			key('\b', 14);
		type(text);
	}

	public List<String> presetLines() throws Exception {
		return Files.readAllLines(new File(config, "flatlove_presets.txt").toPath(), StandardCharsets.UTF_8);
	}
}
