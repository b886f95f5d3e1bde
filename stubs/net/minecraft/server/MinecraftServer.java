// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.server;

/** The server the entities report through getServer; the stand-in keeps no state in it. */
public class MinecraftServer {
}
