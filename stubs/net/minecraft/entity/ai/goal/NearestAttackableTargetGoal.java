// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;
    protected final int targetChance;
    protected final EntityPredicate targetEntitySelector;
    protected LivingEntity nearestTarget;

    /**
     * nearbyOnly is ignored here. In the game it goes to TargetGoal, which then only accepts
     * targets the mob can reach by a short path.
     */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int chance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> pred) {
        super(mob, checkSight);
        this.targetClass = targetClass;
        this.targetChance = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        this.targetEntitySelector = new EntityPredicate().func_221012_a(pred);
    }

    public boolean func_75250_a() {
        if (targetChance > 0 && field_75299_d.func_70681_au().nextInt(targetChance) != 0) return false;
        double range = func_111175_f();
        targetEntitySelector.func_221013_a(range);
        nearestTarget = null;
        double best = Double.MAX_VALUE;
        for (T e : field_75299_d.field_70170_p.func_175647_a(targetClass, func_188511_a(range), x -> true)) {
            double d = field_75299_d.func_70068_e(e);
            if (d < best && targetEntitySelector.func_221015_a(field_75299_d, e)) { best = d; nearestTarget = e; }
        }
        return nearestTarget != null;
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(nearestTarget);
        super.func_75249_e();
    }

    protected AxisAlignedBB func_188511_a(double dist) { return field_75299_d.func_174813_aQ().func_72314_b(dist, 4.0D, dist); }
}
