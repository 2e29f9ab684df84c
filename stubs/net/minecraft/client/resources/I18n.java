// Stand-in for the host's I18n (not part of the mod): without language files a key translates to itself.
package net.minecraft.client.resources;

public class I18n {
	public static String func_135053_a(String key) {
		return key;
	}
}
