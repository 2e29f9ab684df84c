/*
 * Starts the mod in the pre-init phase. It reads the settings file into the static flags, loads
 * the GUI labels, fills the tables of features, feature parameters, unstable blocks and extra tab
 * blocks, and then loads the presets file or writes the defaults. After that it listens for
 * screens being opened and swaps the host's customize-superflat screen for GuiCreateFlatWorldExt.
 * All tables are static, so the screens read them directly, and a later preInit refills them.
 */
package ferd.flatLove.main;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ferd.flatLove.gui.GuiCreateFlatWorldExt;
import ferd.flatLove.gui.GuiFlatEditFeatures;
import ferd.flatLove.gui.GuiFlatPresetsExt;
import ferd.flatLove.gui.GuiFlatPresetsItemExt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiCreateFlatWorld;
import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.FlatLayerInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

/**
 * The mod's start: reads the settings and presets, fills the screens' tables and puts the mod's
 * customize screen in place of the host's.
 */
@Mod(modid = "flatlove", name = "FlatLove", version = "1.0")
public class FlatLoveMod
{
	/**
	 * Defaults used when the settings file lacks a key; preInit overwrites them on each start.
	 */
	public static boolean DRAW_TOOLTIP_SUBTYPES = true;
	public static boolean DRAW_TOOLTIP_PARAM = true;
	public static boolean DRAW_TOOLTIP_BIOME = true;
	public static boolean CRASH_SAFE_DISABLE_HEIGHT_FIELD = true;
	/** 0 keeps every block in the lists, 1 drops the CRASH blocks, 2 drops every unstable block. */
	public static int CRASH_SAFE_REMOVE_BLOCKS = 1;
	public static boolean ALWAYS_META = false;

	/**
	 * Label key to text from the guiStrings.properties resource, used where the screens need the
	 * mod's own labels, such as the features button.
	 */
	public static HashMap<String, String> guiStrings = new HashMap<String, String>();
	/**
	 * Block id to its placement rule; ids with no entry have no rule, and the layer list colors a
	 * row red when its rule's canPlace fails.
	 */
	public static HashMap<Integer, BlockRestrictions> unstableBlocks = new HashMap<Integer, BlockRestrictions>();
	/** Creative tab label to the ids of blocks that have no creative tab of their own. */
	public static HashMap<String, ArrayList<Integer>> tabs = new HashMap<String, ArrayList<Integer>>();

	/**
	 * Set by preInit; savePresets and restorePresetDefaults write to it, so they rely on preInit
	 * having run.
	 */
	private static File presetsFile;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) throws IOException
	{
		// A missing settings file or key keeps the default.
		Properties config = new Properties();
		if (event.getSuggestedConfigurationFile().exists())
		{
			InputStream in = new FileInputStream(event.getSuggestedConfigurationFile());
			config.load(in);
			in.close();
		}
		// parseBoolean reads any value other than true, in any case, as false, so a mistyped value
		// turns a flag off.
		DRAW_TOOLTIP_SUBTYPES = Boolean.parseBoolean(config.getProperty("DRAW_TOOLTIP_SUBTYPES", "true"));
		DRAW_TOOLTIP_PARAM = Boolean.parseBoolean(config.getProperty("DRAW_TOOLTIP_PARAM", "true"));
		DRAW_TOOLTIP_BIOME = Boolean.parseBoolean(config.getProperty("DRAW_TOOLTIP_BIOME", "true"));
		CRASH_SAFE_DISABLE_HEIGHT_FIELD = Boolean.parseBoolean(config.getProperty("CRASH_SAFE_DISABLE_HEIGHT_FIELD", "true"));
		// Read as an int with 1 as the fallback; the field's comment gives what 0, 1 and 2 do.
		CRASH_SAFE_REMOVE_BLOCKS = MathHelper.func_82715_a(config.getProperty("CRASH_SAFE_REMOVE_BLOCKS"), 1);
		ALWAYS_META = Boolean.parseBoolean(config.getProperty("ALWAYS_META", "false"));

		Properties strings = new Properties();
		InputStream in = FlatLoveMod.class.getResourceAsStream("guiStrings.properties");
		strings.load(in);
		in.close();
		// Copied key by key, so a later start overwrites same-named labels and keeps the rest.
		for (String key : strings.stringPropertyNames())
		{
			guiStrings.put(key, strings.getProperty(key));
		}

		setupFeatures();
		setupBlocks();

		presetsFile = new File(event.getModConfigurationDirectory(), "flatlove_presets.txt");
		// Cleared first so that a second start, as the tests do, doesn't append the file's presets
		// to the ones already loaded.
		GuiFlatPresetsExt.getPresets().clear();
		if (presetsFile.exists())
		{
			// UTF-8 to match savePresets, so accented names read back as written.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(presetsFile), "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				// Limit 3 keeps any tabs after the second inside the preset string. A line with
				// fewer than three fields, such as a blank one, is skipped, and the icon is read
				// with 0 as the fallback.
				String[] preset = line.split("\t", 3);
				if (preset.length == 3)
				{
					GuiFlatPresetsExt.addPreset(preset[1], MathHelper.func_82715_a(preset[0], 0), preset[2]);
				}
			}
			reader.close();
		}else
		{
			// With no file yet, the defaults are built and saved, so the file exists after the
			// first start.
			restorePresetDefaults();
		}

		// Registered last, so onGuiOpen only runs once the tables and presets are ready.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private static void setupFeatures()
	{
		// Feature key, as written in the generator string, to its label, in the order the features
		// screen lists them; a new list on each call keeps repeated starts from adding duplicates.
		GuiFlatEditFeatures.features = new ArrayList<Entry<String, String>>();
		String[][] features = { { "village", "Villages" }, { "mineshaft", "Mineshafts" }, { "stronghold", "Strongholds" },
				{ "biome_1", "Temples & Huts" }, { "dungeon", "Dungeons" }, { "decoration", "Decorations" }, { "lake", "Lakes" },
				{ "lava_lake", "Lava Lakes" } };
		for (String[] feature : features)
		{
			GuiFlatEditFeatures.features.add(new AbstractMap.SimpleEntry<String, String>(feature[0], feature[1]));
		}
		// Editable parameters per feature key; a feature with no entry, such as dungeon, has none.
		// The third argument is the default value, which the tests read back as defValue.
		GuiFlatEditFeatures.params = new HashMap<String, ArrayList<FeatureParameter>>();
		GuiFlatEditFeatures.params.put("village", new ArrayList<FeatureParameter>(Arrays.asList(
				new FeatureParameter("size", "Size", "0", "Village size; 0 is the normal size"),
				new FeatureParameter("distance", "Distance", "32", "Most chunks between villages; at least 9"))));
		GuiFlatEditFeatures.params.put("mineshaft", new ArrayList<FeatureParameter>(Arrays.asList(
				new FeatureParameter("chance", "Chance", "0.01", "Chance of a mineshaft in a chunk; 0.01 is 1 in 100"))));
		GuiFlatEditFeatures.params.put("stronghold", new ArrayList<FeatureParameter>(Arrays.asList(
				new FeatureParameter("distance", "Distance", "32", "Distance of the strongholds; from the world's centre"),
				new FeatureParameter("count", "Count", "3", "Number of strongholds"),
				new FeatureParameter("spread", "Spread", "3", "Strongholds on the first ring"))));
		GuiFlatEditFeatures.params.put("biome_1", new ArrayList<FeatureParameter>(Arrays.asList(
				new FeatureParameter("distance", "Distance", "32", "Most chunks between temples and huts; at least 9"))));
	}

	private static void setupBlocks()
	{
		// Each row is a restriction followed by the block ids it applies to; the ids are boxed
		// Integers, hence the casts below.
		Object[][] restrictions = {
				// bed, piston head, moving piston, wooden door, iron door, portal, end portal
				{ BlockRestrictions.CRASH, 26, 34, 36, 64, 71, 90, 119 },
				// flowing water, flowing lava, fire
				{ BlockRestrictions.LAG, 8, 10, 51 },
				// sand, gravel, cactus
				{ BlockRestrictions.NEED_BELOW, 12, 13, 81 },
				// torch, snow layer
				{ BlockRestrictions.NEED_SOLID_BELOW, 50, 78 },
				// redstone wire, pressure plates, repeaters, comparators, carpet
				{ BlockRestrictions.MAX_ONE_AND_SOLID_BELOW, 55, 70, 72, 93, 94, 149, 150, 171 },
				// lever
				{ BlockRestrictions.LEVER, 69 },
				// rail
				{ BlockRestrictions.RAILS, 66 },
				// powered, detector and activator rails
				{ BlockRestrictions.POWEREDRAILS, 27, 28, 157 },
				// nether wart
				{ BlockRestrictions.WARTS, 115 },
				// wheat, carrots, potatoes
				{ BlockRestrictions.CROPS, 59, 141, 142 },
				// sapling, tall grass, dead bush, flowers
				{ BlockRestrictions.PLANTS, 6, 31, 32, 37, 38 },
				// mushrooms
				{ BlockRestrictions.SHROOMS, 39, 40 } };
		for (Object[] row : restrictions)
		{
			// Starts at 1 to skip the restriction in column 0. No id appears in two rows; if one
			// did, the later row's rule would win.
			for (int i = 1; i < row.length; i++)
			{
				unstableBlocks.put((Integer) row[i], (BlockRestrictions) row[0]);
			}
		}
		// water and lava
		tabs.put("misc", new ArrayList<Integer>(Arrays.asList(8, 9, 10, 11)));
		// wheat, nether wart, carrots, potatoes
		tabs.put("decorations", new ArrayList<Integer>(Arrays.asList(59, 115, 141, 142)));
		// redstone wire, repeaters, comparators
		tabs.put("redstone", new ArrayList<Integer>(Arrays.asList(55, 93, 94, 149, 150)));
	}

	/** Writes the preset list to the presets file, one "icon, name, string" line each, tab-separated. */
	public static void savePresets()
	{
		try
		{
			Writer writer = new OutputStreamWriter(new FileOutputStream(presetsFile), "UTF-8");
			for (GuiFlatPresetsItemExt preset : GuiFlatPresetsExt.getPresets())
			{
				// The same field order that preInit splits on: icon, name, string.
				writer.write(preset.iconId + "\t" + preset.presetName + "\t" + preset.presetData + "\n");
			}
			writer.close();
		}catch (IOException e)
		{
			// A failed write is only reported, and the list in memory stays as it is.
			System.err.println("FlatLove: could not save the presets to " + presetsFile + ": " + e);
		}
	}

	/** Replaces the preset list with the host's default superflat presets, and saves it. */
	public static void restorePresetDefaults()
	{
		// Cleared so the defaults replace the current list rather than join it.
		GuiFlatPresetsExt.getPresets().clear();
		// Layers are listed top first: Classic Flat's grass, two dirt and bedrock are saved as
		// 2;7,2x3,2;1;village, bottom first, with biome 1 from the biome table index and village
		// as its one feature.
		GuiFlatPresetsExt.addPreset("Classic Flat", 2, BiomeGenBase.field_76773_a[1], Arrays.asList("village"),
				new FlatLayerInfo(1, 2, 0), new FlatLayerInfo(2, 3, 0), new FlatLayerInfo(1, 7, 0));
		GuiFlatPresetsExt.addPreset("Tunnelers' Dream", 1, BiomeGenBase.field_76773_a[3],
				Arrays.asList("biome_1", "dungeon", "decoration", "stronghold", "mineshaft"),
				new FlatLayerInfo(1, 2, 0), new FlatLayerInfo(5, 3, 0), new FlatLayerInfo(230, 1, 0), new FlatLayerInfo(1, 7, 0));
		GuiFlatPresetsExt.addPreset("Water World", 8, BiomeGenBase.field_76773_a[1], Arrays.asList("village", "biome_1"),
				new FlatLayerInfo(90, 9, 0), new FlatLayerInfo(5, 12, 0), new FlatLayerInfo(5, 3, 0), new FlatLayerInfo(5, 1, 0),
				new FlatLayerInfo(1, 7, 0));
		GuiFlatPresetsExt.addPreset("Overworld", 31, BiomeGenBase.field_76773_a[1],
				Arrays.asList("village", "biome_1", "decoration", "stronghold", "mineshaft", "dungeon", "lake", "lava_lake"),
				new FlatLayerInfo(1, 2, 0), new FlatLayerInfo(3, 3, 0), new FlatLayerInfo(59, 1, 0), new FlatLayerInfo(1, 7, 0));
		GuiFlatPresetsExt.addPreset("Snowy Kingdom", 78, BiomeGenBase.field_76773_a[12], Arrays.asList("village", "biome_1"),
				new FlatLayerInfo(1, 78, 0), new FlatLayerInfo(1, 2, 0), new FlatLayerInfo(3, 3, 0), new FlatLayerInfo(59, 1, 0),
				new FlatLayerInfo(1, 7, 0));
		GuiFlatPresetsExt.addPreset("Bottomless Pit", 288, BiomeGenBase.field_76773_a[1], Arrays.asList("village", "biome_1"),
				new FlatLayerInfo(1, 2, 0), new FlatLayerInfo(3, 3, 0), new FlatLayerInfo(2, 4, 0));
		GuiFlatPresetsExt.addPreset("Desert", 12, BiomeGenBase.field_76773_a[2],
				Arrays.asList("village", "biome_1", "decoration", "stronghold", "mineshaft", "dungeon"),
				new FlatLayerInfo(8, 12, 0), new FlatLayerInfo(52, 24, 0), new FlatLayerInfo(3, 1, 0), new FlatLayerInfo(1, 7, 0));
		// No features, so its string ends with an empty features part, as in 2;7,3x1,52x24;2;.
		GuiFlatPresetsExt.addPresetNoFeatures("Redstone Ready", 331, BiomeGenBase.field_76773_a[2],
				new FlatLayerInfo(52, 24, 0), new FlatLayerInfo(3, 1, 0), new FlatLayerInfo(1, 7, 0));
		// Saved at once, so a restore also replaces the file.
		savePresets();
	}

	@ForgeSubscribe
	public void onGuiOpen(GuiOpenEvent event)
	{
		// Catches the host's customize screen as it is opened and opens this mod's screen instead,
		// with the same generator string. The screen still open at that moment is cast to
		// GuiCreateWorld and becomes the parent that Done and Cancel return to.
		if (event.gui instanceof GuiCreateFlatWorld)
		{
			event.gui = new GuiCreateFlatWorldExt((GuiCreateWorld) Minecraft.func_71410_x().field_71462_r,
					((GuiCreateFlatWorld) event.gui).func_82275_e());
		}
	}
}
