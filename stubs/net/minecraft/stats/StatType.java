// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.stats;

import java.util.*;
import java.util.function.*;

public class StatType<T> {
    public Stat<T> func_199076_b(T value) { return null; }
}
