// Stand-in for the host's SoundManager (not part of the mod): there is no sound here.
package net.minecraft.client.audio;

public class SoundManager {
	/**
	 * This plays nothing, while the host plays the named sound at the given volume and pitch.
	 */
	public void func_77366_a(String name, float volume, float pitch) {
	}
}
