// Stand-in for the host's BlockPumpkin (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockPumpkin extends Block {
	public BlockPumpkin(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
