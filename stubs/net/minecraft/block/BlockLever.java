// Stand-in for the host's BlockLever (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockLever extends Block {
	public BlockLever(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
