// Stand-in for the host's BlockEndPortalFrame (not part of the mod): a type the mod tests blocks against.
package net.minecraft.block;

public class BlockEndPortalFrame extends Block {
	public BlockEndPortalFrame(int id, boolean normalCube, String tabLabel, String... names) {
		super(id, normalCube, tabLabel, names);
	}
}
