package entities;

import javax.annotation.Nullable;

import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * The riding beast of cavalry ("Rider" Mi); its owner may ride and steer it through IMiRide.
 */
public class EntityLoon extends EntityMi implements IMiRide
{
	private final BoostHelper boost = new BoostHelper();

	public EntityLoon(EntityType<? extends EntityMi> type, World world)
	{
		super(type, world);
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
	{
		if (player.func_184614_ca().func_190926_b() && this.isTame() && player == this.getOwner() && player.func_184220_m(this)) return ActionResultType.SUCCESS;
		return super.func_230254_b_(player, hand);
	}

	@Override
	@Nullable
	public Entity func_184179_bs()
	{
		Entity rider = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
		return rider instanceof PlayerEntity && rider == this.getOwner() ? rider : null;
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
		return (float)this.func_233637_b_(Attributes.field_233821_d_) * 1.2F;
	}
}
