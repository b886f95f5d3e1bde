// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

import java.util.*;

public class Potion {
    static final Map<String, Potion> BY_NAME = new HashMap<>();
    final String name;
    private final List<EffectInstance> effects;
    public Potion(String name, EffectInstance... effects) { this.name = name; this.effects = Arrays.asList(effects); BY_NAME.put(name, this); }
    /** Fresh copies of this potion's effects. */
    public List<EffectInstance> effects() {
        List<EffectInstance> l = new ArrayList<>();
        for (EffectInstance e : effects) l.add(new EffectInstance(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
        return l;
    }
}
