// Stand-in for FML's pre-initialization event (not part of the mod): the mod's config folder and settings file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configurationDir;
	private final String modId;

	public FMLPreInitializationEvent(File configurationDir, String modId) {
		this.configurationDir = configurationDir;
		this.modId = modId;
	}

	public File getModConfigurationDirectory() {
		return this.configurationDir;
	}

	public File getSuggestedConfigurationFile() {
		return new File(this.configurationDir, this.modId + ".cfg");
	}
}
