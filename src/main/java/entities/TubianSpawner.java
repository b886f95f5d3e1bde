/*
 * Periodic routine that spawns Legacians next to players standing in EXTREME_HILLS or ICY biomes.
 * func_230253_a_ passes a chain of gates: hostile spawning, a game rule, nextTick, time of day,
 * and a day-count and coin roll. It then picks one offset and chooses players, excluding anyone
 * within 200 of an already examined player, and hands each chosen player's offset position to
 * spawnTubian. Every wait stored in nextTick is a base tick count divided by
 * MiConfigCommon.TUBIAN_SPAWNRATE. nextTick, TargetType and Guarantee persist between calls, and
 * spawnTubian reads TargetType, so it must run after the switch sets it.
 */
package entities;

import com.mialliance.MiConfigCommon;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.ISpecialSpawner;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.common.ForgeHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TubianSpawner implements ISpecialSpawner{

	
	/**
	 * Any positive value makes func_230253_a_ return immediately, and this class only ever assigns
	 * it. For example, 12000 at a spawn rate of 1.5 stores 8000.
	 */
	public int nextTick;
	private int Type;
	/**
	 * Copied into each spawned Legacian's mission field by spawnTubian.
	 */
	private int TargetType;
	/**
	 * Counts consecutive coin-roll deferrals, and is reset to 0 once an attempt goes ahead.
	 */
	private int Guarantee; 
    private static final Logger LOGGER = LogManager.getLogger();
    
	/**
	 * Every path returns 0, whether or not anything spawned.
	 */
	@Override
	
	public int func_230253_a_(ServerWorld world, boolean spawnHostiles, boolean spawnPassives) {
        if(!spawnHostiles) {
        	LOGGER.info("No!");
       	return 0; 	}
		
		if (!world.func_82736_K().func_223586_b(GameRules.field_230127_D_)){
			return 0;}
		
		Random random = world.field_73012_v;
		// Only when world time is under 100 and nextTick is negative does it get this first wait.
		// For example, 25000 at rate 2 gives 12500.
		if(world.func_82737_E() < 100 && nextTick < 0)  {        
			nextTick = 25000;
        nextTick = (int) Math.round(nextTick * (1.0D / MiConfigCommon.TUBIAN_SPAWNRATE.get()));
        }
		
		
		if(nextTick > 0){            
			return 0;}
		
		
		// Passes only during the first 9000 ticks of each 24000-tick day, and only when the
		// dimension type's func_218272_d is true. Time 30000 gives 6000 and passes; 33000 gives
		// 9000 and fails.
		if(world.func_241851_ab() % 24000L < 9000L && world.func_230315_m_().func_218272_d())  {
			LOGGER.info("Checking Tubian spawn...");
			
           // Whole days elapsed, taken from the total world time rather than the day time used
           // above.
           long i = (world.func_82737_E() / 24000L);           


           // && binds before ||. Before day 3 every call defers and Guarantee keeps rising. Later,
           // with Guarantee 0, a 0 roll defers and makes it 1, another 0 roll makes it 2, and the
           // next call proceeds regardless of the roll.
           if(random.nextInt(2) <= 0 && Guarantee <= 1 || i < 3) { //Never during the first three days; otherwise a 1 in 2 chance to defer, at most twice in a row.
           	
           	nextTick = 12000;      
           	nextTick = (int) Math.round(nextTick * (1.0D / MiConfigCommon.TUBIAN_SPAWNRATE.get()));
           	Guarantee++;
               return 0;
           } 
           
           
            Type = 0; //Legacians only.
   			LOGGER.info("Spawning Tubians!");
   			Guarantee = 0;
                     
            int xCheck = 0;
            int zCheck = 0;
            int xCheckTmp = 0;
            int zCheckTmp = 0;           
			

   			
   			// With Type fixed at 0 the first case always runs. The default would leave both
   			// offsets at 0, which makes the biome loop below skip.
   			switch(Type){
   		case 0:
			TargetType = 1;  // Legacian mission.
			xCheck = (20+random.nextInt(15))*(random.nextBoolean() ? -1 : 1); //Offset of 20-34 blocks in either direction.
			// nextInt(40) yields 0 to 39, so z spans -20 to 19.
			zCheck = -20+random.nextInt(40);              
			// This long wait is stored before any player is checked. A failed approval below
			// replaces it with the short retry, but an empty player list keeps it.
			nextTick = 96000; 
			nextTick = (int) Math.round(nextTick * (1.0D / MiConfigCommon.TUBIAN_SPAWNRATE.get()));
			break;
   		default:
   			break;
   			}
                

			
			int playerIndex = 0;
			int selectedIndex = 0;
			int PlayerMax = world.func_217369_A().size();
           
			
			boolean approved = false;
           double distance = 0;
           
           boolean [] PlayersSelected = null;
           boolean [] PlayersExcluded = null;
           PlayersSelected = new boolean [PlayerMax];
           PlayersExcluded = new boolean [PlayerMax];
           
			PlayerEntity thisPlayerEntity = null;
			PlayerEntity thatPlayerEntity = null;
			
			// With no players the call ends here, keeping the 96000-based wait.
			if(PlayerMax < 1) return 0;
			
			for(playerIndex = 0; playerIndex < PlayerMax; playerIndex++ ){					
			PlayersSelected[playerIndex] = false;
			PlayersExcluded[playerIndex] = false;} 
			
			for(playerIndex = 0; playerIndex < PlayerMax; playerIndex++ ){			            				
				thisPlayerEntity = world.func_217369_A().get(playerIndex);


				// A player is chosen only if func_175149_v is false, no earlier player has
				// excluded them, and their own position lies in EXTREME_HILLS or ICY.
				if (!thisPlayerEntity.func_175149_v() && !PlayersExcluded[playerIndex] && thisPlayerEntity.getEntity() != null
						&& (world.func_226691_t_(thisPlayerEntity.func_233580_cy_()).func_201856_r() == Biome.Category.EXTREME_HILLS
                		|| world.func_226691_t_(thisPlayerEntity.func_233580_cy_()).func_201856_r() == Biome.Category.ICY)) {		                		     
                    PlayersSelected[playerIndex] = true;
					approved = true;}	else PlayersSelected[playerIndex] = false;
				
				
			    // Runs for every player, chosen or not, and excludes everyone within 200,
			    // including itself. For example, if A and B stand 150 apart, both in ICY, A is
			    // chosen and B is excluded, so the group gets one spawn.
			    for (selectedIndex = 0; selectedIndex < PlayerMax; selectedIndex++) {			
				thatPlayerEntity = world.func_217369_A().get(selectedIndex);			
				if(thatPlayerEntity.getEntity() != null){			    								
				distance = thisPlayerEntity.getEntity().func_70032_d(thatPlayerEntity.getEntity());				
	            
				if (distance < 200)  PlayersExcluded[selectedIndex] = true;	            				
	         }
	    }}

			// No player was chosen, so the 96000 wait set above is replaced by a retry after 3000
			// scaled ticks.
			if(!approved) {  
                nextTick = 3000;  //Try again sooner.
                nextTick = (int) Math.round(nextTick * (1.0D / MiConfigCommon.TUBIAN_SPAWNRATE.get()));
                return 0;}
            
			
			for(playerIndex = 0; playerIndex < PlayerMax; playerIndex++ ){			
			
				if(PlayersSelected[playerIndex]){
				thisPlayerEntity = world.func_217369_A().get(playerIndex);			
	            
				LOGGER.info("Attempting spawn: " + TargetType);

				selectedIndex = 0;
	            // Only two spots exist, (x, z) and (z, x), because each try merely decides whether
	            // to swap the offsets. A biome match sets selectedIndex to 10 to leave the loop.
	            while(selectedIndex < 10 && (xCheck != 0 || zCheck != 0 )) {	    //Try the offsets in random order until the biome matches.
	        		selectedIndex++;
	        		// Reaching 9 ends the whole call, not just this player, so later chosen
	        		// players get no spawn. At most eight tries are made per player.
	        		if(selectedIndex==9) return 0; // No point in checking anymore!
	        		boolean keepOrder = random.nextBoolean();
		            Biome.Category biomeCategory;
						if(keepOrder){
							xCheckTmp = xCheck;
							zCheckTmp = zCheck;
							}
						else{            				
	                		xCheckTmp = zCheck;
	            			zCheckTmp = xCheck;
            			}            		

	                Biome biome = world.func_226691_t_(thisPlayerEntity.func_233580_cy_().func_177982_a(xCheckTmp, 0, zCheckTmp));
	                biomeCategory = biome.func_201856_r();
		                if (biomeCategory == Biome.Category.EXTREME_HILLS || biomeCategory == Biome.Category.ICY) selectedIndex=10; //Checks the biome in the location for ice/ext hills.    
		            }
	            
                // Uses the ordering from the last try, which is the matching one when the loop
                // ended on a match.
                BlockPos.Mutable finalCheck = thisPlayerEntity.func_233580_cy_().func_239590_i_().func_196234_d(xCheckTmp,0,zCheckTmp);
	            				    					
	    				    // The cube reaching 10 blocks each way around the target must be
	    				    // loaded; otherwise the call stops for all remaining players.
	    				    if (!world.func_217344_a(finalCheck.func_177958_n() - 10, finalCheck.func_177956_o() - 10, finalCheck.func_177952_p() - 10, finalCheck.func_177958_n() + 10, finalCheck.func_177956_o() + 10, finalCheck.func_177952_p() + 10)) {       	    		            		
	    				    			
	    				    	LOGGER.info("Not loaded?");
	    				    	return 0;
	    				    }


	    				    // The boolean result is ignored, so a refused placement leaves
	    				    // nextTick unchanged and later players are still tried.
	    				    spawnTubian(ModEntities.LEGACIAN.get(),world,finalCheck,random);	
				
				}}}

   		return 0;}


    	   
       	    	
	   
	   
	   
	   
	   /**
	    * Places one entity of the given type at pos and reports success. The placement check uses
	    * ModEntities.MI's type whatever unit is, and the created entity is cast to EntityLegacian,
	    * so unit must create that class.
	    */
	   private boolean spawnTubian(EntityType<?> unit, ServerWorld world , BlockPos pos, Random random) {

			BlockState blockstate = world.func_180495_p(pos);
			if (!WorldEntitySpawner.func_234968_a_(world, pos, blockstate, blockstate.func_204520_s(), ModEntities.MI.get())) {
			return false;
			}
			
			EntityLegacian leg = (EntityLegacian) unit.func_200721_a(world);
	        if (leg != null) {
	        	// TargetType holds whatever the switch in func_230253_a_ last set. The fade starts
	        	// at 3600.
	        	leg.mission = TargetType;
                leg.fade = 3600;                    
	        	leg.func_70107_b((double)pos.func_177958_n() , (double)pos.func_177956_o() , (double)pos.func_177952_p() );            	
                // Forge's spawn check with SpawnReason.PATROL. A result of -1 drops the entity
                // before it is initialised or added.
                if(ForgeHooks.canEntitySpawn(leg, world, (double)pos.func_177958_n(), (double)pos.func_177956_o(), (double)pos.func_177952_p(), null,SpawnReason.PATROL) == -1) {
	        		return false;}
	        	
	        	// Initialised with the difficulty at pos and then added to the world. This is the
	        	// only path that returns true.
	        	leg.func_213386_a(world, world.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData)null,(CompoundNBT)null);
	        	world.func_242417_l(leg);
                
	        	return true;
	        }
	        else {
	        	return false;
	        	}
	        
	        }
      
}
