package entities;

import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A Mi its owner may ride and steer through IMiRide: the empty-handed owner of a tame one climbs
 * on, and a driver (func_184179_bs, chosen by the subclass) steers it at its speed attribute
 * times the steering factor.
 */
public abstract class EntityMiMount extends EntityMi implements IMiRide
{
	private final BoostHelper boost = new BoostHelper();
	private final float steering;

	protected EntityMiMount(EntityType<? extends EntityMi> type, World world, float steering)
	{
		super(type, world);
		this.steering = steering;
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
	{
		if (player.func_184614_ca().func_190926_b() && this.isTame() && player == this.getOwner() && player.func_184220_m(this)) return ActionResultType.SUCCESS;
		return super.func_230254_b_(player, hand);
	}

	@Override
	public boolean func_82171_bF()
	{
		return this.func_184179_bs() != null;
	}

	@Override
	public void func_213352_e(Vector3d input)
	{
		this.travel(this, this.boost, input);
	}

	public boolean boost()
	{
		if (this.boost.field_233610_a_) return false;
		this.boost.field_233610_a_ = true;
		this.boost.field_233611_b_ = 0;
		this.boost.field_233612_c_ = 140 + this.field_70146_Z.nextInt(841);
		return true;
	}

	public void travelWithInput(Vector3d input)
	{
		super.func_213352_e(input);
	}

	public float getSteeringSpeed()
	{
		return (float)this.func_233637_b_(Attributes.field_233821_d_) * this.steering;
	}
}
