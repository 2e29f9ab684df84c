/*
 * Checks BlockRestrictions.canPlace case by case on small layer strings given bottom first, so
 * index 0 is the lowest layer and index 1 sits on it.
 */
package ferd.flatLove.main;

import static ferd.flatLove.main.BlockRestrictions.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import net.minecraft.world.gen.FlatGeneratorInfo;
import net.minecraft.world.gen.FlatLayerInfo;

import org.junit.Test;

public class BlockRestrictionsTest {
	/** Whether the restriction lets the layer at index stand in the bottom-first layers. */
	private static boolean place(BlockRestrictions r, int index, String layers) {
		// Wraps the layers in a whole generator string with biome 1 and no features, parses it and
		// hands over its layer list.
		return r.canPlace(index, (ArrayList<FlatLayerInfo>) FlatGeneratorInfo.func_82651_a("2;" + layers + ";1;").func_82650_c());
	}

	@Test
	public void indexOutOfRangeAndCrashBlocksAreRefused() {
		// Both -1 and 2 lie outside the two layers of 1,8, so even LAG refuses them; index 1, the
		// 8 on stone, passes.
		assertFalse(place(LAG, -1, "1,8"));
		assertFalse(place(LAG, 2, "1,8"));
		assertTrue(place(LAG, 1, "1,8"));
		assertFalse(place(CRASH, 1, "1,26"));
	}

	@Test
	public void leverOnTheWallIsRefusedOnTheFloorNeedsSolidBelowOnTheCeilingSolidAbove() {
		assertFalse(place(LEVER, 1, "1,69:3"));
		assertTrue(place(LEVER, 1, "1,69:5"));
		assertFalse(place(LEVER, 1, "8,69:5"));
		// Index 0 is the bottom layer, so this lever has stone above it and nothing below, the
		// ceiling case; with water above it fails.
		assertTrue(place(LEVER, 0, "69,1"));
		assertFalse(place(LEVER, 0, "69,8"));
		assertFalse(place(LEVER, 1, "1,69"));
	}

	@Test
	public void railsRefuseSlopes() {
		assertFalse(place(RAILS, 1, "1,66:2"));
		assertTrue(place(RAILS, 1, "1,66:6"));
		assertFalse(place(POWEREDRAILS, 1, "1,27:13"));
		assertTrue(place(POWEREDRAILS, 1, "1,27:8"));
	}

	@Test
	public void maxOneBlocksAreOneHighAndNotOnOrUnderTheSameBlock() {
		assertTrue(place(MAX_ONE_AND_SOLID_BELOW, 1, "1,55"));
		// Two high fails, and so does a 55 on another 55; the lever cases show the same rule for
		// 69.
		assertFalse(place(MAX_ONE_AND_SOLID_BELOW, 1, "1,2x55"));
		assertFalse(place(MAX_ONE_AND_SOLID_BELOW, 1, "1,55,55"));
		assertTrue(place(LEVER, 1, "8,69,1"));
		assertFalse(place(LEVER, 1, "69,69,1"));
	}

	@Test
	public void blocksBelowAndAboveMustBeThereAndSolidWhereNeeded() {
		// Sand needs a layer below it; air, id 0, doesn't count, but water does.
		assertFalse(place(NEED_BELOW, 0, "12"));
		assertFalse(place(NEED_BELOW, 1, "0,12"));
		assertTrue(place(NEED_BELOW, 1, "8,12"));
		assertFalse(place(NEED_SOLID_BELOW, 1, "18,50"));
		assertTrue(place(NEED_SOLID_BELOW, 1, "1,50"));
		// Mushrooms need a layer on both sides here: with no layer above, or with 0 or 18 above,
		// they fail.
		assertTrue(place(SHROOMS, 1, "3,39,1"));
		assertFalse(place(SHROOMS, 1, "3,39"));
		assertFalse(place(SHROOMS, 1, "3,39,0"));
		assertFalse(place(SHROOMS, 1, "3,39,18"));
	}

	@Test
	public void onlyTheListedBlocksMayBeBelow() {
		// Only listed blocks count below: 2 and 60 pass, while 1 and 3 fail.
		assertTrue(place(PLANTS, 1, "2,6"));
		assertFalse(place(PLANTS, 1, "1,6"));
		assertTrue(place(CROPS, 1, "60,59"));
		assertFalse(place(CROPS, 1, "3,59"));
	}
}
