// Stand-in for the host's customize-superflat screen (not part of the mod), which the mod replaces.
package net.minecraft.client.gui;

import net.minecraft.world.gen.FlatGeneratorInfo;

public class GuiCreateFlatWorld extends GuiScreen {
	private final GuiCreateWorld createWorldGui;
	private FlatGeneratorInfo theFlatGeneratorInfo;

	public GuiCreateFlatWorld(GuiCreateWorld parent, String generatorString) {
		this.createWorldGui = parent;
		this.theFlatGeneratorInfo = FlatGeneratorInfo.func_82651_a(generatorString);
	}

	public String func_82275_e() {
		return this.theFlatGeneratorInfo.toString();
	}
}
