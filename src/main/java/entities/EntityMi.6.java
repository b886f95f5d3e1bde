package entities;
import block.ModBlocks;
import block.TileEntityCore;
import com.mialliance.ModSounds;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FallingBlock;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    public static class StructureOrder extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private BlockPos position = null;

        private int Quota = 0;
        private int stuck = 0;
        private int vari = 0;

        @Override
        public void func_75246_d() {
            World world = tamable.field_70170_p;
            Random random = tamable.func_70681_au();

            // while on a mini building order, pave a platform when standing on a fluid surface
            if (tamable.ObjectiveProgress == 8) {
                // base material in water
            	BlockPos check = tamable.func_233580_cy_().func_177977_b();
                // This paves only where the block below holds fluid and the block above it
                // doesn't, that is, at the surface. The four horizontal neighbours get bricks
                // under the same test.
                if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                	tamable.field_70170_p.func_180501_a(check, ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                	check = tamable.func_233580_cy_().func_177977_b().func_177978_c();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177974_f();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177968_d();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177976_e();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                }
            }

            // Work runs only once every 40 ticks by default. Some orders shorten the next wait to
            // 20 or 8 ticks.
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 40;
                EntityMi mi = (EntityMi)this.tamable;
                TileEntity tileEntity;

                // With no target, the mob's own position is used so the core lookup below still
                // has a place to search from.
                if (mi.ObjectiveTarget == null) {
                    mi.ObjectiveTarget = mi.func_233580_cy_();
                }
                
                // if the target isn't a core, find a nearby one
                tileEntity = world.func_175625_s(mi.ObjectiveTarget);
                if (!(tileEntity instanceof TileEntityCore)) {
                    TileEntityCore colonyBase = nearbyColonyBase();

                    // With no core nearby, the objective is cleared and nothing else runs this
                    // pass.
                    if (colonyBase == null) {
                        mi.Objective = null;
                        return;
                    } else {
                        mi.ObjectiveTarget = colonyBase.func_174877_v();
                        tileEntity = world.func_175625_s(mi.ObjectiveTarget);
                    }
                }

                // DEFENCE
                if (mi.func_70638_az() instanceof PlayerEntity) {
                    // Only MI-type mobs with an empty Weapon respond here. Other mobs with a
                    // player target do nothing this pass.
                    if (mi.func_200600_R() == ModEntities.MI.get() && mi.Weapon == "") {
                        position = mi.ObjectiveTarget;

                        // play an alert sound if invasion is starting
                        if (!mi.canAttack) {
                        	// The pitch is 1/(0.8..1.2), which is about 0.83..1.25.
                        	tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.4F + 0.8F));
                            mi.canAttack = false;
                        }

                        // if it's close to the core, release it to defend
                        if (mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 64) {
                            mi.canAttack = true;
                            mi.ObjectiveProgress = 0;
                            mi.ObjectiveTarget2 = null;
                            mi.CheckObjective = null;
                            mi.CheckObjective2 = null;
                            mi.func_70624_b(null);
                            Quota = 0;
                        }
                        else {
                            path = mi.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                            navigation.func_75484_a(path, 1.5D);
                        }
                    }
                }

                // CONSTRUCTION
                else {
                    // tileEntity is a TileEntityCore here, since the lookup above either found one
                    // or returned early.
                    TileEntityCore core = (TileEntityCore)tileEntity;
                    mi.canAttack = true;

                    // if it's building the base
                    if (mi.ObjectiveProgress == 0) {
                        position = tamable.ObjectiveTarget;


                        // Cores above tier 0 build 5 blocks up, so the mob aims there.
                        if (core.Tier > 0) {
                            position = position.func_177981_b(5);
                        }

                        // if it's close to site, just build
                        if (core.Done == false && mi.func_70092_e(position.func_177958_n(), mi.func_233580_cy_().func_177956_o(), position.func_177952_p()) < 49) {
                            // While building, it shuffles 3 blocks in a random direction so it
                            // doesn't stand still.
                            path = mi.func_70661_as().func_179680_a(tamable.func_233580_cy_().func_177967_a(Direction.func_239631_a_(random), 3), 0);
                            // contribute
                            core.construction();
                        }

                        // if it's far from site, move towards it
                        else {
                            // Travel aims within ±2 blocks of the site in x and z so several mobs
                            // don't crowd one block.
                            path = mi.func_70661_as().func_225466_a((double)position.func_177958_n() + (double)random.nextInt(5) - 2D, position.func_177956_o(), (double)position.func_177952_p() + (double)random.nextInt(5) - 2D, 0);
                            
                            if (mi.func_110138_aP() > mi.func_110143_aJ()) {
                            	mi.func_70691_i(1);
                            }

                            // small chance to randomly move to neighbor if it's nowhere near a construction site
                            if (random.nextInt(8) == 0) {
                                TileEntityCore take = nearbyColonyRandom();

                                if (take != null && take.func_174877_v() != null) {
                                    tamable.ObjectiveTarget = take.func_174877_v();
                                }
                            }
                        }

                        navigation.func_75484_a(path, 0.8D);
                    } else {

                        BlockPos pos = null;
                        boolean chop;
                        int y;
                        int dx;
                        int dy;
                        int dz;
                        Block block;

                        boolean Checkout = false;
                        boolean Move = true;

                        // Orders other than base work steer toward ObjectiveTarget2 unless a
                        // branch below changes position.
                        position = tamable.ObjectiveTarget2;

                        // carry out the current order
                        switch (mi.ObjectiveProgress) {

                        // if it's digging a mine
                        case 1:
                            if (mi.CheckObjective == null) {
                                Quota = 0;

                                makeRoad();

                                // Once within 5 blocks horizontally of the mine spot, digging
                                // begins there.
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 25) {
                                    mi.CheckObjective = mi.ObjectiveTarget2;
                                }
                            }
                            else if (mi.CheckObjective2 == null) {

                                // The rows below the target (-1 and 0) are paved with one brick at
                                // the target itself. Above it, only the first solid block in rows
                                // 1..3 is broken per pass, and the loop stops there. So y only
                                // reaches 4 once the three blocks above are already clear.
                                for (y = -1; y < 4; y++) {
                                    if (y < 1) {
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                    }
                                    else {
                                        if (world.func_180495_p(mi.ObjectiveTarget2.func_177981_b(y)).func_185904_a().func_76220_a()) {
                                            world.func_175655_b(mi.ObjectiveTarget2.func_177981_b(y), false);
                                            // sometimes leave a torch behind
                                            if (y == 1 && random.nextInt(4) == 0) {
                                                world.func_180501_a(mi.ObjectiveTarget2.func_177981_b(y), Blocks.field_150478_aa.func_176223_P(), 3);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // if there's space above
                                if (y > 3) {

                                    // The shaft steps away from the core along whichever
                                    // horizontal axis already has the larger offset. For example,
                                    // a target at (110,70,103) with the core at (100,_,100) gives
                                    // dx 10 > dz 3, so the next step is (111,69,103).
                                    boolean dirx = (Math.abs(mi.ObjectiveTarget2.func_177958_n() - mi.ObjectiveTarget.func_177958_n()) > Math.abs(mi.ObjectiveTarget2.func_177952_p() - mi.ObjectiveTarget.func_177952_p()));
                                    int posx = ((mi.ObjectiveTarget2.func_177958_n() > mi.ObjectiveTarget.func_177958_n()) == true ? 1 : -1);
                                    int posz = ((mi.ObjectiveTarget2.func_177952_p() > mi.ObjectiveTarget.func_177952_p()) == true ? 1 : -1);

                                    // move in 1 direction
                                    BlockPos transpose = mi.ObjectiveTarget2.func_177982_a(posx, -1, 0);

                                    // or the other
                                    if (!dirx) {
                                        transpose = mi.ObjectiveTarget2.func_177982_a(0, -1, posz);
                                    }

                                    // Each stair step moves one block out and one block down.
                                    // Quota is reset because tunnel carving later counts from
                                    // zero.
                                    mi.ObjectiveTarget2 = transpose;
                                    Quota = 0;

                                    // once it's below y 50, start tunnelling from here
                                    if (mi.ObjectiveTarget2.func_177956_o() < 50) {
                                        // CheckObjective2 marks where tunnelling starts, and it is
                                        // also where the return trip first heads.
                                        mi.CheckObjective2 = mi.ObjectiveTarget2;
                                        for (y = 1; y < 4; y++) {
                                            if (world.func_180495_p(mi.ObjectiveTarget2.func_177981_b(y)).func_185904_a().func_76218_k()) {
                                                world.func_175655_b(mi.ObjectiveTarget2.func_177981_b(y), false);
                                            }
                                        }
                                        break;
                                    }

                                    // hit a fluid? drop this mine
                                    if (!world.func_204610_c(transpose).func_206888_e()) {
                                        // On fluid, the mine entry is dropped from the core's
                                        // list. Setting Quota to 12 sends the next pass straight
                                        // to the return branch, with the current position as the
                                        // first waypoint.
                                        core.mines.remove(mi.CheckObjective);
                                        Quota = 12;
                                        mi.CheckObjective2 = mi.func_233580_cy_();
                                    }
                                }
                            }
                            // if it's carving a tunnel
                            else {

                                if (Quota < 12) {
                                    pos = mi.ObjectiveTarget2.func_177981_b(1 + random.nextInt(3));
                                    chop = false;

                                    // The pick drifts one random step in x and z each try, at a
                                    // random height 1..3 above the tunnel point. It ends only once
                                    // it hits a solid block below harvest level 3. Mistrum brick
                                    // is skipped so the stair floor is never mined away.
                                    while (!chop) {
                                        pos = pos.func_177982_a(random.nextInt(3) - 1, 0, random.nextInt(3) - 1);

                                        if (!world.func_180495_p(pos).func_203425_a(ModBlocks.MISTRUM_BRICK.get())) {
                                            if (world.func_180495_p(pos).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos).getHarvestLevel() < 3) {
                                                    chop = true;
                                                    Quota++;
                                                    world.func_175655_b(pos, false);
                                                    position = pos;
                                                }
                                            }
                                        }
                                    }

                                    // After the twelfth block, the target snaps back to the tunnel
                                    // start so the return trip begins from there.
                                    if (Quota == 12) {
                                        mi.ObjectiveTarget2 = mi.CheckObjective2;
                                    }
                                }

                                else {
                                    // retrace the way back to the base
                                    if (mi.func_70092_e(mi.CheckObjective2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.CheckObjective2.func_177952_p()) < 4) {
                                        mi.ObjectiveTarget2 = mi.CheckObjective;
                                    }
                                    if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                        mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                    }
                                    Checkout = true;
                                }
                            }
                            break;

                        // if it's clearing or harvesting plants
                        case 2:
                            // Each scan adds 1, plus a bonus for what it handled, so the order
                            // ends once Quota passes 20.
                            if (Quota > 20) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // scan once it's close
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    Quota++;

                                    // 11x11 square
                                    for (dx = -5; dx < 6; dx++) {
                                        for (dz = -5; dz < 6; dz++) {
                                            pos = mi.ObjectiveTarget2.func_177982_a(dx, 0, dz);
                                            block = world.func_180495_p(pos).func_177230_c();

                                            // Logs count 2 no matter how tall the trunk is.
                                            // Mitrean logs are excluded, so the log pillars this
                                            // mob builds are never cleared.
                                            if (block.func_203417_a(BlockTags.field_200031_h) && !block.func_235332_a_(ModBlocks.MITREAN_LOG.get())) {
                                                world.func_175655_b(pos, false);
                                                // clear the rest of the trunk above it
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                Quota += 2;
                                                // Blocks further up the trunk are set to air
                                                // directly rather than broken, so they drop nothing.
                                                while (block.func_203417_a(BlockTags.field_200031_h) && !block.func_235332_a_(ModBlocks.MITREAN_LOG.get())) {
                                                    world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                                                    pos = pos.func_177984_a();
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                }
                                                // Pushing both loop counters past their bounds ends
                                                // the 11x11 scan after the first block it acts on.
                                                // Each visit therefore handles at most one plant.
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_222434_lW) {
                                                world.func_180501_a(pos, Blocks.field_222434_lW.func_176223_P(), 3);
                                                Quota += 3;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block.func_203417_a(BlockTags.field_226152_ab_)) {
                                                world.func_180501_a(pos, block.func_176223_P(), 3);
                                                Quota += 3;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_196555_aI) {
                                                world.func_175655_b(pos, false);
                                                Quota++;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_196608_cF) {
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                // Only the blocks above the first one are broken, so
                                                // the bottom block stays.
                                                while (block == Blocks.field_196608_cF) {
                                                    world.func_175655_b(pos, false);
                                                    pos = pos.func_177984_a();
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                    Quota += 3;
                                                }
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_150434_aF) {
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                if (block == Blocks.field_150434_aF) {
                                                    world.func_175655_b(pos, false);
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                    pos = pos.func_177984_a();
                                                    Quota += 3;
                                                }
                                                dx = 99;
                                                dz = 99;
                                            }
                                        }
                                    }
                                    // After each scan, the next spot is a random surface point
                                    // within ±10 blocks.
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(21) - 10, 3, random.nextInt(21) - 10));
                                }
                            }
                            break;

                        // if it's pillaring up on logs
                        case 3:
                            if (Quota > 89) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;

                                // To come down, it removes one log under its feet per 20-tick pass
                                // and does not move. Once it is off the logs, movement is allowed
                                // again.
                                if (world.func_180495_p(mi.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MITREAN_LOG.get())) {
                                    Move = false;
                                    world.func_175655_b(mi.func_233580_cy_().func_177977_b(), false);
                                    stuck = 0;
                                    timeToRecalcPath = 20;
                                }
                                else {
                                	mi.allowMove = true;
                                }
                            }
                            else {
                                // once it's close to the spot
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    // if it hasn't started yet or the spot is over a fluid, pick a new spot
                                    if (Quota == 0 || !world.func_204610_c(mi.ObjectiveTarget2.func_177977_b()).func_206888_e()) {
                                        // The first arrival (Quota 0) and any spot over fluid both
                                        // reroll the spot within ±10 blocks, snapped to the
                                        // surface. Quota 1 then starts the climb.
                                        mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(21) - 10, 3, random.nextInt(21) - 10));
                                        Quota = 1;
                                    }
                                    else {
                                        // Quota 1..28 gives 28 log-placing passes. Each one jumps
                                        // and waits only 8 ticks, so the mob climbs quickly.
                                        if (Quota < 29) {
                                            Quota++;
                                            // stand still, jump and place a log underneath
                                            Move = false;
                                            mi.allowMove = false;
                                            mi.field_70767_i.func_75660_a();
                                            timeToRecalcPath = 8;

                                            // The log goes under the feet only while airborne from
                                            // the jump, so it never replaces the block the mob is
                                            // standing on.
                                            if (!mi.func_233570_aj_()) {
                                                world.func_180501_a(mi.func_233580_cy_().func_177977_b(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                            }
                                            stuck = 0;
                                        }
                                        else {
                                            // From 29 up to 89, the mob just waits on top of the
                                            // pillar.
                                            Quota++;
                                            stuck = 0;
                                            Move = false;
                                        }
                                    }
                                }
                            }
                            break;

                        // if it's building a bridge
                        case 4:
                            if (Quota > 120) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // if it's reached its target, pick the next end point
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 4 && mi.func_233580_cy_().func_177956_o() == mi.ObjectiveTarget2.func_177956_o()) {
                                    // Each new end point adds 15, and every other pass adds 1, so
                                    // the order ends once the total passes 120. The end point is
                                    // 20..29 blocks away along one axis, then snapped to the
                                    // surface.
                                    Quota += 15;
                                    int offsetDist = random.nextInt(10) + 20;
                                    if (random.nextBoolean()) {
                                        offsetDist *= -1;
                                    }
                                    boolean alongX = random.nextBoolean();
                                    pos = alongX ? mi.ObjectiveTarget2.func_177982_a(offsetDist, 3, 0) : mi.ObjectiveTarget2.func_177982_a(0, 3, offsetDist);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

                                    if (alongX) {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                    }
                                    else {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                    }

                                    mi.CheckObjective = mi.func_233580_cy_();
                                    position = mi.CheckObjective;
                                }
                                else {
                                    if (Quota > 0) {
                                        Quota++;
                                        if (mi.CheckObjective == null) {
                                            mi.CheckObjective = position;
                                        }

                                        // if close to where it last built, extend the bridge one block forward
                                        if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                            core.bridgeBlocks++;
                                            // ObjectiveDirection holds a horizontal index and is
                                            // turned back into a Direction here. The bridge grows
                                            // one block per pass while the mob is within 2 blocks
                                            // of the last piece.
                                            mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                            // With fluid above the next block, the bridge is
                                            // raised one block so its surface stays above the
                                            // water line.
                                            if (!world.func_204610_c(mi.CheckObjective.func_177984_a()).func_206888_e()) {
                                                mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                            }
                                            // ramp towards the target's height
                                            if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.CheckObjective.func_177956_o() - mi.ObjectiveTarget2.func_177956_o() + 1) {
                                                mi.CheckObjective = mi.CheckObjective.func_177977_b();
                                            }
                                            if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.ObjectiveTarget2.func_177956_o() - mi.CheckObjective.func_177956_o() + 1) {
                                                mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                            }

                                            // make a floor and carve a path
                                        	pos = mi.CheckObjective;
                                            if (!world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                                                world.func_180501_a(pos.func_177977_b(), ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                                            }
                                            if (world.func_180495_p(pos).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos).getHarvestLevel() < 3) {
                                                    world.func_175655_b(pos, false);
                                                }
                                            }
                                            if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos.func_177984_a()).getHarvestLevel() < 3) {
                                                    world.func_175655_b(pos.func_177984_a(), false);
                                                }
                                            }
                                            if (world.func_180495_p(pos.func_177981_b(2)).func_177230_c() instanceof FallingBlock) {
                                                world.func_180501_a(pos.func_177981_b(2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                            }
                                        }
                                        position = mi.CheckObjective;
                                        timeToRecalcPath = 20;
                                    }
                                }
                            }
                            makeRoad();
                            break;

                        // if it's placing beacons
                        case 5:
                            // Each arrival adds 1, plus 2 more when a beacon is placed, so the
                            // order ends after at most 12 arrivals.
                            if (Quota > 11) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    Quota++;

                                    // if the area has no other beacons, place one
                                    if (!nearbyBeacons()) {
                                        Quota += 2;
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MI_BEACON.get().func_176223_P(), 3);
                                        world.func_180501_a(mi.ObjectiveTarget2.func_177984_a(), Blocks.field_222384_bX.func_176223_P(), 3);

                                        // The sign is looked up again after placement and is only
                                        // written when a tile entity is found there.
                                        SignTileEntity sign = (SignTileEntity)world.func_175625_s(mi.ObjectiveTarget2.func_177984_a());
                                        if (sign != null) {
                                        	sign.func_212365_a(0, new StringTextComponent("========="));
                                        	this.randomSign(sign);
                                        	sign.func_212365_a(3, new StringTextComponent("========="));
                                        }
                                    }

                                    // pick a new spot 15 to 24 blocks further out
                                    pos = random.nextBoolean() ? mi.ObjectiveTarget2.func_177982_a(random.nextInt(10) + 15, 3, random.nextInt(41) - 20) : mi.ObjectiveTarget2.func_177982_a(random.nextInt(41) - 20, 3, random.nextInt(10) + 15);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
                                }
                            }

                            // place a torch where it's dark
                            if (world.func_226658_a_(LightType.BLOCK, mi.func_233580_cy_()) < 3) {
                                if (world.func_204610_c(mi.func_233580_cy_()) == Fluids.field_204541_a.func_207188_f()) {
                                    if (world.func_180495_p(mi.func_233580_cy_().func_177977_b()).func_185904_a().func_76218_k()) {
                                        world.func_180501_a(mi.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                                    }
                                }
                            }
                            break;

                        // if it's resting at the base
                        case 6:
                            if (Quota > 100) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                            	Quota++;
                                if (core.Tier > 0) {
                                    // position was reset from ObjectiveTarget2 at the top of this
                                    // pass, so the 5-block raise never stacks from one pass to the
                                    // next.
                                    position = position.func_177981_b(5);
                                }
                                // stop once it's reached the spot
                                if (mi.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 1) {
                                    // The goal is stopped once the mob is within 1 block (squared
                                    // distance under 1) of the rest spot.
                                    this.func_75251_c();
                                }
                                // heal while resting
                                if (mi.func_110138_aP() > mi.func_110143_aJ()) {
                                	mi.func_70691_i(1);
                                }
                                if (random.nextInt(8) == 0) {
                                    TileEntityCore take = nearbyColonyRandom();
                                    if (take != null && take.func_174877_v() != null) {
                                        tamable.ObjectiveTarget = take.func_174877_v();
                                    }
                                }
                            }
                            break;

                        // if it's laying barbs or mines
                        case 7:
                            if (Quota > 60) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 9) {
                                    Quota += 15;
                                    // A mob lays either barbs (0) or mines (1) for a whole leg,
                                    // and the choice is rerolled at every new end point.
                                    vari = random.nextInt(2);
                                    int offsetDist = random.nextInt(10) + 20;
                                    if (random.nextBoolean()) {
                                        offsetDist *= -1;
                                    }
                                    boolean alongX = random.nextBoolean();
                                    pos = alongX ? mi.ObjectiveTarget2.func_177982_a(offsetDist, 3, 0) : mi.ObjectiveTarget2.func_177982_a(0, 3, offsetDist);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

                                    if (alongX) {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                    }
                                    else {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                    }

                                    mi.CheckObjective = mi.func_233580_cy_();
                                    position = mi.CheckObjective;
                                }
                                else {
                                    if (Quota > 0) {
                                        if (vari == 0) {
                                            Quota++;
                                            if (mi.CheckObjective == null) {
                                                mi.CheckObjective = position;
                                            }
                                            if (!world.func_204610_c(mi.CheckObjective.func_177977_b()).func_206888_e()) {
                                                // A spot over fluid is rerolled to a surface point
                                                // within -20..21 blocks.
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                            }
                                            if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 25) {
                                                core.defenseBlocks++;
                                                mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
                                                // place metallium barb
                                                pos = mi.CheckObjective;
                                                // Barbs go only into a non-solid spot that isn't on
                                                // top of another barb or mine, so they don't stack.
                                                if (!world.func_180495_p(pos).func_185904_a().func_76220_a() && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_MINE.get()) && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_BARBS.get())) {
                                                    world.func_180501_a(pos, ModBlocks.METALLIUM_BARBS.get().func_176223_P(), 3);
                                                }
                                            }
                                            position = mi.CheckObjective;
                                            timeToRecalcPath = 20;
                                        }
                                        else if (vari == 1) {
                                            Quota++;
                                            if (mi.CheckObjective == null) {
                                                mi.CheckObjective = position;
                                            }
                                            if (!world.func_204610_c(mi.CheckObjective.func_177977_b()).func_206888_e()) {
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                            }
                                            if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 25) {
                                                mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
                                                // mines are only placed now and then
                                                pos = mi.CheckObjective;
                                                // Mines go down on about 1 in 7 steps and count 6
                                                // toward defenseBlocks, where a barb counts 1.
                                                if (random.nextInt(7) == 0) {
                                                    if (!world.func_180495_p(pos).func_185904_a().func_76220_a() && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_MINE.get()) && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_BARBS.get())) {
                                                        core.defenseBlocks += 6;
                                                        world.func_180501_a(pos, ModBlocks.METALLIUM_MINE.get().func_176223_P(), 3);
                                                    }
                                                }
                                            }
                                            position = mi.CheckObjective;
                                            timeToRecalcPath = 20;
                                        }
                                    }
                                }
                            }
                            break;

                        // if it's building a mini building
                        case 8:
                            if (Quota > 40) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 100) {
                                    // Quota goes 21, then 42, so the first arrival only picks a
                                    // new spot. The second arrival builds exactly one structure,
                                    // and the pass after that checks out. The < 100 squared check
                                    // means within 10 blocks horizontally.
                                    Quota += 21;
                                    if (Quota > 40) {
                                        core.miniStructures++;
                                        dx = 0; dy = 0; dz = 0;

                                        // pick one of four small buildings
                                        switch (random.nextInt(4)) {

                                            // 5x5 hut with ores inside
                                        case 0:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {
                                                            if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1) {
                                                                if (random.nextBoolean()) {
                                                                    world.func_180501_a(pos, Blocks.field_150366_p.func_176223_P(), 3);
                                                                }
                                                                else {
                                                                    if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, ModBlocks.MISTRUMORE.get().func_176223_P(), 3);
                                                                    }
                                                                    else if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, ModBlocks.METALLIUMORE.get().func_176223_P(), 3);
                                                                    }
                                                                    else {
                                                                        world.func_180501_a(pos, Blocks.field_150352_o.func_176223_P(), 3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 hut with supplies inside
                                        case 1:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {
                                                            if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1) {
                                                                if (random.nextInt(3) == 0) {
                                                                    world.func_180501_a(pos, ModBlocks.MI_SUPPLIES.get().func_176223_P(), 3);
                                                                }
                                                            }
                                                        }
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 plated floor with workstations
                                        case 2:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);

                                                        if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 0) {
                                                            world.func_180501_a(pos, ModBlocks.METALLIUM_PLATING.get().func_176223_P(), 3);
                                                        }
                                                        else {
                                                            if (dy < 1) {
                                                                world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                            }
                                                            else {
                                                                if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1 && random.nextInt(3) == 0) {
                                                                    if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, Blocks.field_150462_ai.func_176223_P(), 3);
                                                                    }
                                                                    else {
                                                                        world.func_180501_a(pos, Blocks.field_150460_al.func_176223_P(), 3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 plank platform with a slab rim and a block in the centre
                                        case 3:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (((Math.abs(dx) < 2 && Math.abs(dz) < 2) || dy == -1) && dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
                                                        }
                                                        else if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK_SLAB.get().func_176223_P(), 3);
                                                        }
                                                        else if (Math.abs(dx) < 1 && Math.abs(dz) < 1 && dy == 1) {
                                                            world.func_180501_a(pos, Blocks.field_222433_lV.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                        }
                                    }
                                    // The next spot is a random surface point -20..21 blocks away.
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                }
                            }
                            break;

                        // if it's waiting out the night
                        case 20:
                            mi.ObjectiveTarget2 = mi.ObjectiveTarget;

                            // The mob checks out at daytime. At night it only keeps moving while
                            // within 2 blocks of the core.
                            if (world.func_72935_r()) {
                                Checkout = true;
                            }
                            else {
                                Move = false;
                                // keep moving only while close to the core
                                if (mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.ObjectiveTarget.func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 4) {
                                    Move = true;
                                }
                                // jump now and then
                                if (random.nextInt(6) == 0) {
                                    mi.field_70767_i.func_75660_a();
                                }
                            }
                            break;

                        // if it's building a tunnel
                        case 21:
                            if (Quota > 4) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // done once it reaches the target
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 4 && mi.func_233580_cy_().func_177956_o() == mi.ObjectiveTarget2.func_177956_o()) {
                                    // Reaching the target within 2 blocks and at the same height
                                    // ends the tunnel.
                                    Quota = 5;
                                }
                                else {
                                    if (mi.CheckObjective == null) {
                                        mi.CheckObjective = mi.func_233580_cy_();
                                        boolean targetEast = mi.func_233580_cy_().func_177958_n() < mi.ObjectiveTarget2.func_177958_n();
                                        boolean targetSouth = mi.func_233580_cy_().func_177952_p() < mi.ObjectiveTarget2.func_177952_p();
                                        boolean dirx = Math.abs(mi.func_233580_cy_().func_177958_n() - mi.ObjectiveTarget2.func_177958_n()) > Math.abs(mi.func_233580_cy_().func_177952_p() - mi.ObjectiveTarget2.func_177952_p());

                                        if (dirx) {
                                            mi.ObjectiveDirection = (targetEast ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                        }
                                        else {
                                            mi.ObjectiveDirection = (targetSouth ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                        }
                                    }

                                    // if close to where it last dug, carve one block forward
                                    if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                        mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                        if (!world.func_204610_c(mi.CheckObjective.func_177984_a()).func_206888_e()) {
                                            mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                        }
                                        // ramp towards the target's height
                                        if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.CheckObjective.func_177956_o() - mi.ObjectiveTarget2.func_177956_o() + 1) {
                                            mi.CheckObjective = mi.CheckObjective.func_177977_b();
                                        }
                                        if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.ObjectiveTarget2.func_177956_o() - mi.CheckObjective.func_177956_o() + 1) {
                                            mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                        }

                                        // make a floor and carve a path
                                        pos = mi.CheckObjective;
                                        if (!world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                                            world.func_180501_a(pos.func_177977_b(), ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                                        }
                                        // Quota counts only steps that needed no digging, so the
                                        // tunnel ends after five open or too-hard steps, or on
                                        // arrival.
                                        if (world.func_180495_p(pos).func_185904_a().func_76220_a() && world.func_180495_p(pos).getHarvestLevel() < 3) {
                                            world.func_175655_b(pos, false);
                                        }
                                        else {
                                            Quota++;
                                        }
                                        if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
                                            if (world.func_180495_p(pos.func_177984_a()).getHarvestLevel() < 3) {
                                                world.func_175655_b(pos.func_177984_a(), false);
                                            }
                                        }
                                        if (world.func_180495_p(pos.func_177981_b(2)).func_177230_c() instanceof FallingBlock) {
                                            world.func_180501_a(pos.func_177981_b(2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                        }
                                    }
                                    // These checks end the tunnel once it has passed the target
                                    // along its direction, so it doesn't keep digging beyond it.
                                    if (mi.ObjectiveDirection == Direction.EAST.func_185119_l() && mi.CheckObjective.func_177958_n() > mi.ObjectiveTarget2.func_177958_n()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.WEST.func_185119_l() && mi.CheckObjective.func_177958_n() < mi.ObjectiveTarget2.func_177958_n()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.SOUTH.func_185119_l() && mi.CheckObjective.func_177952_p() > mi.ObjectiveTarget2.func_177952_p()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.NORTH.func_185119_l() && mi.CheckObjective.func_177952_p() < mi.ObjectiveTarget2.func_177952_p()) {
                                        Quota = 5;
                                    }

                                    position = mi.CheckObjective;
                                    timeToRecalcPath = 20;
                                }
                            }
                            break;

                        // if it's building a turret
                        case 22:
                            if (Quota > 40) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    // As with mini buildings, the turret is built on the second
                                    // arrival. The < 16 squared check means within 4 blocks
                                    // horizontally.
                                    Quota += 21;
                                    if (Quota > 40) {
                                        // stop at the core's turret limit
                                        if (core.defenseTurrets >= core.turretMax) {
                                            // Leaving here exits the whole order switch, so no new
                                            // spot is picked. Quota is already above 40, so the
                                            // next pass takes the checkout branch without building
                                            // or counting another turret.
                                            break;
                                        }
                                        core.defenseTurrets++;
                                        dx = 0; dy = 0; dz = 0;

                                        // pick a turret base design
                                        switch (random.nextInt(3)) {

                                        case 0:
                                            // a pillar with a turret on top
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                world.func_180501_a(pos, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                // The pillar runs 7 blocks high (dy 0..6), and the
                                                // turret is spawned one block above the top.
                                                if (dy == 6) {
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world, pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        case 1:
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                world.func_180501_a(pos, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                                if (dy == 6) {
                                                    for (dz = -1; dz < 2; dz++) {
                                                        for (dx = -1; dx < 2; dx++) {
                                                            world.func_180501_a(pos, ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world , pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        case 2:
                                            for (dy = 0; dy < 3; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy == 0) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {}
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                world.func_180501_a(pos, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                if (dy == 6) {
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world, pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                        }
                                    }
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                }
                            }
                            break;

                        // if it's building a core
                        case 23:
                            if (Quota > 0) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 49) {
                                    if (!world.func_180495_p(mi.ObjectiveTarget2).func_203425_a(ModBlocks.MI_CORE.get())) {
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().func_176223_P(), 3);

                                        core = (TileEntityCore)world.func_175625_s(mi.ObjectiveTarget2);
                                        // Only a core freshly placed here gets these values. Tier
                                        // is 1..4, which puts its build site 5 blocks up, as in
                                        // the base-building branch.
                                        core.Type_2 = 20;
                                        core.DocksDone = true;
                                        core.Tier = 1 + random.nextInt(4);
                                    }
                                    else {
                                        core = (TileEntityCore)world.func_175625_s(mi.ObjectiveTarget2);
                                    }
                                    // if it's finished
                                    if (core.Done) {
                                        Quota = 1;
                                    }
                                    // otherwise keep working on the site
                                    else {
                                        if (mi.func_70092_e(position.func_177958_n(), mi.func_233580_cy_().func_177956_o(), position.func_177952_p()) < 49) {
                                            position = tamable.func_233580_cy_().func_177967_a(Direction.func_239631_a_(random), 3);
                                            // contribute
                                            core.construction();
                                        }
                                        else {
                                            // wander around the site
                                            position = new BlockPos((double)position.func_177958_n() + (double)random.nextInt(5) - 2D, position.func_177956_o(), (double)position.func_177952_p() + (double)random.nextInt(5) - 2D);
                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                        }

                        // once the order is done and it's back near the core, check out
                        if (Checkout && mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 64) {
                            mi.ObjectiveProgress = 0;
                            mi.ObjectiveTarget2 = null;
                            mi.CheckObjective = null;
                            mi.CheckObjective2 = null;

                            core.Resources += 5;
                            Quota = 0;
                        }
                        else {
                            // if it's told to move, set a path. otherwise, freeze
                            if (Move) {
                                // Move false freezes navigation for this pass, which the pillar
                                // and night orders rely on.
                                path = mi.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                                if (!navigation.func_75484_a(path, this.speedModifier)) {
                                    // if it can't path there
                                    if (mi.ObjectiveProgress > 0) {
                                        // count how long it's been standing still away from the spot
                                        if ((mi.func_213322_ci().field_72450_a + mi.func_213322_ci().field_72449_c) == 0 && mi.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) > 16) {
                                            stuck++;
                                            // first try to path towards it from a different spot
                                            if (stuck > 4) {
                                                // This aims at a point 10 blocks from the spot on
                                                // the mob's own side, with the vertical part scaled
                                                // by 20, to try a different approach. For example,
                                                // with the mob at (0,64,0) and the spot at
                                                // (30,64,0), the unit vector is (-1,0,0) and the new
                                                // aim is (20,64,0).
                                                Vector3d diff = new Vector3d((double)mi.func_233580_cy_().func_177958_n() - position.func_177958_n(), (double)mi.func_233580_cy_().func_177956_o() - position.func_177956_o(), (double)mi.func_233580_cy_().func_177952_p() - position.func_177952_p()).func_72432_b().func_216372_d(10, 20, 10);
                                                path = mi.func_70661_as().func_225466_a(position.func_177958_n() + diff.field_72450_a, position.func_177956_o() + diff.field_72448_b, position.func_177952_p() + diff.field_72449_c, 0);
                                                navigation.func_75484_a(path, this.speedModifier);
                                            }
                                            // then dig a tunnel to it, or give up
                                            if (stuck > 9) {
                                                // After ten stuck passes in a row, it switches to
                                                // the tunnel order (21) aimed at the unreachable
                                                // spot. Only MI and COMMANDO types keep that order;
                                                // any other type drops back to base work (progress
                                                // 0).
                                                mi.ObjectiveProgress = 21;
                                                Quota = 0;
                                                stuck = 0;
                                                mi.ObjectiveTarget2 = position;
                                                mi.CheckObjective = null;
                                                if (tamable.func_200600_R() != ModEntities.MI.get() && tamable.func_200600_R() != ModEntities.COMMANDO.get()) {
                                                    mi.ObjectiveProgress = 0;
                                                }
                                            }
                                        }
                                        else {
                                            // Any movement or closeness resets the counter, so
                                            // only consecutive stuck passes lead to the fallback.
                                            stuck = 0;
                                        }
                                    }
                                }
                                else {
                                    stuck = 0;
                                }
                            }
                            else {
                            	navigation.func_75499_g();
                            }
                        }
                    }
                }
            }
        }
    }
}
