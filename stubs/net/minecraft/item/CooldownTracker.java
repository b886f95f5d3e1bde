// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;

// Per-player item cooldowns in ticks; the player's tick calls tick().
public class CooldownTracker {
    private final Map<Item, Integer> left = new HashMap<>();
    public void func_185145_a(Item item, int ticks) { if (ticks > 0) left.put(item, ticks); else left.remove(item); }
    public boolean func_185141_a(Item item) { return left.containsKey(item); }
    public void tick() { left.replaceAll((i, t) -> t - 1); left.values().removeIf(t -> t <= 0); }
}
