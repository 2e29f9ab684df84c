// Stand-in for the host's CreativeTabs (not part of the mod): the tabs of the registered blocks, misc, and search.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public class CreativeTabs {
	/**
	 * Six tabs only, whereas the host also has food, tools, combat, brewing, materials and the
	 * inventory tab.
	 */
	public static final CreativeTabs[] field_78032_a = new CreativeTabs[6];
	public static final CreativeTabs field_78027_g;
	private final String tabLabel;
	private final int iconItemId;

	static {
		new CreativeTabs(0, "buildingBlocks", 45);
		new CreativeTabs(1, "decorations", 38);
		new CreativeTabs(2, "redstone", 331);
		new CreativeTabs(3, "transportation", 27);
		new CreativeTabs(4, "misc", 327);
		field_78027_g = new CreativeTabs(5, "search", 345);
	}

	private CreativeTabs(int index, String label, int iconItemId) {
		this.tabLabel = label;
		this.iconItemId = iconItemId;
		field_78032_a[index] = this;
	}

	public String func_78013_b() {
		return this.tabLabel;
	}

	public String func_78024_c() {
		return "itemGroup." + this.tabLabel;
	}

	public ItemStack getIconItemStack() {
		return new ItemStack(this.iconItemId, 1, 0);
	}
}
