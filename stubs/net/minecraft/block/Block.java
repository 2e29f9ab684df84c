// Stand-in for the host's Block (not part of the mod): a registry of the blocks the mod names or tests for, at their host
// ids, with their host creative tabs and whether Forge counts them as normal cubes.
package net.minecraft.block;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class Block {
	public static final Block[] field_71973_m = new Block[4096];
	public static final Block field_71981_t = new Block(1, true, "buildingBlocks", "Stone");
	public static final Block field_71980_u = new Block(2, true, "buildingBlocks", "Grass Block");
	public static final Block field_71979_v = new Block(3, true, "buildingBlocks", "Dirt");
	public static final Block field_71951_J = new Block(17, true, "buildingBlocks", "Oak Wood", "Spruce Wood", "Birch Wood", "Jungle Wood");
	public static final Block field_71952_K = new Block(18, false, "decorations", "Oak Leaves", "Spruce Leaves", "Birch Leaves", "Jungle Leaves");
	public static final Block field_72050_aA = new Block(60, false, null, "Farmland");
	public static final Block field_72013_bc = new Block(88, true, "buildingBlocks", "Soul Sand");
	public static final Block field_71994_by = new Block(110, true, "buildingBlocks", "Mycelium");
	public static final Block field_82510_ck = new Block(145, false, "decorations", "Anvil", "Slightly Damaged Anvil", "Very Damaged Anvil");
	private static final String[] COLORS = { "White", "Orange", "Magenta", "Light Blue", "Yellow", "Lime", "Pink", "Gray",
			"Light Gray", "Cyan", "Purple", "Blue", "Brown", "Green", "Red", "Black" };
	public final int field_71990_ca;
	private final boolean normalCube;

	static {
		new Block(4, true, "buildingBlocks", "Cobblestone");
		new Block(6, false, "decorations", "Oak Sapling", "Spruce Sapling", "Birch Sapling", "Jungle Sapling");
		new Block(7, true, "buildingBlocks", "Bedrock");
		new Block(8, false, null, "Water");
		new Block(9, false, null, "Water");
		new Block(10, false, null, "Lava");
		new Block(11, false, null, "Lava");
		new Block(12, true, "buildingBlocks", "Sand");
		new Block(13, true, "buildingBlocks", "Gravel");
		new BlockDispenser(23, true, "redstone", "Dispenser");
		new Block(24, true, "buildingBlocks", "Sandstone", "Chiseled Sandstone", "Smooth Sandstone");
		new Block(26, false, null, "Bed");
		new BlockRailBase(27, false, "transportation", "Powered Rail");
		new BlockRailBase(28, false, "transportation", "Detector Rail");
		new Block(31, false, "decorations", "Shrub", "Grass", "Fern");
		new Block(32, false, "decorations", "Dead Bush");
		new BlockPistonBase(33, false, "redstone", "Piston");
		new Block(34, false, null, "Piston Head");
		new Block(35, true, "buildingBlocks", colored("Wool"));
		new Block(36, false, null, "Moving Piston");
		new Block(37, false, "decorations", "Flower");
		new Block(38, false, "decorations", "Rose");
		new Block(39, false, "decorations", "Brown Mushroom");
		new Block(40, false, "decorations", "Red Mushroom");
		new Block(50, false, "decorations", "Torch");
		new Block(51, false, null, "Fire");
		new BlockStairs(53, false, "buildingBlocks", "Oak Wood Stairs");
		new Block(55, false, null, "Redstone Dust");
		new Block(59, false, null, "Crops");
		new BlockFurnace(61, true, "decorations", "Furnace");
		new Block(64, false, null, "Wooden Door");
		new BlockRailBase(66, false, "transportation", "Rail");
		new BlockLever(69, false, "redstone", "Lever");
		new Block(70, false, "redstone", "Stone Pressure Plate");
		new Block(71, false, null, "Iron Door");
		new Block(72, false, "redstone", "Wooden Pressure Plate");
		new BlockSnow(78, false, "decorations", "Snow");
		new Block(81, false, "decorations", "Cactus");
		new BlockPumpkin(86, true, "buildingBlocks", "Pumpkin");
		new Block(90, false, null, "Portal");
		new BlockCake(92, false, null, "Cake");
		new BlockRedstoneRepeater(93, false, null, "Redstone Repeater");
		new BlockRedstoneRepeater(94, false, null, "Redstone Repeater");
		new BlockMushroomCap(99, true, null, "Mushroom");
		new BlockFenceGate(107, false, "redstone", "Fence Gate");
		new Block(115, false, null, "Nether Wart");
		new Block(119, false, null, "End Portal");
		new BlockEndPortalFrame(120, false, "decorations", "End Portal");
		new Block(141, false, null, "Carrots");
		new Block(142, false, null, "Potatoes");
		new BlockComparator(149, false, null, "Redstone Comparator");
		new BlockComparator(150, false, null, "Redstone Comparator");
		new BlockHopper(154, false, "redstone", "Hopper");
		new BlockRailBase(157, false, "transportation", "Activator Rail");
		new Block(171, false, "decorations", colored("Carpet"));
	}

	/** Registers the block, and its item at the same id with one name for each look. */
	protected Block(int id, boolean normalCube, String tabLabel, String... names) {
		this.field_71990_ca = id;
		this.normalCube = normalCube;
		// A later block at the same id silently replaces the earlier one here, while the host's
		// Block constructor throws when the slot is already taken.
		field_71973_m[id] = this;
		CreativeTabs tab = null;
		for (CreativeTabs t : CreativeTabs.field_78032_a)
			if (t.func_78013_b().equals(tabLabel))
				tab = t;
		// Every block gets a plain Item from its own constructor here, whereas the host builds
		// block items separately, as ItemBlock and its subclasses.
		new Item(id, tab, names);
	}

	private static String[] colored(String kind) {
		String[] names = new String[COLORS.length];
		for (int i = 0; i < names.length; ++i)
			names[i] = COLORS[i] + " " + kind;
		return names;
	}

	/**
	 * Returns the flag fixed at construction, whereas Forge works it out from the block's material
	 * and shape.
	 */
	public boolean isBlockNormalCube(World world, int x, int y, int z) {
		return this.normalCube;
	}
}
