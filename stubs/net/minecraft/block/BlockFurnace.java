// Stand-in for the host's BlockFurnace (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockFurnace extends Block {
	public BlockFurnace(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
