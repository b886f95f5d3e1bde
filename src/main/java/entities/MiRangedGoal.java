/*
 * Drives ranged combat for bow-holding units and turrets. It tracks how long the target has been
 * seen, walks toward the target until it is in range and has been seen for 20 ticks, and then
 * strafes. Bow users draw their bow and fire after 20 ticks of charge. Turrets fire on their own
 * longer charge timers with sound cues. attackTime spaces the start of each new draw.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.util.SoundEvents;

public class MiRangedGoal<T extends MonsterEntity & IRangedAttackMob> extends Goal {
	private final T mob;
	private final double speedModifier;
	private int attackIntervalMin;
	private float attackRadiusSqr;
	private int attackTime = -1;
	private int seeTime;
	private boolean strafingClockwise;
	private boolean strafingBackwards;
	private int strafingTime = -1;

	public MiRangedGoal(T mob, double speed, int attackInterval, float attackRadius) {
		this.mob = mob;
		this.speedModifier = speed;
		this.attackIntervalMin = attackInterval;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public void setMinAttackInterval(int interval) {
		this.attackIntervalMin = interval;
	}

	@Override
	public boolean func_75250_a() {
		// The mob is cast to EntityTrain, so only types with a canAttack flag can use this goal.
		if (!((EntityTrain) mob).canAttack) return false;
		return (mob.func_70638_az() == null) ? false : isHoldingBow();
	}

	protected boolean isHoldingBow() {
		return this.mob.func_233634_a_((item) -> {
			return item instanceof BowItem;
		}) || this.mob instanceof EntityTonkTurret;
	}

	@Override
	public boolean func_75253_b() {
		if (mob.func_70638_az() == null) {
			if (mob.func_184587_cr()) mob.func_184602_cy();
			return false;
		}
		if (!mob.func_70638_az().func_70089_S()) {
			if (mob.func_184587_cr()) mob.func_184602_cy();
			return false;
		}
		return this.func_75250_a() && this.isHoldingBow();
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
		mob.func_213395_q(true);
		// A cannon's range becomes 150 blocks (22500 squared). The value is not restored in stop,
		// so it stays for later runs of this goal.
		if (this.mob instanceof EntityTonkTurret && ((EntityTonkTurret) mob).isCannon()) attackRadiusSqr = 22500;
	}

	@Override
	public void func_75251_c() {
		super.func_75251_c();
		mob.func_213395_q(false);
		seeTime = 0;
		attackTime = -1;
		mob.func_184602_cy();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = mob.func_70638_az();
		if (target != null) {
			double distSqr = mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
			boolean canSee = mob.func_70635_at().func_75522_a(target);
			boolean wasSeen = seeTime > 0;
			// seeTime restarts at 0 whenever visibility flips, then counts up while the target is
			// seen and down while it is hidden, so its sign and size show how long the current
			// state has lasted.
			if (canSee != wasSeen) {
				seeTime = 0;
			}
			if (attackRadiusSqr > 10000) seeTime = 30;  // assume infinite vision for artillery
			else if (canSee) seeTime++;
			else seeTime--;
			// Stops pathing and starts strafing only when the target is in range and seen for 20
			// ticks; otherwise it paths toward the target, if allowed to move, and strafingTime -1
			// disables strafing.
			if (!(distSqr > this.attackRadiusSqr) && this.seeTime >= 20) {
				mob.func_70661_as().func_75499_g();
				strafingTime++;
			} else if (((EntityMi)mob).allowMove) {
				mob.func_70661_as().func_75497_a(target, speedModifier);
				strafingTime = -1;
			}

			// After 50 strafing ticks, each direction flips with 30% chance and the count
			// restarts.
			if (strafingTime >= 50) {
				if (mob.func_70681_au().nextFloat() < 0.3D) {
					strafingClockwise = !strafingClockwise;
				}
				if (mob.func_70681_au().nextFloat() < 0.3D) {
					strafingBackwards = !strafingBackwards;
				}
				strafingTime = 0;
			}
			if (strafingTime > -1) {
				// With radius 15 (225 squared), the unit moves forward beyond about 13 blocks
				// (168.75) and backs off inside 7.5 blocks (56.25).
				if (distSqr > this.attackRadiusSqr * 0.75F) {
					strafingBackwards = false;
				} else if (distSqr < this.attackRadiusSqr * 0.25F) {
					strafingBackwards = true;
				}
				if (((EntityMi)mob).allowMove) {
					if (this.mob instanceof EntityTonkTurret) {
						if (!((EntityTonkTurret) mob).isCannon()) {
							// Beyond about 7.07 blocks (50 squared) a non-cannon turret strafes;
							// closer in, it moves straight with no sideways part. Cannons only
							// turn, at 5 degrees per tick.
							if (distSqr > 50.0) mob.func_70605_aq().func_188488_a(strafingBackwards ? -0.5F : 1.0F, strafingClockwise ? 1.0F : -1.0F);
							else mob.func_70605_aq().func_188488_a(strafingBackwards ? 3.0F : -1.0F, 0);
						}
						mob.func_70625_a(target, 5.0F, 5.0F);
					} else {
						mob.func_70605_aq().func_188488_a(strafingBackwards ? -0.7F : 0.7F, strafingClockwise ? 0.7F : -0.7F);
						mob.func_70625_a(target, 30.0F, 30.0F);
					}
				}
			} else {
				mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
			}
			if (!(this.mob instanceof EntityTonkTurret)) {
				if (mob.func_184587_cr()) {
					if (seeTime < -60) {
						mob.func_184602_cy();
					} else if (canSee) {
						int chargeTime = mob.func_184612_cw();
						// The jump at 15 ticks comes just before release: at 20 or more ticks the
						// bow releases with power from the charge time, and attackTime waits
						// attackIntervalMin ticks before the next draw.
						if (chargeTime == 15) {
							mob.func_70683_ar().func_75660_a();
						}
						if (chargeTime >= 20) {
							mob.func_184602_cy();
							((IRangedAttackMob) mob).func_82196_d(target, BowItem.func_185059_b(chargeTime));
							attackTime = this.attackIntervalMin;
						}
					}
				} else if (--attackTime <= 0 && this.seeTime >= -60) {
					mob.func_184598_c(ProjectileHelper.getWeaponHoldingHand(mob, (item) -> {
						return item instanceof BowItem;
					}));
				}
			} else
				if (mob.func_184587_cr()) {
					if (seeTime < -60) {
						mob.func_184602_cy();
					} else if (canSee) {
						int chargeTime = mob.func_184612_cw();
						if (!((EntityTonkTurret) mob).isCannon()) {
							if (chargeTime == 40) {//spin up sound
								mob.func_184185_a(SoundEvents.field_187715_dR, 1.5f, 1);
							}
							if (chargeTime == 60) {//charged sound
								mob.func_184185_a(SoundEvents.field_187712_dQ, 1.5f, 1);
							}
							// Turrets always fire with the power of a 55-tick charge, which caps
							// at full power, no matter how long they charged.
							if (chargeTime >= 70) {
								((IRangedAttackMob) mob).func_82196_d(target, BowItem.func_185059_b(55));
								attackTime = this.attackIntervalMin;
								mob.func_184602_cy();
							}
						} else {
							if (chargeTime == 360) {//spin up sound
								mob.func_184185_a(SoundEvents.field_187715_dR, 2.5f, 1);
							}
							if (chargeTime == 380) {//charged sound
								mob.func_184185_a(SoundEvents.field_187712_dQ, 2.5f, 1);
							}
							if (chargeTime >= 400) {
								((IRangedAttackMob) mob).func_82196_d(target, BowItem.func_185059_b(55));
								attackTime = 0;
								mob.func_184602_cy();
								// A cannon drops its target after each shot, so the continue test
								// fails on the next check and the goal stops.
								mob.func_70624_b(null);
							}
						}
					}
				} else if (--attackTime <= 0 && this.seeTime >= -60) {
					mob.func_184598_c(ProjectileHelper.getWeaponHoldingHand(mob, (item) -> {
						return item instanceof BowItem;
					}));
				}
		}
	}
}
