/*
 * Sends an airstrike plane fleeing when it has no guns left or health under 15. On start it picks
 * one escape point, and each tick flies there at speed 1.4.
 */
package entities;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public class MikoRunGoal extends Goal
{
	private BlockPos run = null;
	private final EntityPlane mob;

	public MikoRunGoal(EntityPlane mob){
		this.mob = mob;
	}

	@Override
	public boolean func_75250_a() {
		return (mob.CargoGuns < 1 || mob.func_110143_aJ() < 15) && mob.MissionType == "Airstrike";
	}

	@Override
	public void func_75249_e() {
		// Each axis offset is 30 to 49 blocks with a random sign, and the surface height of the
		// heightmap ignoring leaves sets the Y level, so the point sits on top of the terrain.
		double xaway = mob.func_70681_au().nextInt(20) + 30;
		if (mob.func_70681_au().nextBoolean()) xaway = -xaway;
		double zaway = mob.func_70681_au().nextInt(20) + 30;
		if (mob.func_70681_au().nextBoolean()) zaway = -zaway;
		run = mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mob.func_233580_cy_().func_177963_a(xaway, 0, zaway));
	}

	@Override
	public void func_75246_d() {
		mob.FlightNavigate(run, 1.4D, "Escape");
	}
}
