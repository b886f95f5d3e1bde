// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    public static StatType<Item> field_75929_E = new StatType<>("used");
}
