/*
 * A short-lived explosive mob that has no goals, does not target Mi, and explodes when a per-tick
 * countdown runs out. The countdown starts at 100 ticks, becomes 35 to 44 for a grenade or 12 to
 * 13 for a shell, and drops straight to zero when a shell touches fluid. On death, the explosions
 * depend on its kind, and two config values decide whether the block-damaging blasts spread fire
 * and break blocks. A particle is emitted every tick while it lives.
 */
package entities;

import com.mialliance.MiConfigCommon;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class EntityBombimi extends EntityMi
{
	/**
	 * Remaining ticks before self-destruction; setGrenade and setShell replace the default.
	 */
	private int lifetime = 100;
	public boolean isGrenade = false;
	public boolean isShell = false;
	
	public EntityBombimi(EntityType<? extends EntityBombimi> type, World world)
    {
        super(type, world);
        this.field_70728_aV = 0;
    }
	
    @Override
	protected void func_184651_r() {}
    
    @Override
	public boolean isObject()
    {
    	return true;
    }
    
    @Override
    public boolean targetMi()
    {
    	return false;
    }
    
    public void setGrenade()
    {
    	this.isGrenade = true;
    	// nextInt(10) gives 0 to 9, so grenades last 35 to 44 ticks.
    	this.lifetime = 35 + this.field_70146_Z.nextInt(10);
    }
    
    public void setShell()
    {
    	this.isShell = true;
    	// nextInt(2) gives 0 or 1, so shells last 12 or 13 ticks.
    	this.lifetime = 12 + this.field_70146_Z.nextInt(2);
    }
    
    @Override
	protected float func_213348_b(Pose poseIn, EntitySize sizeIn) 
	{
		return 0.15F;
	}
    
    @Override
	protected PathNavigator func_175447_b(World worldIn) 
	{
		return new GroundPathNavigator(this, worldIn);
	}
    
    @Override
	public void func_70636_d()
    {
		this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226282_d_(0.2), this.func_226279_cv_(), this.func_226287_g_(0.2), 0D, 0D,0D);
		super.func_70636_d();
    }
    
    @SuppressWarnings("deprecation")
	public static AttributeModifierMap.MutableAttribute createAttributes()
    {
	      return MonsterEntity.func_233666_p_()
	              .func_233815_a_(Attributes.field_233818_a_, 4.0F)
	              .func_233815_a_(Attributes.field_233823_f_, 10.0F)
	              .func_233815_a_(Attributes.field_233825_h_, 1.0F)
	              .func_233815_a_(Attributes.field_233819_b_, 96.0F)
	              .func_233815_a_(Attributes.field_233821_d_, 0.0F)
	              .func_233815_a_(Attributes.field_233820_c_, 1.0F);
    }
    
    @Override
	public void func_70071_h_()
    {
    	// shells detonate on touching any fluid
    	if (this.isShell && !this.field_70170_p.func_204610_c(this.func_233580_cy_()).func_206888_e())
    	{
    		this.lifetime = 0;
    	}
        // The value is compared before it is decremented: lifetime 1 passes this tick and becomes
        // 0, then the next tick triggers. A default bombimi therefore lasts about 101 ticks, and a
        // shell in fluid triggers on the same tick.
        if (this.lifetime-- < 1)
        {
        	this.func_174812_G();
        }
    	super.func_70071_h_();
    }
    
    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) 
    {
    	return null;
    }
    
	@Override
	protected SoundEvent func_184615_bR() 
	{
		return SoundEvents.field_187539_bB;
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
    {	
        boolean flag = MiConfigCommon.GRIEFING_FIRE.get();
        Explosion.Mode mode = MiConfigCommon.GRIEFING_DESTRUCTION.get() ? Explosion.Mode.BREAK : Explosion.Mode.NONE;
        BlockPos pos = this.func_233580_cy_();
        if (this.isGrenade)
        {
        	// A grenade makes a single 2.5 blast that never breaks blocks.
        	this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), (double)pos.func_177956_o() + 1.0D, this.func_226281_cx_(), 2.5f, Explosion.Mode.NONE);
        }
        else if (this.isShell)
        {
        	// A shell's small 1.5 blast uses the config fire and destruction settings, and then a
        	// larger 3.5 blast follows with mode NONE.
        	this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), (double)pos.func_177956_o() + 1.0D, this.func_226281_cx_(), 1.5f, flag, mode);
        	this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), (double)pos.func_177956_o() + 1.0D, this.func_226281_cx_(), 3.5f, Explosion.Mode.NONE);
        }
        else
        {
	        // The default case may start fires through the config flag but never breaks blocks,
	        // and it adds a second 3.0 blast.
	        this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), (double)pos.func_177956_o() + 1.0D, this.func_226281_cx_(), 1.0f, flag, Explosion.Mode.NONE);
	        this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), (double)pos.func_177956_o() + 1.0D, this.func_226281_cx_(), 3.0f, Explosion.Mode.NONE);
        }
        // Removes the entity before super's death handling so that it does not linger after the
        // blast.
        this.func_70106_y();
    	super.func_70645_a(cause);
    }
    
	public boolean func_241849_j(Entity entity) 
	{
		return false;
	}
    
	@Override
	public void func_181013_g(float rotation) 
	{
		//Disallows spinning due to hovering
	      if (!this.func_213322_ci().equals(Vector3d.field_186680_a))
	      {
	         this.field_70177_z = rotation;
	         super.func_181013_g(rotation);
	      }
	}
	
	@Override
	public CreatureAttribute func_70668_bt() 
    {
        return CreatureAttribute.field_223222_a_;
    }
}
