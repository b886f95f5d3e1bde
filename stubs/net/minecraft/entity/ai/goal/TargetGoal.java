// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Team;

public abstract class TargetGoal extends Goal {
    public MobEntity field_75299_d;
    public LivingEntity field_188509_g;
    public int field_188510_h = 60;
    protected final boolean shouldCheckSight;
    private int unseenTicks;

    public TargetGoal(MobEntity mob, boolean checkSight) { this.field_75299_d = mob; this.shouldCheckSight = checkSight; }

    public boolean func_75253_b() {
        LivingEntity t = field_75299_d.func_70638_az();
        if (t == null) t = field_188509_g;
        if (t == null || !t.func_70089_S()) return false;
        Team team = field_75299_d.func_96124_cp();
        if (team != null && team == t.func_96124_cp()) return false;
        double d = func_111175_f();
        if (field_75299_d.func_70068_e(t) > d * d) return false;
        if (shouldCheckSight) {
            if (field_75299_d.func_70635_at().func_75522_a(t)) unseenTicks = 0;
            else if (++unseenTicks > field_188510_h) return false;
        }
        if (t instanceof PlayerEntity && ((PlayerEntity) t).func_184812_l_()) return false;
        field_75299_d.func_70624_b(t);
        return true;
    }

    public void func_75249_e() { unseenTicks = 0; }

    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }

    /**
     * Only runs the predicate; the game also checks the home area and, for nearby-only goals, that
     * a short path reaches the target.
     */
    public boolean func_220777_a(LivingEntity target, EntityPredicate pred) { return target != null && pred.func_221015_a(field_75299_d, target); }
    protected double func_111175_f() { return field_75299_d.func_233637_b_(Attributes.field_233819_b_); }
}
