/*
 * A plain creature with no goals of its own that counts fade down once per server tick and removes
 * itself when the count runs out.
 */
package entities;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The Tubian visitor: it stays for fade ticks, then leaves in a puff.
 */
public class EntityLegacian extends CreatureEntity
{
	/** 1 = a Legacian mission (TubianSpawner). */
	public int mission;
	/**
	 * Ticks left before the visitor leaves: 3600 at the usual 20 ticks a second is three minutes.
	 * Assigning it later sets a new remaining time.
	 */
	public int fade = 3600;

	public EntityLegacian(EntityType<? extends EntityLegacian> type, World world)
	{
		super(type, world);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The count runs only on the server. Because of the pre-decrement, a fade of 1 removes the
		// visitor on the next tick, and a fade already at or below 0 removes it at once.
		if (!this.field_70170_p.field_72995_K && --this.fade <= 0)
		{
			this.func_70656_aK();
			this.func_70106_y();
		}
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Sets only two values over the mob defaults, 20.0 and 0.25, without the extra keys the Mi
		// set.
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 20.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.25F);
	}
}
