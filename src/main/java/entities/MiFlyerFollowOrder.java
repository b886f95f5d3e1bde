/*
 * Flies a tamed unit toward its owner's block position at speed 1.5 while the objective is
 * "Follow", the owner exists and is not a spectator, and there is no attack target; the owner
 * reference is dropped when the goal stops.
 */
package entities;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class MiFlyerFollowOrder extends Goal
{
	private final EntityMi tamable;
	private LivingEntity owner;

	public MiFlyerFollowOrder(EntityMi entity) {
		this.tamable = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		LivingEntity ownerEntity = this.tamable.getOwner();
		if(ownerEntity == null)
			return false;
		else if(ownerEntity.func_175149_v())
			return false;
		else
			return tamable.Objective == "Follow" && tamable.func_70638_az() == null;
	}

	@Override
	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	@Override
	public void func_75249_e() { }

	@Override
	public void func_75251_c() {
		this.owner = null;
	}

	@Override
	public void func_75246_d() {
		// No null check is made here because the owner was checked non-null in the start and
		// continue tests just before ticking.
		owner = tamable.getOwner();
		tamable.FlightNavigate(owner.func_233580_cy_(), 1.5D, "Follow");
	}
}
