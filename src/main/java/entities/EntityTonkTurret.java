/*
 * A stationary mob that, when its cannon flag is set, lobs a shell-mode EntityBombimi at its
 * target instead of using the inherited ranged attack. The flag is kept both in a plain field and
 * in a synced data entry: setCannon writes both, isCannon prefers the field and falls back to the
 * synced value, and only the field is saved. While the parent reports an active attack target,
 * each living tick sprays two particle types from the turret toward it. On spawn it is given
 * main-hand and head equipment, and arrows built through getArrow get a short effect.
 */
package entities;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class EntityTonkTurret extends EntityMi
{
	/**
	 * DATA_ID_CANNON is registered against this class, and its default of false is put in
	 * place by func_70088_a.
	 */
	private static final DataParameter<Boolean> DATA_ID_CANNON = EntityDataManager.func_187226_a(EntityTonkTurret.class, DataSerializers.field_187198_h);
	/**
	 * Local copy of the cannon flag; it is what gets written to NBT, and isCannon checks it before
	 * the synced entry.
	 */
	protected boolean Cannon = false;
	protected EntityLoon Loon;
	
	
    public EntityTonkTurret(EntityType<? extends EntityMi> entityType, World world) {
        super(entityType, world);
        
        // Ten experience points are dropped on death.
        this.field_70728_aV = 10;
    }
    
    /**
     * Health 45, attack damage 0, follow range 160, movement speed 0 so the turret never walks,
     * knockback resistance 1, armor 10.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 45.0D)
                .func_233815_a_(Attributes.field_233823_f_, 0.0D)
                .func_233815_a_(Attributes.field_233819_b_, 160.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D)
                .func_233815_a_(Attributes.field_233826_i_, 10);
    }

	@Override
	protected void func_70088_a()
	{   
	   	super.func_70088_a();
	    // This must run in the data-registration hook, after super, because getting or setting
	    // DATA_ID_CANNON on an unregistered key throws.
	    this.field_70180_af.func_187214_a(DATA_ID_CANNON, (Boolean)false);
	}
	
    
    public void setCannon(boolean cannon) {
    	// The synced entry lets clients see the flag, and the field serves server-side checks and
    	// saving.
    	this.field_70180_af.func_187227_b(DATA_ID_CANNON, cannon);
        this.Cannon = cannon;
        // Resets the follow-range base value to 160 whether the flag is turned on or off, matching
        // createAttributes.
        this.func_110148_a(Attributes.field_233819_b_).func_111128_a(160D);
    }

    public boolean isCannon() {
    	// A true field wins. When the field is false, as on a client that only received the synced
    	// entry, the synced value decides.
    	if (this.Cannon) {return true;}
        return this.field_70180_af.func_187225_a(DATA_ID_CANNON);
    }
    
    public void func_213281_b(CompoundNBT nbt)
    {
        super.func_213281_b(nbt);
    	// Saves the field, not the synced entry.
    	nbt.func_74757_a("Cannon", this.Cannon);
    }
	
    public void func_70037_a(CompoundNBT nbt)
    {
        super.func_70037_a(nbt);
        // Goes through setCannon so both copies are restored. A missing key reads as false.
        setCannon(nbt.func_74767_n("Cannon"));
    }
    
    public boolean isObject() {
    	return true;
    }
    
    public void func_70071_h_()
    {
    	
    	super.func_70071_h_();
    }
	
	//TONK TURRET
	
    public void func_82196_d(LivingEntity target, float distanceFactor)
    {
    	// Cannon mode replaces the inherited ranged attack entirely; otherwise super handles the
    	// shot.
    	if (this.isCannon()) {
        	World world = target.field_70170_p;
    	    Random random = this.field_70146_Z;
    		// The shell is created in the target's world. If creation returns null, the attack is
    		// dropped before any sound plays.
    		EntityBombimi bombimi = ModEntities.BOMBIMI.get().func_200721_a(world);
    		if (bombimi == null) {return;};
            // Volume 16. Pitch is 1 divided by a value from 0.6 to 0.8, so it lands between 1.25
            // and about 1.67.
            this.func_184185_a(SoundEvents.field_187539_bB, 16.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.2F + 0.6F));
            Vector3d selfpos = this.func_213303_ch();
            // The aim uses the current attack target's position, while the lift term below uses
            // the distance to the passed target.
            Vector3d pos = this.func_70638_az().func_213303_ch();
            
            // The shell starts one block above the turret's position.
            bombimi.func_233576_c_(selfpos.func_72441_c(0D, 1D, 0D));
            bombimi.setShell();
            // Extra upward speed grows with distance: a target 30 blocks away adds 0.05.
            double h = this.func_70032_d(target) / 600F;
            double moveX = pos.field_72450_a - selfpos.field_72450_a;
            // Aims two blocks above the target's feet.
            double moveY = pos.field_72448_b - selfpos.field_72448_b + 2D;
            double moveZ = pos.field_72449_c - selfpos.field_72449_c;
            // Caps the rise at the squared horizontal distance. With dx 3 and dz 4 the cap is 25,
            // so a rise of 30 becomes 25, which flattens shots at nearby targets.
            if (moveY > moveX*moveX+moveZ*moveZ){moveY = moveX*moveX+moveZ*moveZ;}
            // Each axis is scaled by its own random factor from 0.12 to 0.14, then h is added to
            // the vertical part.
            Vector3d motion = new Vector3d(moveX, moveY, moveZ).func_216372_d(0.12D+random.nextFloat()*0.02D, 0.12D+random.nextFloat()*0.02D, 0.12D+random.nextFloat()*0.02D).func_72441_c(0D, h, 0D);
            // Weak shots get a floor. For a level target 10 blocks east, motion is about (1.3,
            // 0.28, 0) with length near 1.3, so it is normalized and each axis is rescaled by 1.5
            // to 1.7.
            if (motion.func_72433_c() < 2.1D) {
            	motion = motion.func_72432_b().func_216372_d(1.5D+random.nextFloat()*0.2D, 1.5D+random.nextFloat()*0.2D, 1.5D+random.nextFloat()*0.2D);
            }
            bombimi.func_213317_d(motion);
            // The shell is spawned last, after its position, shell mode and motion are all set.
            world.func_217376_c(bombimi);
    	}
    	else {
    		super.func_82196_d(target, distanceFactor);
    	}
    }
    
    
    protected SoundEvent func_184639_G()
    {
        // No ambient sound.
        return null;
    }

    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
    {
        return SoundEvents.field_187602_cF;
    }

    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187718_dS;
    }
	//Particles
	public void func_70636_d()
	{
		// The burst runs only when the parent's active-target lookup returns an entity.
		if (this.hasActiveAttackTarget())
        {
            LivingEntity tar = this.getActiveAttackTarget();
            if (tar == null) {} 
            else
            {
               double x = tar.func_226277_ct_() - this.func_226277_ct_();
               double y = tar.func_226278_cu_() - this.func_226278_cu_();
               double z = tar.func_226281_cx_() - this.func_226281_cx_();
               // A unit vector toward the target scaled to 0.4 serves both as the spawn offset
               // from the turret and as the base particle velocity.
               Vector3d vec = new Vector3d(x, y, z).func_72432_b().func_216372_d(0.4D, 0.4D, 0.4D);
               // Twelve rounds of two particles give 24 per tick. Velocities get Gaussian jitter
               // with spreads 0.04 and 0.1, shifted down by 0.02 and 0.05.
               for(int i = 0; i < 12; i++) {
                  this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + vec.field_72450_a + 0.0D, this.func_226278_cu_() + vec.field_72448_b, this.func_226281_cx_() + vec.field_72449_c + 0.0D, vec.field_72450_a + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D, vec.field_72448_b + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D, vec.field_72449_c + this.field_70146_Z.nextGaussian() * 0.04D - 0.02D);
                  this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226277_ct_() + vec.field_72450_a + 0.0D, this.func_226278_cu_() + vec.field_72448_b, this.func_226281_cx_() + vec.field_72449_c + 0.0D, vec.field_72450_a + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D, vec.field_72448_b + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D, vec.field_72449_c + this.field_70146_Z.nextGaussian() * 0.1D - 0.05D);
               }
            }
            // Called with 0 after the check, whether or not a target entity was found.
            this.setActiveAttackTarget(0);
        }
        // The parent living tick runs after the particles.
        super.func_70636_d();
	}
	
	
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT compound) {
        // Equipment is set before super, so the parent spawn setup already sees the held item and
        // the head block.
        this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_150367_z));
        return super.func_213386_a(world, difficulty, reason, spawnDataIn, compound);
    }
    
    protected AbstractArrowEntity getArrow(ItemStack stack, float magnitude) {   	 
    	// Takes the parent's arrow and, only when it is a plain ArrowEntity, adds an effect
    	// lasting 10 ticks at amplifier 0 with ambient and particles off. Other arrow types pass
    	// through unchanged.
    	AbstractArrowEntity abstractarrowentity = super.getArrow(stack, magnitude);
	 	if (abstractarrowentity instanceof ArrowEntity) {
	 		((ArrowEntity)abstractarrowentity).func_184558_a(new EffectInstance(Effects.field_82731_v, 10, 0, false, false));
	 	}
	 	return abstractarrowentity;
    }
}
