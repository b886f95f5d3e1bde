// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;

// Damage from an entity: trueSource is who caused it (for an arrow, its shooter).
public class EntityDamageSource extends DamageSource {
    private final Entity trueSource;
    public EntityDamageSource(String type, Entity trueSource) {
        super(type);
        this.trueSource = trueSource;
    }
    public Entity func_76346_g() { return trueSource; }
}
