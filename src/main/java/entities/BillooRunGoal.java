package entities;

import java.util.ArrayList;
import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

/**
 * The Billoo's retreat: after an evacuation pickup, or a wild Billoo under 15 health, flies off
 * with the "Escape" reason. FlightNavigate makes it vanish high up; after 600 ticks it vanishes
 * anyway, and the Mi it carries go with it.
 */
public class BillooRunGoal extends Goal
{
	private final EntityBilloo mob;
	private BlockPos run = null;
	private int time;

	public BillooRunGoal(EntityBilloo mob) {
		this.mob = mob;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		return mob.TransportQuest && mob.PickupQuest == null || !mob.isTame() && mob.func_110143_aJ() < 15;
	}

	@Override
	public boolean func_75253_b() {
		return true;
	}

	@Override
	public void func_75249_e() {
		double xaway = mob.func_70681_au().nextInt(20) + 30;
		if (mob.func_70681_au().nextBoolean()) xaway = -xaway;
		double zaway = mob.func_70681_au().nextInt(20) + 30;
		if (mob.func_70681_au().nextBoolean()) zaway = -zaway;
		run = mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mob.func_233580_cy_().func_177963_a(xaway, 0, zaway));
		mob.flyTarget = null;
		time = 0;
	}

	@Override
	public void func_75246_d() {
		mob.FlightNavigate(run, 1.4D, "Escape");
		if (time++ > 600 && mob.func_70089_S()) {
			mob.func_70656_aK();
			mob.func_70106_y();
		}
		if (!mob.func_70089_S()) {
			for (Entity e : new ArrayList<>(mob.func_184188_bt())) if (e instanceof EntityMi) e.func_70106_y();
		}
	}
}
