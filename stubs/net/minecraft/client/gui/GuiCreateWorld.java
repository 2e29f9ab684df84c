// Stand-in for the host's create-world screen (not part of the mod): only the generator string it keeps.
package net.minecraft.client.gui;

public class GuiCreateWorld extends GuiScreen {
	private final GuiScreen parentScreen;
	public String field_82290_a = "";

	public GuiCreateWorld(GuiScreen parent) {
		this.parentScreen = parent;
	}
}
