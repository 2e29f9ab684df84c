// Stand-in for the host's BlockCake (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockCake extends Block {
	public BlockCake(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
