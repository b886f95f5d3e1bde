/*
 * Runs a colony of cores on the server. Every 101 ticks each core reshapes its own 7x7 structure
 * step by step, and a core flagged Center also runs the colony economy. The center gathers the
 * other cores within 71 blocks and banks resources. It looks once for an ocean spot for docks,
 * sends idle EntityMi out in parties with a destination, and steps through a goal machine that
 * expands the colony with new cores, spawns units, gives an unassigned core a building type or
 * hands out weapons. Goals and construction talk through public fields on the cores: setting
 * Type_2, Tier and Done=false on another core makes its later construction passes rebuild it.
 * Helper methods search the world's loaded tile entities and boxes of entities around the core,
 * and the colony state is saved to and restored from NBT.
 */
package block;

import com.mialliance.MiConfigCommon;

import entities.EntityMi;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

public class TileEntityCore extends TileEntity implements ITickableTileEntity 
{
	/**
	 * Ticks since the last colony cycle; only the tick method reads or resets it.
	 */
	private int 						Count = 0;
	/**
	 * Set once construction has run its one-time pillars and decorations. Goal 3 clears it on the
	 * core it retypes, and while it is true construction breaks foreign blocks in its volume.
	 */
	public boolean 						Done = false;
	public int 							Resources;
	/**
	 * Pending income that the Center cycle folds into Resources and then zeroes.
	 */
	public int 							ResourceGain;
	/**
	 * Building type of this core, 0 while unassigned; goal 3 sets it, and targetBuild,
	 * construction, buildMi and the party choice read it.
	 */
	public int							Type_2; 
	/**
	 * Set to 1 on cores whose type grants weapons in goal 4 (types 1, 2, 6, 7 and 13).
	 */
	public int							StructureAdds;
	/**
	 * Decorative variant 0 to 4, drawn when expansion places a new core; targetBuild reads it.
	 */
	public int 							VarType;
	/**
	 * 0 for a plain core, 1 to 4 once typed: any Tier raises the built volume to y 7, and its
	 * value picks the stair side.
	 */
	public int 							Tier;
	/**
	 * Above 1 it changes which types goal 3 draws; this file only reads, saves and copies it.
	 */
	public int							Phase = 1;
	/**
	 * Current colony goal: 0 decides, 1 expands, 2 spawns units, 3 assigns a type, 4 equips.
	 */
	private int 						Goal;
	/**
	 * Colony cycles left before the next party is sent out.
	 */
	private int 						readyParty = 3;
	public int 							bridgeBlocks;
	public int 							miniStructures;
	public int 							defenseTurrets;
	public int 							defenseBlocks;
	/**
	 * Half the colony size, recomputed before each party choice; 5 cores give 2 turrets.
	 */
	public int 							turretMax;
	/**
	 * Set when the docks search has run during this load.
	 */
	private boolean 					findDocks;
	/**
	 * Per-party weight offsets, indexed by party number 1 to 8; a picked party drops to -4 and
	 * climbs back.
	 */
	private int[] 						recents = new int[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Only the core with this flag runs the colony cycle; the others just run construction.
	 */
	public boolean 						Center;
	/**
	 * Surface height plus 3 at the ocean spot found by the search, or null until one is found.
	 */
	private BlockPos 					Docks = null;
	/**
	 * Cores with this flag are left out of the colony and expansion lists and get no diagonal
	 * supports.
	 */
	public boolean 						DocksDone = false;
	/**
	 * Mining destinations picked for party 1; they are reused by later parties and saved.
	 */
	public List<BlockPos> 				mines = new ArrayList();
	
    public TileEntityCore(TileEntityType<?> tile) 
    {
		super(tile);
	} 
    
    /**
     * Uses the registered core tile entity type.
     */
    public TileEntityCore() 
    {
		this(ModTileEntities.CORE.get());
	}
    
	/**
	 * Tick handler. Count is compared before it is incremented, so the test first passes when
	 * Count was 100, which puts one colony cycle in every 101 ticks.
	 */
	public void func_73660_a() 
	{
        if(Count++ > 99) 
        {
        	// The counter is reset and the work is done only on the server side, so all block
        	// changes and spawns happen there.
        	if (!field_145850_b.func_201670_d())  
        	{  
    			Count = 0;
        		// Construction runs for every core; the rest of the cycle runs only on the Center
        		// core.
        		construction();
        		if (Center) 
        		{
    				if(ResourceGain > 0) 
    				{
    					// Example: a gain of 20 is capped to 12, so one cycle adds at most 4 + 12
    					// = 16.
    					if(ResourceGain > 12) 
    					{
    						ResourceGain = 12;
    					}
    					Resources += 4+ResourceGain;
    					ResourceGain = 0;
    				}
    				World w = field_145850_b;
    				Random r = field_145850_b.func_201674_k();
    				// look for open ocean along the x axis, then the z axis, to place docks
    				if(!findDocks && Docks == null)
    				{
    					// Marked before the search, so it runs once per load even when it finds
    					// nothing.
    					findDocks = true;
            			boolean lastWasOcean = false;
            			BlockPos ceck = null;
            			BlockPos sample = null;
            			// Samples every third block from -100 to 98. A hit needs two ocean samples
            			// in a row more than 20 blocks out, plus ocean 15 blocks farther in the
            			// same direction, so one ocean sample alone is not enough.
            			for(int ix=-100; ix < 100; ix+=3)
            			{  
            				sample =  func_174877_v().func_177982_a(ix,0,0);
            				if(w.func_226691_t_(sample).func_201856_r() == Biome.Category.OCEAN && Math.abs(ix) > 20)  
            				{
            					if(lastWasOcean) 
            					{
            						if(ix > 0) 
            						{
            							ceck = sample.func_177982_a(15,0,0);                        									
            						}
            						else 
            						{
            							ceck = sample.func_177982_a(-15,0,0);
            						}
            						if(w.func_226691_t_(ceck).func_201856_r() == Biome.Category.OCEAN)  
                					{
            							// Setting ix to 100 ends the x loop after this hit.
            							ix = 100; 
            							// Docks sit 3 blocks above the surface at the matching
            							// sample, not at the farther check point.
            							Docks = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, sample).func_177981_b(3);
                					}
            					}
            					lastWasOcean = true;
            				}
            				else 
            				{
            					lastWasOcean = false;
            				}
            			}
            			// The z axis is searched only when the x axis gave nothing. lastWasOcean
            			// carries over from the x scan.
            			if(Docks == null) 
            			{	
            				for(int iz=-100; iz < 100; iz+=3)
                			{  
                				sample =  func_174877_v().func_177982_a(0,0,iz);
                				if(w.func_226691_t_(sample).func_201856_r() == Biome.Category.OCEAN && Math.abs(iz) > 20)  
                				{
                					if(lastWasOcean) 
                					{
                						if(iz > 0) 
                						{
                							ceck = sample.func_177982_a(0,0,15);                        									
                						}
                						else 
                						{
                							ceck = sample.func_177982_a(0,0,-15);
                						}
                						if(w.func_226691_t_(ceck).func_201856_r() == Biome.Category.OCEAN)  
                    					{
                							iz = 100; 
                							Docks = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, sample).func_177981_b(3);
                    					}
                					}
                					lastWasOcean = true;
                				}
                				else 
                				{
                					lastWasOcean = false;
                				}
                			}
            			}
    				}
    				// The colony as seen from this core: every core within 71 blocks that isn't
    				// DocksDone.
    				List<TileEntityCore> base = nearbyColony();
    				// This core always counts, so base is never empty; the random core pick in
    				// goal 2 and the per-core costs depend on that.
    				if(!base.contains(this)) base.add(this);
    				
    				// readyParty is tested before it is decremented. From its start of 3 the first
    				// party goes out on the fourth cycle; resetting it to 1 then gives a party
    				// every second cycle, and goals 1 and 3 raise it to delay the next one.
    				if(readyParty-- < 1) 
    				{
    					readyParty = 1;
    					// Two separate lists: employees is trimmed as Mi are picked or filtered,
    					// while the filters iterate employeesCopy.
    					List<EntityMi> employees = nearbyUnemployed();
    					List<EntityMi> employeesCopy = nearbyUnemployed();
    					List<EntityMi> priorities = new ArrayList();
    					int Party = 0;
    					int Parties = 8;
    					// Indexes 1 to 8 hold the parties; index 0 stays unused.
    					int[] Weight = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
    					int[] MinWeight = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
    					int[] MaxWeight = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
    					int TotalWeight = 0;
    					int Who = 0;
    					turretMax = base.size() / 2;
    					// At night every party is number 20. It has no destination case, so those
    					// Mi are sent to the core itself.
    					if(!field_145850_b.func_72935_r())
    					{
    						Party = 20;
    					}
    					else if (haveTechSpecific(base, 8) && defenseTurrets < turretMax) 
    					{
    						Party = 22;
    					}
    					else if (haveTechSpecific(base, 12) && !hasDocks()) 
    					{
    						Party = 23;
    					}
    					else 
    					{
    						// weighted random pick of a party, recently picked ones weigh less
    						for(int tw=1; tw<=Parties; tw++)
    						{
    							// Each party starts at 10 plus its recents offset. Example: with
    							// no mines, party 1 gets 20 and the other seven get 10, for a
    							// total of 90.
    							Weight[tw] = 10+recents[tw];
    							switch(tw) 
    							{
    								// Party 1 is favoured when no mines exist, party 2 in forest
    								// biomes; parties 4 and 8 drop out past their limits, and
    								// party 7 loses 5 when defence blocks pass 45 per core.
    								case 1: if (mines.isEmpty()) { Weight[tw]+=10;} break;
    								case 2: if (field_145850_b.func_226691_t_(field_174879_c).func_201856_r() == Biome.Category.FOREST) { Weight[tw]+=5;} break;
    								case 4: if (bridgeBlocks > 400) { Weight[tw]=0;} break;
    								case 7: if (defenseBlocks > base.size() * 45) { Weight[tw]=Weight[tw]-5;} break;
    								case 8: if (miniStructures > base.size()+2) { Weight[tw]=0;} break;
    							}
    							MinWeight[tw] = TotalWeight;
    							TotalWeight += Weight[tw];
    							MaxWeight[tw] = TotalWeight;
    							// The offset climbs back by one per weighting, so a party picked
    							// at -4 weighs 6, 7, 8 and 9 on the next weightings and then 10
    							// again.
    							if(recents[tw] < 0) 
    							{
    								recents[tw]++;
    							}
    						}
    						// Who lands in exactly one [MinWeight, MaxWeight) band. With weights
    						// 20 then 10, party 1 covers 0 to 19 and party 2 covers 20 to 29, so
    						// Who = 25 picks party 2; a weight of 0 leaves an empty band that
    						// can't be picked.
    						Who = r.nextInt(TotalWeight);
    						for(int tw=1; tw<=Parties; tw++)
    						{
    							if(Who >= MinWeight[tw] && Who < MaxWeight[tw]) 
    							{
    								Party = tw;
    								// Setting tw to Parties ends the scan at the first matching
    								// band.
    								tw = Parties;
    							}
    						}
    						// The winner starts at -4, which makes it less likely on the next few
    						// weighted picks.
    						recents[Party] = -4;
    					}
    					// Party size is 4 by default, 1 for party 3 and 2 for parties 4, 5, 7 and
    					// 8; parties 6, 20, 22 and 23 keep 4.
    					int PartyMax = 4;
    					switch(Party) 
    					{
    						case 3: PartyMax = 1; break;
    						case 4: PartyMax = 2; break;
    						case 5: PartyMax = 2; break;
    						case 7: PartyMax = 2; break;
    						case 8: PartyMax = 2; break;
    					}
    					// A party forms only when there are strictly more idle Mi than its size,
    					// e.g. 5 for a party of 4.
    					if(employees.size() > PartyMax) 
    					{
    						boolean pass = true;
    						// The destination defaults to this core, which parties 6 and 20 keep
    						// because they set no other.
    						BlockPos gi = func_174877_v();
    						int gox = 0;
    						int goz = 0;
    						switch(Party) 
    						{
    							case 1: 
    								// An existing mine is reused two times in three, or always
    								// once four are known; otherwise a new spot is searched.
    								if(!mines.isEmpty() && (r.nextInt(3) != 0 || mines.size() >= 4))
    								{
    									gi = mines.get(r.nextInt(mines.size()));
    								}
    								else 
    								{
    									for(int tries = 0; pass && tries < 50; tries++) 
    									{
    										// A new mine lies 45 to 64 blocks out on one axis and
    										// -10 to 10 on the other, with the axis chosen by coin
    										// flip, at the surface height of that column.
    										gox = 45+r.nextInt(20);
    										if(r.nextBoolean()) 
    										{
    											gox *= -1;
    										}
    										goz = r.nextInt(21) - 10;
    										if(r.nextBoolean()) 
    										{
    											gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    										}
    										else 
    										{
    											gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    										}
            								// Spots are drawn until one passes the check two
            								// blocks below the surface, at most 50, and the last
            								// spot is then remembered in mines (a party that
            								// meets fluid there drops it again).
            								if(w.func_204610_c(gi.func_177979_c(2)).func_206888_e()) 
            								{
            									pass = false;
            								}
    									}
    									mines.add(gi);
    								}
    								// Mining parties take only plain MI-type Mi; other types are
    								// dropped from employees, and unarmed or pickaxe holders go
    								// first.
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.func_200600_R() != ModEntities.MI.get()) 
    									{
    										employees.remove(mi);
    									}
    									else if(mi.Weapon == "" || mi.Weapon == "Pickaxe") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 2: 
    								// Party 2 goes 20 to 59 blocks out on one axis and -20 to 20
    								// on the other. Parties 3, 4, 5, 7, 8 and 22 use the same
    								// pattern with their own first range, e.g. 45 to 84 for party
    								// 3.
    								gox = 20+r.nextInt(40);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								break;
    							case 3: 
    								gox = 45+r.nextInt(40);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								// Party 3 prefers Bow or Gem holders but excludes no one.
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.Weapon == "Bow" || mi.Weapon == "Gem") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 4: 
    								gox = 25+r.nextInt(40);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								// Like the mining party, only plain MI type may go, and here
    								// only unarmed ones are preferred.
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.func_200600_R() != ModEntities.MI.get()) 
    									{
    										employees.remove(mi);
    									}
    									else if(mi.Weapon == "") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 5: 
    								gox = 40+r.nextInt(40);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								for(EntityMi mi : employeesCopy) 
    								{
    									// Party 5 prefers unarmed Mi of any type except GOOB,
    									// without dropping anyone.
    									if(mi.Weapon == "" && mi.func_200600_R() != ModEntities.GOOB.get()) 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 6: 
    								// Party 6 prefers Mi that hold a weapon other than a pickaxe,
    								// or are unarmed but not plain MI type.
    								for(EntityMi mi : employeesCopy) 
    								{
    									if((mi.Weapon == "" && mi.func_200600_R() == ModEntities.MI.get()) || mi.Weapon == "Pickaxe") 
    									{
    										continue;
    									}
    									priorities.add(mi);
    								}
    								break;
    							case 7: 
    								gox = 45+r.nextInt(30);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.Weapon == "") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 8: 
    								gox = 35+r.nextInt(30);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.func_200600_R() != ModEntities.MI.get()) 
    									{
    										employees.remove(mi);
    									}
    									else if(mi.Weapon == "") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 22: 
    								gox = 45+r.nextInt(30);
    								if(r.nextBoolean()) 
    								{
    									gox *= -1;
    								}
    								goz = r.nextInt(41) - 20;
    								if(r.nextBoolean()) 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(goz, 5, gox));
    								}
    								else 
    								{
    									gi = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, func_174877_v().func_177982_a(gox, 5, goz));
    								}
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.func_200600_R() != ModEntities.MI.get()) 
    									{
    										employees.remove(mi);
    									}
    									else if(mi.Weapon == "") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    							case 23: 
    								// Party 23 is chosen only while hasDocks() is false, so gi is
    								// the remembered docks spot, or null if none was found.
    								gi = Docks;
    								for(EntityMi mi : employeesCopy) 
    								{
    									if(mi.Weapon == "") 
    									{
    										priorities.add(mi);
    									}
    								}
    								break;
    						}
    						// Up to PartyMax slots are filled: a random priority Mi while any are
    						// left, otherwise a random remaining employee.
    						while(!employees.isEmpty() && PartyMax > 0)
    						{
    							EntityMi mi = null;
    							if(!priorities.isEmpty()) 
    							{
    								mi = priorities.get(r.nextInt(priorities.size()));
    								priorities.remove(mi);
    							}
    							else 
    							{
    								mi = employees.get(r.nextInt(employees.size()));
    							}
    							employees.remove(mi);
    							// ObjectiveProgress holds the party number, which keeps the Mi out
    							// of nearbyMi and nearbyUnemployed because both need it at or
    							// below 0. The core becomes its home and gi its destination, and
    							// both check positions are cleared.
    							mi.ObjectiveProgress = Party;
								mi.ObjectiveTarget = func_174877_v();
								mi.ObjectiveTarget2 = gi;
								mi.CheckObjective = null;
								mi.CheckObjective2 = null;
								PartyMax--;
    						}
    					}
    				}
    				
    				// Goals only advance while no enemy is near the core.
    				if (!nearbyEnemy()) 
    				{
    					switch(Goal) 
    	        		{
    	        			case 0: 
    	        				// Goal 0 only decides; the chosen goal acts on a later cycle and
    	        				// stays set until its resource threshold is met. growthRoll is a
    	        				// random value shifted by how far the colony is below three Mi per
    	        				// core. With 4 cores and 10 Mi it gains 0.2, so the growth branch is
    	        				// taken 70 percent of the time while resources are at most 200.
    	        				float growthRoll = r.nextFloat();
    	        				growthRoll += (((base.size()*3) - nearbyAllMi().size()) / 10f);
    	        				if (growthRoll >= 0.5 && Resources <= 200) 
    	        				{
    	        					Goal = 2;
    	        					// Once any weapon-granting core exists, equipping replaces
    	        					// growth half the time.
    	        					if (getTechs(base, 1).size() > 0 && r.nextBoolean()) 
    	        					{
    	        						Goal = 4;
    	            				}
    	        				}
    	        				else 
    	        				{
    	        					// Otherwise expand, or assign a type when more than two
    	        					// unassigned cores are near.
    	        					Goal = 1;
    	        					if (nearbyColonyPurpose().size() > 2) 
    	        					{
    	        						Goal = 3;
    	            				}
    	        				}
    	        				break;
    	        			case 1: 
    	        				// Expansion above 80 resources. Goal is reset first, so a colony
    	        				// of more than 15 cores simply goes back to deciding.
    	        				if (Resources > 80) 
    	        				{
    	        					List<TileEntityCore> ex = nearbyColonyExpand();
    	        					Goal = 0;
    	        					if(base.size() > 15) 
    	        					{	
    	        				        return; 
    	        				    }
    	        					readyParty = 6;
    	        					// The cost grows with colony size: with 5 cores it is 60 + 25
    	        					// = 85, times the reciprocal of the growth setting, and it is
    	        					// paid before a spot is found.
    	        					Resources -= ((60+(base.size()*5))) * (1/MiConfigCommon.MI_COLONY_GROWTH.get());
    	        					int i = 50;
    	        					boolean Success = false;
    	        					BlockPos check = null;
    	        					while (!Success) 
    	        					{
    	        						if(i > 0) 
    	        						{
    	        							Success = true;
    	        							i--;
    			        					// Each try takes a random core from nearbyColonyExpand
    			        					// and offsets it 7 blocks along x or z, with -2 to 2
    			        					// on the other axis.
    			        					BlockPos pos = ex.get(r.nextInt(ex.size())).func_174877_v();
    			        					int plux = r.nextBoolean() ? 7 : -7;
    			        					check = r.nextBoolean() ? pos.func_177982_a(plux,0,r.nextInt(5)-2) : pos.func_177982_a(r.nextInt(5)-2,0,plux);
    			        					for(TileEntityCore o : base) 
    			        					{
    			        						int dx = Math.abs(o.func_174877_v().func_177958_n() - check.func_177958_n());
    	        		        				int dz = Math.abs(o.func_174877_v().func_177952_p() - check.func_177952_p());
    			        						// A candidate is rejected when any colony core is
    			        						// fewer than 7 blocks away on both axes. Exactly 7
    			        						// out on one axis passes, since footprints -3..3 and
    			        						// 4..10 don't overlap.
    			        						if (dx < 7 && dz < 7) 
    			        						{
    			        							Success = false;
    			        				        }
    	        		                	}
    			        					if(Success) 
    			        					{
    		        							BlockPos surface = w.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, check);
    		        							// When the ground there is lower than the source
    		        							// core, the new core sits one block lower; it is
    		        							// never raised.
    		        							if(surface.func_177956_o() < check.func_177956_o()) 
    		        							{
    		        								check = check.func_177977_b();
    		        							}
    			        					}
    	        						}
    	        						else 
    	        						{
    	        							break;
    	        						}
    	        					}
    	        					
    	        					// The core is placed only when a try succeeded; otherwise the
    	        					// tick ends with the cost already deducted.
    	        					if (check != null && Success) 
    	        					{
	    	        					// Flag 3 updates neighbours and sends the change to
	    	        					// clients.
	    	        					w.func_180501_a(check, ModBlocks.MI_CORE.get().func_176223_P(), 3);
	    	        					// The cast depends on the MI_CORE block creating a
	    	        					// TileEntityCore at that spot.
	    	        					TileEntityCore co = (TileEntityCore) w.func_175625_s(check);
	    	        					co.VarType = r.nextInt(5); 
	    	        					
	    	        					List<EntityMi> mis = nearbyMi();
	    	        					int amn = 0;
	    	        					// Up to four idle colony Mi are re-homed to the new core.
	    	        					while(!mis.isEmpty() && amn < 4) 
	    	        					{
	    	        						EntityMi mi = mis.get(r.nextInt(mis.size()));
	    	        						amn++;
	    	        						mis.remove(mi);
	    	        						mi.ObjectiveTarget = check;
	    	        					}
    	        					}
    	        					else 
    	        					{
	    	        			        return; 
	    	        			    }
    	        				}
    	        				break;
    	        			case 2:
    	        				// Spawning above 60 resources: 2 or 3 units per round, each at a
    	        				// random colony core. buildMi has already charged any special
    	        				// unit, and every spawn also costs 30 times the growth reciprocal.
    	        				if (Resources > 60) 
    	        				{
    	        					int colm = 2 + r.nextInt(2);
    	        					for(int col = 0; col < colm; col++) 
    	        					{
	    	        					Goal = 0;
	    	        					// More than 60 idle colony Mi within the 80-block box
	    	        					// stops spawning for this round.
	    	        					if(nearbyMi().size() > 60) 
	    	        					{	
	    	        				        return; 
	    	        				    }
	    	        					String spawn = buildMi(base);
	    	        					// A special unit ends the round after itself, so at most
	    	        					// one special unit spawns per round.
	    	        					if(spawn != "Mi") 
	    	        					{
	    	        						col = colm;
	    	        					}
	    	        					GoMi(spawn, base.get(r.nextInt(base.size())).func_174877_v(), "", r);
	    	        					Resources -= 30 * (1/MiConfigCommon.MI_COLONY_GROWTH.get());
    	        					}
    	        				}
    	        				break;
    	        			case 3: 
    	        				// Assigning a type: the first unassigned core in the colony list
    	        				// gets one. When there is none, nothing is charged.
    	        				if (Resources > 60) 
    	        				{
    	        					Goal = 0;	  
    	        					readyParty = 4;
    	        					BlockPos check = null;
    	        					TileEntityCore co = null;
    	        					for(TileEntityCore o : base) 
    	        					{
    	        						if(o.Type_2 == 0) 
    	        						{
    	        							co = o;
    	        							break;
    	        						}
                	        		}
    	        					if(co != null) 
    	        					{
    	        						// With 5 cores this costs 50 + 15 = 65 before scaling; it
    	        						// is refunded below if no type is chosen.
    	        						Resources -= (50+(base.size()*3)) * (1/MiConfigCommon.MI_COLONY_GROWTH.get());
    	        						boolean upg = true;
                	        			while(upg) 
                	        			{
                	        				upg = false;
                	        				// Phase above 1 forces type 13 once; after that, with
                	        				// more than two assigned cores, any type 1 to 14,
                	        				// pushed to 11 one time in four when docks exist and
                	        				// no 11 is built. With two or fewer, Type_2 is left as
                	        				// it is.
                	        				if (Phase > 1) 
                	        				{
                	        					if (!haveTechSpecific(base, 13)) 
                	        					{
                	        						co.Type_2 = 13;
                	        					}
                	        					else if (getTechs(base, 0).size() > 2){
                	        						co.Type_2 = 1 + r.nextInt(14);
                	        						if(Docks != null && r.nextInt(4) == 0 && !haveTechSpecific(base, 11)) 
                	        						{
                	        		        			co.Type_2 = 11;
                	        		        		}
                	        					}
                	        				}
                	        				else if (getTechs(base, 0).size() > 2){
                	        					// Phase 1 with more than two assigned cores draws 1
                	        					// to 12, but type 1 comes first, and one time in
                	        					// four it becomes 12 when docks exist and none is
                	        					// built; with fewer, only types 1 to 3.
                	        					co.Type_2 = 1 + r.nextInt(12);
                	        					if (!haveTechSpecific(base, 1)) 
                	        					{
                	        						co.Type_2 = 1;
	                	        				}
                	        					else if(Docks != null && r.nextInt(4) == 0 && !haveTechSpecific(base, 12)) 
        	        			        		{
    	        		        					co.Type_2 = 12;
    	        		        				}
                	        				}
                	        				else {
                	        					co.Type_2 = 1 + r.nextInt(3);
                	        				}
                	        				// A draw is repeated when the type needs open sky 10
                	        				// blocks above the core (3, 9, 11, 14), needs docks
                	        				// (12), or its unit is switched off in the config (4,
                	        				// 10, 11, 12).
                	        				if(!w.func_226660_f_(co.func_174877_v().func_177981_b(10)) && (co.Type_2 == 3 || co.Type_2 == 9 || co.Type_2 == 11 || co.Type_2 == 14)) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        				else if (co.Type_2 == 12 && Docks == null) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        				else if (!MiConfigCommon.MI_UNIT_COMMANDOS.get() && co.Type_2 == 4) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        				else if (!MiConfigCommon.MI_UNIT_TONKS.get() && co.Type_2 == 10) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        				else if (!MiConfigCommon.MI_UNIT_BILLOOS.get() && co.Type_2 == 11) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        				else if (!MiConfigCommon.MI_UNIT_SUBMIRINE.get() && co.Type_2 == 12) 
                	        				{
                	        					upg = true;                	        					
                	        				}
                	        			}
                	        			// Type still 0 means no type was chosen. The cost is
                	        			// refunded, and the break leaves the goal switch, so no Mi
                	        			// are re-homed.
                	        			if(co.Type_2 == 0) 
                	        			{
                	        				Resources += (50+(base.size()*3)) * (1/MiConfigCommon.MI_COLONY_GROWTH.get());
                	        				break;
                	        			}
                	        			// These are exactly the types goal 4 draws weapons from
                	        			// through getTechs(base, 1).
                	        			if(co.Type_2 == 1 || co.Type_2 == 2 || co.Type_2 == 6 || co.Type_2 == 7 || co.Type_2 == 13) 
                	        				{
                	        					co.StructureAdds = 1; 
                	        				}
    	        	        				// A random Tier 1 to 4 sets height and stair side.
    	        	        				// Clearing Done makes that core's next construction
    	        	        				// passes rebuild and decorate it.
    	        	        				co.Tier = 1+r.nextInt(4);
    	        	        				co.Done = false;
                	        			
    	        	        				List<EntityMi> mis = nearbyMi();
    	        	        				int amn = 0;
    	    	        					while(!mis.isEmpty() && amn < 4) 
    	    	        					{
    	    	        						EntityMi mi = mis.get(r.nextInt(mis.size()));
    	    	        						amn++;
    	    	        						mis.remove(mi);
    	    	        						mi.ObjectiveTarget = co.func_174877_v();
    	    	        					}
	    	        				}
    	        				}
    	        				break;
    	        			case 4: 
    	        				// Equipping above 30 resources, with a budget of 25 + 3 points per
    	        				// core. With 5 cores that is 40 points, e.g. four spears at 10
    	        				// each.
    	        				if (Resources > 30) 
    	        				{	
    	        					List<EntityMi> mitos = nearbyEquippable();
    	        					List<TileEntityCore> techs = getTechs(base, 1);
    	        					Goal = 0;
    	        					if(mitos.isEmpty() || techs.isEmpty()) 
    	        					{
    	        						break;
    	        					}
    	        					int i = 15;
    	        					int pts = 25 + base.size() *3;
    	        					// The loop ends when the points run out or after 15 draws,
    	        					// even if the same Mi is drawn again.
    	        					while(pts > 0 && i > 0) 
    	        					{
    	        						i--;
    	        						EntityMi mey = mitos.get(r.nextInt(mitos.size()));
    	        						// Only unarmed plain MI get a weapon, chosen by the type
    	        						// of a random weapon-granting core. The cost is taken from
    	        						// both pts and Resources: 10 spear or bow, 5 pickaxe, 25
    	        						// gem, 15 rider, 15 for type 13 weapons.
    	        						if(mey.Weapon == "" && mey.func_200600_R() == ModEntities.MI.get()) 
    	        						{
    	        							switch(techs.get(r.nextInt(techs.size())).Type_2) 
    	        							{
    	        								case 1: 
    	        									pts -= 10; Resources -= 10; mey.Weapon = "Spear"; if(r.nextBoolean()) {mey.Weapon = "Bow";} 
    	        									GiveWeapon(mey);
    	        									break;
    	        								case 2: 
    	        									pts -= 5; Resources -= 5; mey.Weapon = "Pickaxe";
    	        									GiveWeapon(mey);
    	        									break;
    	        								case 6: pts -= 25; Resources -= 25; 
    	        									mey.func_184185_a(SoundEvents.field_232681_Q_, 1F, 1F);
    	        									mey.Weapon = "Gem";
    	        									GiveWeapon(mey);
    	        									break;
    	        								case 7: pts -= 15; Resources -= 15; mey.Weapon = "Rider"; if(r.nextBoolean()) {mey.Weapon = "RiderBow";} 
    	        									GiveWeapon(mey);
    	        									break;
    	        								case 13: pts -= 15; Resources -= 15; mey.Weapon = "SpearMiridium"; if(r.nextBoolean()) {mey.Weapon = "Pistol";}
    	        									GiveWeapon(mey);
    	        									break;
    	        							}
    	        						}
    	        						// Miridium armour needs a type 13 core; any drawn Mi
    	        						// without it gets it for 5 points, armed or not.
    	        						if(!mey.MiridiumArmor && haveTechSpecific(base, 13)) 
    	        							{ pts -= 5; Resources -= 5; mey.equipMiridium(); mey.func_184185_a(SoundEvents.field_232681_Q_, 1F, 1F); }
    	        					}
    	        				}
    	        				break;
	    	        	}
    				}
    				else if (Resources > 80) 
    				{
    					// With an enemy near, banked resources are capped at 80.
    					Resources = 80;
    				}
    			}
            }
        }
	}

	/**
	 * Picks the unit for one spawn, charges its cost to Resources and returns the name that GoMi
	 * expects. ren is a roll of 1 to 20. Billoo, Carrymi and Submirine come first, each only when
	 * its core type or docks exist and no unit of that type with a Colony objective is within 200
	 * blocks.
	 */
	private String buildMi(List<TileEntityCore> base) 
	{
		int ren = 1+field_145850_b.func_201674_k().nextInt(20);
		boolean commando = haveTechSpecific(base, 4);
		boolean goob = haveTechSpecific(base, 5);
		boolean tonk = haveTechSpecific(base, 10);
		boolean billoo = haveTechSpecific(base, 11);
		boolean carrymi = haveTechSpecific(base, 14);
		boolean submirine = hasDocks();
		if(billoo && !haveSpecificMi(ModEntities.BILLOO.get())) 
		{
			Resources -= 55;
			return "Billoo";
		}
		if(carrymi && !haveSpecificMi(ModEntities.CARRYMI.get())) 
		{
			Resources -= 75;
			return "Carrymi";
		}
		if(submirine && !haveSpecificMi(ModEntities.SUBMIRINE.get())) 
		{
			Resources -= 55;
			return "Submirine";
		}
		// Tonk when none exists or on a roll of 19 or 20. Commando when none exists, on 1 to 5
		// without a goob core, or on 4 to 6 with one. Goob when none exists, without a commando
		// core, or below 6, which after the commando test means 1 to 3 when both cores exist.
		// Example with both cores and units present: ren 5 gives Commando, ren 2 Goob, ren 10
		// plain Mi.
		if (tonk && (ren > 18 || !haveSpecificMi(ModEntities.TONK.get()))) 
		{
			Resources -= 45;
			return "Tonk";
		}
		else if (commando && (!haveSpecificMi(ModEntities.COMMANDO.get()) || (!goob && ren < 6) || (goob && (ren < 7 && ren > 3)))) 
		{
			Resources -= 20;
			return "Commando";
		}
		else if(goob && (!haveSpecificMi(ModEntities.GOOB.get()) || (ren < 4 || !commando) || ren < 6)) 
		{
			Resources -= 30;
			return "Goob";
		}
		return "Mi";
	}

	/**
	 * Plays the equip sound and has the Mi equip itself after the caller has set Weapon.
	 */
	private void GiveWeapon(EntityMi mey) 
	{
		mey.func_184185_a(SoundEvents.field_232681_Q_, 1F, 1F);
		mey.equipSelf();
	}

	/**
	 * Docks only count once a core tile entity stands at the docks position; a remembered spot
	 * alone is not enough.
	 */
	private boolean hasDocks()
	{
		if (Docks == null) 
		{
			return false;
		}
		else if (field_145850_b.func_175625_s(Docks) instanceof TileEntityCore) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Creates one unit of the named type, ties it to loc with a Colony objective, Build mission
	 * and the given weapon, and adds it to the server world. Unknown names fall back to plain MI.
	 * The ServerWorld casts need the server side, where the tick calls it.
	 */
	private void GoMi(String ent, BlockPos loc, String wp, Random rand) 
	{
		EntityMi mi;
		switch(ent) 
		{
		case "Goob":
			mi = ModEntities.GOOB.get().func_200721_a(field_145850_b);
			break;
		case "Commando":
			mi = ModEntities.COMMANDO.get().func_200721_a(field_145850_b);
			break;
		case "Tonk":
			mi = ModEntities.TONK.get().func_200721_a(field_145850_b);
			break;
		case "Turret":
			mi = ModEntities.TONK_TURRET.get().func_200721_a(field_145850_b);
			break;
		case "Billoo":
			mi = ModEntities.BILLOO.get().func_200721_a(field_145850_b);
			break;
		case "Submirine":
			mi = ModEntities.SUBMIRINE.get().func_200721_a(field_145850_b);
			break;
		case "Carrymi":
			mi = ModEntities.CARRYMI.get().func_200721_a(field_145850_b);
			break;
		// Mortar spawns as a plain MI; only the Operate objective set below sets it apart.
		case "Mortar":
			mi = ModEntities.MI.get().func_200721_a(field_145850_b);
			break;
		case "Mi":
		default:
			mi = ModEntities.MI.get().func_200721_a(field_145850_b);
			switch(wp) 
			{
				case "": break; 
				case "Pickaxe": break; 
				case "Spear": break; 
				case "Bow": break; 
				case "Gem": break; 
			}
			break;
		}
		BlockPos spo = loc;
		// A Billoo starts 10 above loc and climbs until it can see the sky.
		if(ent == "Billoo") 
		{
			spo = loc.func_177981_b(10);
			while(!field_145850_b.func_226660_f_((spo)))
			{
		        spo = spo.func_177984_a();
			}
		}
		// A Submirine needs Docks to be set; 3 below it is the surface height the docks search
		// found.
		if(ent == "Submirine" || ent == "Battlecruiser") 
		{
			spo = Docks.func_177979_c(3);
		}
		// Every unit is placed one block above its spawn spot.
		mi.func_174828_a(spo.func_177984_a(), 0F, 0F); 
		mi.Objective = "Colony"; 
		mi.ObjectiveTarget = loc; 
		mi.Weapon = wp; 
		mi.MissionType = "Build";
		if(ent == "Mortar") {mi.Objective = "Operate"; mi.ObjectiveTarget = loc.func_177977_b();}
		// The initial spawn setup uses the local difficulty at the core before the unit is added
		// with its passengers.
		mi.func_213386_a((ServerWorld) field_145850_b, field_145850_b.func_175649_E(func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
		((ServerWorld) field_145850_b).func_242417_l(mi); 
        mi.func_70656_aK();
	}
	
	/**
	 * Moves the 7x7 area around the core, y 0 to 4 (7 with a Tier, from -1 for type 2), toward its
	 * target shape and stops at the first counted block change. Only a pass that changes nothing
	 * reaches the one-time part: pillars, supports and type decorations, which run while Done is
	 * false and then set Done.
	 */
	@SuppressWarnings("deprecation")
	public void construction()
	{
		// Goes is the change budget: one counted change drops it to 0, and the pass returns at the
		// check below.
		int Goes = 1;
		World w = field_145850_b;
		Random r = w.func_201674_k();
		int miny = 0;
		int may = 5;
		if (Tier > 0) 
		{
			may = 8;
		}
		if (Type_2 == 2) 
		{
			miny = -1;
		}
		for(int iy=miny; iy < may; iy++)
		{
     	   	for(int ix=-3; ix < 4; ix++)
    	   	{
         	   	for(int iz=-3; iz < 4; iz++)
        	   	{
        	   		BlockPos pos =  func_174877_v().func_177982_a(ix,iy,iz);
        	   		// targetBuild returns 1 when the cell already matches, 2 when it just placed a
        	   		// block, and 0 when the cell has no fixed target; only 2 spends the budget.
        	   		int build = targetBuild(ix,iy,iz);
            		if (build > 0) 
            		{
            			if (build > 1) 
            			{
            				Goes--;
            			}
            		}
            		else if (shouldMine(pos, iy)) 
            		{
            			// For cells with no target that shouldMine allows, the budget is spent
            			// first and given back only when nothing changes.
            			Goes--;
            			// Once the structure is Done, any non-air block in the free volume is
            			// broken with drops; before that, the layout rules below decide.
            			if(!w.func_180495_p(pos).func_203425_a(Blocks.field_150350_a) && Done) 
            			{
        					w.func_175655_b(pos, true);
        					w.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        				}
        				else if(iy == miny) 
        				{
        					// The floor layer is bricks, the four corner columns are logs, y 4 is
        					// a plank floor (a slab without a Tier), and the y 7 rim is brick
        					// slabs; anything else is cleared to air.
        					w.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
        				}
        				else if(Math.abs(ix)==3 && Math.abs(iz)==3) 
        				{
        					w.func_180501_a(pos, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
        				}
        				else if(iy == 4) 
        				{
        					if (Tier > 0) 
        					{
        						w.func_180501_a(pos, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
        					} 
	            			else 
	            			{
	            				w.func_180501_a(pos, ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
	            			}
        				}
        				else if(iy == 7 && (Math.abs(ix)==3 || Math.abs(iz)==3)) 
        				{
	            			w.func_180501_a(pos, ModBlocks.MISTRUM_BRICK_SLAB.get().func_176223_P(), 3);
        				}
	            		else if (!w.func_180495_p(pos).func_203425_a(Blocks.field_150350_a))
	            		{ 
	            			w.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	            		}
        				else 
	            		{
        					// The cell was already air and nothing changed, so the budget comes
        					// back.
        					Goes++;
	            		}
            		}
            		// Returning here is what keeps each pass to one counted change and blocks the
            		// one-time part until the shape is complete.
            		if(Goes < 1) 
                	{
                		return; 
                	}
            	}
         	}
    	}
    	
    	if(!Done) 
    	{
    		// pillars
    		boolean PillarScan = true;
        	int i = 0;
        	// Corner pillars grow down from y -1, one layer per loop, filling each corner whose
        	// block fails the material check. The loop ends at the first depth where all four
        	// corners pass.
        	while(PillarScan) 
        	{
        		i--;
        		PillarScan = false;
        		if(!w.func_180495_p(func_174877_v().func_177982_a(-3,i,-3)).func_185904_a().func_76218_k())
            	{
        			PillarScan = true;
        			w.func_180501_a(func_174877_v().func_177982_a(-3,i,-3), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
            	}       	
        		if(!w.func_180495_p(func_174877_v().func_177982_a(3,i,-3)).func_185904_a().func_76218_k())
            	{
        			PillarScan = true;
        			w.func_180501_a(func_174877_v().func_177982_a(3,i,-3), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
            	}        	
        		if(!w.func_180495_p(func_174877_v().func_177982_a(-3,i,3)).func_185904_a().func_76218_k())
            	{
        			PillarScan = true;
        			w.func_180501_a(func_174877_v().func_177982_a(-3,i,3), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
            	}       	
        		if(!w.func_180495_p(func_174877_v().func_177982_a(3,i,3)).func_185904_a().func_76218_k())
            	{
        			PillarScan = true;
        			w.func_180501_a(func_174877_v().func_177982_a(3,i,3), ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
            	}       	
        	}
        	// Supports start at y 0 one block outside each side and step one block inward per
        	// block down, e.g. (-4,0,-2), (-4,-1,-1), (-4,-2,0).
        	if(!DocksDone) 
        	{
        		// diagonal supports on each side, down to solid ground
        		PillarScan = true;
        		i = 1;
            	while(PillarScan) 
            	{
            		i--;
            		PillarScan = false;
            		BlockPos po = func_174877_v().func_177982_a(-4,i,-2-i);
            		if(!w.func_180495_p(po).func_185904_a().func_76218_k())
                	{
            			PillarScan = true;
            			w.func_180501_a(po, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                	}      
            		po = func_174877_v().func_177982_a(4,i,2+i);
            		if(!w.func_180495_p(po).func_185904_a().func_76218_k())
                	{
            			PillarScan = true;
            			w.func_180501_a(po, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                	}       	
            		po = func_174877_v().func_177982_a(-2-i,i,4);
            		if(!w.func_180495_p(po).func_185904_a().func_76218_k())
                	{
            			PillarScan = true;
            			w.func_180501_a(po, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                	}       	
            		po = func_174877_v().func_177982_a(2+i,i,-4);
            		if(!w.func_180495_p(po).func_185904_a().func_76218_k())
                	{
            			PillarScan = true;
            			w.func_180501_a(po, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                	}       	
            	}
        	}
        	BlockPos po = null;
        	switch(Type_2)
        	{
	        	case 1: 			
	        		po = null;
	        		// Four random spots at ±1 or ±2 on each axis on the y 5 roof; repeats can land
	        		// on the same spot.
	        		for(int mt = 0; mt < 4; mt++) 
	        		{
	        			int bix = 1+r.nextInt(2);
    		    		int biz = 1+r.nextInt(2);
    		    		if(r.nextBoolean()) 
    		    		{
    		    			bix = bix * -1;
    		    		}
    		    		if(r.nextBoolean()) 
    		    		{
    		    			biz = biz * -1;
    		    		}
    		    		po =  func_174877_v().func_177982_a(bix,5,biz);
    		    		w.func_180501_a(po, ModBlocks.MITREAN_CORE.get().func_176223_P(), 3);
	        		}
	        		break;
	        	case 2: 
	        		po = null;
	        		for(int mt = 0; mt < 4; mt++) 
	        		{
	        			int bix = 1+r.nextInt(2);
    		    		int biz = 1+r.nextInt(2);
    		    		if(r.nextBoolean()) 
    		    		{
    		    			bix = bix * -1;
    		    		}
    		    		if(r.nextBoolean()) 
    		    		{
    		    			biz = biz * -1;
    		    		}
    		    		po =  func_174877_v().func_177982_a(bix,0,biz);
    		    		// The same random spots as type 1, raised to y 5, get ore.
    		    		w.func_180501_a(po.func_177981_b(5), ModBlocks.MISTRUMORE.get().func_176223_P(), 3);
	        		}
	        		break;
	        	case 3:
		        	// Type 3 stacks two pillar blocks on the roof and spawns a turret at y 10 on
		        	// top of them.
		        	po =  func_174877_v().func_177982_a(0,8,0);
		    		w.func_180501_a(po, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
		    		po = func_174877_v().func_177982_a(0,9,0);
		    		w.func_180501_a(po, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
		    		po = func_174877_v().func_177982_a(0,10,0);
		    		GoMi("Turret", po, "", r);
		    		break;	        
	        	case 9:
	        		po =  null;
	        		for(int mt = 0; mt < 2; mt++) 
	        		{
	        			int bix = 1+r.nextInt(2);
    		    		int biz = 1+r.nextInt(2);
    		    		if(r.nextBoolean()) 
    		    		{
    		    			bix = bix * -1;
    		    		}
    		    		if(r.nextBoolean()) 
    		    		{
    		    			biz = biz * -1;
    		    		}
    		    		po =  func_174877_v().func_177982_a(bix,5,biz);
    		    		// An inactive mortar is placed with a Mortar unit above it; a spot that
    		    		// already has one is drawn again through mt--, so each call places two
    		    		// mortars.
    		    		if(!w.func_180495_p(po).func_203425_a(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get())) 
    		    		{
    		    			w.func_180501_a(po, ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P(), 3);
    		    			GoMi("Mortar", po.func_177984_a(), "", r);	
    		    		}
    		    		else 
    		    		{
    		    			mt--;
    		    		}
	        		}
	        		break;
	        	case 14:
	        		// Type 14 spawns a Carrymi at y 7 above the core.
	        		po =  func_174877_v().func_177982_a(0,7,0);
	        		GoMi("Carrymi", po, "", r);
	        		break;
        	}
    	}
    	// Done is set even for types with no decoration case.
    	Done = true;
	}
	
	/**
	 * Tells construction whether a cell with no target may be filled or cleared: true for air and
	 * any block that isn't part of the colony's own building set.
	 */
	private boolean shouldMine(BlockPos p, int y)
	{
		BlockState state = field_145850_b.func_180495_p(p);
		if(state.func_203425_a(Blocks.field_150350_a))
		{
			return true;
		}
		if(state.func_203425_a(ModBlocks.MI_CORE.get())) 
		{	
			return false;
		}
		
		if(state.func_203425_a(ModBlocks.MISTRUM_BRICK.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_BRICK_SLAB.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITREAN_PLANKS.get())) 
		{	
			return false;
		}
		// Plank slabs are protected only on unassigned cores; on typed cores they may be replaced.
		if(state.func_203425_a(ModBlocks.MITREAN_PLANKS_SLAB.get()) && Type_2 == 0) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_DARKBRICK.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_DARKBRICK_SLAB.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_PILLAR.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_CHISELED.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITREAN_GLASS.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITREAN_LOG.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUM_GRASS.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITREAN_CORE.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MISTRUMORE.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.METALLIUM_PLATING.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITOPIUM_MORTAR.get())) 
		{	
			return false;
		}
		if(state.func_203425_a(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get())) 
		{	
			return false;
		}
		// This vanilla block is protected only at night.
		if(state.func_203425_a(Blocks.field_222433_lV) && !field_145850_b.func_72935_r()) 
		{	
			return false;
		}
		return true;
	}
	
	/**
	 * Sets b's default state at po unless the block there is already b, without comparing state
	 * properties. Returns 2 for a change and 1 when it was already in place, which is
	 * construction's budget rule.
	 */
	private int targetBlock(World w, BlockPos po, Block b) 
	{
		if(!w.func_180495_p(po).func_203425_a(b)) 
		{
			w.func_180501_a(po, b.func_176223_P(), 3);
			return 2;
		}
		return 1;
	}
	
	/**
	 * Target for one cell at offset (ix, iy, iz). The rules are checked in order, and the first
	 * match wins: the core block itself, the cell above the core, the Tier stair, the Type_2
	 * shape, then the VarType shape.
	 */
	private int targetBuild(int ix, int iy, int iz) 
	{
		BlockPos pos =  func_174877_v().func_177982_a(ix,iy,iz);
		World w = field_145850_b;
		if (w.func_180495_p(pos).func_203425_a(ModBlocks.MI_CORE.get())) 
		{
			return 1;
        }
        // By day the cell directly above the core is kept clear.
        if (w.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.MI_CORE.get()) && w.func_72935_r()) 
        {
        	return targetBlock(w, pos, Blocks.field_150350_a);
        }
        // Tier picks the side for a three-step stair of chiseled blocks: 1 along x = -3, 2 along x
        // = 3, 3 along z = 3, 4 along z = -3. Tier 1 steps are (-3,1,-2), (-3,2,-1) and (-3,3,0).
        if (Tier > 0) 
        {
        	int i = 0;
        	int side = Tier;
        	BlockPos po = null;
        	while(i < 3) 
        	{
        		i++;
        		if (side == 1) 
				{
					po = func_174877_v().func_177982_a(-3, i, -3+i);
				}
				else if (side == 2) 
				{
					po = func_174877_v().func_177982_a(3, i, 3-i);
				}
				else if (side == 3) 
				{
					po = func_174877_v().func_177982_a(-3 + i, i, 3);
				}
				else 
				{
					po = func_174877_v().func_177982_a(3 - i, i, -3);
				}
	        	
	        	if(ix == po.func_177958_n() - func_174877_v().func_177958_n() && iz == po.func_177952_p() - func_174877_v().func_177952_p()) 
	        	{
	        		// The step itself; placing it also clears y 4 and 5 above it as headroom,
	        		// outside the budget.
	        		if(iy==i) 
	        		{
	        			w.func_180501_a(po.func_177981_b(4-i), Blocks.field_150350_a.func_176223_P(), 3);
	        			w.func_180501_a(po.func_177981_b(5-i), Blocks.field_150350_a.func_176223_P(), 3);
	        			return targetBlock(w, po, ModBlocks.MISTRUM_CHISELED.get());
	        		}
		        	// Step 2 also gets a support block under it at y 1.
		        	if(iy==i-1 && i==2) 
		        	{
		        		return targetBlock(w, po.func_177977_b(), ModBlocks.MISTRUM_CHISELED.get());	
	        		}
		        	// In stair columns, y 4 and 5 are kept clear.
		        	if(iy==4 || iy==5) 
	        		{
		        		return targetBlock(w, po.func_177981_b(iy-i), Blocks.field_150350_a);	
	        		}
	        	}
        	}
        }
        // Type_2 shapes are mostly roof (y 5) or floor (y 4 or 0) patterns; cells they don't cover
        // fall through to the VarType rules.
        switch(Type_2) 
        	{
	        	case 1: 
	        		if(iy == 5 && (Math.abs(ix)==3 || Math.abs(iz)==3)) 
	        		{
	        			return targetBlock(w, pos, ModBlocks.MISTRUM_BRICK.get());
	        		}
	            	break;
	         	case 2: 
	         		// Type 2 digs out the inner 5x5 of its floor unless it is the rock block;
	         		// since construction starts at y -1 for this type, the layer below gets
	         		// bricks.
	         		if (iy==0) 
	         		{
		         		if(Math.abs(ix) < 3 && Math.abs(iz) < 3) 
		         		{
		        			if(!w.func_180495_p(pos).func_203425_a(ModBlocks.MISTRUM_ROCK.get())) 
		        			{
		        				return targetBlock(w, pos, Blocks.field_150350_a);	
		        			}
		        			return 1;
		        		}
		        	}
		        	break;
	         	case 3: 
	         		if(iy > 4 && Math.abs(ix) < 1 && Math.abs(iz) < 1) 
	        		{
	        			return targetBlock(w, pos, ModBlocks.MISTRUM_PILLAR.get());
	        		}
	         		if(iy == 5 && (Math.abs(ix)==3 || Math.abs(iz)==3)) 
	        		{
	        			return targetBlock(w, pos, ModBlocks.MISTRUM_PILLAR.get());
	        		}
	         		break;
	         	case 4: 
	         		if(iy == 5 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MISTRUM_GRASS.get());
	        		}
	         		if(iy == 5 && (Math.abs(ix) < 3) && (Math.abs(iz) < 3)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MISTRUM_DARKBRICK_SLAB.get());
	        		}
	         		break;
	         	case 5: 
	         		if(iy == 5 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MISTRUM_GRASS.get());
	        		}
	         		if(iy == 5 && (Math.abs(ix) < 3) && (Math.abs(iz) < 3)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MISTRUM_BRICK_SLAB.get());
	        		}
	         		break;
	         	case 6: 
	         		if(iy == 6 && Math.abs(ix) < 1 && Math.abs(iz) < 1) 
	        		{
        				return targetBlock(w, pos, Blocks.field_185764_cQ);	
	        		}
	         		if(iy == 5 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, Blocks.field_150377_bs);
	        		}
	         		break;
	         	case 7: 
	         		if(iy == 4 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.METALLIUM_PLATING.get());
	        		}
	         		break;
	         	case 8: 
	         		if(iy == 5 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, Blocks.field_150366_p);
	        		}
	         		break;
	         	case 10: 
	         		if(iy == 4 && Math.abs(ix) < 3 && Math.abs(iz) < 3) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.METALLIUM_PLATING.get());
	        		}
	         		break;
	         	case 11: 
	         		if(iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MITREAN_GLASS.get());
	        		}
	         		if(iy == 4 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.METALLIUM_PLATING.get());
	        		}
	         		break;
	         	case 12: 
	         		if(iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) 
	        		{
			        	return targetBlock(w, pos, Blocks.field_196779_gQ);
	        		}
	         		if(iy == 4 && Math.abs(ix) < 3 && Math.abs(iz) < 3) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.METALLIUM_PLATING.get());
	        		}
	         		break;
	         	case 13: 
		         		if((iy == 4 || iy == 0) && Math.abs(ix) < 3 && Math.abs(iz) < 3) 
		        		{
				        	return targetBlock(w, pos, ModBlocks.MIRIDIUM_PLATING.get());
		        		}
	         		break;
	         	case 14: 
		         		if(iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) 
		        		{
				        	return targetBlock(w, pos, ModBlocks.MITREAN_GLASS.get());
		        		}
	         		if((iy == 4 || iy == 0) && Math.abs(ix) < 3 && Math.abs(iz) < 3) 
	        		{
			        	return targetBlock(w, pos, ModBlocks.MIRIDIUM_PLATING.get());
	        		}
		        	break;
		         case 20: 
		        	if(iy > 4 && (Math.abs(ix) == 3 || Math.abs(iz) == 3)) 
		     		{
				        	return targetBlock(w, pos, Blocks.field_196779_gQ);
		     		}
		         	if((iy == 0 || iy == 4) && Math.abs(ix) < 3 && Math.abs(iz) < 3) 
		     		{
				        	return targetBlock(w, pos, ModBlocks.MITREAN_GLASS.get());
		     		}
			 	   	break;
    		}
        	// VarType 0 adds nothing.
        	switch(VarType) 
        	{
        	case 1: 
        		if(iy == 0 && (Math.abs(ix) < 2) && (Math.abs(iz) < 2)) 
        		{
		        	return targetBlock(w, pos, ModBlocks.MISTRUM_GRASS.get());
        		}
        		break;
        	case 2:
        		// Only the corner columns have |ix|+|iz| above 5 (3+3 = 6; 3+2 = 5 doesn't pass),
        		// so this turns them into pillars instead of logs.
        		if(Math.abs(ix) + Math.abs(iz) > 5) 
        		{
        			return targetBlock(w, pos, ModBlocks.MISTRUM_PILLAR.get());
        		}
        		break;
        	case 3: 
        		if (iy==0) 
        		{
        			return targetBlock(w, pos, ModBlocks.MISTRUM_CHISELED.get());
        		}
        		if(iy == 4 && (Math.abs(ix)==3 || Math.abs(iz)==3)) 
        		{
        			if (Tier > 0) 
        			{
		        		return targetBlock(w, pos, ModBlocks.MISTRUM_BRICK.get());	
        			}
        			else 
        			{
        				return targetBlock(w, pos, ModBlocks.MISTRUM_BRICK_SLAB.get());
        			}
        		}
            	break;
        	case 4: 
        		if (iy==0) 
        		{
        			return targetBlock(w, pos, ModBlocks.MISTRUM_DARKBRICK.get());
        		}
        		if(iy == 4 && (Math.abs(ix)==3 || Math.abs(iz)==3)) 
        		{
        			if (Tier > 0) 
        			{
		        		return targetBlock(w, pos, ModBlocks.MISTRUM_DARKBRICK.get());	
        			}
        			else 
        			{
        				return targetBlock(w, pos, ModBlocks.MISTRUM_DARKBRICK_SLAB.get());
        			}
        		}
            	break;
        	}
        // No rule matched, so construction decides through shouldMine.
        return 0;
	}

	/**
	 * Turns the core's structure into scaffolding. Corner pillars and supports are replaced for as
	 * long as matching blocks continue downward, then the 7x7 volume and type 3's roof pillar; it
	 * places scaffolding and removes nothing itself.
	 */
	public void destroySelf() 
	{
		World w = field_145850_b;
		// pillars
		boolean PillarScan = true;
    	int i = 0;
    	while(PillarScan) 
    	{
    		i--;
    		PillarScan = false;
    		if(w.func_180495_p(func_174877_v().func_177982_a(-3,i,-3)).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(func_174877_v().func_177982_a(-3,i,-3), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    		if(w.func_180495_p(func_174877_v().func_177982_a(3,i,-3)).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(func_174877_v().func_177982_a(3,i,-3), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}        	
    		if(w.func_180495_p(func_174877_v().func_177982_a(-3,i,3)).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(func_174877_v().func_177982_a(-3,i,3), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    		if(w.func_180495_p(func_174877_v().func_177982_a(3,i,3)).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(func_174877_v().func_177982_a(3,i,3), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    	}
    	
		// Supports follow the same stepped path as in construction.
		PillarScan = true;
		i = 1;
    	while(PillarScan) 
    	{
    		i--;
    		PillarScan = false;
    		BlockPos po = func_174877_v().func_177982_a(-4,i,-2-i);
    		if(w.func_180495_p(po).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(po, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}      
    		po = func_174877_v().func_177982_a(4,i,2+i);
    		if(w.func_180495_p(po).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(po, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    		po = func_174877_v().func_177982_a(-2-i,i,4);
    		if(w.func_180495_p(po).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(po, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    		po = func_174877_v().func_177982_a(2+i,i,-4);
    		if(w.func_180495_p(po).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
        	{
    			PillarScan = true;
    			w.func_180501_a(po, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
        	}       	
    	}
    	
    	BlockPos pos = func_174877_v();
    	int lo = 0;
    	int hei = 5;
    	if (Tier > 0) 
    	{
    		hei = 8;
    	}
    	if (Type_2 == 2) 
    	{
    		lo = -1;
    	}
		// The heights match construction: y 0 to 4, up to 7 with a Tier, from -1 for type 2.
		for (int ix = 0; ix < 7; ix++)
		{
			for (int iy = lo; iy < hei; iy++)
			{
				for (int iz = 0; iz < 7; iz++)
				{
					pos = func_174877_v().func_177982_a(ix - 3, iy, iz - 3);
					if (func_174877_v() != pos && w.func_180495_p(pos) != Blocks.field_150350_a.func_176223_P()) 
					{
						w.func_180501_a(pos, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
					}
				}
			}
		}
		if(Type_2 == 3) 
    	{
        	pos =  func_174877_v().func_177982_a(0,8,0);
    		w.func_180501_a(pos, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
    		pos = func_174877_v().func_177982_a(0,9,0);
    		w.func_180501_a(pos, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
    	}
	}

	/**
	 * Hands colony state to another core in range, the first in the tile-entity list, and makes it
	 * Center. It copies resources, phase, docks and the counters the party weights use. Nothing
	 * happens when this is the only core.
	 */
	public void transferCore() 
	{
		List<TileEntityCore> corl = nearbyColony();
		corl.remove(this);
		if (!corl.isEmpty()) 
		{
			TileEntityCore cor = corl.get(0);
			cor.Center = true;
			cor.Resources = Resources;
			cor.Phase = Phase;
			cor.defenseTurrets = defenseTurrets;
			cor.miniStructures = miniStructures;
			cor.StructureAdds = StructureAdds;
			cor.bridgeBlocks = bridgeBlocks;
			cor.defenseBlocks = defenseBlocks;
			cor.Docks = Docks;
		}
	}
	
	/**
	 * Cores in the world's loaded tile-entity list within 71 blocks (squared distance under 5041),
	 * skipping DocksDone cores.
	 */
	private List<TileEntityCore> nearbyColony()
	{	
		List<TileEntity> tiles = field_145850_b.field_147482_g;
		List<TileEntityCore> cores = new ArrayList();
        for (TileEntity tile : tiles) 
        {
        	if (tile instanceof TileEntityCore) 
        	{
	        	// Passing the tile's own height makes the vertical difference 0, so only x and z
	        	// count.
	        	double distance = tile.func_174877_v().func_218140_a(func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), true);
				if ((distance < 5041 && !((TileEntityCore) tile).DocksDone))
				{	
					cores.add((TileEntityCore) tile);
				}
        	}
		}
        return cores;
	}
	
	/**
	 * Cores with an assigned type: target 0 takes all of them, any other target only those whose
	 * StructureAdds equals it.
	 */
	private List<TileEntityCore> getTechs(List<TileEntityCore> colony, int target)
	{
		List<TileEntityCore> techs = new ArrayList();
        for (TileEntity tile : colony) 
        {
        	if (tile instanceof TileEntityCore && ((TileEntityCore) tile).Type_2 > 0 && (target == 0 || ((TileEntityCore) tile).StructureAdds == target)) 
        	{
        		techs.add((TileEntityCore) tile);
        	}
		}
        return techs;
	}
	
	/**
	 * True when any core in the list has exactly that Type_2; an empty list gives false.
	 */
	private boolean haveTechSpecific(List<TileEntityCore> colony, int target)
	{
        for (TileEntity tile : colony) 
        {
        	if (tile instanceof TileEntityCore && ((TileEntityCore) tile).Type_2 == target) 
        	{
	        	return true;
        	}
		}
        return false;
	}
	
	/**
	 * Unassigned cores within 71 blocks; unlike nearbyColony, this includes DocksDone cores.
	 */
	private List<TileEntityCore> nearbyColonyPurpose()
	{	
		List<TileEntity> tiles = field_145850_b.field_147482_g;
		List<TileEntityCore> cores = new ArrayList();
        for (TileEntity tile : tiles) 
        {
        	double distance = tile.func_174877_v().func_218140_a(func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), true);
			if (tile instanceof TileEntityCore && distance < 5041 && ((TileEntityCore) tile).Type_2 == 0)
			{	
				cores.add((TileEntityCore) tile);
			}
		}
        return cores;
	}
	
	/**
	 * Cores within 64 blocks horizontally (squared distance under 4096), excluding DocksDone, used
	 * as anchors for new cores.
	 */
	private List<TileEntityCore> nearbyColonyExpand()
	{	
		List<TileEntity> tiles = field_145850_b.field_147482_g;
		List<TileEntityCore> cores = new ArrayList();
        for (TileEntity tile : tiles) 
        {
        	double distance = tile.func_174877_v().func_218140_a(func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), true);
			if (tile instanceof TileEntityCore && distance < 4096 && !((TileEntityCore) tile).DocksDone)
			{	
				cores.add((TileEntityCore) tile);
			}
		}
        return cores;
	}

	
	/**
	 * Idle colony Mi within 80 blocks horizontally and 32 vertically: Objective Colony,
	 * ObjectiveProgress at or below 0, and not LOON or TONK_TURRET type.
	 */
	private List<EntityMi> nearbyMi() 
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(80, 32, 80);
		// The box is queried twice so found can be iterated while result is pruned, since removing
		// from the list being iterated would throw.
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, box);
		List<EntityMi> result = field_145850_b.func_217357_a(EntityMi.class, box);
		for (EntityMi mi: found) 
		{
			if(mi.Objective != "Colony" || mi.ObjectiveProgress > 0 || mi.func_200600_R() == ModEntities.LOON.get() || mi.func_200600_R() == ModEntities.TONK_TURRET.get()) 
			{
				result.remove(mi);
			}
		}
		return result;
	}
	
	/**
	 * An enemy is any player within 16 blocks horizontally and 8 vertically who is neither
	 * creative nor spectator, or any Mi in that box whose isTame() is true.
	 */
	private boolean nearbyEnemy()
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(16, 8, 16);
		List<EntityMi> mis = field_145850_b.func_217357_a(EntityMi.class, box);
		List<PlayerEntity> players = field_145850_b.func_217357_a(PlayerEntity.class, box);
		for (PlayerEntity player: players) 
		{
			if (!player.func_184812_l_() && !player.func_175149_v()) 
			{
				return true;
			}
		}
		for (EntityMi mi: mis) 
		{
			if (mi.isTame()) 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Every colony Mi within 100 blocks and 48 vertically, busy or not; goal 0 compares this head
	 * count with three per core.
	 */
	private List<EntityMi> nearbyAllMi() 
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(100, 48, 100);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, box);
		List<EntityMi> result = field_145850_b.func_217357_a(EntityMi.class, box);
		for (EntityMi mi: found) 
		{
			if(mi.Objective != "Colony" || mi.func_200600_R() == ModEntities.LOON.get() || mi.func_200600_R() == ModEntities.TONK_TURRET.get()) 
			{
				result.remove(mi);
			}
		}
		return result;
	}
	
	/**
	 * Whether a unit of this type with a Colony objective exists within 200 blocks horizontally
	 * and 48 vertically; buildMi uses it to spawn unique units once per area.
	 */
	private boolean haveSpecificMi(EntityType<?> type) 
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(200, 48, 200);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, box);
		for (EntityMi mi: found) 
		{
			if(mi.func_200600_R() == type && mi.Objective == "Colony") 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * All colony Mi within 48 blocks and 16 vertically, whatever they carry; goal 4 filters
	 * further.
	 */
	private List<EntityMi> nearbyEquippable() 
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(48, 16, 48);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, box);
		List<EntityMi> result = field_145850_b.func_217357_a(EntityMi.class, box);
		for (EntityMi mi: found) 
		{
			if(mi.Objective != "Colony")
			{
				result.remove(mi);
			}
		}
		return result;
	}
	
	/**
	 * Idle colony Mi in the 80-block box that can join a party. One Mi per home is always kept
	 * back. Example: three idle Mi sharing a core yield two.
	 */
	private List<EntityMi> nearbyUnemployed() 
	{
		int x = field_174879_c.func_177958_n();
		int y = field_174879_c.func_177956_o();
		int z = field_174879_c.func_177952_p();
		AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_72314_b(80, 32, 80);
		List<EntityMi> found = field_145850_b.func_217357_a(EntityMi.class, box);
		List<EntityMi> result = field_145850_b.func_217357_a(EntityMi.class, box);
		List<BlockPos> poses = new ArrayList(); 
		for (EntityMi mi: found) 
		{
			
			// A Mi qualifies when it is idle, has a home, and is either not an object or is of
			// TONK type; all others are removed.
			if(mi.Objective == "Colony" && mi.ObjectiveProgress <= 0 && mi.ObjectiveTarget != null && (!mi.isObject() || mi.func_200600_R() == ModEntities.TONK.get()))
			{
				// The first qualifying Mi seen for each home stays there and is removed from the
				// result; later ones with the same home are returned.
				if (!poses.contains(mi.ObjectiveTarget)) 
				{
					result.remove(mi);
					poses.add(mi.ObjectiveTarget);
				}
			}
			else 
			{
				result.remove(mi);
			}
		}
		return result;
	}
	
	/**
	 * Saves the colony state. Count, Goal, readyParty, findDocks, recents, turretMax and
	 * ResourceGain are not written, so after a reload they start from their field values and the
	 * docks search runs again if no docks were stored.
	 */
	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) 
	{
		super.func_189515_b(nbt);         
		nbt.func_74757_a("Center", Center);         
		nbt.func_74757_a("Done", Done);  
		nbt.func_74757_a("DocksDone", DocksDone);
		nbt.func_74768_a("Resources", Resources);     
		nbt.func_74768_a("VarType", VarType);   
            // Type_2 is stored under the key Type, which read uses too.
            nbt.func_74768_a("Type", Type_2);      
            nbt.func_74768_a("Tier", Tier);     
		nbt.func_74768_a("StructureAdds", StructureAdds);   
		nbt.func_74768_a("Phase", Phase);  
		nbt.func_74768_a("Bridges", bridgeBlocks);         
		nbt.func_74768_a("Strucs", miniStructures);   
		nbt.func_74768_a("Turrets", defenseTurrets);     
		nbt.func_74768_a("DefenseBlocks", defenseBlocks);

		// Mines are written only when there are any, and read treats a missing list as none.
		if(!mines.isEmpty()) 
		{
			ListNBT nlist2 = new ListNBT();
			for (BlockPos pos : mines) 
			{
				nlist2.add(NBTUtil.func_186859_a(pos));
			}
			nbt.func_218657_a("Mines", nlist2);
		}
		if (Docks != null) 
		{
			nbt.func_218657_a("Docks", NBTUtil.func_186859_a(Docks));
        }
		
		return nbt;
	}

	/**
	 * Restores what write stored; missing keys give false or 0, Phase included.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) 
	{
		super.func_230337_a_(state, nbt);      
		Center = nbt.func_74767_n("Center");     	        
		Done = nbt.func_74767_n("Done");         	        
		Resources = nbt.func_74762_e("Resources");          
		VarType = nbt.func_74762_e("VarType");    
            Type_2 = nbt.func_74762_e("Type");          
            Tier = nbt.func_74762_e("Tier");          
		StructureAdds = nbt.func_74762_e("StructureAdds");    
		Phase = nbt.func_74762_e("Phase");    
		bridgeBlocks = nbt.func_74762_e("Bridges");          
		miniStructures = nbt.func_74762_e("Strucs");    
		defenseTurrets = nbt.func_74762_e("Turrets");      
		defenseBlocks = nbt.func_74762_e("DefenseBlocks");      
		// Stored mines are appended to the current list.
		if (nbt.func_74764_b("Mines")) 
		{
			ListNBT nlist2 = (ListNBT) nbt.func_74781_a("Mines"); 
			for(int i=0; i<nlist2.size(); i++) 
			{
				mines.add(NBTUtil.func_186861_c(nlist2.func_150305_b(i)));
            }
		}		
		DocksDone = nbt.func_74767_n("DocksDone");    	
		if (nbt.func_74764_b("Docks")) 
		{
			Docks = NBTUtil.func_186861_c(nbt.func_74775_l("Docks"));
		}		
		
		// Marks the tile entity as changed after loading.
		this.func_70296_d();
	}
}
