// Stand-in for the host's BlockFenceGate (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockFenceGate extends Block {
	public BlockFenceGate(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
