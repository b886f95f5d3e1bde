package entities;

import java.util.EnumSet;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;

/**
 * Flying form of GuardOrder: with Objective "Guard", "Point" or "Patrol" and no attack target,
 * the flyer holds over ObjectiveTarget; "Patrol" shuttles to ObjectiveTarget2 and back. The
 * Objective is the flight reason, so "Point" circles widest.
 */
public class MiFlyerGuardOrder extends Goal
{
	private final EntityMi tamable;
	private BlockPos goal;

	public MiFlyerGuardOrder(EntityMi entity) {
		this.tamable = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		String o = tamable.Objective;
		if (tamable.ObjectiveTarget == null || tamable.func_70638_az() != null) return false;
		return o == "Guard" || o == "Point" || o == "Patrol" && tamable.ObjectiveTarget2 != null;
	}

	@Override
	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	@Override
	public void func_75249_e() {
		goal = tamable.ObjectiveTarget;
		tamable.flyTarget = null;
	}

	@Override
	public void func_75246_d() {
		if (tamable.Objective == "Patrol") {
			// Within 10 blocks horizontally of one end, turn for the other.
			double dx = goal.func_177958_n() - tamable.func_226277_ct_();
			double dz = goal.func_177952_p() - tamable.func_226281_cx_();
			if (dx * dx + dz * dz < 100) {
				goal = goal == tamable.ObjectiveTarget ? tamable.ObjectiveTarget2 : tamable.ObjectiveTarget;
				tamable.flyTarget = null;
			}
		} else goal = tamable.ObjectiveTarget;
		tamable.FlightNavigate(goal, 1.0D, tamable.Objective);
	}
}
