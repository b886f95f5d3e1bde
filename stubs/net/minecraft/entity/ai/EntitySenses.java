// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
    private final MobEntity mob;
    public EntitySenses(MobEntity mob) { this.mob = mob; }
    public boolean func_75522_a(Entity e) { return mob.func_70685_l(e); }
}
