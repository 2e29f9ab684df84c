// Stand-in for the host's BlockRailBase (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockRailBase extends Block {
	public BlockRailBase(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
