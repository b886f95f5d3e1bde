// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.stats;

import java.util.*;

public class StatType<T> {
    private final String name;
    StatType(String name) { this.name = name; }
    public Stat<T> func_199076_b(T value) { return new Stat<>(this, value); }
    public String toString() { return name; }
}
