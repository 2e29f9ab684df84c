// Stand-in for the host's start (not part of the mod), and the README's example: it loads the mod as FML does, opens the
// create-world screen and presses "Customize" as the host does, then prints what is open.
package net.minecraft.client.main;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ferd.flatLove.gui.GuiCreateFlatWorldExt;
import ferd.flatLove.gui.GuiFlatPresetsExt;
import ferd.flatLove.gui.GuiFlatPresetsItemExt;
import ferd.flatLove.main.FlatLoveMod;

import java.io.File;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiCreateFlatWorld;
import net.minecraft.client.gui.GuiCreateWorld;

public class Main {
	/** Arguments: the config folder (default run/config) and the world's generator string. */
	public static void main(String[] args) throws Exception {
		File configDir = new File(args.length > 0 ? args[0] : "run/config");
		Minecraft mc = new Minecraft(427, 240);
		loadMod(new FlatLoveMod(), configDir);
		GuiCreateWorld createWorld = new GuiCreateWorld(null);
		mc.func_71373_a(createWorld);
		createWorld.field_82290_a = args.length > 1 ? args[1] : "2;7,2x3,2;1;village";
		mc.func_71373_a(new GuiCreateFlatWorld(createWorld, createWorld.field_82290_a));
		System.out.println("Open screen: " + mc.field_71462_r.getClass().getName());
		if (mc.field_71462_r instanceof GuiCreateFlatWorldExt)
			System.out.println("Generator string: " + ((GuiCreateFlatWorldExt) mc.field_71462_r).getFlatGeneratorInfo());
		System.out.println("Presets:");
		for (Object preset : GuiFlatPresetsExt.getPresets())
			System.out.println("  " + ((GuiFlatPresetsItemExt) preset).presetName);
	}

	/** Calls the mod's @Mod.EventHandler methods with a pre-init event for the config folder, as FML does. */
	public static void loadMod(Object mod, File configDir) throws Exception {
		configDir.mkdirs();
		String modId = mod.getClass().getAnnotation(Mod.class).modid();
		// Each @Mod.EventHandler method gets the pre-init event here, while FML passes each
		// handler only the event type it declares.
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class))
				m.invoke(mod, new FMLPreInitializationEvent(configDir, modId));
	}
}
