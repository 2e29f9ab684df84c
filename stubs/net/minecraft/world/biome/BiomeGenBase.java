// Stand-in for the host's BiomeGenBase (not part of the mod): the biomes 0 to 12 with their host ids and names.
package net.minecraft.world.biome;

public class BiomeGenBase {
	public static final BiomeGenBase[] field_76773_a = new BiomeGenBase[256];
	public final int field_76756_M;
	public String field_76791_y;

	static {
		String[] names = { "Ocean", "Plains", "Desert", "Extreme Hills", "Forest", "Taiga", "Swampland", "River", "Hell", "Sky",
				"FrozenOcean", "FrozenRiver", "Ice Plains" };
		for (int i = 0; i < names.length; ++i)
			new BiomeGenBase(i, names[i]);
	}

	private BiomeGenBase(int id, String name) {
		this.field_76756_M = id;
		this.field_76791_y = name;
		field_76773_a[id] = this;
	}
}
