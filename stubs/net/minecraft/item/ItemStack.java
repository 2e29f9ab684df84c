// Stand-in for the host's ItemStack (not part of the mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.Icon;

public final class ItemStack {
	public int field_77994_a;
	public int field_77993_c;
	private int itemDamage;

	public ItemStack(Block block) {
		this(block.field_71990_ca, 1, 0);
	}

	public ItemStack(Item item) {
		this(item.field_77779_bT, 1, 0);
	}

	public ItemStack(int id, int size, int damage) {
		this.field_77993_c = id;
		this.field_77994_a = size;
		this.itemDamage = damage;
	}

	public int func_77960_j() {
		return this.itemDamage;
	}

	public void func_77964_b(int damage) {
		this.itemDamage = damage;
	}

	public Item func_77973_b() {
		return Item.field_77698_e[this.field_77993_c];
	}

	/**
	 * The copy keeps only id, size and damage, while the host's ItemStack copy also carries its
	 * NBT tag compound.
	 */
	public ItemStack func_77946_l() {
		return new ItemStack(this.field_77993_c, this.field_77994_a, this.itemDamage);
	}

	public boolean func_77981_g() {
		return this.func_77973_b().func_77614_k();
	}

	public Icon func_77954_c() {
		return this.func_77973_b().func_77617_a(this.itemDamage);
	}
}
