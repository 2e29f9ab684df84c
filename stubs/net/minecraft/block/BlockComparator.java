// Stand-in for the host's BlockComparator (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockComparator extends Block {
	public BlockComparator(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
