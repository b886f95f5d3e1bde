package entities;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/**
 * The riding beast of cavalry ("Rider" Mi); its owner may ride and steer it through IMiRide.
 */
public class EntityLoon extends EntityMiMount
{
	public EntityLoon(EntityType<? extends EntityMi> type, World world)
	{
		super(type, world, 1.2F);
	}

	@Override
	@Nullable
	public Entity func_184179_bs()
	{
		Entity rider = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
		return rider instanceof PlayerEntity && rider == this.getOwner() ? rider : null;
	}
}
