/*
 * A mount Mi that gets a turret through spawnTurret on spawn, holds at most two passengers and
 * gives control only to a passenger who is its owning player. EntityMiMount steers it at 0.8 times
 * its speed attribute, against the loon's 1.2. isObject returns true, as on EntityPlane.
 */
package entities;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * The drivable tank: a turret rides its first seat, and its owner may drive it from the second
 * through IMiRide.
 */
public class EntityTonk extends EntityMiMount
{
	public EntityTonk(EntityType<? extends EntityMi> type, World world)
	{
		super(type, world, 0.8F);
		// field_70138_W is set to 1.0 in the constructor, before any spawn setup runs.
		this.field_70138_W = 1.0F;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)
	{
		// The argument is false here, where the carrier passes true, and conversion spawns get no
		// turret.
		if (reason != SpawnReason.CONVERSION) spawnTurret(ModEntities.TONK_TURRET.get(), this.field_70170_p, false);
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public boolean isObject()
	{
		return true;
	}

	@Override
	protected boolean func_184219_q(Entity passenger)
	{
		// The count includes the turret, so with the turret aboard one seat is left for a rider: 0
		// or 1 passengers accept another, and 2 refuse.
		return this.func_184188_bt().size() < 2;
	}

	/**
	 * Only the owner steers.
	 */
	@Override
	@Nullable
	public Entity func_184179_bs()
	{
		// Scans every passenger, not just the first as EntityLoon does, because the turret may
		// hold the first seat. A player who is not the owner is passed over, and the result is
		// then null.
		for (Entity e : this.func_184188_bt()) if (e instanceof PlayerEntity && e == this.getOwner()) return e;
		return null;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Puts 4.0 on field_233826_i_ where the other Mi set 0, and leaves out field_233830_m_.
		return MonsterEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 50.0D)
				.func_233815_a_(Attributes.field_233823_f_, 4.0D)
				.func_233815_a_(Attributes.field_233825_h_, 1.0D)
				.func_233815_a_(Attributes.field_233819_b_, 45.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.22F)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233826_i_, 4.0D);
	}
}
