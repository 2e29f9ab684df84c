// Stand-in for the host's Item (not part of the mod): the items of the registered blocks, one name and icon for each look.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.Icon;

public class Item {
	public static final Item[] field_77698_e = new Item[32000];
	public final int field_77779_bT;
	private final CreativeTabs tabToDisplayOn;
	private final String[] names;
	private final Icon[] icons;

	public Item(int id, CreativeTabs tab, String... names) {
		// The id is kept as given, while the host's Item constructor adds 256 to it.
		this.field_77779_bT = id;
		this.tabToDisplayOn = tab;
		this.names = names;
		this.icons = new Icon[names.length];
		for (int i = 0; i < names.length; ++i)
			this.icons[i] = new Icon() {
			};
		field_77698_e[id] = this;
	}

	public boolean func_77614_k() {
		return this.names.length > 1;
	}

	public CreativeTabs func_77640_w() {
		return this.tabToDisplayOn;
	}

	public String func_77628_j(ItemStack stack) {
		return this.names[this.look(stack.func_77960_j())];
	}

	/** Damage values past the item's looks show the first look. */
	public Icon func_77617_a(int damage) {
		return this.icons[this.look(damage)];
	}

	private int look(int damage) {
		return damage >= 0 && damage < this.names.length ? damage : 0;
	}
}
