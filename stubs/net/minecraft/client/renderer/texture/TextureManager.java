// Stand-in for the host's TextureManager (not part of the mod): there is no screen to bind textures to.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation location) {
	}
}
