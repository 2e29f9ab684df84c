// Stand-in for the host's FlatLayerInfo (not part of the mod): one layer of a superflat world.
package net.minecraft.world.gen;

public class FlatLayerInfo {
	private final int layerCount;
	private final int layerFillBlock;
	private final int layerFillBlockMeta;
	int layerMinimumY;

	public FlatLayerInfo(int height, int blockId, int meta) {
		this.layerCount = height;
		this.layerFillBlock = blockId;
		this.layerFillBlockMeta = meta;
	}

	public int func_82657_a() {
		return this.layerCount;
	}

	public int func_82659_b() {
		return this.layerFillBlock;
	}

	public int func_82658_c() {
		return this.layerFillBlockMeta;
	}

	public String toString() {
		String s = Integer.toString(this.layerFillBlock);
		if (this.layerCount > 1)
			s = this.layerCount + "x" + s;
		if (this.layerFillBlockMeta > 0)
			s = s + ":" + this.layerFillBlockMeta;
		return s;
	}
}
