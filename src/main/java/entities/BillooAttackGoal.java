package entities;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

/**
 * Bombing runs: lines up with "PrepareStrafe", crosses the target with "Strafe" and, over it,
 * drops one EntityBombimi (default fuse), spending a bomb. Each leg ends at its flight point.
 */
public class BillooAttackGoal extends Goal
{
	private final EntityBilloo mob;
	private final double speed;
	private final boolean mustSee;
	private boolean strafe;

	public BillooAttackGoal(EntityBilloo mob, double speed, boolean mustSee) {
		this.mob = mob;
		this.speed = speed;
		this.mustSee = mustSee;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = mob.func_70638_az();
		return target != null && target.func_70089_S() && mob.CargoBombs > 0 && mob.canAttack && (!mustSee || mob.func_70685_l(target));
	}

	@Override
	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	@Override
	public void func_75249_e() {
		strafe = false;
		mob.flyTarget = null;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = mob.func_70638_az();
		double dx = target.func_226277_ct_() - mob.func_226277_ct_();
		double dz = target.func_226281_cx_() - mob.func_226281_cx_();
		BlockPos f = mob.flyTarget;
		if (strafe && dx * dx + dz * dz < 25 && !mob.field_70170_p.field_72995_K) {
			EntityBombimi bomb = ModEntities.BOMBIMI.get().func_200721_a(mob.field_70170_p);
			if (bomb == null) return;
			bomb.func_233576_c_(mob.func_213303_ch().func_72441_c(0D, -1D, 0D));
			bomb.func_213317_d(mob.func_213322_ci());
			mob.field_70170_p.func_217376_c(bomb);
			mob.CargoBombs--;
			mob.setBombing(true);
			strafe = false;
			mob.flyTarget = null;
		} else if (f != null && Math.pow(f.func_177958_n() - mob.func_226277_ct_(), 2) + Math.pow(f.func_177952_p() - mob.func_226281_cx_(), 2) < 16) {
			// A leg ends over its flight point: the height is left to FlightNavigate.
			strafe = !strafe;
			mob.flyTarget = null;
		}
		mob.FlightNavigate(target.func_233580_cy_(), speed, strafe ? "Strafe" : "PrepareStrafe");
	}
}
