// Stand-in for the host's BlockHopper (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockHopper extends Block {
	public BlockHopper(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
