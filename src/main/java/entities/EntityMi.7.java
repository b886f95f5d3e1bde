package entities;
import block.ModBlocks;
import block.TileEntityBeacon;
import block.TileEntityCore;

import com.mialliance.MiConfigCommon;
import com.mialliance.ModSounds;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

/**
 * Mi entity that can also fire ranged attacks; the nested goals below drive its orders and
 * tactics.
 */
public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

	/**
	 * Helpers for building orders; each reads the world and random source of the owning tamable.
	 */
	public static class StructureOrder extends Goal {
		private final EntityMi tamable;

		/**
		 * Converts only the block directly under the entity; block types not listed here are left
		 * unchanged.
		 */
		private void makeRoad()
		{
			World world = this.tamable.field_70170_p;
			BlockPos down = this.tamable.func_233580_cy_().func_177977_b();
			Block id = world.func_180495_p(down).func_177230_c();
			if (id == Blocks.field_196658_i || id == Blocks.field_196661_l || id == Blocks.field_150391_bh)
			{ world.func_180501_a(down,((Block)ModBlocks.MISTRUM_GRASS.get()).func_176223_P(), 3); }
			else if (id == Blocks.field_150346_d || id == Blocks.field_150354_m || id == Blocks.field_150433_aE)
			{ world.func_180501_a(down,((Block)ModBlocks.MISTRUM_BRICK.get()).func_176223_P(), 3); }
			else if (id == Blocks.field_150348_b || id == Blocks.field_150351_n)
			{ world.func_180501_a(down,((Block)ModBlocks.MISTRUM_ROCK.get()).func_176223_P(), 3); }
		}

		private void randomSign(SignTileEntity sign)
		{
			// nextInt(5) yields 0 to 4, so every case is reachable and default never runs; only
			// sign lines 1 and 2 are written.
			switch (this.tamable.func_70681_au().nextInt(5))
			{
				case 0:
					sign.func_212365_a(1, new StringTextComponent("MI ALLIANCE"));
					sign.func_212365_a(2, new StringTextComponent("TERRITORY"));
					break;
				case 1:
					sign.func_212365_a(1, new StringTextComponent("MI BASE"));
					sign.func_212365_a(2, new StringTextComponent("STAY OUT"));
					break;
				case 2:
					sign.func_212365_a(1, new StringTextComponent("MI"));
					sign.func_212365_a(2, new StringTextComponent("mi mi Mi mi"));
					break;
				case 3:
					sign.func_212365_a(1, new StringTextComponent("NO PLAYERS"));
					sign.func_212365_a(2, new StringTextComponent("MI TERRITORY"));
					break;
				case 4:
					sign.func_212365_a(1, new StringTextComponent("MI COLONY"));
					sign.func_212365_a(2, new StringTextComponent("PROPERTY"));
					break;
				default:
					break;
			}
		}

		@Nullable
		private TileEntityCore nearbyColonyBase()
		{
	        List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        List<TileEntityCore> cores = new ArrayList<TileEntityCore>();
	        for (TileEntity tile : tiles)
	        {
	        	// The entity's own Y is passed with the tile's X and Z, so only horizontal offset
	        	// counts toward distsq.
	        	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    // 40000 is 200 squared; only cores flagged Center qualify, and the first match in
	    	    // list order wins, not the nearest.
	    	    if ((tile instanceof TileEntityCore) && (distsq < 40000.0D) && ((TileEntityCore) tile).Center) {cores.add((TileEntityCore) tile);}
	        }
	        if (!cores.isEmpty())
	        {return cores.get(0);}
	        else
	        {return null;}
	    }

		private TileEntityCore nearbyColonyRandom()
		{
			List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        List<TileEntityCore> cores = new ArrayList<TileEntityCore>();
	        for (TileEntity tile : tiles)
	        {
	    	    if (tile instanceof TileEntityCore)
	    	    {
	    	    	// Same horizontal-only distance as above, but any core counts, Center or not.
	    	    	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    	// 22500 is 150 squared.
	    	    	if (distsq < 22500.0D) {cores.add((TileEntityCore) tile);}
	    	    }
	        }
	        // Picks uniformly among all qualifying cores; null when none are in range.
	        if (!cores.isEmpty())
	        {return cores.get(this.tamable.field_70146_Z.nextInt(cores.size()));}
	        else
	        {return null;}
	    }

		private boolean nearbyBeacons()
		{
			List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        for (TileEntity tile : tiles)
	        {
	        	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    // 625 is 25 squared; a core or beacon counts, and the scan stops at the first hit.
	    	    if (((tile instanceof TileEntityCore) || (tile instanceof TileEntityBeacon)) && (distsq < 625.0D)) {return true;}
	        }
	        return false;
	    }
	}

	/**
	 * Moves an EntityTrain to its objective block and works that block (mortar, porter, controls,
	 * miner).
	 */
	public static class OperateOrder extends Goal {
		private final EntityTrain tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private int exe;
		private String exeType;
		private BlockPos exePlace;
		private int bomb;
		private int mining;
		private List<ItemStack> drops = new ArrayList<ItemStack>();

		public OperateOrder(EntityTrain entity, double speed) {	
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.func_70661_as();
			func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {return true;} else {return false;}
		}

		public boolean func_75253_b() {
			if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null)
			{
				// CheckObjective is captured at start, so once ObjectiveTarget changes the goal
				// stops and restarts on the new target.
				if (this.tamable.CheckObjective != this.tamable.ObjectiveTarget) {return false;} else {return true;}
			} else { return false; }
		}

		/**
		 * Movement and attacks stay off while operating; stop() switches both back on.
		 */
		public void func_75249_e() {
			this.owner = this.tamable.getOwner();
			this.timeToRecalcPath = 0;
			this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
			this.tamable.ObjectiveProgress = 0;
			this.tamable.allowMove = false;
			this.tamable.canAttack = false;
			this.mining = 0;
		}

		public void func_75251_c() {
			this.tamable.allowMove = true;
			this.tamable.canAttack = true;
		}

		public void func_75246_d() 
		{
			// exe counts down once per tick. Mortar starts at 90 to 149, so its sound plays at 80
			// and the blast comes 60 ticks later at 20. Teleport starts at 60 to 139 and moves at
			// 20; controls start at 30 to 49 and switch at 20.
			if (this.exeType != null && this.exe > 0)
			{
				this.exe--;
				if (this.exe == 80 && this.exeType == "Mortar")
				{this.tamable.field_70170_p.func_184133_a((PlayerEntity)null, this.exePlace, (SoundEvent)ModSounds.MUSIC_MORTAR.get(), SoundCategory.HOSTILE, 3.0F, 1.0F);}

				if (this.exe == 20)
				{
					switch(this.exeType)
			    	{
						case "Mortar":
							Explosion.Mode destruction = Explosion.Mode.NONE;
							if (MiConfigCommon.GRIEFING_DESTRUCTION.get()) {destruction = Explosion.Mode.DESTROY;}

							// The first blast never breaks blocks; only the second follows the
							// fire and destruction config.
							this.tamable.field_70170_p.func_217385_a((PlayerEntity)null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 3.0F, Explosion.Mode.NONE);
							this.tamable.field_70170_p.func_217398_a((PlayerEntity)null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 1.5F, MiConfigCommon.GRIEFING_FIRE.get(), destruction);
			        		break;
					    case "Teleport":
			           		this.tamable.ObjectiveProgress = 1;
				        	this.tamable.func_70634_a((double)this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p());
			        		this.tamable.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
			        		this.tamable.func_184185_a((SoundEvent)ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
			        		break;
					    case "ControlsOn":
					    	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    	this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,((Block)ModBlocks.MITOPIUM_CONTROLS.get()).func_176223_P(),3);
					    	break;
					    case "ControlsOff":
					    	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    	this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,((Block)ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get()).func_176223_P(),3);
					    	break;
					}
				}

				// Only Teleport clears exeType. Other types keep theirs, but exe stays at 0, so
				// the countdown block above is skipped.
				if (this.exe == 0 && this.exeType == "Teleport")
				{
					this.tamable.func_184185_a((SoundEvent)ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					this.exeType = null;
				}
			}
			if (!this.tamable.isTame())
			{
				// Untamed only: every 600 to 999 ticks an active mortar picks a random found
				// player's position as its next action.
				if (--this.bomb <= 0)
				{
					this.bomb = 600 + this.tamable.func_70681_au().nextInt(400);
					if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_MORTAR.get()).func_176223_P())
					{
						List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 220.0D, 48.0D, true);
						if (!targets.isEmpty()) {this.tamable.action = targets.get(this.tamable.func_70681_au().nextInt(targets.size())).func_233580_cy_();}
					}
				}
			}
        	// The heavier logic below runs once every 60 ticks.
        	if (--this.timeToRecalcPath <= 0)
        	{
        		// Untamed with an inactive mortar or porter: if players are close, the block is
        		// removed, Objective cleared and the method returns. The return skips the reset
        		// below, so the countdown stays at or below zero.
        		if (!this.tamable.isTame() && (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_MORTAR_INACTIVE.get()).func_176223_P()
        								   || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_PORTER_INACTIVE.get()).func_176223_P()))
        		{
        			List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 8.0D, 8.0D, false);
					if (!targets.isEmpty()) {this.tamable.field_70170_p.func_175655_b(this.tamable.ObjectiveTarget, false); this.tamable.Objective = null; return;}
        		}
        		this.timeToRecalcPath = 60;
        		if (!this.tamable.func_110167_bD())
        		{
    	    		if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) != ((Block)ModBlocks.MITOPIUM_MINER.get()).func_176223_P()
    	    		 && this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) != ((Block)ModBlocks.MITOPIUM_MINER_INACTIVE.get()).func_176223_P())
    	    		{
    	    			if (this.tamable.action != null)
    	    			{
    	    				// A new action starts only after the previous countdown has finished.
    	    				// action is cleared either way, so a request that arrives
    	    				// mid-countdown is dropped.
    	    				if (this.exe <= 0)
    	    				{
    	        				if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_MORTAR.get()).func_176223_P())
    	        				{
    	        					// Switching the block to inactive first keeps it from firing
    	        					// again until it is reactivated.
    	        					this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,((Block)ModBlocks.MITOPIUM_MORTAR_INACTIVE.get()).func_176223_P(),3);
    	        					this.exe = 90 + this.tamable.func_70681_au().nextInt(60);
    	        					this.exeType = "Mortar";
    	        					// Random offset of -8 to 7 on X and Z, then moved to surface
    	        					// height.
    	        					this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(16)-8, 0, this.tamable.func_70681_au().nextInt(16)-8);
    	        					this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.WORLD_SURFACE, this.exePlace);
    	        				}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_PORTER.get()).func_176223_P()
            						  && this.tamable.ObjectiveProgress == 0)
            					{
            						this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,((Block)ModBlocks.MITOPIUM_PORTER_INACTIVE.get()).func_176223_P(),3);
            						this.exe = 60 + this.tamable.func_70681_au().nextInt(80);
            						this.exeType = "Teleport";
            						// Offset of -5 to 4 on X and Z.
            						this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(10)-5, 0, this.tamable.func_70681_au().nextInt(10)-5);
            						this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.exePlace);
            					}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_CONTROLS.get()).func_176223_P())
            					{
            						// Active controls are switched off; inactive ones, below, are
            						// switched on.
            						this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
            						this.exeType = "ControlsOff";
            					}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get()).func_176223_P())
            					{
            						this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
            						this.exeType = "ControlsOn";
            					}
    	    				}
    	            		this.tamable.action = null;
    	    			}
    	    		}
    	    		else
    	    		{
        				World world = this.tamable.field_70170_p;
						BlockPos here = this.tamable.func_233580_cy_();
						ItemStack itemstack = null;
						if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ((Block)ModBlocks.MITOPIUM_MINER.get()).func_176223_P())
        				{
    	    				// mining is the depth below the miner and grows by one per block
    	    				// checked. Air and other non-solid blocks are passed over in the same
    	    				// loop, so one step removes at most one solid block. The loop always
    	    				// ends because depth keeps growing until Y drops below 3.
    	    				boolean go = true;
    	    				BlockPos chop = this.tamable.ObjectiveTarget;
    	    				// dig down below the miner until one solid block has been taken
    	    				while (go)
    	    				{
    	    					this.mining++;
    	    					chop = this.tamable.ObjectiveTarget.func_177979_c(this.mining);
    	    					// Below Y 3, too hard to harvest, or bedrock: depth resets and the
    	    					// miner deactivates.
    	    					if (chop.func_177956_o() < 3 || this.tamable.field_70170_p.func_180495_p(chop).getHarvestLevel() > 2 || world.func_180495_p(chop).func_203425_a(Blocks.field_150357_h)) // bdrock
    	    					{
    	    						go = false;
    	    						this.mining = 0;
    	        					this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,((Block)ModBlocks.MITOPIUM_MINER_INACTIVE.get()).func_176223_P(),3);
    	    					}
    	    					else if (this.tamable.field_70170_p.func_180495_p(chop).func_185904_a().func_76220_a())
    	    					{
	    	    					// Blocks that are already mistrum soil give no drop, so
	    	    					// re-digging a converted column yields nothing.
	    	    					if (!this.tamable.field_70170_p.func_180495_p(chop).func_203425_a((Block)ModBlocks.MISTRUM_SOIL.get()))
	    	    					{
	    	    						itemstack = this.tamable.field_70170_p.func_180495_p(chop).func_177230_c().func_199767_j().func_190903_i();
	    	    						this.drops.add(itemstack);
	    	    					}
	    	    					this.tamable.field_70170_p.func_180501_a(chop,((Block)ModBlocks.MISTRUM_SOIL.get()).func_176223_P(),3);
	    	    					go = false;
    	    					}
    	    				}
        				}
        				// Drops pile up until the owner is within 4 blocks, then spawn at the
        				// centre of the entity's block; the list is replaced so nothing is spawned
        				// twice.
        				if (this.owner != null && !this.drops.isEmpty() && this.tamable.func_70032_d(this.owner) < 4.0F)
        				{
        					for (ItemStack thing : this.drops) {world.func_217376_c(new ItemEntity(world, here.func_177958_n()+0.5D, here.func_177956_o(), here.func_177952_p()+0.5D, thing));}
        					this.drops = new ArrayList<ItemStack>();
        				}
    	    		}

    	    		// Progress 1 follows a teleport. Free movement and attacks resume; tame
    	    		// entities path to the owner, others back to the target.
    	    		if (this.tamable.ObjectiveProgress == 1)
    	    		{
    	        		this.tamable.allowMove = true;
    	        		this.tamable.canAttack = true;
    	        		if (this.tamable.func_70661_as().func_75500_f())
    	        		{
    	        			if (this.tamable.isTame())
    	        			{this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);}
    	        			else 
    	        			{this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p(), 0);}
    	        			this.navigation.func_75484_a(this.path, this.speedModifier);
    	        		}
    	        		// 200 is a squared distance, about 14.1 blocks; once this close, progress
    	        		// returns to 0.
    	        		if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 200.0D)
    	           		{
    	        			this.tamable.ObjectiveProgress = 0;
    	        		}
    	    		}
    	    		else
    	    		{
                		// Otherwise aim one block above the captured objective.
                		this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o()+1.0D, this.tamable.CheckObjective.func_177952_p(), 0);
    					this.navigation.func_75484_a(this.path, this.speedModifier);
    	    		}
        		}
        	}
		}
	}

	/**
	 * Carries out the Tactic string set on the entity, adjusting speed, effects and the ridden
	 * mount.
	 */
	public static class ExecuteTactic extends Goal {
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;
		
		public ExecuteTactic(EntityMi entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.func_70661_as();
			func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			if (this.tamable.Tactic == "") {return false;} else {return true;}
		}

		public boolean func_75253_b() {
			// Keeps running while the Tactic started with is unchanged and TacticTimer stays at 1
			// or more.
			if (this.tamable.Tactic == this.executing && this.tamable.TacticTimer >= 1) {return true;} else {return false;}
		}
		
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			this.executing = this.tamable.Tactic;
			// Default speed 1.3x; Surround and PointRun 1.5x, Evacuate and Escape 1.4x, Surrender
			// 1.0x.
			this.go = this.speedModifier * 1.3D;
			switch (this.tamable.Tactic)
    		{
    			case "Camp":
    				this.peace = true;
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
    				break;
    			case "Sow":
    				this.peace = true;
    				break;
    			case "Resources":
    				this.peace = true;
    				break;
    			case "Surround":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
    				this.go = this.speedModifier * 1.5D;
    				break;
    			case "PointRun":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
    				this.go = this.speedModifier * 1.5D;
    				this.tamable.canAttack = false;
    				break;
    			case "Evacuate":
    				this.go = this.speedModifier * 1.4D;
    				this.tamable.canAttack = false;
    				// The effect is applied only to a target within 10 blocks.
    				if (this.tamable.func_70638_az() != null && this.tamable.func_70032_d(this.tamable.func_70638_az()) < 10.0F)
    				{
    					this.tamable.func_70638_az().func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 0, false, false));
    					this.tamable.func_184185_a(SoundEvents.field_187625_bm, 3.0F, 1.0F / (this.tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
    				}
    				// A ridden EntityLoon gets the same Tactic and TacticPos, so mount and rider
    				// act on one plan.
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
    				{
    					((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
    					((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
    				}
    				break;
    			case "Escape":
    				this.go = this.speedModifier * 1.4D;
    				this.tamable.canAttack = false;
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
    				{
    					((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
    					((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
    				}
    				break;
    			case "Surrender":
    				this.tamable.Peace = true;
    				this.go = this.speedModifier * 1.0D;
    				this.tamable.canAttack = false;
    				this.tamable.field_70767_i.func_75660_a();
    				// On Surrender each held item is dropped once and its stack shrunk by one;
    				// Weapon is then cleared.
    				if (this.tamable.func_184582_a(EquipmentSlotType.MAINHAND) != null)
    				{
    					this.tamable.func_184602_cy();
    					this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
    					this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_190918_g(1);
    				}
    				if (this.tamable.func_184582_a(EquipmentSlotType.OFFHAND) != null)
    				{
    					this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());
    					this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_190918_g(1);
    				}
    				this.tamable.Weapon = "";
    				break;
    			case "Descend":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
					{((EntityLoon) this.tamable.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));}
    				// Descend overrides the timer with 200 ticks. The effect lasts only 100 ticks,
    				// amplifier 1, on the entity and its mount.
    				this.tamable.TacticTimer = 200;
    				break;
    			default:
					break;
    		}
		}
	}
}
