// Stand-in for the host's BlockRedstoneRepeater (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockRedstoneRepeater extends Block {
	public BlockRedstoneRepeater(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
