// Stand-in for the host's FlatGeneratorInfo (not part of the mod): a superflat world's layers, biome and features, and
// their generator string "2;LAYERS;BIOME;FEATURES".
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;

public class FlatGeneratorInfo {
	private static final String DEFAULT = "2;7,2x3,2;1;village";
	private final List flatLayers = new ArrayList();
	private final Map worldFeatures = new HashMap();
	private int biomeToUse = 1;

	public int func_82648_a() {
		return this.biomeToUse;
	}

	public void func_82647_a(int biome) {
		this.biomeToUse = biome;
	}

	public Map func_82644_b() {
		return this.worldFeatures;
	}

	public List func_82650_c() {
		return this.flatLayers;
	}

	public void func_82645_d() {
		int y = 0;
		for (Object layer : this.flatLayers) {
			((FlatLayerInfo) layer).layerMinimumY = y;
			y += ((FlatLayerInfo) layer).func_82657_a();
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("2;");
		for (int i = 0; i < this.flatLayers.size(); ++i)
			sb.append(i > 0 ? "," : "").append(this.flatLayers.get(i));
		sb.append(";").append(this.biomeToUse).append(";");
		String sep = "";
		for (Object o : this.worldFeatures.entrySet()) {
			Map.Entry feature = (Map.Entry) o;
			sb.append(sep).append(feature.getKey());
			sep = ",";
			Map params = (Map) feature.getValue();
			if (!params.isEmpty()) {
				String psep = "(";
				for (Object p : params.entrySet()) {
					sb.append(psep).append(((Map.Entry) p).getKey()).append("=").append(((Map.Entry) p).getValue());
					psep = " ";
				}
				sb.append(")");
			}
		}
		return sb.toString();
	}

	public static FlatGeneratorInfo func_82651_a(String s) {
		FlatGeneratorInfo info = parse(s);
		return info != null ? info : parse(DEFAULT);
	}

	/** Null when the string doesn't parse or has no layers. */
	private static FlatGeneratorInfo parse(String s) {
		if (s == null)
			return null;
		String[] parts = s.split(";", -1);
		// The version field in parts[0] is never read here, while the host's parser reads it and
		// falls back to the default generator for a version outside 0 to 2.
		int i = parts.length == 1 ? 0 : 1;
		FlatGeneratorInfo info = new FlatGeneratorInfo();
		try {
			for (String layer : parts[i].split(",")) {
				int x = layer.indexOf('x');
				int c = layer.indexOf(':');
				int height = x < 0 ? 1 : Integer.parseInt(layer.substring(0, x));
				int id = Integer.parseInt(c < 0 ? layer.substring(x + 1) : layer.substring(x + 1, c));
				int meta = c < 0 ? 0 : Integer.parseInt(layer.substring(c + 1));
				if (height < 1 || id != 0 && Block.field_71973_m[id] == null)
					return null;
				info.flatLayers.add(new FlatLayerInfo(height, id, meta));
			}
			if (++i < parts.length)
				info.biomeToUse = Integer.parseInt(parts[i]);
		} catch (RuntimeException e) {
			return null;
		}
		info.func_82645_d();
		if (++i >= parts.length) {
			info.worldFeatures.put("village", new HashMap());
			return info;
		}
		for (String feature : parts[i].split(",")) {
			int p = feature.indexOf('(');
			HashMap params = new HashMap();
			if (p >= 0) {
				for (String pair : feature.substring(p + 1, feature.length() - (feature.endsWith(")") ? 1 : 0)).split(" ")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2)
						params.put(kv[0], kv[1]);
				}
				feature = feature.substring(0, p);
			}
			if (feature.length() > 0)
				info.worldFeatures.put(feature, params);
		}
		return info;
	}
}
