/*
 * A tameable water mob built on EntityMi that moves by writing its motion each tick toward a
 * waypoint, flyTarget, picked inside a water column, rather than by following paths. Three goals
 * share that waypoint and the moveFirst flag. Drive steers along the controlling rider's look.
 * SubEngage chases and torpedoes a target, or releases Spear carriers counted by CargoMis.
 * SubPatrol wanders, returns to a colony core, or carries out the owner's objective. func_70071_h_
 * raises moveFirst before the inherited update; SubNavigate, SubTarget and SubTargetHead return
 * early once it is false, and Drive, SubPatrol and SubEngage's pursuit branch clear it after
 * steering.
 */
package entities;

import block.TileEntityCore;

import com.mialliance.ModSounds;

import item.ItemMiridiumController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntitySubmirine extends EntityMi 
{
	/**
	 * Spear carriers still aboard. It is set to 3 on a non-conversion spawn and on a refill at the
	 * colony core, drops by one for each Spear released, and is saved under the key "Mis".
	 */
	int CargoMis = 0;
	int GoDeploy=0;
	
	public EntitySubmirine(EntityType<? extends EntitySubmirine> p_i48575_1_, World p_i48575_2_) 
	{
		super(p_i48575_1_, p_i48575_2_);
		this.field_70728_aV = 50;
	}
	
	@Override
	protected void func_184651_r() 
	{
		// The goal numbers set precedence (lower wins), so rider control at 2 outranks engaging at
		// 4 and patrolling at 6. Engage and Patrol have opposite start tests on func_70638_az(),
		// so they hand over to each other as a target appears or is lost.
		this.field_70714_bg.func_75776_a(2, new EntitySubmirine.Drive(this));
		this.field_70714_bg.func_75776_a(4, new EntitySubmirine.SubEngage(this));
		this.field_70714_bg.func_75776_a(6, new EntitySubmirine.SubPatrol(this));
		this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
	}
	
	@Override
    public double func_70033_W()
    {
        return 0.4D;
    }
	
	@Override
    protected boolean isBuilder()
    {
        return false;
    }
	
	@Override
    public boolean func_189652_ae()
    {
        return true;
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
	
	@Override
    public boolean func_205710_ba()
    {
        return true;
    }
	
	@Override
	public void func_70071_h_()//update
    {
		// Re-arms the per-tick steering flag before the inherited update. Without this, every
		// SubNavigate call after the first cleared tick would return at once.
		moveFirst=true;
		super.func_70071_h_();	
    }
	

    @Override
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_) 
    {
        return 0.35F;
    }
    
    @Override
    protected PathNavigator func_175447_b(World worldIn) 
    {
        return new GroundPathNavigator(this, worldIn);
    }
	
	public static AttributeModifierMap.MutableAttribute createAttributes() 
	{
        return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 40.0F).func_233815_a_(Attributes.field_233826_i_, 12.0F).func_233815_a_(Attributes.field_233823_f_, 2.0F).func_233815_a_(Attributes.field_233825_h_, 1.0D).func_233815_a_(Attributes.field_233819_b_, 96.0D).func_233815_a_(Attributes.field_233821_d_, 0.2F).func_233815_a_(Attributes.field_233820_c_, 0.5D);
	}
	
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
		compound.func_74768_a("Mis", this.CargoMis);
	}
	
	public void func_70037_a(CompoundNBT compound)
    {
	    super.func_70037_a(compound);
	    // Reads back the count that func_213281_b writes under the same "Mis" key.
	    this.CargoMis = compound.func_74762_e("Mis");
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) 
	{
		 return SoundEvents.field_187602_cF;
	}
	
	@Override
	protected SoundEvent func_184615_bR() 
	{
		 return SoundEvents.field_187599_cE;
	}
	
	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) 
	{
		return false;
	}
	
	@Override
	protected boolean func_241208_cS_() 
	{
		return false;
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) 
	{
		// A converted entity keeps the CargoMis it already had; every other spawn reason starts
		// with a full load of 3.
		if(p_213386_3_!=SpawnReason.CONVERSION)
		this.CargoMis=3;
	    
		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Blocks.field_196779_gQ));
		// Sets the head slot's value to 0.0F so it matches the block stack placed just above.
		this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
		return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
	}
	
	@Override
	public void func_181013_g(float p_181013_1_) 
	{
		// The new heading is applied only while func_213322_ci() differs from
		// Vector3d.field_186680_a; otherwise the call is dropped and the last heading stays.
		if(!this.func_213322_ci().equals(Vector3d.field_186680_a))
		{
			this.field_70177_z = p_181013_1_;
			super.func_181013_g(p_181013_1_);
		}
	}
	
	@Override
	public CreatureAttribute func_70668_bt()
    {
        return CreatureAttribute.field_223222_a_;
    }
	
	@Override
    protected SoundEvent func_184639_G()
    {
        return ModSounds.TONK_DRIVE.get();
    }
	
	@Override	
	  public int func_70627_aG() 
	  {
		return 40;
	  }
	
	@Override
	public boolean isSpecialMover()
	{
		return true;
	}
	
	@Override
	   public ActionResultType func_230254_b_(PlayerEntity p_230254_1_, Hand p_230254_2_) 
	   {
		// Holding anything in hand defers to the inherited interaction. Only an empty hand can
		// mount, and only while fewer than two passengers ride, the mob is tame, and the player is
		// the owner or aggroID is 1.
		if (!p_230254_1_.func_184614_ca().func_190926_b())
		{
			return super.func_230254_b_(p_230254_1_, p_230254_2_);
		}
		else if (this.func_184188_bt().size() < 2 && isTame() && (p_230254_1_ == getOwner() || this.aggroID==1))
		{
			p_230254_1_.func_184220_m(this);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.PASS;
	   }
	
	   @Nullable
	   public Entity func_184179_bs()
	   {
		     // Only the first passenger can control, and only if it is a player who is the owner
		     // or aggroID is 1; otherwise this returns null, so Drive cannot start.
		     return this.func_184188_bt().isEmpty() ? null : (this.func_184188_bt().get(0) instanceof PlayerEntity && (this.func_184188_bt().get(0) == getOwner() || this.aggroID==1) ? this.func_184188_bt().get(0) : null);
	   }
	 /**
	     * Allows at most two passengers.
	     */
	   protected boolean func_184219_q(Entity p_184219_1_) 
	   {
		return this.func_184188_bt().size() < 2;
	   }
	 
	 @Override
	   public void func_184232_k(Entity p_184232_1_) 
	   {
			if (this.func_184196_w(p_184232_1_)) 
			{
				// Seat offsets for the passenger with index 0 are 0.1 forward; any other index
				// sits 0.5 behind. The height f2 is the mount offset (0.01 when field_70128_L is
				// set) plus the rider's own func_70033_W().
				float f = 0.0F;
				float f1 = 0.0F;
				float f2 = (float)((this.field_70128_L ? 0.01F : this.func_70042_X()) + p_184232_1_.func_70033_W());
				if (this.func_184188_bt().size() > 0) 
				{
			           int i = this.func_184188_bt().indexOf(p_184232_1_);
			           if (i == 0) 
			           {
				        	f = 0.1F;
				        	f1 = 0.0F;
			           } 
			           else 
			           {
				        	f = -0.5F;
				        	f1 = 0.0F;
			           }
				}

		    // The forward offset is turned into world axes by the mob's yaw. For example, at yaw 0
		    // the rotation angle is -π/2, and at yaw 90 it is -π.
		    Vector3d vec3d = new Vector3d((double)f, 0.0D, (double)f1).func_178785_b(-this.field_70177_z * ((float)Math.PI / 180F) - ((float)Math.PI / 2F));
		    p_184232_1_.func_70107_b(this.func_226277_ct_() + vec3d.field_72450_a, this.func_226278_cu_() + (double)f2, this.func_226281_cx_() + vec3d.field_72449_c);
			}
	    }

	/**
	 * Rider control. While it runs, the sub moves along the controlling rider's look direction and
	 * fires torpedoes at its own target.
	 */
	static class Drive extends Goal
	   {
			private final EntitySubmirine mob;
			private int Reload;
			private int Ammo;
			private LivingEntity trg;
			
			
			public Drive(EntitySubmirine submirine)
			{
				this.mob = submirine;
			}
			
			
			public boolean func_75250_a()
			{
					// Both the start and continue tests need a tame mob, func_184207_aI(), and a
					// controller from func_184179_bs(). When the controller dismounts or stops
					// qualifying, the goal ends.
					return this.mob.isTame() && this.mob.func_184207_aI() && this.mob.func_184179_bs()!=null;
			}
			
			public boolean func_75253_b()
			{
				return this.func_75250_a();
			}
			
			public void func_75249_e()
		{
			
			// Drops any autonomous waypoint so it cannot pull against the rider. func_75251_c
			// clears it again when control ends, so patrol then picks a fresh one.
			this.mob.flyTarget=null;
		}
		
		@Override
		public void func_75246_d()
		{
			double spd=0.30D;
			
			// Holding an ItemMiridiumController doubles the drive speed from 0.30 to 0.6.
			if(((LivingEntity)this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController)
			{
				spd=0.6D;
			}
			
			// Each living rider gets a 20-tick effect, renewed every tick, so it lasts only while
			// aboard.
			for(Entity rider:this.mob.func_184188_bt())
			{
				if(rider instanceof LivingEntity)
				{
					((LivingEntity)rider).func_195064_c(new EffectInstance(Effects.field_76427_o,20,0,false,false));
				}
			}
						
				// The sub moves when the rider pushes forward (field_191988_bg > 0), or whenever
				// the block above it is func_206888_e. In that case it is also forced down at -0.2
				// so it sinks back under.
				if((((LivingEntity)this.mob.func_184179_bs()).field_191988_bg>0 )|| this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177984_a()).func_206888_e())
				{
					Vector3d go = this.mob.func_184179_bs().func_70676_i(1F).func_72432_b();
					// Scales the unit look vector by spd. For example, a level look along +z at
					// spd 0.6 gives (0, 0, 0.6).
					go = go.func_216372_d(spd, spd, spd);
					if(this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177984_a()).func_206888_e())
					{
						go = new Vector3d(go.field_72450_a,-.2D,go.field_72449_c);
					}
					this.mob.func_213317_d(go);
					
					Vector3d velocity = this.mob.func_213322_ci();
			        // The yaw comes from the actual motion rather than the look. It is copied into
			        // three more rotation fields so they all agree.
			        this.mob.field_70177_z = (float)(-MathHelper.func_181159_b(velocity.field_72450_a, velocity.field_72449_c)) * (180F / (float)Math.PI);
			        this.mob.field_70761_aq = this.mob.field_70177_z;
					this.mob.field_70126_B=this.mob.field_70177_z;
					this.mob.field_70760_ar=this.mob.field_70177_z;

				}
				
				this.trg=this.mob.func_70638_az();
		      	// Torpedoes fire only at a target whose block is not func_206888_e. Reload counts
		      	// down once per tick, and a value of 0 passes the post-decrement test, so there
		      	// are 21 ticks between actions.
		      	if(this.trg!=null && !this.mob.field_70170_p.func_204610_c(this.trg.func_233580_cy_()).func_206888_e())	
		      	{
			      	if(this.Reload--<1)
			      	{
			      		this.Reload=20;
			      		// Ammo starts at 0, so the first cycle only loads 3 to 5 rounds. A salvo
			      		// then fires one torpedo every 21 ticks.
			      		if(this.Ammo>0)
			      		{
							this.Ammo--;						
							this.Reload=20;

							this.mob.spawnMiProjectile((EntityType<? extends EntityMiProjectile>)ModEntities.TORPIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(),this.mob);
							
							if(this.Ammo==0)
							{								
	        					// After the last round the pause is 200 to 299. One more cycle
	        					// reloads, so the next salvo's first shot comes 222 to 321 ticks
	        					// after the last one.
	        					this.Reload=200+this.mob.func_70681_au().nextInt(100);
							}
		      			}
			      		else
			      		{
			      			this.Ammo=3+this.mob.func_70681_au().nextInt(3);
			      		}
			      		
			      	}
		      	}
				// Blocks any later SubNavigate call in this tick from overriding the rider's
				// motion.
				this.mob.moveFirst=false;
		}
		
	
		@Override
		public void func_75251_c()
		{
				this.mob.flyTarget = null;
				// Zeroes motion on release so the sub does not keep drifting in the rider's last
				// direction.
				this.mob.func_213293_j(0D,0D,0D);
		}
	   }

	
	/**
	 * Moves one tick toward flyTarget. A new waypoint is drawn when there is none, or when
	 * func_70092_e to the current one falls below 9. Reason picks the search center and radius:
	 * "Point" uses target with 20, "Guard" and "Patrol" use target with 3, "Follow" uses target
	 * with 7, and any other reason uses the sub's own position with 20.
	 */
	protected void SubNavigate(BlockPos target,double spd,String Reason)
    {
		if(!moveFirst)
		{
			return;
		}
		Random random=this.field_70146_Z;
    	BlockPos trt=this.func_233580_cy_();
    	BlockPos dest = null;
		int searchRange=20;
		if(Reason=="Point")
		{
			trt=target;
		}
		else if(Reason=="Guard" || Reason=="Patrol")
		{
			searchRange=3;
			trt=target;
		}
		else if(Reason=="Follow")
		{
			searchRange=7;
			trt=target;
		}


    	if(this.flyTarget==null)
    	{
    		// With no waypoint, one is drawn this tick, and the code below at once moves toward
    		// it.
    		this.flyTarget=SubTarget(trt, random, this.field_70170_p, searchRange);
    	}
    	else
    	{
    		dest=this.flyTarget;
    		// A waypoint the sub has nearly reached is replaced. For example, at 2 blocks in x
    		// only, 4 is below 9, so a new one is drawn.
    		if(this.func_70092_e(dest.func_177958_n(), dest.func_177956_o(), dest.func_177952_p())<9.0D)
    		{
    			this.flyTarget=SubTarget(trt, random, this.field_70170_p, searchRange);
    		}
	    	
    	}
    	dest=this.flyTarget;
    	
		BlockPos pos = this.func_233580_cy_();
		// Speed is 0.25 times spd, and each axis is then scaled by a random 0.8 to 1.2. For
		// example, spd 0.8 gives a length of 0.2, so a move along one axis ends up between 0.16
		// and 0.24. The 0.005 lift is added afterwards, so a waypoint on the current block still
		// yields a small upward drift.
		double Speed=0.25D*spd;
		Vector3d move = new Vector3d(
		(double)(dest.func_177958_n() - pos.func_177958_n())
		,(double)(dest.func_177956_o() - pos.func_177956_o())
		,(double)(dest.func_177952_p() - pos.func_177952_p())
		).func_72432_b().func_216372_d(Speed, Speed, Speed).func_216372_d(0.8D+field_70146_Z.nextFloat()*0.4D, 0.8D+field_70146_Z.nextFloat()*0.4D, 0.8D+field_70146_Z.nextFloat()*0.4D).func_72441_c(0D, 0.005D, 0D);
		
		this.func_213317_d(move);
		
		Vector3d velocity = this.func_213322_ci();
        // Faces the sub along the motion it just set, in the same way Drive does.
        this.field_70177_z = (float)(-MathHelper.func_181159_b(velocity.field_72450_a, velocity.field_72449_c)) * (180F / (float)Math.PI);
        this.field_70761_aq = this.field_70177_z;
		this.field_70126_B=this.field_70177_z;
		this.field_70760_ar=this.field_70177_z;	
    }
	
    /**
     * Picks a random column within ±search of old, starting at its OCEAN_FLOOR height. It accepts
     * the column when the MOTION_BLOCKING height is more than 3 above the floor, and shrinks the
     * radius by one after each miss down to 2. If nothing is accepted, it returns the last floor
     * position tried. It returns old only when searchRange is 1 or less.
     */
    protected BlockPos SubTarget(BlockPos old,Random random,World world,int searchRange)
    {
    	if(!moveFirst)
		{
			return null;
		}
    	BlockPos dest=old;
    	BlockPos testpo = null;
    	int diff=0;
    	boolean complete=false;

		for(int search=searchRange;complete==false&&search>1;search--)
		{
			
    		dest=world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, old.func_177982_a(field_70146_Z.nextInt(1+(search*2))-search,0,field_70146_Z.nextInt(1+(search*2))-search));
    		{
    		testpo= world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest);
		    	diff=testpo.func_177956_o()-dest.func_177956_o();
		    	if(diff>3)
		    	{
				        	// Places the waypoint at a random height in the gap. For example,
				        	// floor 40 and top 50 give diff 10 and a y from 40 to 49.
				        	dest=dest.func_177981_b(random.nextInt(diff));
				        	complete=true;
		    	}				    	
			}
		}  
    	return dest;
    }
    
    /**
     * Samples columns on the straight line from old toward trt, starting searchRange blocks out
     * and stepping 2 blocks closer after each miss. With 40 that is up to 21 tries, at 40, 38, and
     * so on down to 0. If all miss, the last try (step 0) is the floor under old.
     */
    protected BlockPos SubTargetHead(BlockPos old,Random random,World world,int searchRange,BlockPos trt,String reason)
    {
    	if(!moveFirst)
		{
			return null;
		}
    	BlockPos dest=old;
    	BlockPos testpo = null;
    	Vector3d there = new Vector3d(
    			trt.func_177958_n()-old.func_177958_n(), 
    			trt.func_177956_o()-old.func_177956_o(), 
    			trt.func_177952_p()-old.func_177952_p()).func_72432_b();
    	Vector3d step = null;
    	
    	int diff=0;
    	boolean complete=false;

		for(int search=searchRange;complete==false && search>-1;search-=2)
		{
			step = there.func_216372_d(search, search, search);
			dest=world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, old.func_177963_a(step.field_72450_a,step.field_72448_b,step.field_72449_c));
    		{
    			testpo= world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, dest);
		    	diff=testpo.func_177956_o()-dest.func_177956_o();
		    	if(diff>3)
		    	{
			    	if(reason=="Deploy")
			    	{
			        	// The "Deploy" reason lifts by the full gap, which is level with the
			        	// MOTION_BLOCKING height; other reasons pick a random height inside the
			        	// gap.
			        	dest=dest.func_177981_b(diff);
			    	}
			    	else
			    	{
			        	dest=dest.func_177981_b(random.nextInt(diff));
			    	}
			        	complete=true;			     
		    	}	
			}
		}
    	return dest;
    }
	
	
	/**
	 * Movement while there is no target. Untamed subs roam toward a player or serve a colony core;
	 * tame subs carry out the owner's Objective.
	 */
	static class SubPatrol extends Goal
	   {
			private final EntitySubmirine mob;
			private int Reco;
			private LivingEntity trg;
			/**
			 * Compared by reference with Objective, so any change of objective resets the waypoint
			 * once.
			 */
			private String PreviousObjective;
			private int awayTime=0;
			
			public SubPatrol(EntitySubmirine submirine)
			{
				this.mob = submirine;
			}
			
			public boolean func_75250_a()
			{
					if(this.mob.func_70638_az()==null )
				    {
				        return true;
				    }
				    else
				    {
				        return false;
				    }
			}
			
			@Override
		   public boolean func_75253_b() 
		   {
					if(this.mob.func_70638_az()==null )
				    {
				        return true;
				    }
				    else
				    {
				        return false;
				    }
		   }

			public void func_75249_e()
		{
			this.Reco=0;
		}
		
			/**
			 * Returns the first Center core in the world's tile-entity list whose squared distance
			 * is under 90000 (300 blocks), not the nearest one. The distance uses the sub's own y,
			 * so only horizontal distance counts.
			 */
			private TileEntityCore nearbyColonyBase()
			{
				List<TileEntity> list = this.mob.field_70170_p.field_147482_g;
				List<TileEntityCore> bases = new ArrayList<TileEntityCore>();
				
				for(TileEntity te:list)
				{
					double distSq=this.mob.func_70092_e(te.func_174877_v().func_177958_n(), this.mob.func_233580_cy_().func_177956_o(), te.func_174877_v().func_177952_p());
					if(te instanceof TileEntityCore && distSq<90000D && ((TileEntityCore)te).Center)
					{
						bases.add((TileEntityCore)te);
					}
				}
				
				if(!bases.isEmpty())
				{ 
					return bases.get(0);
				}
				else
				{
					return null;
				}
			}
		
			@Override
		public void func_75246_d()
		{
				// Untamed subs reset Reco to 10, so they act every 11 ticks. When tame, only the
				// Follow case sets Reco, so otherwise this block runs every tick.
				if(this.Reco--<1)
				{
					if(!this.mob.isTame())
					{
						this.Reco=10;
						
						if(this.mob.Objective!="Colony")
						{
							// Roams toward the nearest player, aiming 40 blocks along the line,
							// but only when that player is more than 100 away by func_70032_d.
							this.trg = this.mob.field_70170_p.func_217362_a(this.mob, -1.0D);
							if(trg!=null && this.mob.func_70032_d(trg)>100F)
							{
								this.mob.flyTarget = this.mob.SubTargetHead(
										this.mob.func_233580_cy_(), 
										this.mob.field_70146_Z, 
										this.mob.field_70170_p, 
										40, 
										trg.func_233580_cy_(),"");
							}
						}
						else
						{
							if(this.mob.ObjectiveTarget==null)
							{
								TileEntityCore base = nearbyColonyBase();
								if(base==null)
								{
									this.mob.Objective=null;
									// With no core found, the colony objective is dropped and this
									// pass ends before SubNavigate is called.
									return;
								}
								this.mob.ObjectiveTarget=base.func_174877_v();
							}
							this.awayTime+=10;
							// awayTime grows by 10 per pass, so it exceeds 4000 on the 401st pass.
							// The sub also heads home when it is hurt or carries fewer than 3
							// Spears.
							if(this.awayTime>4000 || this.mob.func_110143_aJ()<this.mob.func_110138_aP() || this.mob.CargoMis<3)
							{//go back
								this.mob.flyTarget = this.mob.SubTargetHead(
										this.mob.func_233580_cy_(), 
										this.mob.field_70146_Z, 
										this.mob.field_70170_p, 
										40, 
										this.mob.ObjectiveTarget,"");
								// Arrival, with no target and func_70092_e below 100, restores
								// full health and cargo and restarts the away count.
								if(this.mob.func_70638_az()==null && this.mob.func_70092_e(this.mob.ObjectiveTarget.func_177958_n(), this.mob.ObjectiveTarget.func_177956_o(), this.mob.ObjectiveTarget.func_177952_p())<100D)
								{
									this.awayTime=0;
									this.mob.func_70606_j(this.mob.func_110138_aP());
									this.mob.CargoMis=3;
								}
							}
							else if(this.mob.func_70092_e(this.mob.ObjectiveTarget.func_177958_n(), this.mob.ObjectiveTarget.func_177956_o(), this.mob.ObjectiveTarget.func_177952_p())>4000D)
							{//head to finish
								this.mob.flyTarget = this.mob.SubTargetHead(
										this.mob.func_233580_cy_(), 
										this.mob.field_70146_Z, 
										this.mob.field_70170_p, 
										40, 
										this.mob.ObjectiveTarget,"");
							}
						}
						// Using "Nav" means a reached waypoint is replaced by a random column
						// within 20 of the sub.
						this.mob.SubNavigate(this.mob.func_233580_cy_(), 0.8D,"Nav");
						this.mob.moveFirst=false;
					}
					else
					{
						// Objectives are carried out only when the sub's own block or the block
						// two below it is not func_206888_e.
						if(this.mob.Objective!=null && (!this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_()).func_206888_e() || !this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177979_c(2)).func_206888_e()))
						{
							if(this.PreviousObjective != this.mob.Objective)
							{
								this.PreviousObjective = this.mob.Objective;
								this.mob.flyTarget=null;
							}
							if(this.mob.ObjectiveTarget!=null && this.mob.Objective!="Follow" && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177977_b()).func_206888_e())
							{
								return;//objective is not in water
							}
							if(this.mob.ObjectiveTarget2!=null && this.mob.Objective=="Patrol" && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177977_b()).func_206888_e())
							{
								return;//second patrol point is not in water
							}
							
							switch(this.mob.Objective)
							{						
								case "Follow" :
									if(this.mob.getOwner()!=null && this.mob.func_70032_d(this.mob.getOwner())>5F)
									{
										// Falling more than 10 behind clears the waypoint so a
										// fresh one is drawn near the owner, and pauses
										// re-planning for 41 ticks.
										if(this.mob.func_70032_d(this.mob.getOwner())>10F)
										{
											this.mob.flyTarget=null;
											this.Reco=40;
										}
										this.mob.SubNavigate(this.mob.getOwner().func_233580_cy_(), 1.0D,"Follow");
									}
									break;
								case "Point" :
									this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D,"Point");							
									break;
								case "Patrol" :
									// ObjectiveProgress toggles between 0 and 1, sending the sub
									// back and forth between the two patrol points. It flips when
									// func_70092_e to the current point drops below 49.
									if(this.mob.ObjectiveProgress==0)
									{
										this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D,"Patrol");
										if(this.mob.func_70092_e(this.mob.ObjectiveTarget.func_177958_n(), this.mob.ObjectiveTarget.func_177956_o(), this.mob.ObjectiveTarget.func_177952_p())<49D)
										{
											this.mob.ObjectiveProgress=1;
										}
										break;
									}
									else 
									{
										this.mob.SubNavigate(this.mob.ObjectiveTarget2, 0.8D,"Patrol");
										if(this.mob.func_70092_e(this.mob.ObjectiveTarget2.func_177958_n(), this.mob.ObjectiveTarget2.func_177956_o(), this.mob.ObjectiveTarget2.func_177952_p())<49D)
										{
											this.mob.ObjectiveProgress=0;
										}
										break;
									}
								case "Guard" :
									// Guard moves only when func_70092_e from the point is above
									// 49, then draws waypoints within 3 of it.
									if(this.mob.func_70092_e(this.mob.ObjectiveTarget.func_177958_n(), this.mob.ObjectiveTarget.func_177956_o(), this.mob.ObjectiveTarget.func_177952_p())>49D)
									{
										this.mob.SubNavigate(this.mob.ObjectiveTarget , 0.8D,"Guard");
									}
									break;
								default : break;
							}
						}
						// Cleared even when no case moved, so other callers cannot steer later in
						// this tick.
						this.mob.moveFirst=false;
					}
			}
		}
			
		@Override
		public void func_75251_c()
		{

		}
		}
		
	
	/**
	 * Combat while func_70638_az() is set. It either releases Spear carriers near a target out of
	 * the water, or chases the target and fires torpedo salvos.
	 */
	static class SubEngage extends Goal
	   {
			private final EntitySubmirine mob;
			private int Reco;
			private int Reload;
			private int Ammo;
			private LivingEntity trg;
			
			public SubEngage(EntitySubmirine submirine)
			{
				this.mob = submirine;
			}
			
			public boolean func_75250_a()
			{
					if(this.mob.func_70638_az()!=null )
				    {
				        return true;
				    }
				    else
				    {
				        return false;
				    }
			}
			
			@Override
		   public boolean func_75253_b() 
		   {
					if(this.mob.func_70638_az()!=null)
				    {
				        return true;
				    }
				    else
				    {
				        return false;
				    }
		   }

			public void func_75249_e()
		{
			this.Reco=0;
			// Reco 0 plans at once. Reload 20 delays the first reload by 21 ticks. Ammo is kept,
			// so a salvo left unfinished goes on in the next engagement.
			this.Reload=20;
		}
		
		@Override
		public void func_75246_d()
		{
			this.trg=this.mob.func_70638_az();			

				if(this.Reco--<1)
				{
					this.Reco=10;
					// The Spear branch needs four things: the target is a player or the sub's
					// health is below 30, the target is within 30, the target's block is
					// func_206888_e, and cargo remains. A waypoint 20 toward the target is placed
					// at the top of the water ("Deploy").
					if(((this.trg instanceof PlayerEntity) || this.mob.func_110143_aJ()<30F) && this.mob.func_70032_d(trg)<30F && this.mob.field_70170_p.func_204610_c(trg.func_233580_cy_()).func_206888_e() && this.mob.CargoMis>0)
					{
						this.mob.flyTarget=this.mob.SubTargetHead(
								this.mob.func_233580_cy_(), 
								this.mob.field_70146_Z, 
								this.mob.field_70170_p, 
								20, 
								trg.func_233580_cy_(),"Deploy");	
						
						this.mob.SubNavigate(this.mob.func_233580_cy_(), 1.0D,"Deploy");
						
							if(this.mob.func_70032_d(trg)<15F && this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177981_b(2)).func_206888_e())
							{
								// A Spear is released only within 15 and with the block two above
								// the sub func_206888_e. It spawns one block up, so it starts
								// clear of the hull.
								EntityMi spawned=this.mob.spawnMiTarget((EntityType<? extends EntityMi>)ModEntities.MI.get(), null, "Spear", this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(),false);
								// The launch velocity is the unit vector to the target with x and
								// z times 1.2, plus 0.7 upward. For example, a level target due
								// east gives (1.2, 0.7, 0).
								Vector3d toTarget=new Vector3d(this.trg.func_233580_cy_().func_177958_n()-this.mob.func_233580_cy_().func_177958_n(),this.trg.func_233580_cy_().func_177956_o()-this.mob.func_233580_cy_().func_177956_o(),this.trg.func_233580_cy_().func_177952_p()-this.mob.func_233580_cy_().func_177952_p()).func_72432_b().func_216372_d(1.2D,1.0D,1.2D).func_72441_c(0D,0.7D,0D);
								if(spawned!=null)
								{
								spawned.func_213293_j(toTarget.field_72450_a,toTarget.field_72448_b,toTarget.field_72449_c);
								spawned.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.2F + 0.9F));
								// Cargo drops only when a Spear actually spawned, so a failed
								// spawn is retried on a later pass.
								this.mob.CargoMis--;
								}
								
							}	
						
					}
					else
					{
						// Within 10, the current waypoint is kept, so the sub weaves near the
						// target instead of re-aiming every pass.
						if(this.mob.func_70032_d(trg)>10F)
						{
							this.mob.flyTarget=this.mob.SubTargetHead(
									this.mob.func_233580_cy_(), 
									this.mob.field_70146_Z, 
									this.mob.field_70170_p, 
									20, 
									trg.func_233580_cy_(),"");
						}
						this.mob.SubNavigate(this.mob.func_233580_cy_(), 1D,"Engage");
						this.mob.moveFirst=false;
					}
				}				
				
				// Same salvo cycle as Drive. On a first engagement the reload comes after 21 ticks
				// and the first torpedo after 42.
				if(!this.mob.field_70170_p.func_204610_c(trg.func_233580_cy_()).func_206888_e())	
				{
			      	if(this.Reload--<1)
			      	{
			      		this.Reload=20;
			      		if(this.Ammo>0)
			      		{
							this.Ammo--;						
							this.Reload=20;

							this.mob.spawnMiProjectile((EntityType<? extends EntityMiProjectile>)ModEntities.TORPIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(),this.mob);
							
							
							if(this.Ammo==0)
							{								
	        					this.Reload=200+this.mob.field_70146_Z.nextInt(100);
							}
		      			}
			      		else
			      		{
			      			this.Ammo=3+this.mob.field_70146_Z.nextInt(3);
			      		}
			      		
			      	}
		      	}
					
		}
		
		@Override
		public void func_75251_c()
		{

		}
	   }

	
	
	
}
