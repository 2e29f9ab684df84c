// Stand-in for the host's Icon (not part of the mod): one object per look of an item.
package net.minecraft.util;

public interface Icon {
}
