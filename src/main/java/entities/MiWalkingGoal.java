package entities;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

/**
 * Random stroll: when idle, one check in interval walks to a reachable surface spot up to 10
 * blocks away. A Mi whose allowMove is off, or that rides or is ridden, stays put.
 */
public class MiWalkingGoal extends Goal {
	protected final EntityMi mob;
	private final double speed;
	private final int interval;
	private Path path;

	public MiWalkingGoal(EntityMi mob, double speed, int interval) {
		this.mob = mob;
		this.speed = speed;
		this.interval = interval;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		Random random = this.mob.func_70681_au();
		if (!this.mob.allowMove || this.mob.func_184218_aH() || this.mob.func_184207_aI() || random.nextInt(this.interval) != 0) return false;
		BlockPos dest = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.mob.func_233580_cy_().func_177982_a(random.nextInt(21) - 10, 0, random.nextInt(21) - 10));
		this.path = this.mob.func_70661_as().func_179680_a(dest, 0);
		return this.path != null;
	}

	public boolean func_75253_b() {
		return this.mob.allowMove && !this.mob.func_184207_aI() && !this.mob.func_70661_as().func_75500_f();
	}

	public void func_75249_e() {
		this.mob.func_70661_as().func_75484_a(this.path, this.speed);
	}

	public void func_75251_c() {
		this.mob.func_70661_as().func_75499_g();
	}
}
