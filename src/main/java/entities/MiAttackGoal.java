/*
 * A melee goal for any creature. It starts on a live target and, for an EntityMi, only while
 * canAttack is set. Each tick it looks at the target, repaths every 4 to 10 ticks when movement is
 * allowed, and strikes once the cooldown is spent and the target is close and visible. Stopping
 * clears the navigator's path.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Melee chase and hit, one blow every 20 ticks within reach. A Mi attacks only while canAttack
 * is set and chases only while allowMove is set.
 */
public class MiAttackGoal extends Goal {
	protected final CreatureEntity mob;
	private final double speed;
	private final boolean useLongMemory;
	private int cooldown;
	private int repath;

	public MiAttackGoal(CreatureEntity mob, double speed, boolean useLongMemory) {
		this.mob = mob;
		this.speed = speed;
		this.useLongMemory = useLongMemory;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	private boolean may(boolean move) {
		if (!(this.mob instanceof EntityMi)) return true;
		// Creatures that are not Mi, such as EntityRelicoid, pass both checks.
		return move ? ((EntityMi) this.mob).allowMove : ((EntityMi) this.mob).canAttack;
	}

	public boolean func_75250_a() {
		LivingEntity target = this.mob.func_70638_az();
		return target != null && target.func_70089_S() && this.may(false);
	}

	public boolean func_75253_b() {
		// Without long memory the chase ends with the path.
		return this.func_75250_a() && (this.useLongMemory || !this.mob.func_70661_as().func_75500_f());
	}

	public void func_75249_e() {
		// A repath of 0 makes the first tick path at once. cooldown is not reset, so a restarted
		// goal may still wait out the earlier count.
		this.repath = 0;
	}

	public void func_75251_c() {
		this.mob.func_70661_as().func_75499_g();
	}

	public void func_75246_d() {
		LivingEntity target = this.mob.func_70638_az();
		if (target == null) return;
		this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		if (this.may(true) && --this.repath <= 0) {
			// nextInt(7) gives 0 to 6, so repaths fall 4 to 10 ticks apart.
			this.repath = 4 + this.mob.func_70681_au().nextInt(7);
			this.mob.func_70661_as().func_75497_a(target, this.speed);
		}
		// A squared distance under 5.0 is within about 2.24 blocks. A hit resets cooldown to 20,
		// and the tick that brings it to 0 cannot strike, so blows come at least 21 ticks apart.
		if (this.cooldown > 0) this.cooldown--;
		else if (this.mob.func_70068_e(target) < 5.0D && this.mob.func_70685_l(target)) {
			this.cooldown = 20;
			this.mob.func_70652_k(target);
		}
	}
}
