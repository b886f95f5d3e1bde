// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.fml.event.lifecycle;

// Marks the events that the mod bus carries; the mod bus refuses a listener of any other event.
public interface IModBusEvent {
}
