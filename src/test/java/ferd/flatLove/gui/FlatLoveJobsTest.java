/*
 * Drives the whole mod through Host the way a player would, by clicking rows and buttons, filling
 * fields and pressing keys. It then checks the generator string, the saved presets file, the
 * static tables and what was drawn. Each test starts the mod again in a fresh temporary config
 * folder, so each begins from the default presets and, unless settings are passed, from the
 * default flags. Button presses go by id.
 */
package ferd.flatLove.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ferd.flatLove.main.BlockRestrictions;
import ferd.flatLove.main.FlatLoveMod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiCreateFlatWorld;
import net.minecraft.client.gui.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/**
 * The jobs a player does, through the host's screens on a 427x240 display: the customize screen's
 * layer rows and the edit screen's block rows start at y 47, the preset rows at y 84, 24 apart.
 */
public class FlatLoveJobsTest {
	/**
	 * Bottom first: bedrock, two dirt, grass; biome 1; village.
	 */
	private static final String FLAT = "2;7,2x3,2;1;village";

	@Rule
	public TemporaryFolder config = new TemporaryFolder();

	private Host start(String generator, String... settings) throws Exception {
		return new Host(config.getRoot(), generator, settings);
	}

	private static int row(int i) {
		// Ten pixels below a row's top, so the click lands inside it: row(1) is y 81, the second
		// row.
		return 57 + 24 * i;
	}

	private static int preset(int i) {
		// Preset rows start at y 84; preset(2) is y 142, the third preset.
		return 94 + 24 * i;
	}

	private static String layers(Host host) {
		return host.customize.getFlatGeneratorInfo();
	}

	@Test
	public void startSavesTheDefaultPresetsFillsTheTablesAndHooksTheCustomizeScreen() throws Exception {
		Host host = start(FLAT);
		List<String> lines = host.presetLines();
		assertEquals(8, lines.size());
		// The first and last defaults, as bottom-first strings.
		assertEquals("2\tClassic Flat\t2;7,2x3,2;1;village", lines.get(0));
		assertEquals("331\tRedstone Ready\t2;7,3x1,52x24;2;", lines.get(7));
		assertEquals("Add", FlatLoveMod.guiStrings.get("flatPresets.add"));
		assertEquals(8, GuiFlatEditFeatures.features.size());
		assertEquals("32", GuiFlatEditFeatures.params.get("village").get(1).defValue);
		assertEquals(BlockRestrictions.CRASH, FlatLoveMod.unstableBlocks.get(26));
		assertTrue(FlatLoveMod.tabs.get("misc").contains(8));
		assertTrue(FlatLoveMod.DRAW_TOOLTIP_PARAM && FlatLoveMod.CRASH_SAFE_DISABLE_HEIGHT_FIELD && !FlatLoveMod.ALWAYS_META);
		// The event swap put the mod's screen up in place of the host's.
		assertSame(host.customize, host.screen());
	}

	@Test
	public void customizeShowsTheLayersTopFirstAndOnlyDoneHandsBackTheString() throws Exception {
		Host host = start("2;7,2x3,2,35:14;4;lake");
		// Rows top first: red wool with meta 14 on top, bedrock last, each followed by its height.
		assertEquals(Arrays.asList("Red Wool", "1", "Grass Block", "1", "Dirt", "2", "Bedrock", "1"), host.drawn);
		host.click(213, row(0));
		// Removing the top layer and then cancelling leaves the create-world string as it was.
		host.press(4);
		host.press(1);
		assertEquals("2;7,2x3,2,35:14;4;lake", host.createWorld.field_82290_a);
		assertSame(host.createWorld, host.screen());
		// Reopening through the host's screen brings the mod's screen back; this time Done carries
		// the removal through.
		host.mc.func_71373_a(new GuiCreateFlatWorld(host.createWorld, host.createWorld.field_82290_a));
		host.click(213, row(0));
		host.press(4);
		host.press(0);
		assertEquals("2;7,2x3,2;4;lake", host.createWorld.field_82290_a);
	}

	@Test
	public void editLayerStoresTheTypedIdAndHeightOnDoneAndCancelRestores() throws Exception {
		Host host = start(FLAT);
		// Row 1 is the two dirt layers at index 1; the edit screen's id field at (125, 193) and
		// height field at (235, 193) take 12 and 4.
		host.click(213, row(1));
		host.press(3);
		host.fill(125, 193, "12");
		host.fill(235, 193, "4");
		host.press(0);
		assertEquals("2;7,4x12,2;1;village", layers(host));
		host.click(213, row(0));
		host.press(3);
		// Whatever Enter in the id field applied, Cancel restores the string.
		host.fill(125, 193, "1");
		host.key('\r', Keyboard.KEY_RETURN);
		host.press(1);
		assertEquals("2;7,4x12,2;1;village", layers(host));
	}

	@Test
	public void editLayerPicksBlocksFromTheSearchAndFromATabsList() throws Exception {
		Host host = start(FLAT);
		host.click(213, row(0));
		host.press(3);
		// In the search field, typing wool, then Enter and one Down, moves the selection to the
		// block stored as 35:1.
		host.click(300, 25);
		host.type("wool");
		host.key('\r', Keyboard.KEY_RETURN);
		host.key('\0', Keyboard.KEY_DOWN);
		host.press(0);
		assertEquals("2;7,2x3,35:1;1;village", layers(host));
		host.click(213, row(2));
		host.press(3);
		// A tab at (100, 24), then the third block in that tab's list, gives block 31 for the
		// bedrock row.
		host.click(100, 24);
		host.click(213, row(2));
		host.press(0);
		assertEquals("2;31,2x3,35:1;1;village", layers(host));
	}

	@Test
	public void addLayerPutsStoneAboveTheSelectionAndRemoveTakesTheSelectedLayer() throws Exception {
		Host host = start(FLAT);
		host.click(213, row(1));
		// Add with row 1 selected puts the stone layer above the dirt, and Done on the edit screen
		// keeps it.
		host.press(2);
		host.press(0);
		assertEquals("2;7,2x3,1,2;1;village", layers(host));
		host.press(2);
		// Cancel on the edit screen after an add takes the inserted layer out again.
		host.press(1);
		assertEquals("2;7,2x3,1,2;1;village", layers(host));
		host.click(213, row(2));
		// Row 2 of four is index 1, the dirt, which is removed.
		host.press(4);
		assertEquals("2;7,1,2;1;village", layers(host));
	}

	@Test
	public void placementRulesMarkLayersTintTheBlockListDropCrashBlocksAndLockHeights() throws Exception {
		// Cactus at the bottom has nothing under it and is drawn red; the torch sits on grass and
		// stays white.
		Host host = start("2;81,7,2x3,2,50;1;");
		assertEquals(0xFF3030, (int) host.colors.get("Cactus"));
		assertEquals(0xFFFFFF, (int) host.colors.get("Torch"));
		host.click(213, row(1));
		host.press(3);
		host.fill(300, 25, "sand");
		// In the edit screen's block list, sand and fire get their own tints, while soul sand,
		// which has no rule, stays white.
		assertEquals(0xFFD030, (int) host.colors.get("Sand"));
		assertEquals(0xFFFFFF, (int) host.colors.get("Soul Sand"));
		host.fill(300, 25, "fire");
		assertEquals(0xE08018, (int) host.colors.get("Fire"));
		host.fill(300, 25, "bed");
		// With CRASH_SAFE_REMOVE_BLOCKS at its default of 1, the bed is dropped from the list,
		// while bedrock, which also matches the search, stays.
		assertTrue(host.colors.containsKey("Bedrock"));
		assertFalse(host.colors.containsKey("Bed"));
		host.fill(125, 193, "55");
		host.fill(235, 193, "3");
		host.press(0);
		// The typed height of 3 for block 55 is not kept, and the layer stays one high.
		assertEquals("2;81,7,2x3,55,50;1;", layers(host));
	}

	@Test
	public void presetsUseThePickedPresetOrAPastedString() throws Exception {
		Host host = start(FLAT);
		host.press(5);
		// The third preset, Water World, replaces the layers; its features follow, hence
		// startsWith.
		host.click(213, preset(2));
		host.press(0);
		assertSame(host.customize, host.screen());
		assertTrue(layers(host).startsWith("2;7,5x1,5x3,5x12,90x9;1;"));
		host.press(5);
		// A string typed into the presets screen's field is used as it stands.
		host.fill(60, 44, "2;7,3x1;1;");
		host.press(0);
		assertEquals("2;7,3x1;1;", layers(host));
	}

	@Test
	public void addPresetSavesTheFieldsStringOnDoneAndCancelDropsIt() throws Exception {
		Host host = start(FLAT);
		host.press(5);
		// On the preset edit screen, button 1 saves and 0 cancels; a new preset takes icon 2 and
		// the current string.
		host.press(2);
		host.fill(195, 64, "Mine");
		host.press(1);
		assertEquals("2\tMine\t2;7,2x3,2;1;village", host.presetLines().get(8));
		host.press(2);
		host.press(0);
		assertEquals(9, GuiFlatPresetsExt.getPresets().size());
		assertEquals(9, host.presetLines().size());
		host.press(2);
		// Escape also leaves without adding.
		host.key('\0', Keyboard.KEY_ESCAPE);
		assertEquals(9, GuiFlatPresetsExt.getPresets().size());
	}

	@Test
	public void editPresetSavesItsNameIconAndString() throws Exception {
		Host host = start(FLAT);
		host.press(5);
		host.click(213, preset(0));
		host.press(3);
		host.fill(195, 64, "Flat");
		// The icon field gets 3 and the string field a new layer string, and both go into the
		// saved line.
		host.fill(252, 89, "3");
		host.fill(130, 139, "2;7,3;1;");
		host.press(1);
		assertEquals("3\tFlat\t2;7,3;1;", host.presetLines().get(0));
	}

	@Test
	public void deletePresetSavesTheList() throws Exception {
		Host host = start(FLAT);
		host.press(5);
		host.click(213, preset(1));
		// Delete writes the file at once, without a Done.
		host.press(4);
		List<String> lines = host.presetLines();
		assertEquals(7, lines.size());
		assertFalse(lines.toString().contains("Tunnelers' Dream"));
	}

	@Test
	public void restoreSavesTheDefaultPresets() throws Exception {
		Host host = start(FLAT);
		List<String> defaults = host.presetLines();
		host.press(5);
		host.click(213, preset(0));
		host.press(4);
		// Button 5 on the presets screen restores the defaults, bringing back the deleted preset
		// and the file's first contents.
		host.press(5);
		assertEquals(defaults, host.presetLines());
	}

	@Test
	public void featuresAreWrittenOnDoneAndLeftOnCancel() throws Exception {
		Host host = start(FLAT);
		host.press(6);
		// These clicks leave lake as the only feature, and the biome field gets 4.
		host.click(220, 127);
		host.click(60, 77);
		host.fill(223, 55, "4");
		host.press(0);
		assertEquals("2;7,2x3,2;4;lake", layers(host));
		host.press(6);
		// A change followed by Cancel leaves the string as the last Done left it.
		host.click(220, 77);
		host.press(1);
		assertEquals("2;7,2x3,2;4;lake", layers(host));
	}

	@Test
	public void featureParametersEndUpInTheString() throws Exception {
		Host host = start(FLAT);
		host.press(6);
		// Button 16 opens the village's parameters; size and distance get 2 and 20, and each
		// screen is closed with its own button.
		host.press(16);
		host.fill(238, 90, "2");
		host.fill(238, 115, "20");
		host.press(1);
		host.press(0);
		// The two parameters may come in either order, so the pattern accepts both.
		assertTrue(layers(host), layers(host).matches("2;7,2x3,2;1;village\\((size=2 distance=20|distance=20 size=2)\\)"));
	}

	@Test
	public void settingsFileChangesWhatTheScreensDo() throws Exception {
		Host host = start(FLAT, "CRASH_SAFE_REMOVE_BLOCKS=0", "CRASH_SAFE_DISABLE_HEIGHT_FIELD=false", "ALWAYS_META=true",
				"DRAW_TOOLTIP_SUBTYPES=false", "DRAW_TOOLTIP_PARAM=false", "DRAW_TOOLTIP_BIOME=false");
		assertFalse(FlatLoveMod.DRAW_TOOLTIP_SUBTYPES || FlatLoveMod.DRAW_TOOLTIP_PARAM || FlatLoveMod.DRAW_TOOLTIP_BIOME);
		host.click(213, row(1));
		host.press(3);
		host.fill(300, 25, "bed");
		// With CRASH_SAFE_REMOVE_BLOCKS at 0, the bed stays in the list, drawn red.
		assertEquals(0xFF3030, (int) host.colors.get("Bed"));
		host.fill(125, 193, "55");
		host.fill(235, 193, "3");
		host.press(0);
		// Here the height of 3 for block 55 is kept, unlike with the default settings.
		assertEquals("2;7,3x55,2;1;village", layers(host));
		host.click(213, row(0));
		host.press(3);
		// A meta field at (338, 193) is offered, and its 5 is stored as 2:5.
		host.fill(338, 193, "5");
		host.press(0);
		assertEquals("2;7,3x55,2:5;1;village", layers(host));
		// At level 2, sand, which has a rule, is dropped too, while soul sand stays.
		host = start(FLAT, "CRASH_SAFE_REMOVE_BLOCKS=2");
		host.click(213, row(0));
		host.press(3);
		host.fill(300, 25, "sand");
		assertTrue(host.colors.containsKey("Soul Sand"));
		assertFalse(host.colors.containsKey("Sand"));
	}

	@Test
	public void savedPresetsAreReadBackOnTheNextStart() throws Exception {
		Host host = start(FLAT);
		host.press(5);
		host.click(213, preset(0));
		host.press(3);
		// Accented letters check that the file round-trips in UTF-8.
		host.fill(195, 64, "\u00c9t\u00e9 Flat");
		host.press(1);
		// The second start reads the saved file instead of writing the defaults.
		start(FLAT);
		GuiFlatPresetsItemExt first = GuiFlatPresetsExt.getPresets().get(0);
		assertEquals(8, GuiFlatPresetsExt.getPresets().size());
		assertEquals("\u00c9t\u00e9 Flat", first.presetName);
		assertEquals(2, first.iconId);
		assertEquals(FLAT, first.presetData);
	}

	@Test
	public void harmlessMistakesFallBack() throws Exception {
		Host host = start(FLAT);
		// an empty preset name stores the newPreset label
		host.press(5);
		host.click(213, preset(0));
		host.press(3);
		host.fill(195, 64, "");
		host.press(1);
		assertTrue(host.presetLines().get(0).startsWith("2\tNew Preset\t"));
		host.press(1);
		// a biome that isn't a number keeps the old biome
		host.press(6);
		host.fill(223, 55, "1.5");
		host.press(0);
		assertTrue(layers(host).startsWith("2;7,2x3,2;1;village"));
		// a typed id that no block in the list has falls back to the list's selection
		host.click(213, row(1));
		host.press(3);
		host.fill(125, 193, "19");
		host.press(0);
		assertTrue(layers(host).startsWith("2;7,2x1,2;1;"));
	}
}
