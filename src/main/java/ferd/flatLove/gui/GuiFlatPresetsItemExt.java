package ferd.flatLove.gui;

/**
 * A flat world preset: icon item id, display name and generator string.
 */
public class GuiFlatPresetsItemExt {
	/**
	 * Public and mutated in place by the edit screen, so list holders see the changes.
	 */
	public int iconId;
	public String presetName;
	public String presetData;

	public GuiFlatPresetsItemExt(int icon, String name, String data) {
		this.iconId = icon;
		this.presetName = name;
		this.presetData = data;
	}
}
