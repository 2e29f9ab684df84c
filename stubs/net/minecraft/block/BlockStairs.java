// Stand-in for the host's BlockStairs (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockStairs extends Block {
	public BlockStairs(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
