// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world.biome;

public class Biome {
    private final Biome.Category category;
    public Biome(Biome.Category category) { this.category = category; }
    public Biome.Category func_201856_r() { return category; }

    public enum Category {
        OCEAN, FOREST, EXTREME_HILLS, ICY, SWAMP, PLAINS, NONE;
    }
}
