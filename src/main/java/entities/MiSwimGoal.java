package entities;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;

/**
 * Keeps a Mi afloat: while fluid is at its feet it keeps jumping.
 */
public class MiSwimGoal extends Goal {
	private final EntityMi mob;

	public MiSwimGoal(EntityMi mob) {
		this.mob = mob;
		this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
	}

	public boolean func_75250_a() {
		return !this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_()).func_206888_e();
	}

	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	public void func_75246_d() {
		if (this.mob.func_70681_au().nextFloat() < 0.8F) this.mob.func_70683_ar().func_75660_a();
	}
}
