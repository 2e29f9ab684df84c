// Stand-in for the host's RenderItem (not part of the mod): there is no screen, so it draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
	public void func_77015_a(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y) {
	}
}
