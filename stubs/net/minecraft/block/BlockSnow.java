// Stand-in for the host's BlockSnow (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockSnow extends Block {
	public BlockSnow(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
