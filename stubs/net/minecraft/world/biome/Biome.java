// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world.biome;

import java.util.*;
import java.util.function.*;

public class Biome {
    public Biome.Category func_201856_r() { return null; }

    public enum Category {
        OCEAN, FOREST, EXTREME_HILLS, ICY, SWAMP, NONE;
    }
}
