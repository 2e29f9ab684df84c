// Stand-in for the host's ResourceLocation (not part of the mod).
package net.minecraft.util;

public class ResourceLocation {
	private final String path;

	public ResourceLocation(String path) {
		this.path = path;
	}

	/**
	 * Gives the string as passed, while the host adds a "minecraft:" domain when none is given.
	 */
	public String toString() {
		return this.path;
	}
}
