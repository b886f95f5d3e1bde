package entities;

import block.ModBlocks;
import block.TileEntityAnchor;
import block.TileEntityBeacon;
import block.TileEntityDispatch;
import block.TileEntityRadar;
import com.mialliance.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob
 {
  public int scan = 40;
  private int scan2 = 600;
  
  public static class ScanTactic extends Goal
  {
	  private final EntityMi tamable;

	  public ScanTactic(EntityMi entity, double speed) {
	    this.tamable = entity;
      }
	  
		 @Override
		  public boolean func_75250_a() //Should Execute
		  {
			    // The leader counts scan down only while it has a player or EntityMi target and
			    // one of these four missions. A fresh EntityMi starts at 40, so its first tactic
			    // comes after 40 calls.
			    if(this.tamable.isPatrolLeader() && 
			    	     (this.tamable.func_70638_az() instanceof PlayerEntity
			    	     || this.tamable.func_70638_az() instanceof EntityMi)
			    	&& (this.tamable.MissionType == "Hunt" || this.tamable.MissionType == "Guardian" || this.tamable.MissionType == "Explore" || this.tamable.MissionType == "Expedition"))
			    {
			      // A target for which func_233643_dh_ holds pauses the countdown at its current
			      // value instead of letting it fall.
			      if (this.tamable.func_70638_az().func_233643_dh_()) return false;
				{

						this.tamable.scan--;
				return (this.tamable.scan < 1);
				}
		    }
			return false;
		  }
		  
		  @Override
		  public boolean func_75253_b()
		  {
		    // func_75249_e always sets scan to 100 or more, so this returns false right after
		    // start and the goal runs once per countdown.
		    if ((this.tamable.scan < 1) && (this.tamable.func_70638_az() instanceof PlayerEntity
		    		|| this.tamable.func_70638_az() instanceof EntityMi)) return true;
		    return false;
		  }
		  
		  @Override
		  public void func_75249_e()
		  {

			Random random = this.tamable.field_70146_Z;
			List<EntityPatrollus> team = findTeam();
		    this.tamable.scan = 100;
		    // Choosing a tactic also pushes the ScanTravel countdown back to 600.
		    this.tamable.scan2 = 600;
		    
		    List<PlayerEntity> players = this.tamable.findPlayers(this.tamable, 64D, 16D, false);
			List<EntityMi> list = this.tamable.findTargets(this.tamable);
			List<TileEntity> supp = this.tamable.field_70170_p.field_147482_g;
			List<TileEntity> via = new ArrayList<TileEntity>();

			
			// With no team in range or no target, nothing is chosen and scan simply stays at 100.
			if (!team.isEmpty() && this.tamable.func_70638_az() != null) {
				
				if (!supp.isEmpty()) 
					for (TileEntity te : supp) {
						if (te instanceof TileEntityDispatch) {
							 // Only dispatch blocks whose Count is exactly 7200 are used. The
							 // whole world list is searched, with no distance limit.
							 if  (((TileEntityDispatch)te).Count == 7200) via.add(te);
						}
					}
				
				
				
				// Priority: send found units to a player first, then fire ready dispatch blocks,
				// and only then score a tactic.
				if (!list.isEmpty() && !players.isEmpty()) { //Send the found units to a nearby player
					
					this.tamable.func_184185_a((SoundEvent)ModSounds.MI_CALL.get(), 3F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
					for (EntityMi mi : list) {
						// Each unit gets its own random player from the list.
						mi.action = players.get(random.nextInt(players.size())).func_233580_cy_();
					}
				} else if (!via.isEmpty() && !players.isEmpty()) { //Ready dispatch blocks
					
					this.tamable.func_184185_a((SoundEvent)ModSounds.MI_CALL.get(), 3F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
					for (TileEntity te : via) {
						((TileEntityDispatch)te).Dispatch(players.get(random.nextInt(players.size())).func_233580_cy_());
					}
				} else { //Pick a tactic by weighted random score
				
				// Highest score wins and ties keep the earlier slot. If every score is 0 or less,
				// choice stays 0 (Regroup). Slots 0 to 2 score a plain roll of 0 to 29.
				int choice = 0; int highest = 0; int number = 0;
				for (int slot = 0; slot < 8; slot++) {
					number = random.nextInt(30);
					switch (slot) {
	                case 3: //Surround: only under open sky
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	break;
	                case 4: //Reinforce: only under open sky
	                	//Each call takes 8 Logistics or cannot be initiated
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	else if (this.tamable.Logistics < 8) number = 0;
	                	else number = number + 5;
	                	break;
	                case 5: //Beacon: only under open sky
	                	//Needs at least 1 Logistics
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	else if (this.tamable.Logistics < 1) number = 0;
	                	else number = number + 5;
	                	break;
	                case 6: //Surrender or retreat
		                	// The score can gain up to 75 here, from +10, +20, and +10, +10, +25
		                	// for a small squad. With own health below 20, two men, target health
		                	// above 16 and a roll of 10: 10 - 35 + 10 + 20 + 45 = 50.
		                	number = number - 35;
		                	if (this.tamable.func_70638_az().func_110143_aJ() < 6) number -= 25;
		                	if (this.tamable.func_70638_az().func_110143_aJ() > 16) number = number + 10;
		                	if (this.tamable.func_110143_aJ() < 20) number = number + 20;
		                	// Each call runs a fresh findMen search. Under 3 men earns all three
		                	// bonuses.
		                	if (this.tamable.findMen(this.tamable).size() < 3) number = number + 10;
		                	if (this.tamable.findMen(this.tamable).size() < 4) number = number + 10;
		                	if (this.tamable.findMen(this.tamable).size() < 5) number = number + 25;
		                	break;
	                case 7: //Grenade: only with a special gadget
		                	// A SpecialGadget above 1 keeps the plain roll. A value of 1 loses 5
		                	// unless the target is strictly between 6 and 12 away.
		                	if (this.tamable.SpecialGadget > 0) {
		                		if (this.tamable.SpecialGadget == 1) {
		                			number = number - 5;
		                			if (this.tamable.func_70032_d(this.tamable.func_70638_az()) < 12 && this.tamable.func_70032_d(this.tamable.func_70638_az()) > 6) number = number + 10;
		                		}
		                	} else number = 0;
		                	break;	
	                case 8: //Not reached: slots run from 0 to 7
	                	number = number - 40;
		            	if (this.tamable.func_70638_az().func_110143_aJ() < 10) number = number + 15;
		            	if (this.tamable.func_70638_az().func_110143_aJ() < 6) number = number + 15;	            	
		            	if (this.tamable.findMen(this.tamable).size() > 5) number = number + 30;	
		            	if (this.tamable.findMen(this.tamable).size() > 8) number = number + 10;
		            	break;	              
	                }
					
					if (number > highest) {
						choice = slot;
						highest = number;
					}
				}		

					this.tamable.func_184185_a((SoundEvent)ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
				this.tamable.field_70699_by.func_75499_g();
				
				switch(choice) {
                case 0: //Regroup
                	this.tamable.scan = 160;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a((SoundEvent)ModSounds.TACTIC_REGROUP.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 160;
	            		mi.Tactic = "Regroup";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;
                case 1: //Shield formation
                	this.tamable.scan = 240;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a((SoundEvent)ModSounds.TACTIC_FORMATION.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 240;
	            		mi.Tactic = "Shield";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;	
                case 2: //Charge
                	this.tamable.scan = 240;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a((SoundEvent)ModSounds.TACTIC_CHARGE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 240;
	            		mi.Tactic = "Charge";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;	
                case 3: //Surround the target
                	this.tamable.scan = 160;
                	for (EntityPatrollus mi : team) {
                		mi.Tactic = "Surround";
                		// Each offset, 10 - nextInt(20), runs from -9 to 10 around the target.
                		mi.TacticPos = this.tamable.func_70638_az().func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
                		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                		mi.TacticTimer = 80;
                	}
                	break;
                case 4: //Reinforce	: uses 8 Logistics
                	this.tamable.scan = 160;
                	// Slot 4 only scores above 0 with at least 8 Logistics, so this subtraction
                	// cannot go below zero.
                	this.tamable.Logistics -= 8;
	            	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_CALL.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	// The loop runs once. The reinforcement spawns 25 above the target.
	            	for (int t = 0; t < 1; t++){
	            	this.tamable.spawnReinforces((EntityType<EntityMi>)ModEntities.MI.get(), "Descend", "Spear", this.tamable.field_70170_p, 
	            			this.tamable.func_70638_az().func_233580_cy_().func_177963_a(10-random.nextInt(20), 25D, 10-random.nextInt(20)), false);
	            	}
                	
                	break;
                case 5: //Beacon
                		{
		                	this.tamable.scan = 120;
		                	// Two to four members are assigned, each costing 2 Logistics. The slot
		                	// 5 check only needs 1, so 1 Logistics with four members ends at -7.
		                	int max = 2 + random.nextInt(3);
	                		
			            	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_CALL.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
			            	for (EntityPatrollus mi : team) {
		                		if (max > 0) {
		                			mi.Tactic = "Beacon";
		                			this.tamable.Logistics -= 2;
		                			max--;
		                			// Beacon spots are placed around the leader, not around the
		                			// target.
		                			mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
		                			mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
		                			mi.TacticTimer = 80;
		                		}
	                		}
	                	}
                	break;	
                case 6: //Surrender or retreat
	                		// Surrender needs a coin flip and open sky 10 above. Otherwise the
	                		// team retreats.
	                		if (this.tamable.field_70146_Z.nextBoolean() && this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(10))) {
					        	// 14400 ticks stops further scans for about twelve minutes.
					        	this.tamable.scan = 14400;
	                			this.tamable.setStretching(20 );
	                			

				            	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_SURRENDER.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
		                		for (EntityPatrollus mi : team) {
		                			((EntityMi)mi).scan = 14400;
		                			mi.Tactic = "Surrender";
		                			mi.TacticPos = this.tamable.func_233580_cy_();
		                			mi.TacticTimer = 300;
		                		}
		                	} else {
		                		//run away	in random direction
		                		this.tamable.scan = 14400;
	                			this.tamable.setStretching(20);
				            	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_RETREAT.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
		                		// Each direction is -1 or +1.
		                		int DirX = -1+ this.tamable.field_70146_Z.nextInt(2) *2;
		                		int DirZ = -1+ this.tamable.field_70146_Z.nextInt(2) *2;
		                		// Each axis moves 60 to 139 blocks. For example, nextInt giving 0
		                		// and 79 gives -60 and +139.
		                		int Xgo = 60 + this.tamable.field_70146_Z.nextInt(80);
		                		int Zgo = 60 + this.tamable.field_70146_Z.nextInt(80);
		                		BlockPos run = this.tamable.func_233580_cy_().func_177982_a(Xgo*DirX, 0, Zgo*DirZ);
		                		run = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES , run);
		                		// Only the first two to four members in search order evacuate, but
		                		// every member gets scan 14400.
		                		int maxrun = 2 + this.tamable.field_70146_Z.nextInt(3);	int counto = 0;
		                		for (EntityPatrollus mi : team) {
		                			counto++;
		                			((EntityMi)mi).scan = 14400;
		                			if (counto <= maxrun) {
			                			mi.Tactic = "Evacuate";
			                			mi.TacticPos = run;
			                			mi.TacticTimer = 3600;
		                			}
		                		}
		                	}
	                	break;	
                case 7: //Grenade
                	this.tamable.scan = 160;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a((SoundEvent)ModSounds.MI_GRENADE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.8F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 160;
	            		mi.Tactic = "Grenade";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		// Timers of 20 to 59 stagger the throws.
	            		mi.TacticTimer = 20 + this.tamable.func_70681_au().nextInt(40);
	            	}
                	break;
				}
			}
			}
		  }
		  
		  @Override
		  public void func_75246_d() {}
		  
		  @Override
		  public void func_75251_c() {}
		  
		  /**
		   * Searches 20 blocks out in every direction. Tame members and the Train weapon are
		   * excluded, and Scout members join any mission.
		   */
		  private List<EntityPatrollus> findTeam() {
			  return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(20D),
					  	(candidate) -> {	if (candidate.canJoinPatrol() && !candidate.isTame() && candidate.Weapon != "Train" &&
					  			(candidate.MissionType == this.tamable.MissionType || candidate.MissionType == "Scout")) return true;
					  		return false;
					  	});
			  } 
		  
   }  
  
 
  public static class ScanTravel extends Goal
  {
	  private final EntityMi tamable;

	  public ScanTravel(EntityMi entity, double speed) {
	    this.tamable = entity;
      }
	  
		 @Override
		  public boolean func_75250_a() //Should Execute
		  {
			    // Travel tactics need Logistics above 0, and scan2 counts down only while that
			    // holds.
			    if(this.tamable.isPatrolLeader() 
			    		&& this.tamable.Logistics > 0	/* Logistics to call */
			    		&& (this.tamable.MissionType == "Scout" || this.tamable.MissionType == "Guardian" || this.tamable.MissionType == "Explore"))
			    {
				{
						this.tamable.scan2--;
					return (this.tamable.scan2 < 1);
				}
		    }
			return false;
		  }
		  
		  @Override
		  public boolean func_75253_b()
		  {
		    if (this.tamable.scan2 < 1) return true;
		    return false;
		  }
		  
		  @Override
		  public void func_75249_e()
		  {

			Random random = this.tamable.field_70146_Z;
			List<EntityPatrollus> team = findTeam();
			   
		    
			if (!team.isEmpty() ) {
							
			    // This is set before choosing, so a None result or a failed probability roll waits
			    // 200 ticks.
			    this.tamable.scan2 = 200;//10 sec
				int choice = 0; int highest = 0; int number = 0; int probability = 1;
				for (int slot = 0; slot < 5; slot++) {
					number = random.nextInt(30);
					switch (slot) {
	                // Slot 0 always scores 0, so choice stays 0 only when no other slot rolls
	                // above 0. Slot 3 has no case and keeps its plain roll.
	                case 0: //None
	                	number = 0;
	                	break;
	                case 1: //Stash Resources	:Day
	                	if (!this.tamable.field_70170_p.func_72935_r()) number = 0;
	                	break;
	                case 2: //Camp		:only in a set time window
	                	// Both bounds are exclusive. Outside them Camp cannot win.
	                	if (this.tamable.field_70170_p.func_241851_ab() > 12500 && this.tamable.field_70170_p.func_241851_ab()  < 15000)
	                		number = number + 20;
	                	else number = 0;
	                	break;	
	                case 4: //Raise Beacon
	                	number = number + 5;
	                }
				if (number > highest) {
					choice = slot;
					highest = number;
					//Resources and Sow are picked less often
					if (slot == 1 || slot == 3) probability = 4; else probability = 1;
				}
				}		
				// A Resources or Sow win acts only 1 time in 4. Otherwise nothing happens until
				// scan2 runs out again.
				if (choice > 0 && random.nextInt(probability) == 0) {
					
					// Raise Beacon plays its note only when a beacon is found.
					if (choice != 4)	this.tamable.func_184185_a((SoundEvent)ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
				switch(choice) {
	                case 0: //None
	                	
	                	break;
	                case 1: //Stash Resources
	                	{
		                	this.tamable.scan2 = 800;//40sec
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 800;
			            		mi.Tactic = "Resources";
			            		mi.TacticPos = this.tamable.func_233580_cy_();
			            		mi.TacticTimer = 300;
			            	}
	                	}
	                	break;
	                case 2: //Camp
	                	{
		                	this.tamable.scan2 = 2500;//2min
		                	// Camp and Sow each cost 1 Logistics no matter how many members take
		                	// part.
		                	this.tamable.Logistics--;
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 2500;
			            		mi.Tactic = "Camp";
			            		mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(6-random.nextInt(12), 3, 6-random.nextInt(12));
			            		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
			            		mi.TacticTimer = 200;
			            	}
	                	}
	                	break;	
	                case 3: //Sow
	                	{
		                	this.tamable.scan2 = 800;
		                	this.tamable.Logistics--;
							// Three to five members sow. The others only get their scan2 reset.
							int Max = 3 + random.nextInt(3);
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 800;
			            		if (Max > 0) { Max--;
			            		mi.Tactic = "Sow";
			            		mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
			            		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
			            		mi.TacticTimer = 100;
			            		
			            		}
			            	}
	                	}
	                	break;
	                case 4: //Raise Beacon: radar above a nearby beacon, anchor above the radar
	                	{
	                		List<TileEntity> ents = this.tamable.field_70170_p.field_147482_g;
				            BlockPos block1 = null;
			            	// The first beacon in list order within range is used.
			            	for (TileEntity bop : ents) {
			            		if (this.tamable.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())
			            				< 625D && bop instanceof TileEntityBeacon) {
			            			block1 = bop.func_174877_v();break;
			            		}
			            	}
			            	
			            	// With no beacon near, no Logistics is spent and scan2 stays at 200.
			            	if (block1 != null) {
			            		
			            		this.tamable.func_184185_a((SoundEvent)ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
			            	
			            		this.tamable.scan2 = 800;
			            		// Logistics is spent even if the anchor limit stops placement.
			            		this.tamable.Logistics--;
			            		if (this.tamable.field_70170_p.func_180495_p(block1.func_177984_a()).func_203425_a((Block)ModBlocks.MI_RADAR.get())) {
				            		int many = 0;
			            			for (TileEntity bop : ents) {
			            				if (bop instanceof TileEntityAnchor) many++;
			            			}
			            			// Fewer than five anchors must exist in the whole tile-entity
			            			// list. The anchor goes two above the beacon, on top of the
			            			// radar.
			            			if (many < 5) 
			            				this.tamable.field_70170_p.func_180501_a(block1.func_177981_b(2), ((Block)ModBlocks.MI_ANCHOR.get()).func_176223_P(), 3);
			            		} else {
			            			this.tamable.field_70170_p.func_180501_a(block1.func_177984_a(), ((Block)ModBlocks.MI_RADAR.get()).func_176223_P(), 3);
			            			((TileEntityRadar)this.tamable.field_70170_p.func_175625_s(block1.func_177984_a())).Tech = this.tamable.PowerLevel;
			                		this.tamable.pingRadio((SoundEvent)ModSounds.CHATTER_RADAR.get(), 2);
			            		}
			            	}
	                	}
	                	break;
				}
			}
			}
		  }
		  
		  @Override
		  public void func_75246_d() {}
		  
		  @Override
		  public void func_75251_c() {}
		  
		  private List<EntityPatrollus> findTeam() {
			  return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(20D),
					  	(candidate) -> {	if (candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" &&
					  			(candidate.MissionType == this.tamable.MissionType || candidate.MissionType == "Scout")) return true;
					  		return false;
					  	});
			  } 
		  
   }  
  
}
