// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
    public TargetGoal(MobEntity mob, boolean checkSight) { }
    public MobEntity field_75299_d;
    public LivingEntity field_188509_g;
    public int field_188510_h;
    public boolean func_220777_a(LivingEntity target, EntityPredicate pred) { return false; }
    protected double func_111175_f() { return 0.0D; }
}
