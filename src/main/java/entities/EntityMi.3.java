package entities;
import block.MinfestedBlock;
import block.ModBlocks;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;

import com.mialliance.MiConfigCommon;
import com.mialliance.ModSounds;
import item.ModItems;
import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob{
	
	private int shield = 0;
	public int scan = 40;
    private int BuildCooldown;
	private int lifeTimer = 0;
	private int outofcombat = 0;
	public float targetSquish;
    public float squish;
    public float oSquish;
    private boolean wasOnGround;
    protected int attackCool = 60;
    private int peritick = 0;
	  
	  public void func_70071_h_() {
		  if(func_184585_cz())reduceBlocking();
		  // With no horizontal motion, the body yaw snaps to the entity yaw.
		  if(!isFlyer() && !isSpecialMover() && this.func_213322_ci().field_72450_a== 0.0D && this.func_213322_ci().field_72449_c == 0.0D) {
		      this.field_70761_aq = this.field_70177_z;
		   }
		  if(shield>0) {
			  shield--;
			  // Shield is decremented first, so the gem appears as the count passes from 61 to 60.
			  // A shield set to 60 or less never gives it.
			  if(shield==60)this.func_184201_a(EquipmentSlotType.MAINHAND,new ItemStack(ModItems.MITOPIUM_GEM.get()));
		  }
		  
		  if(!field_70170_p.func_201670_d() && this.Weapon == "MetalliumGreatsword") {
			if(lifeTimer == 0) {
				this.func_184642_a(EquipmentSlotType.MAINHAND, 1.0F);
				this.func_184185_a(ModSounds.MI_ATTACK.get(), 3.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
			}
	        // The counter is compared before it increments, so this is true on the 142nd tick
	        // (after the values 0 to 141) or when the second condition holds. The main hand item
	        // is dropped at the owner if one exists, otherwise here, and then the Mi is removed.
	        if(lifeTimer++ > 140 || this.func_233643_dh_()) {
	        	double sx = this.func_226277_ct_();
	        	double sy = this.func_226278_cu_();
	        	double sz = this.func_226281_cx_();
				if(this.getOwner()!=null) {
					sx = this.getOwner().func_226277_ct_();
		        	sy = this.getOwner().func_226278_cu_();
		        	sz = this.getOwner().func_226281_cx_();
				}
				field_70170_p.func_217376_c(new ItemEntity(field_70170_p, sx, sy, sz, this.func_184614_ca().func_77946_l()));
				this.func_70656_aK();
				this.func_70106_y();
			}
		  }
		  
		  // checks below run once every 20 ticks
		  if(peritick--<1) {
			  // The block runs when the counter reads 0, so with this reset it fires every 21
			  // ticks. The first tick after spawn or load fires at once.
			  peritick = 20;
				
			  // Steps of 20 match the 21-tick pass, so a value of 60 clears after three passes. A
			  // value that is not a multiple of 20 ends up to 19 below zero.
			  if(attackCool>0)attackCool-=20;
			  
			  if(this.homereactor != null && !reactorLoad && field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())) {
				((TileEntityReactor) field_70170_p.func_175625_s(homereactor)).denizens.add(this);
				// The flag stops the Mi being added again on every pass. If both homes are set,
				// only the reactor registers, because the flag then blocks the core check.
				reactorLoad = true;
			  }
			  if(this.friendlyHome != null && !reactorLoad && field_70170_p.func_180495_p(friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
				((TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome)).denizens.add(this);
				reactorLoad = true;
			  }
			  
			  if(this.func_70638_az() instanceof PlayerEntity) {
					if(Greeting) {
						Greeting = false;
						this.func_184185_a(ModSounds.MI_OPENING.get(), 4.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    scan = 100;
						field_70699_by.func_75499_g();
						field_70767_i.func_75660_a();
						if(MissionType == "Hunt") {
							this.func_184185_a(ModSounds.MUSIC_HUNT.get(), 4.0F, 1.0F);
					    }
				    }
					
					if(aggroID == 1) this.func_70624_b(null);
			  }
			  
			  if(this.func_70638_az() instanceof EntityMi) {
				  EntityMi mi = (EntityMi) this.func_70638_az();
				  if(!mi.targetMi() || (aggroID == 1 && mi.isTame()) || (this.isTame() && mi.Weapon == "Train")) {
					  this.func_70624_b(null);
				  }
			  }
			   // Either of these blocks at the Mi's own position is removed without drops.
			   if(field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_196553_aF) || field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_150480_ab)) {
			  		field_70170_p.func_175655_b(this.func_233580_cy_(), false);
			   }
			  
			  if(!this.isTame() && this.func_184187_bx() instanceof BoatEntity) {
				  // An untamed Mi riding a boat deals it 25 damage each pass.
				  this.func_184187_bx().func_70097_a(DamageSource.field_76377_j, 25.0F);
			  }
			  // tamed Mi slowly heal while not being hurt
			  if(this.isTame()) {
				  if(this.field_70737_aN<1 && this.func_110143_aJ() < this.func_110138_aP()) {
					  outofcombat += 20;
					  // The counter gains 20 per pass, so the first heal comes after 20 passes.
					  // Dropping back to 360 means later heals come every 2 passes (360, 380,
					  // 400), one health point each. Being hurt or at full health resets it to 0.
					  if(outofcombat > 399) {
						  outofcombat = 360;
						  this.func_70691_i(1);
					  }
				  }else {
					  outofcombat = 0;
				  }
			  }
		  }
			
		    if(this.isPatrolling() && MissionType != "Scout" && Objective == null && isBuilder() && !this.func_184218_aH()) {
		      BlockPos check = this.func_233580_cy_().func_177977_b();
		      BlockPos check2 = this.func_233580_cy_().func_177984_a();
		        // This bridges over fluid. Scaffolding replaces the block below when it holds
		        // fluid and the block at the feet is dry air. The cooldown is checked here but not
		        // set.
		        if(field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() &&
		        	field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() &&
		        	field_70170_p.func_180495_p(check.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && BuildCooldown<1) {
		        	
		        	field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
		        }else if(this.func_70638_az()==null && MissionType == "Explore") {
		        	// In block light below 3, with dry feet and solid ground that is not
		        	// scaffolding, it places a block where it stands.
		        	if(field_70170_p.func_226658_a_(LightType.BLOCK, this.func_233580_cy_()) < 3 &&
		        			field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() &&
		        			field_70170_p.func_180495_p(check).func_185904_a().func_76218_k() && 
		        			field_70170_p.func_180495_p(check) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
		        		
		        			field_70170_p.func_180501_a(this.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
		        	}
		        }else if(this.canAttack && this.Objective == null && !isObject()) {
		        // This fills a drop of at least three air blocks below the Mi when at least one
		        // side of the first of them touches a non-air block. It then waits 7 cooldown
		        // steps.
		        if( BuildCooldown < 1 &&
		          field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P() &&
		          field_70170_p.func_180495_p(check.func_177977_b()) == Blocks.field_150350_a.func_176223_P() &&
		          field_70170_p.func_180495_p(check.func_177979_c(2)) == Blocks.field_150350_a.func_176223_P() &&
		          (field_70170_p.func_180495_p(check.func_177982_a(1,0,0)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(-1,0,0)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(0,0,1)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(0,0,-1)) != Blocks.field_150350_a.func_176223_P())) {
		        	
		        		field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
	        			BuildCooldown=7;
		        }
		      		if(this.func_70638_az() instanceof PlayerEntity && !this.func_184218_aH() && !(this instanceof EntityCommando) && 
		     			(MissionType=="Hunt" || MissionType=="Miners" || MissionType == "Guardian" || MissionType == "Expedition")){
		            
		          // This is the only place BuildCooldown counts down, one step per tick while
		          // chasing a player target. Elsewhere it never falls, so the other cooldown
		          // checks stay blocked until this path runs.
		          if(BuildCooldown > 0) BuildCooldown--;
		          double deltaX = Math.abs(this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_());
		          double deltaY = Math.abs(this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_());
		          boolean Ydir = ((double)this.func_70638_az().func_226278_cu_() - (double)this.func_233580_cy_().func_177956_o()) > 0;
		          double deltaZ = Math.abs(this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_());
		          double Disxz = Math.sqrt(Math.pow(deltaX,2)+Math.pow(deltaZ,2));
		          // dig towards a nearby target that cannot be seen
		          if(!this.func_70685_l(this.func_70638_az()) && Disxz < 8) {
			          BlockPos point = this.func_233580_cy_().func_177972_a(this.func_174811_aO());
			          boolean canmine = false;
			          if(field_70170_p.func_180495_p(point.func_177984_a()).func_185904_a().func_76220_a()) {
			        	  canmine = true;
			          }else if(field_70170_p.func_180495_p(this.func_233580_cy_().func_177984_a()).func_185904_a().func_76220_a()) {
		        		  canmine = true;
		        	  }
			          if(canmine && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && field_70170_p.func_180495_p(point).getHarvestLevel() < 3){
				          field_70170_p.func_225521_a_(point, true, this);
		        	  }
		          }
			      Direction Axisdir = Direction.NORTH;
			      if(BuildCooldown<1) {
		          // This picks the horizontal direction toward the target along the larger offset;
		          // a tie goes to the z axis. With dx=5 and dz=3 and the target at larger x, it is
		          // EAST.
		          if(deltaX > deltaZ) {
		        	  if((double)this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_() < 0){
		        		  Axisdir = Direction.EAST;
		        	  }else{
		        		  Axisdir = Direction.WEST;
		        	  }
		          }else {
		        	  if((double)this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_() < 0){
		        		  Axisdir = Direction.SOUTH;
		        	  }else{
		        		  Axisdir = Direction.NORTH;
		        	  }
		          }
		          double distance = Math.sqrt(deltaX*deltaX + deltaZ*deltaZ);
		          // true when nothing but air or scaffolding surrounds the Mi and lies below it
		          boolean alone = (field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get())) 
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()));
		          // On flat ground with nothing around or beneath, this extends a bridge one block
		          // toward the target, below foot level.
		          if(this.func_233570_aj_() && deltaY < 2 && alone && distance > 1) {
		        	  BuildCooldown = 5;
		        	  field_70170_p.func_180501_a(this.func_233580_cy_().func_177972_a(Axisdir).func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
		          }else if(this.func_233570_aj_() && ((deltaY > 5 && distance < 6) || (deltaY > 2 && distance < 2 && this.func_70638_az().func_233570_aj_()) || (deltaY > 1 && alone))) {
		        	  BlockPos point = this.func_233580_cy_().func_177984_a();
		        	  // For a target below, the block under the feet is mined. For a target above
		        	  // with two clear blocks overhead and solid footing, the Mi jumps and clears
		        	  // scaffolding overhead, and then the block above its head may be mined.
		        	  if(!Ydir) {
		        		  point = this.func_233580_cy_().func_177977_b();
		        	  }else if(BuildCooldown < 1 && (field_70170_p.func_180495_p(check2) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && (field_70170_p.func_180495_p(check2.func_177984_a()) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a())) {
		        		  BuildCooldown = 20;
		        		  this.func_213293_j(0, 0.7, 0);
		        		  if(field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) field_70170_p.func_175655_b(check2, false);
		        		  if(field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) field_70170_p.func_175655_b(check2.func_177984_a(), false);
			          }
		        	  // This mining depends on the config flag rather than the mob griefing rule.
		        	  if(field_70170_p.func_180495_p(point).func_185904_a().func_76218_k() && field_70170_p.func_180495_p(point).getHarvestLevel() < 3 && MiConfigCommon.GRIEFING_AGGRESSION.get()) {
			        		  field_70170_p.func_225521_a_(point, true, this);
		        	  }
		          }else if(ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && distance < 8 && this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_() > 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).getHarvestLevel() < 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
		        	  field_70170_p.func_175655_b(this.func_233580_cy_().func_177977_b(), false);
		        	  BuildCooldown = 10;
		          }
			      }else if(BuildCooldown > 10) {
			    	  if(field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P()) field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
			      }
		      	}
		        }
		    }
		        
	    // Squish moves halfway to its target each tick; the target then decays by 0.6 per tick,
	    // for example 1.0, 0.6, 0.36.
	    this.squish += (this.targetSquish - this.squish) * 0.5F;
	    this.oSquish = this.squish;
		super.func_70071_h_();
		if(this.isSquishing()) {
			this.targetSquish = -1;
			this.reduceSquishing();
		} else if(this.isStretching()){
			this.targetSquish = 4.5F;
			this.reduceStretching();
		}else if (this.field_70122_E && !this.wasOnGround) {
            targetSquish = -0.5F;
        }else if(!this.field_70122_E && this.wasOnGround){
            targetSquish = 1.0F;
        }
		this.wasOnGround = this.field_70122_E;
	    this.decreaseSquish();
	  }

	  protected void decreaseSquish() {
		    this.targetSquish *= 0.6F;
	  }

	public void func_181013_g(float yaw) {
		// A Guard objective keeps its facing while standing still; rotation applies only when
		// moving or not guarding.
		if(!this.func_213322_ci().equals(new Vector3d(0,0,0)) || Objective != "Guard") {
			this.field_70177_z = yaw;
			super.func_181013_g(yaw);
		}
	}
	
	protected boolean isBuilder() {
		return true;
	}
	  
	  public boolean func_70648_aU() {
	    return true;
	  }
	  
		public float func_205022_a(BlockPos pos, IWorldReader worldIn){
			// This path weight favours walking over blocks that can host an infested variant.
			return MinfestedBlock.isCompatibleHostBlock(worldIn.func_180495_p(pos.func_177977_b())) ? 10.0f : super.func_205022_a(pos, worldIn);
		}
		
		public static boolean checkSliverfishSpawnRules(EntityType<EntityMi> p_223330_0_, IWorld p_223330_1_, SpawnReason reason, BlockPos p_223330_3_, Random p_223330_4_) {
		      if (func_223324_d(p_223330_0_, p_223330_1_, reason, p_223330_3_, p_223330_4_)) {
		         // Spawning needs the inherited check to pass and no player within 5 blocks of the
		         // block centre.
		         PlayerEntity playerentity = p_223330_1_.func_217366_a((double)p_223330_3_.func_177958_n() + 0.5D, (double)p_223330_3_.func_177956_o() + 0.5D, (double)p_223330_3_.func_177952_p() + 0.5D, 5.0D, true);
		         return playerentity == null;
		      } else {
		         return false;
		      }
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
	  
	  public void func_70645_a(DamageSource cause) {
		  if(this.homereactor != null && field_70170_p.func_180495_p(this.homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())) {
			  TileEntityReactor rec = (TileEntityReactor) field_70170_p.func_175625_s(this.homereactor);
			  rec.denizens.remove(this);
			  if(this instanceof EntityCommando) {
				  rec.miCommandos++;
			  }else if(this instanceof EntityGoob) {
				  rec.miGoobs++;
			  }else if(this instanceof EntityTonk) {
				  rec.miTonks++;
			  }else {
			    // Weapons not listed here add to no count.
			    switch(Weapon) {
			    case "":
			    	rec.miNormals++;
			    	break;
			    case "Spear":
			    	rec.miSpears++;
			    	break;
			    case "Pickaxe":
			    	rec.miPickaxes++;
			    	break;
			    case "Bow":
			    	rec.miBows++;
			    	break;
			    case "Gem":
			    	rec.miGems++;
			    	break;
			    }
			  }
		  }
		  if(this.friendlyHome != null && field_70170_p.func_180495_p(this.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
			TileEntityFriendlyCore core = (TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome);
			if(core != null)
				core.denizens.remove(this);
		  }
		  // Structure missions, or Mi with drops turned off, skip normal death handling and simply
		  // vanish.
		  if(this.MissionType != "Structure" && this.doDrops) {
	        super.func_70645_a(cause);
		  }else {
			  this.func_70656_aK();
			  this.func_70106_y();
		  }
	  }
	  
	  protected void func_213337_cE() {
			super.func_213337_cE();
			
			if(this.MiridiumArmor && this.field_70146_Z.nextInt(2)==0) {
				this.func_199703_a(ModItems.MIRID_SCRAP.get());
			}
			if(this.ForgottenArmor && this.field_70146_Z.nextInt(4)==0) {
				this.func_199703_a(ModItems.RUNED_METAL.get());
			}
			if(this.Weapon=="Bow") {
				// These are two independent rolls: both succeed with chance 1/12, and neither with
				// chance 1/2.
				if(this.field_70146_Z.nextInt(3)==0) {
					this.func_199703_a(Items.field_151032_g);
				}
				if(this.field_70146_Z.nextInt(4)==0) {
					this.func_199703_a(Items.field_151032_g);
				}
			}else if(this.Weapon=="Pistol"||this.Weapon=="Rifle") {
				if(this.field_70146_Z.nextInt(3)==0) {
					this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
				}
				if(this.field_70146_Z.nextInt(4)==0) {
					this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
				}
			}
		}
	  
	  /**
	   * The Mi merges into a nearby host block and disappears, or otherwise wanders.
	   */
	  static class HideInStoneGoal extends MiWalkingGoal {
		    private Direction selectedDirection;
		    private boolean doMerge;

		    public HideInStoneGoal(EntityMi mi) {
		       super(mi, 1.0D, 10);
		       this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		    }

		    public boolean func_75250_a() {
		       if (this.mob.func_70638_az() != null) {
		          return false;
		       } else if(!mob.allowMove) {
		       	  return false;
		       } else if (!this.mob.func_70661_as().func_75500_f()) {
		          return false;
		       } else {
		          Random random = this.mob.func_70681_au();
		          // With griefing allowed, each check has a 1 in 10 chance to pick a random side
		          // at mid-body height.
		          if (ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob) && random.nextInt(10) == 0) {
		             this.selectedDirection = Direction.func_239631_a_(random);
		             BlockPos blockpos = (new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_())).func_177972_a(this.selectedDirection);
		             BlockState blockstate = this.mob.field_70170_p.func_180495_p(blockpos);
		             if (MinfestedBlock.isCompatibleHostBlock(blockstate) && mob.Weapon != "Train" && !mob.isTame() ) {
		            	// These kinds and patrol leaders never merge; they wander instead.
		            	if(mob.MissionType == "Facility" || mob.func_200600_R() == ModEntities.INCINERATOR.get() || mob.func_200600_R() == ModEntities.GOOB.get() || mob.func_200600_R() == ModEntities.COMMANDO.get() || ((EntityPatrollus)mob).isPatrolLeader()) {
		             	    this.doMerge = false;
					        return super.func_75250_a();
		            	}else {
		             	  	this.doMerge = true;
		              		return true;
		            	}
		             }
		          }

		          this.doMerge = false;
		          return super.func_75250_a();
		       }
		    }

		    public boolean func_75253_b() {
		       // A merge finishes within the start call, so the goal never continues.
		       return this.doMerge ? false : super.func_75253_b();
		    }

		    public void func_75249_e() {
		       if (!this.doMerge) {
		          super.func_75249_e();
		       } else {
		          IWorld iworld = this.mob.field_70170_p;
		          BlockPos blockpos = (new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_())).func_177972_a(this.selectedDirection);
		          BlockState blockstate = iworld.func_180495_p(blockpos);
		          // The block is checked again because it may have changed since the goal was
		          // chosen.
		          if (MinfestedBlock.isCompatibleHostBlock(blockstate)) {
		             iworld.func_180501_a(blockpos, MinfestedBlock.stateByHostBlock(blockstate.func_177230_c()), 3);
		             this.mob.func_70656_aK();
			    	 this.mob.func_70106_y();
		          }
	        
		       }
		    }
		 }
 }
