package entities;
import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob
{
	/** Build types:
	PlaceTrees Plants saplings nearby unless more than three trees are already in range.
	CutTrees Fells up to five logs or leaves around the target.
	Armory, Mine, Greenery, GoobGrow Places or clears at most one block of the structure per call.
	**/
	
	protected void Build(BlockPos where, String type)
	{
		// Each call places at most one block and then returns, so a structure grows one block per
		// call, lowest layer first. Clearing does not return, so one call can remove many blocks.
		// Supplies and the final clear run only on a call that found nothing left to place.
		BlockPos mine = where;
  	  	boolean t1 = false;
  	  	int rep = 0;
  	  	switch(type)
  	  	{
	  	  	case "PlaceTrees":
	  			for (int by = -2; by < 3; ++by)
					for (int bx = -4; bx < 5; ++bx)
						for (int bz = -4; bz < 5; ++bz)
						{
							mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196674_t) || field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K))
							{
								// rep is shared with the planting loop below, so every counted
								// block lowers how many get planted: none found allows four
								// plantings, two found allows two.
								if(++rep > 3)
								{t1 = true; break;}
							}
						}

	  			// Planting covers 11x11 columns, wider than the 9x9 count, and tries each air spot
	  			// above one of the two ground types with a one-in-three chance.
	  			if(!t1)
					for (int by = -2; by < 3; ++by)
						for (int bx = -5; bx < 6; ++bx)
							for (int bz = -5; bz < 6; ++bz)
							{
								mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
								if(field_70170_p.field_73012_v.nextInt(3) == 0 && field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) || field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i) )) //Create plant
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
									if(++rep > 3) return;
								}
							}
	  		  break;
	  	  	case "CutTrees":
				// Scans 15x15 columns from 2 below to 15 above the target.
				for (int by = -2; by < 16; ++by)
					for (int bx = -7; bx < 8; ++bx)
						for (int bz = -7; bz < 8; ++bz)
						{
							mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) || field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196642_W))
							{
								// Every matched block of this type adds to the beacon's Obtains,
								// even when it is replanted rather than removed.
								if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) && field_70170_p.func_175625_s(ObjectiveTarget) instanceof TileEntityFriendlyBeacon)
								{
									((TileEntityFriendlyBeacon)field_70170_p.func_175625_s(ObjectiveTarget)).Obtains++;
								}
								// On one of the two ground types, this block is swapped for the
								// block PlaceTrees plants, so the spot is replanted. Anything else
								// is removed.
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) && (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) || field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i) ))
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
								else
									field_70170_p.func_175655_b(mine, false);
								// Stops after the fifth matched block.
								if(++rep > 4) return;
							}
						}
				break;
	  	  	case "Armory":
	  			for (int by = -3; by < 5; ++by)
					for (int bx = -5; bx < 6; ++bx)
						for (int bz = -5; bz < 6; ++bz)
						{
							// The footprint is a diamond of Manhattan radius 8. The ring at
							// exactly 8 becomes pillars on the wall layers.
							if(Math.abs(bz)+Math.abs(bx) < 9)
							{
								
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								// Layers below -1 are filled only where air, so existing ground is
								// kept. Layer -1 is forced to brick.
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == 4)
								{
									// Roof is glass within Manhattan distance 3 of the centre and
									// brick beyond. For example, (2,1) gives glass and (3,1) gives
									// brick.
									if(Math.abs(bz)+Math.abs(bx) < 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_GLASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 8)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										// Above the floor the interior is cleared except the
										// centre column (bx = bz = 0).
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) || (bx == 0 && bz == 0)))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			GenerateSupplies(where);
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  			break;
	  	  	case "Mine":
  	  		for (int by = -6; by < 3; ++by)
				for (int bx = -6; bx < 7; ++bx)
					for (int bz = -6; bz < 7; ++bz)
					{
						// Mine uses a diamond of radius 9. Layers -6 to -4 are filled only where
						// air.
						if(Math.abs(bz)+Math.abs(bx) < 10)
						{
							mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
							if (by < -3)
							{
								if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_150348_b.func_176223_P(), 3);
									return;
								}
							}
							else
							{
								if(Math.abs(bz)+Math.abs(bx) == 9)
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									// Chiseled square rings at 4, 5 and 6 on layers -3, -2 and -1
									// form steps that widen upward. Ring-9 pillars are checked
									// first, so they win where both apply.
									if(by == -3 && (Math.abs(bx) == 4 || Math.abs(bz) == 4))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else if(by == -2 && (Math.abs(bx) == 5 || Math.abs(bz) == 5))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else if(by == -1 && (Math.abs(bx) == 6 || Math.abs(bz) == 6))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) || (bx == 0 && bz == 0)))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
					}
  	  		// Supplies go two below the centre, inside the cleared area.
  	  		GenerateSupplies(where.func_177979_c(2));
  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
	  	  	case "Greenery":
				for (int by = -3; by < 5; ++by)
					for (int bx = -4; bx < 5; ++bx)
						for (int bz = -4; bz < 5; ++bz)
						{
							// Greenery uses a diamond of radius 6. On the floor, the part beyond
							// distance 4 is planks and the inner part is grass.
							if(Math.abs(bz)+Math.abs(bx) < 7)
							{
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(Math.abs(bz)+Math.abs(bx) > 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else if (by == 4 && (Math.abs(bz)+Math.abs(bx) == 6))
								{
									// The top-layer ring is brick because this test runs before
									// the general pillar case.
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 6)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)|| (bx == 0 && bz == 0) ))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			// Greenery and GoobGrow never call GenerateSupplies.
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
	  	  	case "GoobGrow":
				for (int by = -3; by < 7; ++by)
					for (int bx = -5; bx < 6; ++bx)
						for (int bz = -5; bz < 6; ++bz)
						{
							// Same layout as Greenery, with radius 8 and height up to 6.
							if(Math.abs(bz)+Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(Math.abs(bz)+Math.abs(bx) > 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else if (by == 6 && (Math.abs(bz)+Math.abs(bx) == 8))
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 8)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)|| (bx == 0 && bz == 0) ))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
  	  	}
	

	}

	protected EntityMi Leader(EntityMi who)
	{
		List<EntityMi> all = findLeader(who);
		// Returns null when no leader matches. Otherwise it returns the first match in the order
		// the world query gives.
		if(all.isEmpty())
		{
			return null;
		} else return all.get(0);
	}
	
	protected boolean canBuild()
	{
		// Building is allowed only while the core block sits two above ObjectiveTarget.
		return field_70170_p.func_180495_p(ObjectiveTarget.func_177981_b(2)).func_203425_a(ModBlocks.MITREAN_CORE.get());
	}
	
	protected void goHome(EntityMi Mi)
	{
		// Resets to the home facility objective with progress 1 and facility id 0.
		Mi.Objective = "FacilityGroup";
		Mi.ObjectiveTarget = Mi.friendlyHome;
		Mi.friendlyFacilityID = 0;
		Mi.ObjectiveProgress = 1;
	}
	
	protected BlockPos FindScoutTarget(EntityMi Mi)
	{
		BlockPos pos = Mi.func_233580_cy_();
		int x , y;
		Random rr = Mi.field_70146_Z;
		x = 0;
		y = 0;
		boolean n = false;
		
		int c = 0;
		
		//Hop 25-39 blocks in a random direction, retrying a few times while the spot is ocean
		do
		{
			// At most six hops are made. The last candidate is returned even if it is still ocean.
			c++;
			x = 25 + rr.nextInt(15);
			y = 25 + rr.nextInt(15);
			// Each axis moves 25 to 39 blocks, and each sign is chosen independently.
			n = rr.nextBoolean();
			if(n)
			{
				x *= -1;
			}
			n = rr.nextBoolean();
			if(n)
			{
				y *= -1;
			}
			// Each retry offsets from the previous candidate, not from the start, so retries drift
			// further away.
			pos = pos.func_177982_a(x, 0, y);
			// Snaps the candidate to the surface height, ignoring leaves.
			pos = Mi.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
		}
		while(c == 0 || (c < 6 && Mi.field_70170_p.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN));
		return pos;
	}
	
	protected boolean isBeaconCandidate(BlockPos pos)
	{
		// Any beacon or core within the 400.0 threshold of pos rules it out. With no such tile
		// entities, every position qualifies.
		List<TileEntity> list = this.field_70170_p.field_147482_g;
		for(TileEntity ent : list)
			if(ent instanceof TileEntityFriendlyBeacon || ent instanceof TileEntityFriendlyCore)
				if(ent.func_174877_v().func_218140_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true) < 400.0D)
					return false;
		return true;
	}
	
	protected List<EntityMi> findLeader(EntityMi cast)
	{
		List<EntityMi> result = cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(64.0D, 32.0D, 64.0D), (Mi) -> 
		{
			// A match must share Objective and missionID with the caller and be marked as a
			// leader.
			return Mi.Objective == cast.Objective && Mi.missionID == cast.missionID && Mi.isFriendlyLeader;
		});
		return result;
	}
}
