// Stand-in for the host's BlockPistonBase (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockPistonBase extends Block {
	public BlockPistonBase(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
