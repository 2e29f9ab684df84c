// Stand-in for the host's MathHelper (not part of the mod): the parsing helpers the mod calls.
package net.minecraft.util;

public class MathHelper {
	public static int func_82715_a(String s, int def) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public static int func_82714_a(String s, int def, int min) {
		return Math.max(min, func_82715_a(s, def));
	}

	public static boolean func_76139_a(String s) {
		return s == null || s.length() == 0;
	}
}
