/*
 * While its target lives and an EntityMi rides it, the flyer heads for the target's block each
 * tick. Within about 10.5 blocks horizontally (squared 110) and under 4 blocks above the ground of
 * its own column, it unloads every Mi passenger and gives each that target. Once no Mi is left
 * aboard, hasTroops fails and the goal ends.
 */
package entities;

import java.util.ArrayList;
import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

/**
 * A flyer carrying Mi comes down by its attack target with the "Descend" flight reason and,
 * once low and close, sets its Mi down to fight.
 */
public class MiFlyerDescend extends Goal
{
	private final EntityMi tamable;

	public MiFlyerDescend(EntityMi entity) {
		this.tamable = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	private boolean hasTroops() {
		for (Entity e : tamable.func_184188_bt()) if (e instanceof EntityMi) return true;
		return false;
	}

	public boolean func_75250_a() {
		LivingEntity target = tamable.func_70638_az();
		return target != null && target.func_70089_S() && hasTroops();
	}

	@Override
	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	@Override
	public void func_75249_e() {
		// Drops the old flight point on start, as the other flight goals do.
		tamable.flyTarget = null;
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = tamable.func_70638_az();
		BlockPos t = target.func_233580_cy_();
		tamable.FlightNavigate(t, 1.0D, "Descend");
		double dx = t.func_177958_n() - tamable.func_226277_ct_();
		double dz = t.func_177952_p() - tamable.func_226281_cx_();
		// Height is measured against the surface under the flyer's own column, not the target's.
		int ground = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, tamable.func_233580_cy_()).func_177956_o();
		if (dx * dx + dz * dz < 110 && tamable.func_226278_cu_() - ground < 4) {
			// Iterates over a copy because dismounting changes the passenger list; passengers that
			// are not Mi stay aboard.
			for (Entity e : new ArrayList<>(tamable.func_184188_bt())) {
				if (e instanceof EntityMi) {
					e.func_184210_p();
					((EntityMi) e).func_70624_b(target);
				}
			}
		}
	}
}
