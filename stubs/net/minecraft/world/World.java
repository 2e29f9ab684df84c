// Stand-in for the host's World (not part of the mod): a type only.
package net.minecraft.world;

public abstract class World {
}
