// Stand-in for the host's BlockDispenser (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockDispenser extends Block {
	public BlockDispenser(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
