// Stand-in for the host's BlockMushroomCap (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockMushroomCap extends Block {
	public BlockMushroomCap(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
