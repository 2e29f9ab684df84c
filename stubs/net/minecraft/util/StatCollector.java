// Stand-in for the host's StatCollector (not part of the mod): without language files a key translates to itself.
package net.minecraft.util;

public class StatCollector {
	public static String func_74838_a(String key) {
		return key;
	}
}
