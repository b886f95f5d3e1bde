package entities;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The fighter of Airstrike missions and carriers. It flies (no gravity) while Flying is set, makes
 * strafing runs that spend CargoGuns, and breaks off through MikoRunGoal or Sortie.
 */
public class EntityPlane extends EntityMi
{
	public boolean Flying = true;
	/** The carrier it docks on. */
	public Entity homeo = null;
	public int CargoGuns = 6;

	public EntityPlane(EntityType<? extends EntityMi> type, World world)
	{
		super(type, world);
		this.field_70728_aV = 20;
	}

	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(1, new MikoRunGoal(this));
		this.field_70714_bg.func_75776_a(2, new Sortie(this));
		this.field_70714_bg.func_75776_a(3, new Strafe(this));
		this.field_70714_bg.func_75776_a(7, new EntityPatrollus.PatrolGoal<>(this, 1, 0.85));
		this.field_70715_bh.func_75776_a(2, new MiSearchGoal<LivingEntity>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
	}

	/**
	 * Leaves the field: called once it has landed.
	 */
	public void Escape()
	{
		this.func_70656_aK();
		this.func_70106_y();
	}

	@Override
	public boolean func_189652_ae()
	{
		return this.Flying;
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		return false;
	}

	@Override
	public boolean isObject()
	{
		return true;
	}

	@Override
	public boolean isFlyer()
	{
		return true;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		return MonsterEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 30.0D)
				.func_233815_a_(Attributes.field_233823_f_, 0.0D)
				.func_233815_a_(Attributes.field_233825_h_, 1.0D)
				.func_233815_a_(Attributes.field_233819_b_, 96.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.0D)
				.func_233815_a_(Attributes.field_233820_c_, 0.0D);
	}

	/**
	 * A grounded fighter riding its carrier takes off, rearmed, at a target. Off an Airstrike it
	 * docks on homeo again when out of guns, under 15 health or with no target left; with no
	 * carrier it lands and leaves.
	 */
	static class Sortie extends Goal
	{
		private final EntityPlane mob;
		private int time;

		public Sortie(EntityPlane plane)
		{
			this.mob = plane;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75250_a()
		{
			if (!mob.Flying) return mob.func_70638_az() != null && mob.func_184218_aH();
			return mob.MissionType != "Airstrike" && (mob.CargoGuns < 1 || mob.func_110143_aJ() < 15 || mob.homeo != null && mob.func_70638_az() == null);
		}

		@Override
		public boolean func_75253_b()
		{
			return mob.Flying && this.func_75250_a();
		}

		@Override
		public void func_75249_e()
		{
			mob.flyTarget = null;
			if (mob.Flying) return;
			mob.homeo = mob.func_184187_bx();
			mob.func_184210_p();
			mob.Flying = true;
			mob.CargoGuns = 6;
		}

		@Override
		public void func_75246_d()
		{
			// Just taken off: the run is left to Strafe.
			if (!this.func_75253_b()) return;
			if (mob.homeo != null && mob.homeo.func_70089_S()) {
				// The carrier moves on: the flight point is renewed every 20 ticks.
				if (++time % 20 == 0) mob.flyTarget = null;
				mob.FlightNavigate(mob.homeo.func_233580_cy_(), 1.0D, "Dock");
			} else mob.FlightNavigate(mob.func_233580_cy_(), 1.0D, "Land");
		}
	}

	/**
	 * Strafing runs: "PrepareStrafe" lines up, "Strafe" crosses the target firing the gun, each leg
	 * ending at its flight point. Every shot spends one CargoGuns.
	 */
	static class Strafe extends Goal
	{
		private final EntityPlane mob;
		private boolean run;

		public Strafe(EntityPlane plane)
		{
			this.mob = plane;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean func_75250_a()
		{
			LivingEntity target = mob.func_70638_az();
			return mob.Flying && mob.CargoGuns > 0 && mob.canAttack && target != null && target.func_70089_S();
		}

		@Override
		public boolean func_75253_b()
		{
			return this.func_75250_a();
		}

		@Override
		public void func_75249_e()
		{
			run = false;
			mob.flyTarget = null;
		}

		@Override
		public void func_75246_d()
		{
			LivingEntity target = mob.func_70638_az();
			BlockPos f = mob.flyTarget;
			// A leg ends over its flight point: the height is left to FlightNavigate.
			if (f != null && Math.pow(f.func_177958_n() - mob.func_226277_ct_(), 2) + Math.pow(f.func_177952_p() - mob.func_226281_cx_(), 2) < 16) {
				run = !run;
				mob.flyTarget = null;
			}
			mob.FlightNavigate(target.func_233580_cy_(), 1.0D, run ? "Strafe" : "PrepareStrafe");
			if (run && mob.attackCool < 1 && mob.func_70032_d(target) < 24 && mob.func_70685_l(target)) {
				mob.shootGun(target);
				mob.CargoGuns--;
			}
		}
	}
}
