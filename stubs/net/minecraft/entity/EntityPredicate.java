// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.function.Predicate;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
    private double distance = -1.0D;
    private boolean skipSight, skipInvisibility;
    private Predicate<LivingEntity> custom;

    public EntityPredicate() { }
    public EntityPredicate func_221014_c() { skipSight = true; return this; }
    public EntityPredicate func_221010_e() { skipInvisibility = true; return this; }
    /** setDistance */
    public EntityPredicate func_221013_a(double distance) { this.distance = distance; return this; }
    /** setCustomPredicate */
    public EntityPredicate func_221012_a(Predicate<LivingEntity> p) { custom = p; return this; }

    /** canTarget: whether attacker (may be null) may pick target. */
    public boolean func_221015_a(LivingEntity attacker, LivingEntity target) {
        if (target == null || attacker == target || !target.func_70089_S() || target.func_175149_v()) return false;
        if (custom != null && !custom.test(target)) return false;
        if (attacker == null) return true;
        if (!attacker.func_213336_c(target) || attacker.func_184191_r(target)) return false;
        if (distance > 0) {
            // A flat 0.1 for invisibility here; the game uses 0.7 times the share of armor worn,
            // at least 0.1, and also weighs sneaking.
            double d = Math.max(distance * (!skipInvisibility && target.func_70644_a(Effects.field_76441_p) ? 0.1D : 1.0D), 2.0D);
            if (attacker.func_70068_e(target) > d * d) return false;
        }
        return skipSight || !(attacker instanceof MobEntity) || ((MobEntity) attacker).func_70635_at().func_75522_a(target);
    }
}
