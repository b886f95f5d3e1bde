/*
 * Defines a hovering transport mob that carries up to six passengers in fixed seats, tracks bomb
 * and Mi cargo counts, and can hold a pickup position. The goals registered in func_184651_r
 * choose between running, flying to a pickup point, rider driving, attacking, orders and
 * patrolling. Drive runs only when a tame Billoo has a controlling player, and Pickup runs only
 * while PickupQuest is set. Spawning gives it either bombs or four guard riders, and players load
 * bombs or climb aboard through interaction. func_184232_k places each rider at a seat chosen by
 * its index in the passenger list, and cargo, the transport flag and the pickup position are saved
 * to and read from NBT.
 */
package entities;

import block.ModBlocks;

import item.ItemBombimi;
import item.ItemMiridiumController;

import javax.annotation.Nullable;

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
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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

public class EntityBilloo extends EntityMi
	
{
	/**
	 * Registered against this class, so its id comes right after EntityMi's, whatever order the
	 * mob classes load in.
	 */
	private static final DataParameter<Boolean> DATA_ID_BOMBING = EntityDataManager.func_187226_a(EntityBilloo.class, DataSerializers.field_187198_h);
	/**
	 * Saved and read as "Mis" and reset to 0 by setPickup.
	 */
	int CargoMis = 0;
	/**
	 * Bomb count: spawning may set it to 7 to 11, and interaction adds one at a time only while it
	 * is below 8, so a spawned value above 8 is never raised further.
	 */
	int CargoBombs = 0;
	int GoDeploy = 0;
	
	/**
	 * While non-null, the Pickup goal stays active, and at spawn a non-null value stops guard
	 * riders from being created.
	 */
	protected BlockPos PickupQuest = null;
	protected boolean TransportQuest = false;
	
	public EntityBilloo(EntityType<? extends EntityBilloo> type, World world)
    {
        super(type, world);
        
        this.field_70728_aV = 50;
    }
	
    /**
     * Lower numbers win, so running (1) beats Pickup (2), which beats Drive (3), descending (4)
     * and attacking (5). The three order goals share priority 6, and patrolling at 7 is the
     * fallback.
     */
    @Override
    protected void func_184651_r() 
    { 
		//high priority
    	this.field_70714_bg.func_75776_a(1, new BillooRunGoal(this));
    	
    	this.field_70714_bg.func_75776_a(3, new Drive(this));
    	this.field_70714_bg.func_75776_a(5, new BillooAttackGoal(this, 1, false));
    	this.field_70714_bg.func_75776_a(2, new Pickup(this));
    	this.field_70714_bg.func_75776_a(7, new EntityPatrollus.PatrolGoal(this, 1, 0.85));

        this.field_70714_bg.func_75776_a(4, new MiFlyerDescend(this));
    	
        //order goals
    	this.field_70714_bg.func_75776_a(6, new MiFlyerFollowOrder(this)); 
    	this.field_70714_bg.func_75776_a(6, new MiFlyerGuardOrder(this));
    	this.field_70714_bg.func_75776_a(6, new MiFlyerColonyOrder(this));
    	
    	//search goal
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<LivingEntity>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }
    
    @Override
    protected void func_70088_a() 
    { 
    	super.func_70088_a();
    	// Registers the bombing flag with a default of false after super's entries so that the
    	// flag gets its own slot.
    	this.field_70180_af.func_187214_a(DATA_ID_BOMBING, Boolean.valueOf(false));
    }
    
    public void setBombing(boolean bombing)
    {
    	this.field_70180_af.func_187227_b(DATA_ID_BOMBING, Boolean.valueOf(bombing));
    }
    
    public boolean isBombing()
    {
    	return this.field_70180_af.func_187225_a(DATA_ID_BOMBING);
    }
    
    /**
     * Starts a transport job: sets the target, marks TransportQuest, empties both cargo counters
     * and turns attacking off.
     */
    public void setPickup(BlockPos pickup)
    {
    	this.PickupQuest = pickup;
    	this.TransportQuest = true;
    	this.CargoBombs = 0;
    	this.CargoMis = 0;
    	canAttack = false;
    }
    
    @Override
	public void func_70636_d()
    {
    	// The flag is cleared as soon as it is seen, so each setBombing(true) yields exactly one
    	// burst of 14 particle pairs rather than a continuous stream.
    	if (this.isBombing())
    	{
    		this.setBombing(false);
    		for (int i = 0; i < 14; i++)
    		{
	    		// The particles start half a block below the mob and fall, for example at -0.08
	    		// per tick. Their sideways speed is gaussian times 0.1 minus 0.05, so it is
	    		// centred slightly negative on each axis.
	    		this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(0.1), this.func_213303_ch().func_82617_b() - 0.5, this.func_226287_g_(0.1), (this.func_70681_au().nextGaussian() * 0.1) - 0.05, -0.08D,(this.func_70681_au().nextGaussian() * 0.1) - 0.05);
	    		this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(0.1), this.func_213303_ch().func_82617_b() - 0.5, this.func_226287_g_(0.1), (this.func_70681_au().nextGaussian() * 0.3) - 0.15, -0.14D,(this.func_70681_au().nextGaussian() * 0.3) - 0.15);
    		}
    	}
    	super.func_70636_d();
    }

    @Override	
	public double func_70033_W()
	{
    	return 0.5D;
    }
    
    @Override
	public double func_70042_X()
    {
    	// This negative offset is read back in func_184232_k, so riders hang 1.3 below the mob's
    	// position plus their own offset.
    	return -1.3D;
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
	public void func_70071_h_()
    {
    	// Set true each tick before super runs; the Drive and Pickup goal ticks set it back to
    	// false while they are active.
    	this.moveFirst = true;
    	super.func_70071_h_();
    }
    
    @Override
	protected float func_213348_b(Pose poseIn, EntitySize sizeIn) 
	{
		return 0.35F;
	}
    
    @Override
	protected PathNavigator func_175447_b(World worldIn) 
	{
		return new GroundPathNavigator(this, worldIn);
	}
    
    @SuppressWarnings("deprecation")
	public static AttributeModifierMap.MutableAttribute createAttributes()
    {
	      return MonsterEntity.func_233666_p_()
	              .func_233815_a_(Attributes.field_233818_a_, 60.0F)
	              .func_233815_a_(Attributes.field_233823_f_, 0.0F)
	              .func_233815_a_(Attributes.field_233825_h_, 1.0F)
	              .func_233815_a_(Attributes.field_233819_b_, 96.0F)
	              .func_233815_a_(Attributes.field_233821_d_, 0.0F)
	              .func_233815_a_(Attributes.field_233820_c_, 0.0F);
    }
    
	@Override
	public void func_213281_b(CompoundNBT nbt) 
	{
		super.func_213281_b(nbt);
		// "Pickup" is written only when a position exists, and func_70037_a reads it back only if
		// the key is present.
		nbt.func_74768_a("Mis", this.CargoMis);
		nbt.func_74768_a("Bombs", this.CargoBombs);
		nbt.func_74757_a("Transport", this.TransportQuest);
		if (this.PickupQuest != null)
		{
			nbt.func_218657_a("Pickup", NBTUtil.func_186859_a(this.PickupQuest));
		}
	}
	
	@Override
	public void func_70037_a(CompoundNBT nbt) 
	{
        super.func_70037_a(nbt);
        this.CargoMis = nbt.func_74762_e("Mis");
        this.CargoBombs = nbt.func_74762_e("Bombs");
        this.TransportQuest = nbt.func_74767_n("Transport");
        // With no "Pickup" key, PickupQuest keeps its current value, which is null on a newly
        // built entity.
        if (nbt.func_74764_b("Pickup"))
        {
        	this.PickupQuest = NBTUtil.func_186861_c(nbt.func_74775_l("Pickup"));
        }
	}
	
    @Override
    protected SoundEvent func_184639_G() 
    {
    	return null;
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
    public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		return false;
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)
	{
		// Conversions and structure spawns skip cargo setup, but still get the head item below.
		if (reason != SpawnReason.CONVERSION && reason != SpawnReason.STRUCTURE)
		{
			//bombs
			if (this.field_70146_Z.nextBoolean())
			{
				// Half of spawns carry bombs: nextInt(5) gives 0 to 4, so the count is 7 to 11.
				this.CargoBombs = 7 + this.field_70146_Z.nextInt(5);
			}
			
			//guards
			else if (this.PickupQuest == null)
			{
				// Without bombs and without a pickup, four guards spawn one block up and each
				// starts riding this mob, taking seats 0 to 3.
				for (int i = 0; i < 4; ++i)
				{
					String gunner = "Spear";
					// Chance per guard: Bow 1/2, Sword 1/4, Spear 1/4.
					if (this.func_70681_au().nextBoolean()) gunner = "Bow";
					else if (this.func_70681_au().nextBoolean()) gunner = "Sword";
			        EntityMi miMob = spawnMiTarget(ModEntities.MI.get(), null, gunner, this.field_70170_p, this.func_233580_cy_().func_177984_a(), false);
			        miMob.func_184220_m(this);
			        
			        if (this.PowerLevel > 2) miMob.equipMiridium();
				}
			}
		}
		
        // A zero drop chance means the glass head item is worn for every spawn reason but not
        // dropped.
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MITREAN_GLASS.get()));
        this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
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
	
    /**
     * Returns the entity's *head controlling* passenger, aka the one controlling yaw/turning.
     */
    @Override
    @Nullable    
	public Entity func_184179_bs() 
    {
    	if (this.func_184188_bt().isEmpty())
    	{
    		return null;
    	}
    	else
    	{
	    	// Only the first passenger can steer, and only if it is a player who is the owner or
	    	// aggroID is 1. Otherwise steering is refused, and Drive then cannot start.
	    	if (this.func_184188_bt().get(0) instanceof PlayerEntity && (this.func_184188_bt().get(0) == this.getOwner() || this.aggroID == 1))
	    	{
	    		return this.func_184188_bt().get(0);
	    	}
	    	else
	    	{
	    		return null;
	    	}
    	}
    }
    
    @Override
    protected boolean func_184219_q(Entity passenger) 
    {
    	// Caps riders at six, matching the six seats that func_184232_k assigns.
    	return this.func_184188_bt().size() < 6;
    }
    
    @Override
	public boolean isSpecialMover()
    {
    	return true;
    }
    
    @Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) 
	{
        // A held item always goes to super, whether or not a bomb was loaded. Only an empty hand
        // lets a player board, and boarding needs a free seat, a tame mob, and either ownership or
        // aggroID 1.
        if (!player.func_184614_ca().func_190926_b())
        {
        	// Loading adds one bomb per use and consumes one item, up to 8. The result of super is
        	// returned.
        	if (player.func_184614_ca().func_77973_b() instanceof ItemBombimi && this.CargoBombs < 8)
        	{
        		this.CargoBombs++;
        		player.func_184614_ca().func_190918_g(1);
        	}
        	return super.func_230254_b_(player, hand);
        }
        else if (this.func_184188_bt().size() < 6 && this.isTame() && (player == this.getOwner() || this.aggroID == 1))
        {
			player.func_184220_m(this);
			return ActionResultType.SUCCESS;
        }
		return ActionResultType.PASS;
        
	}
    
    @Override
    public void func_184232_k(Entity passenger) 
    {
        if (this.func_184196_w(passenger))
        {
            float f = 0.0F;
            float f1 = 0.0F;
            // Vertical offset is this mob's offset plus the passenger's, for example -1.3 + 0.5 =
            // -0.8. It becomes a near-zero constant once field_70128_L is true.
            float f2 = (float)((this.field_70128_L ? 0.009999999776482582D : this.func_70042_X()) + passenger.func_70033_W());

            if (this.func_184188_bt().size() > 0)
            {
            	//passengers 0 and 1 are front and back, 2 and 3 are the wing gunners, 4 and 5 are the tail gunners
            	switch(this.func_184188_bt().indexOf(passenger))
            	{
            	case 0:
            		f = 1.2F;
            		f1 = 0.0F;
            		break;
            	case 1: 
            		f = -1.2F;
            		f1 = 0.0F;
            		break;
            	case 2:
            		f = 0.4F;
            		f1 = 1.0F;
            		break;
            	case 3: 
            		f = 0.4F;
            		f1 = -1.0F;
            		break;
            	case 4:
            		f = -0.4F;
            		f1 = 1.0F;
            		break;
            	case 5: 
            		f = -0.4F;
            		f1 = -1.0F;
            		break;
            	}
            }
            // Converts the local (forward, side) offset to world space by yaw. At yaw 0 the angle
            // is -π/2, so seat 0's (1.2, 0) becomes x 0, z 1.2, which puts that rider 1.2 blocks
            // along +z.
            Vector3d vector3d = (new Vector3d((double)f, 0, (double)f1)).func_178785_b(-this.field_70177_z * ((float)Math.PI / 180F) - ((float)Math.PI / 2F));
                passenger.func_70107_b(this.func_226277_ct_() + vector3d.field_72450_a, this.func_226278_cu_() + (double)f2, this.func_226281_cx_() + vector3d.field_72449_c);
        }
     }
    
    /**
     * Lets the controlling rider steer: forward input pushes the mob along the rider's look
     * direction.
     */
    static class Drive extends Goal 
    {
    	private final EntityBilloo mob;
    	
    	public Drive(EntityBilloo billoo)
    	{
    		this.mob = billoo;
    	}
    	
    	@Override
		public boolean func_75250_a()
    	{
    		// func_184179_bs is non-null only for a qualifying player in seat 0, so this also
    		// checks who is steering.
    		return this.mob.isTame() && this.mob.func_184207_aI() && this.mob.func_184179_bs() != null;
    	}
    	
    	@Override
		public boolean func_75253_b()
    	{
    		return this.func_75250_a();
    	}
    	
    	@Override
		public void func_75249_e()
    	{
    		this.mob.flyTarget = null;
    	}
    	
    	@Override
		public void func_75246_d() 
    	{
    		// The base speed of 0.35 per tick rises to 0.6 when the steering rider holds an
    		// ItemMiridiumController in the main hand.
    		double moveSpeed = 0.35D;
    		
    		if (((LivingEntity)this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController)
    		{
    			moveSpeed = 0.6D;
    		}
    		
    		// The effect is re-applied every tick with a 200-tick duration and no particles, so it
    		// never runs out while driving.
    		for (Entity passenger : this.mob.func_184188_bt())
    		{
    			if (passenger instanceof LivingEntity)
    			{
    				((LivingEntity)passenger).func_195064_c(new EffectInstance(Effects.field_204839_B, 200, 0, false, false));
    			}
    		}
    		
    		// Only positive forward input sets motion; zero or backward input leaves the current
    		// motion untouched.
    		if (((LivingEntity)this.mob.func_184179_bs()).field_191988_bg > 0)
    		{
    			Vector3d vector3d = this.mob.func_184179_bs().func_70676_i(1.0F).func_72432_b().func_216372_d(moveSpeed, moveSpeed, moveSpeed);
    			this.mob.func_213317_d(vector3d);
    			final Vector3d Motion = this.mob.func_213322_ci();
    			//rotate to keep "facing" the direction of motion
    			this.mob.field_70177_z = -(float)MathHelper.func_181159_b(Motion.field_72450_a, Motion.field_72449_c) * (180F / (float)Math.PI);
    			// Copying the yaw into the body and previous-rotation fields avoids a visible turn
    			// between frames.
    			this.mob.field_70761_aq = this.mob.field_70177_z;
    			this.mob.field_70126_B = this.mob.field_70177_z;
    			this.mob.field_70760_ar = this.mob.field_70177_z;
    		}
    		
    		this.mob.moveFirst = false;
    		
    	}
    	
    	@Override
		public void func_75251_c()
    	{
    		this.mob.flyTarget = null;
    		// When driving stops, the mob navigates to its own current block with mode "Close".
    		this.mob.FlightNavigate(this.mob.func_233580_cy_(), 1D, "Close");
    	}
    }
    
    /**
     * Flies the mob toward a stored pickup point for as long as PickupQuest is set.
     */
    static class Pickup extends Goal
    {
    	private final EntityBilloo mob;
    	
    	public Pickup(EntityBilloo billoo)
    	{
    		this.mob = billoo;
    	}
    	
    	@Override
		public boolean func_75250_a()
    	{
    		return this.mob.PickupQuest != null;
    	}
    	
    	@Override
		public boolean func_75253_b()
    	{
    		return this.mob.PickupQuest != null;
    	}
    	
    	@Override
		public void func_75249_e()
    	{
    		this.mob.flyTarget = null;
    	}
    	
        @Override
		public void func_75246_d() 
        {
        	BlockPos target = this.mob.PickupQuest;
			// The target is three blocks above the stored position, and the speed factor is 1.3.
			this.mob.FlightNavigate(target.func_177981_b(3), 1.3D, "Pickup");
			this.mob.moveFirst = false;
        }
	
		@Override
		public void func_75251_c()
		{
		}
		
    }
    
	@Override
	public CreatureAttribute func_70668_bt() 
    {
        return CreatureAttribute.field_223222_a_;
    }
}
