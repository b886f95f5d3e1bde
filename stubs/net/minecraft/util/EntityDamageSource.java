// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

// Damage from an entity: immediate is what hit (e.g. a potion), trueSource who caused it (the thrower).
public class EntityDamageSource extends DamageSource {
    private final Entity immediate, trueSource;
    public EntityDamageSource(String type, Entity immediate, Entity trueSource) {
        super(type);
        this.immediate = immediate;
        this.trueSource = trueSource;
    }
    public Entity func_76346_g() { return trueSource; }
    public Entity func_76364_f() { return immediate; }
}
