// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

public enum SoundCategory {
    BLOCKS, HOSTILE, NEUTRAL, MASTER;
}
