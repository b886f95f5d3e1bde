/*
 * Widens the search for the nearest target in height for some unit types. The horizontal reach is
 * the follow-range attribute. The vertical reach is 12 blocks for Relicoid, 64 for Billoo and
 * Plane, and 32 for all others, whatever the follow range is.
 */
package entities;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.util.math.AxisAlignedBB;

public class MiSearchGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
{
	   public MiSearchGoal(MobEntity mob, Class<T> targetClass, int randomBoost, boolean lineOfSight, boolean onlyNearest, Predicate<LivingEntity> selector) {
		   super(mob, targetClass, randomBoost, lineOfSight, onlyNearest, selector);
	   }

	   /**
	    * The mob's bounding box grows by dist on each horizontal side. A 40-block follow range for
	    * a Plane searches 40 blocks sideways and 64 up and down.
	    */
	   protected AxisAlignedBB func_188511_a(double dist) {
		   if (field_75299_d instanceof EntityRelicoid) return field_75299_d.func_174813_aQ().func_72314_b(dist, 12.0D, dist);
		   else if (field_75299_d instanceof EntityBilloo || field_75299_d instanceof EntityPlane) return field_75299_d.func_174813_aQ().func_72314_b(dist, 64.0D, dist);
		   else return field_75299_d.func_174813_aQ().func_72314_b(dist, 32.0D, dist);
	   }

	   protected double func_111175_f() {
		   return field_75299_d.func_233637_b_(Attributes.field_233819_b_);
	   }
}
