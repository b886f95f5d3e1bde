/*
 * A short-lived homing projectile mob that chases a living target and bursts on contact. A
 * targeting goal supplies the target, and TorpimiStrike resteers toward it every 11 ticks. Within
 * 0.8 blocks it deals difficulty-scaled mob damage and kills the torpimi. The life counter starts
 * at 600 ticks but is cut to 10 once the torpimi is outside fluid. Death by any cause makes a tiny
 * explosion that leaves blocks intact.
 */
package entities;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class EntityTorpimi extends EntityMi implements EntityMiProjectile
{
	/**
	 * Ticks left before self-kill: 600 while in fluid, capped to 10 once the block it occupies
	 * holds no fluid.
	 */
	private int lifetime = 600;
	/**
	 * When set, the strike's damage is credited to this entity instead of the torpimi.
	 */
	public EntityMi shooter = null;
	
    public EntityTorpimi(EntityType<? extends EntityTorpimi> entityType, World world) {
        super(entityType, world);
        // No experience on death.
        this.field_70728_aV = 0;
    }

    protected void func_184651_r()
    {
        // The strike goal at priority 2 can run only after the target selector at priority 1 has
        // set an attack target.
        this.field_70714_bg.func_75776_a(2, new TorpimiStrike(this));
        this.field_70715_bh.func_75776_a(1, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }
	
    public boolean isObject() {
    	return true;
    }

    public boolean isFlyer() {
    	return true;
    }
    
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_) {
        // Eye height is 0.15 for every pose and size.
        return 0.15F;
    }
    
    protected PathNavigator func_175447_b(World p_175447_1_) {
        // A ground navigator is used even though isFlyer is true and gravity is off; the strike
        // goal sets motion directly.
        return new GroundPathNavigator(this, p_175447_1_);
     }
    
	@Override
	public void func_70636_d() {
        // One particle per living tick, at a random point in the bounding box scaled by 0.2
        // horizontally, with zero velocity.
        this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226282_d_(0.2D), this.func_226279_cv_(), this.func_226287_g_(0.2D), 0D, 0D, 0D);
		super.func_70636_d();
	}
    
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Health 1 so any hit kills it, attack damage 10, attack knockback 1, follow range 96,
        // speed 0.1, full knockback resistance.
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1.0D)
                .func_233815_a_(Attributes.field_233823_f_, 10.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 96.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.1F)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }
    
    
    @Override
    public void func_70071_h_() {
    	// The lifetime > 10 test makes the cap apply once instead of resetting the counter to 10
    	// every tick.
    	if (lifetime > 10 && this.field_70170_p.func_204610_c(this.func_233580_cy_()).func_206888_e()) {
    		lifetime = 10;
    	}
    	// The comparison happens before the decrement, so a counter of 10 kills on the 11th tick:
    	// 11 ticks once out of fluid, 601 if always in fluid.
    	if (lifetime-- < 1) {this.func_174812_G();}
        super.func_70071_h_();
    }
    
    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
    {
        return null;
    }

    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187539_bB;
    }
    
    
    
    public void func_70645_a(DamageSource p_70645_1_) {
        // A size 0.1 explosion in Mode.NONE with no source entity, so no blocks are broken.
        this.field_70170_p.func_217385_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.1F, Explosion.Mode.NONE);
        // The entity is removed before the parent death handling runs.
        this.func_70106_y();
        super.func_70645_a(p_70645_1_);
     }
    
    
    public void func_181013_g(float yaw) {
    	// With zero motion the yaw is left unchanged, so a stopped torpimi keeps facing its last
    	// direction.
    	if (!this.func_213322_ci().equals(Vector3d.field_186680_a)) {
    		this.field_70177_z = yaw;
    		super.func_181013_g(yaw);
    	}
    }
    
    public CreatureAttribute func_70668_bt() {
        // Undefined creature attribute, so no attribute-specific damage bonuses apply.
        return CreatureAttribute.field_223222_a_;
    }
    public boolean func_189652_ae() {
        // No gravity, so steering motion is not pulled downward.
        return true;
    }
    
    static class TorpimiStrike extends Goal {
        private final EntityTorpimi mob;
        private int Reco;
        
        public TorpimiStrike(EntityTorpimi torpimi){
            this.mob = torpimi;
        }

        public boolean func_75250_a() {
            
        	// Runs only while an attack target exists, which lets the tick below assume a non-null
        	// target.
        	if (this.mob.func_70638_az() != null) 
            {return true;} else {return false;}
        }
        
        public boolean func_75253_b() {
            {if (this.mob.func_70638_az() != null) 
                {return true;} else {return false;}}
        }
        
         public void func_75249_e(){
            // Zero makes the first tick steer at once.
            this.Reco = 0;
        }
        
        public void func_75251_c() {
            
        }
         
        public void func_75246_d() {
            // Contact is within 0.8 blocks of the target.
            if (this.mob.func_70032_d(this.mob.func_70638_az()) < 0.8D) {
            	LivingEntity attacker = this.mob;
            	if (this.mob.shooter != null) {
            		attacker = this.mob.shooter;
            	}
            	float dmg = 6;
            	// Base damage is 6 on peaceful and easy, 7 on normal and 9 on hard.
            	if (this.mob.field_70170_p.func_175659_aa() == Difficulty.NORMAL) {dmg = 7;}
            	if (this.mob.field_70170_p.func_175659_aa() == Difficulty.HARD) {dmg = 9;}
            	this.mob.func_70638_az().func_70097_a(DamageSource.func_76358_a(attacker), dmg);
            	// Killing it runs the death handler, which adds the small explosion and removes
            	// the entity.
            	this.mob.func_174812_G();
            } else if (Reco-- < 1) {
            	Reco = 10;
            	Vector3d dest =  this.mob.func_70638_az().func_213303_ch();
            	Vector3d pos = this.mob.func_213303_ch();
            	// Each steer sets motion to 0.3 blocks per tick toward where the target stands at
            	// that moment.
            	Vector3d move = new Vector3d(dest.func_82615_a() - pos.func_82615_a(), dest.func_82617_b() - pos.func_82617_b(), dest.func_82616_c() - pos.func_82616_c()).func_72432_b().func_216372_d(0.3D, 0.3D, 0.3D);
            	this.mob.func_213317_d(move);
            }
        }
    }
}
