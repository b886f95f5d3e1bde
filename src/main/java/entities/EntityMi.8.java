package entities;
import block.ModBlocks;
import com.mialliance.ModSounds;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potions;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {
	// Goal that carries out the entity's current tactic each tick, handling its effects, movement, building and signalling.
	public static class ExecuteTactic extends Goal{
        private final EntityMi tamable;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private String executing;
        private double go;
        private boolean peace = false;
        private BlockPos targetblock;
        @Override
        public void func_75251_c() {
            if(tamable.Tactic != null) {	               
    	        switch(tamable.Tactic) {
        	        case "Shield":
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76429_m, 200,3,false,false));
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 200,3,false,false));
        	        	if(tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
        	        		tamable.setBlocking(200);	        		
        	        	}
        	        	// The Shield effects also go to the entity from func_184187_bx when it is
        	        	// an EntityMi.
        	        	if(tamable.func_184218_aH() && tamable.func_184187_bx() instanceof EntityMi) {
            	        	EntityMi v = (EntityMi) tamable.func_184187_bx();
            	        	v.func_195064_c(new EffectInstance(Effects.field_76429_m, 200,3,false,false));
            	        	v.func_195064_c(new EffectInstance(Effects.field_76421_d, 200,3,false,false));
            	        }
        	        	if(tamable.Weapon == "Bow" && !(tamable instanceof EntityCommando)) {
        	        		break; // Breaks if bowmi
        	        	}
        	        	break;
        	        case "ChargeGo":
        	        	tamable.field_70767_i.func_75660_a();
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76424_c, 120,3,false,false));
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 120,0,false,false));
        	        	break;
        	        case "RegroupGo":
        	        	tamable.potion(tamable,Potions.field_185222_E);
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30,4,false,false));
        	        	break;
        	        case "PointRun":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "Evacuate":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "EvacuateCamp":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "Grenade":
        	        	// Leaders always throw; other entities throw one time in four.
        	        	if(!tamable.isPatrolLeader() && tamable.field_70146_Z.nextInt(4)!=0) {
        	        		break;
        	        	}
        	        	tamable.field_70767_i.func_75660_a();
        	        	World wo = tamable.field_70170_p;
        	        	if(!wo.field_72995_K && tamable.func_70638_az() != null) {
							EntityBombimi en = ModEntities.BOMBIMI.get().func_200721_a(wo);
							Vector3d posm = tamable.func_213303_ch();
							Vector3d post = tamable.func_70638_az().func_213303_ch();
							// The bomb starts 1 block above the thrower.
							en.func_233576_c_(posm.func_72441_c(0D,1D,0D));
							en.setGrenade();
							// The throw velocity is 0.15 of the offset to the target plus 0.2
							// upward. A target 20 blocks away along x and 2 higher gives (3, 0.5,
							// 0).
							Vector3d move = new Vector3d(post.field_72450_a-posm.field_72450_a,post.field_72448_b-posm.field_72448_b,post.field_72449_c-posm.field_72449_c).func_216372_d(.15,.15,.15).func_72441_c(0, .2, 0);
							en.func_213317_d(move);
							wo.func_217376_c(en);
        	        	}
        	        	break;
	             }
            }
	         // Tactic is cleared on every exit, including null or unmatched values, so the effects
	         // above apply only once per tactic.
	         tamable.Tactic = "";
	     }
	     @Override
     	 public void func_75246_d(){
		 // The body runs once every 10 calls, and each run takes 10 off TacticTimer, so the timer
		 // counts calls. Extra waits added to timeToRecalcPath below are not taken off the timer
		 // unless a case subtracts them itself.
		 if(--this.timeToRecalcPath <= 0) {
		   this.timeToRecalcPath = 10;
		   tamable.TacticTimer -= 10;
		   // TacticPos must be non-null here, even for tactics that never use it, such as
		   // Resources and Descend.
		   double tardis = tamable.func_70092_e(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p());
		   // While func_110167_bD is true the tactic is skipped, but the timer still drains.
		   if(!tamable.func_110167_bD()){ 
		    BlockPos mine = null;
	        // A null Tactic throws here. The stop method checks for null but this method does not,
	        // so Tactic must hold a string, even if it is empty.
	        switch(tamable.Tactic) {
	        case "Sow":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		// The empty loop steps mine by func_177977_b from TacticPos until the block
	        		// below it passes the func_76220_a test.
	        		for(mine = tamable.TacticPos; 
	        			!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
	        			mine = mine.func_177977_b()) {
	        			
	        		}
	        		if(tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
        			|| tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)
    			    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_SOIL.get())
    			    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_GRASS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MISPOREPLANT.get().func_176223_P(), 3);
		        	}
	        	    // The timer is zeroed whether or not a plant was placed, so Sow gets a single
	        	    // attempt on arrival.
	        	    tamable.TacticTimer = 0;
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Camp":
	        	if(tardis < 9D) {
	        		if(tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76220_a()) {
	        			path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o()+3, tamable.TacticPos.func_177952_p(), 0);
			        	navigation.func_75484_a(path, go);
	        		} else {
	        		navigation.func_75499_g();
	        		}
	        		mine = tamable.TacticPos;
	        		// Once a log stands at TacticPos, later runs lay planks around it instead of
	        		// building the column again.
	        		if(!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_LOG.get())) {
	        			for(; 
			        		!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
			        		mine = mine.func_177977_b()) {
			        		
			        	}
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			tamable.field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			tamable.field_70170_p.func_180501_a(mine.func_177981_b(2), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			timeToRecalcPath += 30;
	        			if( tamable.field_70146_Z.nextInt(3) == 0) {
	        				for(int ix = -2; ix<3; ix++) {
	        					for(int iz = -2; iz<3; iz++) {
	        						if( !tamable.field_70170_p.func_180495_p(mine.func_177982_a(ix, 3, iz)).func_185904_a().func_76220_a()
	        						&& Math.abs(ix)+Math.abs(iz) < 4) {
	        							tamable.field_70170_p.func_180501_a(mine.func_177982_a(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
	        						}
	        					}
	        				}
	        				// Building the roof adds 80 more calls on top of the 30 for the
	        				// column.
	        				timeToRecalcPath += 80;
	        			}
	        			tamable.TacticTimer = 0;
	        			break;
	        		}
	        		// Each offset is from -2 to 2, so planks land in a 5 by 5 area centred on
	        		// TacticPos.
	        		mine = tamable.TacticPos.func_177982_a(tamable.field_70146_Z.nextInt(5)-2, 0, tamable.field_70146_Z.nextInt(5)-2);
	        		for(; 
		        		tamable.field_70170_p.func_180495_p(mine).func_185904_a().func_76220_a();
		        		mine = mine.func_177984_a()) {
		        			
		        	}
	        		for(; 
			        	!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
			        	mine = mine.func_177977_b()) {
			        			
			        }
	        		tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
	        		timeToRecalcPath += 70;
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
            case "Resources":
               	if(targetblock == null) {
               		for(int ix = -10; ix<11; ix++) {
               			for(int iz = -10; iz<11; iz++) {
               				for(int iy = -2; iy<6; iy++) {
               					// The scan covers 21 by 21 by 8 positions, with y from -2 to 5. It
               					// takes the first match in x, then z, then y order, not the
               					// nearest one.
               					mine = tamable.func_233580_cy_().func_177982_a(ix, iy, iz);
               					if(BlockTags.field_200031_h.func_230235_a_(tamable.field_70170_p.func_180495_p(mine).func_177230_c())
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)) {
               						targetblock = mine;
               						ix = 11;
               						iz = 11;
               						iy = 6; //Exits the nested search once a block is found
               					}
               				}
               			}
               		}
               	}
            	if(targetblock != null) {
            		mine = targetblock;
                    // The height passed comes from tamable, not from mine, so only the horizontal
                    // offset decides whether the block is in reach.
                    if(tamable.func_70092_e((double)mine.func_177958_n(),(double)tamable.func_233580_cy_().func_177956_o(),(double)mine.func_177952_p()) < 16D) {
                        tamable.field_70170_p.func_175655_b(mine, false);
                        timeToRecalcPath += 30;
                        navigation.func_75499_g();
                        targetblock = null;
                        mine = mine.func_177984_a();
                        // A listed block above becomes the next target, so stacked blocks are
                        // worked upward without a new scan.
                        if( tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196621_O)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196623_P)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196619_M)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196618_L)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196620_N)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)) {
                        	targetblock = mine;
                        }
                        // Leaving here skips the path request, so the entity waits the extra 30
                        // calls after each break.
                        break;
                    }
            		path = tamable.func_70661_as().func_225466_a(mine.func_177958_n(), mine.func_177956_o(), mine.func_177952_p(), 0);
	        		navigation.func_75484_a(path, go);
            	}
            	break;
	        case "Surrender":
	        	if(tardis < 9D) {
	        		mine = tamable.TacticPos;
	        		navigation.func_75499_g();
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	// This fires only when the countdown lands exactly on 160, which needs a starting
	        	// value that differs from 160 by a multiple of 10.
	        	if(tamable.TacticTimer == 160 && tamable.isPatrolLeader()) {
	        		tamable.func_70604_c(null);
	                tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
		        	tamable.func_70683_ar().func_75660_a();
	        	}
	        	// If func_70643_av returns a player outside the 160 to 400 window, the surrender
	        	// ends and attacking is enabled again.
	        	if(tamable.func_70643_av() instanceof PlayerEntity && (tamable.TacticTimer < 160 || tamable.TacticTimer > 400)) {
	        		tamable.Tactic = "";
			        tamable.Peace = false;
			        tamable.canAttack = true;
	        	}
	        	if(tamable.TacticTimer < 5) {
	        		tamable.field_70767_i.func_75660_a();
	        		// 20*60*12 is 14400, so the next reset comes after 14400 calls.
	        		tamable.TacticTimer = 20*60*12;
	        		if(tamable.isPatrolLeader()) {
	        			tamable.spawnEvacuation(tamable.field_70170_p, tamable.func_233580_cy_());
	        		}
	        	}
	        	break;
	        case "Descend":
	        	if(tamable.func_233570_aj_()) {
	        		tamable.TacticTimer = 0;
	                tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
	        	}
	        	break;
	        // The follow-up states only stop navigation while the timer set on entering them runs
	        // down.
	        case "ChargeGo":
	        	navigation.func_75499_g();
	        	break;
	        case "RegroupGo":
	        	navigation.func_75499_g();
	        	break;
	        case "BeaconGo":
	        	navigation.func_75499_g();
	        	break;
	        case "Charge":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		// Thirty on the timer keeps ChargeGo for three runs of the body. If the goal
	        		// stops during ChargeGo, func_75251_c applies the ChargeGo effects.
	        		tamable.TacticTimer = 30;
	        		tamable.Tactic = "ChargeGo";
	        		// executing is set to match Tactic on every switch to a follow-up state.
	        		executing = "ChargeGo";
	        		tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30,4,false,false));
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Beacon":
        	// Beacon needs a closer approach (4D) than the usual 9D before it places the block.
        	if(tardis < 4D) {
        		navigation.func_75499_g();
        		tamable.TacticTimer = 30;
        		tamable.Tactic = "BeaconGo";
        		executing = "BeaconGo";
        		tamable.field_70170_p.func_180501_a(tamable.TacticPos, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
        	} else {
        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
	        	navigation.func_75484_a(path, go);
        	}
        	break;
	        case "Regroup":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		tamable.TacticTimer = 20;
	        		tamable.Tactic = "RegroupGo";
	        		executing = "RegroupGo";
	        		tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 20,4,false,false));
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Evacuate":
	        	// Evacuate uses the wide 50D threshold, so the distress block can be placed
	        	// further from TacticPos than other tactics allow.
	        	if(tardis < 50D) {
	        		mine = tamable.TacticPos;
	        		if(!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(), 3);
	        		}
	        		tamable.TacticTimer = 20*100;
	        		tamable.Tactic = "EvacuateCamp";
	        		executing = "EvacuateCamp";
	        		if(tamable instanceof EntityLoon) {
	        			tamable.TacticTimer = 0; //Loon may not gen a camp
	        		}
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "EvacuateCamp":
	        	if(tardis < 9D) {
	        		mine = tamable.TacticPos;
	        		navigation.func_75499_g();
	        		if(tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(), 3);
		        		timeToRecalcPath = 160;
		        		// With the 10 taken at the top, each run costs 160, which matches the
		        		// 160-call wait set above. Starting from 2000, that gives about 13 calls
		        		// before the camp ends.
		        		tamable.TacticTimer -= 150;
		                tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
		                tamable.pingRadio(ModSounds.CHATTER_EMERGENCY.get(), 3);
			        	tamable.func_70683_ar().func_75660_a();
	        		} else {
	        		// If the distress block is gone, the camp ends at once.
	        		tamable.TacticTimer = 0;	
	        		}
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        // Tactics without their own case walk to TacticPos and end once within the 9D
	        // threshold.
	        default:
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		tamable.TacticTimer = 0;
	        	} else {
	            	path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
     		}
		   }
		   if(tamable.func_70638_az() != null) {
			   if(peace) {
				   tamable.TacticTimer = 0;
			   }
		   }
	   }
	}
    }
}
