// Stand-in for Forge's Event (not part of the mod).
package net.minecraftforge.event;

/**
 * Has no cancel or result state, unlike Forge's Event.
 */
public class Event {
}
