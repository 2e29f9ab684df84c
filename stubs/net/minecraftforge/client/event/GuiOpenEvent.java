// Stand-in for Forge's GuiOpenEvent (not part of the mod): a handler may replace the screen being opened.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.event.Event;

/**
 * Not cancelable here, unlike Forge's, where cancelling keeps the screen from opening.
 */
public class GuiOpenEvent extends Event {
	public GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui) {
		this.gui = gui;
	}
}
