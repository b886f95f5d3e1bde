/*
 * Schedules and spawns squads of Mi units near players on a server world. The interface method
 * runs one pass: while nextTick is positive it handles offhand spawner items and colony upkeep
 * whenever spawnCheck allows, and otherwise it rolls a scheduled mission from world age,
 * difficulty, obelisks and config, resets nextTick, picks the players to target and calls
 * spawnSquad for each. spawnSquad turns the mission into a point budget and spends it on rolled
 * unit types, handing each unit to spawnPatrolMember and calling alertRadio once the leader
 * appears. The mission travels between these methods in instance fields such as TargetType,
 * Points, HighestRoll and TargetAmmo, not in parameters, so those fields must be set before
 * spawnSquad runs and they carry over from one call to the next.
 */
package entities;

import block.ModBlocks;
import block.TileEntityAnchor;
import block.TileEntityBeacon;
import block.TileEntityCore;
import block.TileEntityForgottenAltar;
import block.TileEntityObeliskActive;
import block.TileEntityPortal;
import block.TileEntityRadar;
import block.TileEntityRadio;
import block.TileEntityRax;
import block.TileEntityTotem;
import block.TileEntityWorldward;

import com.mialliance.MiConfigCommon;
import com.mialliance.ModSounds;

import item.ItemMiSpawner;
import item.ItemSpawner;
import item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.ISpecialSpawner;
import net.minecraftforge.common.ForgeHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One instance holds one mission at a time, and fields such as obel, first, Army and LastRoll keep
 * their values across passes for as long as the instance lives.
 */
public class MiSquadSpawner implements ISpecialSpawner {
    /**
     * Wait value for the next scheduled mission. While it is above zero the spawner-item branch
     * runs. At zero or below a scheduled mission is rolled, and this is reset from the mission
     * type, the difficulty, the ward and anchor count and MI_SPAWNRATE.
     */
    public int nextTick;
    /**
     * Gate for the spawner-item branch: the branch sets it to 200 each time it runs, and returns
     * at once while it is above zero.
     */
    public int spawnCheck;
    /**
     * Base unit budget of the current mission, before spawnSquad applies the nearby-player, radar,
     * portal and MI_SPAWNSIZE factors.
     */
    private int Points;
    /**
     * Mission number of a scheduled pass: 2 and 5 give Explore, 3 Hunt, 7 Build, 8 Message, 10 a
     * specialist squad and 20 an assault wave, and any other value falls to the Scout or Guardian
     * default.
     */
    private int Type;
    /**
     * Tier of the scheduled mission, 0 to 3, which raises point budgets and unlocks unit options;
     * the spawner-item path passes its own strength to spawnSquad and leaves this field as it was.
     */
    private int Power;
    /**
     * Upper bound of the troop roll, which draws 1 to HighestRoll: 20 allows only infantry, 26
     * adds archers, 31 goobs, 35 commandos and wizards, and 39 technicians, tonks and the top
     * tier. It must be at least 1.
     */
    private int HighestRoll;
    /**
     * Copied into each unit's Ammo; a Hunt spawner item does not set it, so it keeps the value
     * from the previous mission.
     */
    private int TargetAmmo;
    /**
     * Wave counter of an assault army, 0 when none runs; from 2 upward Hunt leaders lose their
     * charge bonus and greeting.
     */
    private int Army;
    /**
     * Shared counters: rr holds the troop roll and later a tunnel index, rr2 the spawn-position
     * tries and a tunnel index, rr3 the tunnel layer; each use sets them before reading.
     */
    private int rr, rr2, rr3;
    /**
     * Last type rolled in the two highest tiers, used to reroll once when the new roll repeats it;
     * the lower tiers neither read nor update it.
     */
    private int LastRoll;
    /**
     * Block being examined while a miners' tunnel is prepared.
     */
    private BlockPos rrpos;
    /**
     * Mission name read by spawnSquad and spawnPatrolMember to choose fixed rolls, placement,
     * chatter sound, leader stats and each unit's MissionType.
     */
    private String TargetType;
    /**
     * Set to "Specialist" only by mission type 10 and cleared to an empty string at the start of
     * each scheduled pass; when set, each targeted player gets a separately chosen specialist
     * squad.
     */
    private String TargetSpawning;
    /**
     * Ranges over 0 to 9; spawnSquad turns the squad into riders when this is above 7 and riders
     * are enabled, so a random variant gives that a 2 in 10 chance.
     */
    private int TargetVariant;
    /**
     * Order copied into each unit's Objective; only Miners, Assassinate and Snipers squads set it,
     * and each scheduled pass clears it to null.
     */
    private String TargetObjective;
    /**
     * Copied into each unit's ObjectiveTarget; spawnSquad assigns it the same mutable position
     * object that it later moves for every unit.
     */
    private BlockPos TargetLocation;
    /**
     * Yaw angle copied into each unit's ObjectiveDirection; only Miners set it, facing from their
     * spawn spot back toward the player.
     */
    private float TargetDirection;
    /**
     * True until the first scheduled mission is rolled and again after an assault ends; while
     * true, a Message roll (type 8) is replaced, so no assault starts on that roll.
     */
    private boolean first = true;
    /**
     * Becomes true once an active obelisk tile entity is seen and is never reset in this class; it
     * lifts scheduled missions to the top tier, adds 2 to spawner-item strength and sets found
     * colony cores to Phase 2.
     */
    private boolean obel = false;
    /**
     * Reset on each spawner-item pass and set when any player has a central colony core in range;
     * while false, a quarter of rolls above type 5 turn into Build missions.
     */
    private boolean haveColony = false;
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Runs one spawning pass and returns 0 on every path. Nothing happens unless the second
     * argument is true and MI_SPAWN is on.
     */
    @Override
    public int func_230253_a_(ServerWorld world, boolean p_225722_2_, boolean p_225722_3_) {
        if (!p_225722_2_) {
            return 0;
        } else if (!MiConfigCommon.MI_SPAWN.get()) {
            return 0;
        } else {
            // One world random drives every roll of this pass and is handed on to spawnSquad.
            Random random = world.field_73012_v;
            // A world younger than 100 ticks with nextTick below 100 gets a first delay of 3000 to
            // 5999 divided by MI_SPAWNRATE; a roll of 4000 at rate 2.0 becomes 2000.
            if (world.func_82737_E() < 100L && nextTick < 100) {
                this.nextTick = 3000 + random.nextInt(3000);
                this.nextTick = (int) Math.round((double) this.nextTick * (1.0 / MiConfigCommon.MI_SPAWNRATE.get()));
            }

            // A positive nextTick means no scheduled mission is due, so only spawner items and
            // colony upkeep are handled.
            if (this.nextTick > 0) {
                if (spawnCheck > 0) {
                    return 0;
                } else {
                    // Once set to 200, later passes leave at the check above until spawnCheck is
                    // back at zero or below.
                    spawnCheck = 200;
                    haveColony = false;
                    // The obelisk scan repeats only until one is found; after that obel stays true
                    // and the scan is skipped.
                    if (!obel) {
                        List<TileEntity> obels = world.field_147482_g;//look for an active obelisk
                        for (TileEntity te : obels) {
                            if (te instanceof TileEntityObeliskActive) {obel = true;break;}
                        }
                    }
                // Every player in the world is handled in turn, so several players holding spawner
                // items each get a squad in the same pass.
                for(PlayerEntity player : world.func_217369_A()) {
                        if (player != null) {
                            // Colony upkeep runs only when the world's func_72935_r check is true.
                            if (world.func_72935_r()) {
                                List<TileEntity> cols = world.field_147482_g;//get the central colony
                                TileEntityCore colony = null;
                                // The range is a squared distance of 160000, i.e. 400 blocks; the
                                // loop stops at the first central core inside it, which need not
                                // be the nearest one.
                                double closestDist = 40000.0 * 4;
                                for (TileEntity te : cols) {
                                    if (te instanceof TileEntityCore) {
                                        if (((TileEntityCore) te).Center) {
                                            if (player.func_70092_e(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()) < closestDist) {
                                                colony = (TileEntityCore) te;
                                                closestDist = player.func_70092_e(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // A core near several players gains 2 resources per player in one
                                // pass, since this runs inside the player loop.
                                if (colony != null) {
                                    haveColony = true;
                                    colony.ResourceGain += 2;//increase resources (mathematical)
                                    if (obel) colony.Phase = 2;
                                }
                            }
                            // The offhand stack is checked: the spawner's Spawn string becomes the
                            // mission and its Strength the squad's power.
                            if (player.func_184592_cb().func_77973_b() instanceof ItemSpawner) {//check for spawner
                                ItemSpawner spawner = (ItemSpawner)player.func_184592_cb().func_77973_b();
                                Type = 0;
                                TargetType = spawner.Spawn;//remember to declare here!
                                TargetVariant = 0;
                                // Example: a Scout spawner of strength 1 with an obelisk gives Str
                                // 3, so 21 + 0..19 + 45 = 66 to 85 points before the size factor.
                                int Str = spawner.Strength;
                                if (obel) Str += 2;//power scale for strength of mission - for power of armies and troops
                                switch(spawner.Spawn) {
                                    case "Scout":
                                        TargetAmmo = 5;
                                        Points = 21 + random.nextInt(20) + (Str * 15);
                                        if (Str > 0) {
                                            HighestRoll = 26;//spawn with bows
                                        } else {
                                            HighestRoll = 1;//all weak spears
                                        }
                                        break;
                                    case "Build":
                                        TargetAmmo = 8;
                                        // A Build spawner of strength 1 gives 131 + 0..19 + 35 =
                                        // 166 to 185 points, and spawnSquad switches to builders
                                        // once the remaining budget falls below 100 plus 10 per
                                        // power.
                                        Points = 131 + random.nextInt(20) + (Str * 35);
                                        if (Str > 0) {
                                            HighestRoll = 35;//spawn with bows and elites
                                            TargetVariant = random.nextInt(10);//build variant
                                        } else {
                                            HighestRoll = 26;//spawn with just bows
                                        }
                                        break;
                                    case "Hunt":
                                        // Hunt does not set TargetAmmo, so it keeps the value from
                                        // the previous mission.
                                        Points = 41 + random.nextInt(40) + (Str * 25);
                                        if (Str > 0) {
                                            HighestRoll = 39;//spawn with bows elites and techs
                                            TargetVariant = random.nextInt(10);//hunting variant
                                        } else {
                                            HighestRoll = 26;//spawn with just bows
                                        }
                                        break;
                                }
                                // spawnSquad multiplies by MI_SPAWNSIZE again, so a spawner-item
                                // squad gets the factor twice. At 0.5, with no radar or portal
                                // nearby, 100 points end as 25. Any Spawn value not listed above
                                // keeps Points, HighestRoll and TargetAmmo from the previous
                                // mission.
                                Points = (int) (Points * MiConfigCommon.MI_SPAWNSIZE.get());//global factor
                                // Zero offsets make spawnSquad skip its position search and place
                                // the squad on the ground at the holder's position; custom true
                                // skips the miner and objective placement there.
                                spawnSquad(world,Str,0,0,0,0,random,player,true,0);
                                // The item is consumed after the call even if spawnSquad returned
                                // early without spawning anything.
                                player.func_184592_cb().func_190918_g(1);//reduce spawner
                            } else if (player.func_184592_cb().func_77973_b() instanceof ItemMiSpawner) {//check for spawner
                                // An ItemMiSpawner sets the wait before a scheduled mission to 10
                                // and is used up without spawning a squad here.
                                nextTick = 10;
                                player.func_184592_cb().func_190918_g(1);//reduce spawner
                            }
                        }//have player
                    }//for player
                }//not on cooldown
            }//have nexttick
            else if (world.func_72935_r() && !world.func_230315_m_().func_236037_d_()) {
                // This branch runs only when nextTick is zero or less and both world checks allow
                // it; days counts whole in-game days at 24000 ticks each.
                long days = world.func_82737_E() / 24000L;
                // Fields that not every mission type sets are cleared, so an earlier specialist or
                // miner setting does not carry into this mission; TargetType is not cleared and is
                // overwritten further down.
                TargetDirection = 0.0F;
                TargetVariant = 0;
                TargetObjective = null;
                TargetLocation = null;
                TargetSpawning = "";
                // Holds the day thresholds for tiers one, two and three; the last two slots are
                // unused.
                long[] Spawn = {0, 0, 0, 0, 0};
                double SpawnF = MiConfigCommon.MI_UPGRADE_TIME.get();
                // Harder worlds reach each tier sooner; Easy and Peaceful share the slowest
                // thresholds.
                if (world.func_175659_aa() == Difficulty.NORMAL) {
                    Spawn[0] = 5;
                    Spawn[1] = 9;
                    Spawn[2] = 18;
                } else if (world.func_175659_aa() == Difficulty.HARD) {
                    Spawn[0] = 3;
                    Spawn[1] = 7;
                    Spawn[2] = 12;
                } else {
                    Spawn[0] = 6;
                    Spawn[1] = 12;
                    Spawn[2] = 24;
                }
                // MI_UPGRADE_TIME scales the thresholds: at 1.5 on Normal they become 8, 14 and 27
                // days, as Math.round sends 7.5 to 8 and 13.5 to 14.
                Spawn[0] = Math.round(Spawn[0] * SpawnF);
                Spawn[1] = Math.round(Spawn[1] * SpawnF);
                Spawn[2] = Math.round(Spawn[2] * SpawnF);
                // Tiers are checked from the top, so an obelisk or FORCE_PHASE_TWO gives Power 3
                // and all nine types whatever the world's age.
                if (obel || MiConfigCommon.FORCE_PHASE_TWO.get()) {
                    Type = random.nextInt(9);//all mission types 0-8
                    if (LastRoll == Type) Type = random.nextInt(9);//get one more chance to change it up
                    LastRoll = Type;
                    Power = 3;
                    HighestRoll = 39;//spawn with tonks
                } else if (days >= Spawn[2]) {
                    Type = random.nextInt(9);//all mission types 0-8
                    if (LastRoll == Type) Type = random.nextInt(9);//get one more chance to change it up
                    LastRoll = Type;
                    Power = 2;
                    HighestRoll = 39;//spawn with elites and techs and tonks
                } else if (days >= Spawn[1]) {
                    // At factor 1.0 on Normal, day 10 passes 9 but not 18, so this tier gives
                    // types 0 to 7 at Power 1.
                    Type = random.nextInt(8);//up to build 0-7
                    Power = 1;
                    HighestRoll = 35;//spawn with elites and wizards
                } else if (days >= Spawn[0]) {
                    Type = random.nextInt(6);//basic 0-5
                    Power = 1;
                    HighestRoll = 26;//spawn with bows
                } else {
                    // Before the first threshold every scheduled mission is type 0, which the
                    // switch turns into a Scout or Guardian squad.
                    Type = 0;
                    Power = 0;
                    HighestRoll = 20;//riders and spears
                }
                // Army counts the waves of an assault. A Message mission (type 8) sets it to 1,
                // and each later pass adds one and forces type 20. At 2 and 3 the pass is a Hunt
                // wave 200 ticks apart. At 4 and 5 the check before the switch turns it into a
                // specialist pass, and the Army check after the switch keeps the 200-tick gap. At
                // 6, case 20 sets a long cooldown and resets Army to 0.
                if (Army > 0) {//override for assault army
                    Type = 20;
                    Army += 1;
                    HighestRoll = 39;//spawn with praetorians and howlers
                }
                // Base offsets of the squad from its target player, which spawnSquad may flip;
                // modx and modz are used as they are only when both offsets stay zero, as for
                // Miners.
                int offsetX = 0;
                int offsetZ = 0;
                int modx = 0;
                int modz = 0;
                // Assault waves pass through this filter too, since 20 is above 5: without a
                // colony a wave has a 1 in 4 chance to become a Build mission, taking the Build
                // cooldown while Army still advances.
                if (!haveColony && random.nextInt(4) == 0 && Type > 5) {
                    Type = 7;//weight type in favor of all missions if no colony
                }
                // The filters run in order and each sees the result of those above it, so the
                // rerolls made by the Message and Hunt filters are still checked by the later
                // ones.
                if (!MiConfigCommon.MI_SPAWN_BUILDERS.get() && Type == 7)                   Type = 10;//specialist spawn
                if ((first || !MiConfigCommon.MI_SPAWN_ARMY.get()) && Type == 8)            Type = random.nextInt(5);//no army on first roll or with army option off
                if (!MiConfigCommon.MI_SPAWN_HUNTERS.get() && Type == 3)                    Type = random.nextInt(3);//reroll for basic mission
                if (!MiConfigCommon.MI_SPAWN_EXPLORERS.get() && (Type == 2 || Type == 5))   Type = 0;//scouts
                // Assault waves are caught here as well, so on Peaceful a wave becomes a basic
                // mission of type 0 to 2.
                if (world.func_175659_aa() == Difficulty.PEACEFUL && Type > 2) {
                    Type = random.nextInt(3);//basic support only for peaceful
                }
                // Cleared after the Message filter, so only the first roll after loading or after
                // an assault is kept from starting an army.
                first = false;
                // Types 4 and 6 always become specialist missions here, so the switch never sees
                // them; 0 and 1 go to its default branch.
                if (Type == 4 || Type == 6 || (Army < 6 && Army > 3)) Type = 10;//no carrier, dreadnought, or submarine unless specialist or army
                // Each case sets the squad template and a wait in ticks before the difficulty and
                // ward scaling below; Hunt at Power 2, for example, gets 41 + 0..39 + 50 = 91 to
                // 130 points.
                switch(Type){//set values by type
                    case 2:
                        TargetAmmo = 8;
                        TargetType = "Explore";
                        // Type 2 draws a variant, so 2 in 10 of these become riders; type 5 keeps
                        // the cleared variant 0 and never does.
                        TargetVariant = random.nextInt(10);
                        // The squad starts 85 to 114 blocks east or west of the player and up to
                        // 105 blocks north or south, before spawnSquad's random sign flip.
                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -105 + random.nextInt(210);
                        nextTick = 12000 + random.nextInt(12000);
                        Points = 31 + random.nextInt(30) + (Power * 20);
                        break;
                    case 3:
                        TargetAmmo = 0;
                        TargetType = "Hunt";
                        TargetVariant = random.nextInt(10);
                        offsetX = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -70 + random.nextInt(140);
                        nextTick = 16000 + random.nextInt(16000);
                        Points = 41 + random.nextInt(40) + (Power * 25);
                        break;
                    case 5:
                        TargetAmmo = 8;
                        TargetType = "Explore";
                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -105 + random.nextInt(210);
                        nextTick = 12000 + random.nextInt(12000);
                        Points = 31 + random.nextInt(30) + (Power * 20);
                        break;
                    case 7:
                        TargetAmmo = 8;
                        TargetType = "Build";
                        offsetX = (135 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -105 + random.nextInt(210);
                        nextTick = 24000 + random.nextInt(12000);
                        Points = 131 + random.nextInt(20) + (Power * 35);
                        // Capping at 35 keeps technicians, tonks and top-tier rolls out of Build
                        // squads at every tier, including the top-tier result that a Build squad
                        // would cancel.
                        HighestRoll = 35;//always bows and elites
                        break;
                    case 8:
                        TargetAmmo = 0;
                        TargetType = "Message";
                        offsetX = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -70 + random.nextInt(140);
                        nextTick = 13000;
                        // A fixed 26-point spear squad aimed straight at the player; setting Army
                        // here starts the assault sequence on the following passes.
                        Points = 26;
                        HighestRoll = 1;//always spears
                        Army = 1;
                        break;
                    // TargetType and the point values stay as they were; the specialist switch
                    // further down sets them for each targeted player.
                    case 10:
                        TargetSpawning = "Specialist";
                        nextTick = 12000 + random.nextInt(12000);
                        break;
                    case 20:
                        nextTick = 200;//regular mission conrolled up to 6
                        TargetAmmo = 0;
                        TargetType = "Hunt";
                        offsetX = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -70 + random.nextInt(140);
                        // At Power 3 a wave gets 26 + 0..24 + 60 = 86 to 110 points.
                        Points = 26 + random.nextInt(25) + (Power * 20);
                        if (Army >= 6) {
                            nextTick = 32000 + random.nextInt(12000);
                            Army = 0;
                            first = true;
                        }
                        break;
                    default:
                        // The default covers types 0 and 1: it counts the loaded TileEntityBeacon,
                        // TileEntityCore and TileEntityRax instances, and more than eight make a
                        // Guardian squad when MI_SPAWN_GUARDIANS is on.
                        List<TileEntity> ents = world.field_147482_g;//get the entity list
                        List<TileEntity> hobs = new ArrayList<TileEntity>();
                        for (TileEntity tile : ents) {
                            if (tile instanceof TileEntityBeacon || tile instanceof TileEntityCore || tile instanceof TileEntityRax) {
                                hobs.add(tile);//populate list
                            }
                        }
                        if (hobs.size() > 8 && MiConfigCommon.MI_SPAWN_GUARDIANS.get()) {
                            TargetAmmo = 0;
                            TargetType = "Guardian";
                            Points = 31 + random.nextInt(30) + (Power * 20);
                        } else {
                            // A Scout at Power 2 carries 5 ammo and 21 + 0..19 + 30 = 51 to 70
                            // points, and HighestRoll drops to at most 26, so only infantry and
                            // archers roll.
                            TargetAmmo = 3 + Power;
                            TargetType = "Scout";
                            Points = 21 + random.nextInt(20) + (Power * 15);
                            if (HighestRoll > 26) {
                                HighestRoll = 26;//spawn with bows
                            }
                        }
                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                        offsetZ = -105 + random.nextInt(210);
                        nextTick = 9500 + random.nextInt(9500);
                        break;
                }
                int playerIndex = 0;
                int otherIndex = 0;
                if (Army < 6 && Army > 3)                           nextTick = 200;//faster upgrading refresh for army in real world faction
                // Hard raises points by a fifth and shortens the wait by a tenth, while Easy and
                // Peaceful lower points by a fifth and lengthen it; the wait is divided by 10
                // first, so 12345 on Hard becomes 1234 * 9 = 11106.
                if (world.func_175659_aa() == Difficulty.NORMAL) {
                } else if (world.func_175659_aa() == Difficulty.HARD) {
                    Points = (int) Math.round(Points * 1.2);
                    nextTick = (nextTick/10) * 9;
                } else {
                    Points = (int) Math.round(Points * 0.8);
                    nextTick = (nextTick/10) * 11;
                }
                // scale starts at 1, so even with no wards or anchors loaded the wait is
                // multiplied by 1.1.
                List<TileEntity> entios = world.field_147482_g;//get the entity list
                int scale = 1;//increase rate with ward but reduce rate with anchor
                for (TileEntity te : entios) {
                    if (te instanceof TileEntityWorldward) scale += 1;
                    if (te instanceof TileEntityAnchor) scale -= 1;
                }
                if (scale < -20) scale = -20;
                if (scale > 40) scale = 40;
                // Clamped to -20..40, the factor runs from about 0.15 to about 45; a wait of 10000
                // becomes 11000 with no blocks and 9091 with two anchors (scale -1).
                nextTick = (int) Math.round(nextTick * Math.pow(1.1,scale));//compound reduction or growth
                // MI_SPAWNRATE divides the fully scaled wait last, so a rate of 2 halves it.
                nextTick = (int) Math.round((double) nextTick * (1.0 / MiConfigCommon.MI_SPAWNRATE.get()));

                //handle planned targeting bools
                int playerCount = world.func_217369_A().size();
                boolean approved = false;
                boolean deffed = false;
                double dist = 0;
                boolean[] PlayersSelected= null;
                boolean[] PlayersExcluded= null;
                boolean[] PlayersDefended = null;
                int[] PlayersInArea = null;
                // The arrays follow the order of the world's player list, which is read again by
                // index below, so that list must keep its order during this pass.
                PlayersSelected = new boolean[playerCount];
                PlayersExcluded = new boolean[playerCount];
                PlayersDefended = new boolean[playerCount];
                PlayersInArea = new int[playerCount];
                PlayerEntity playerentity = null;
                PlayerEntity player2 = null;

                //----------------------------------------------------------------------------------------------------------------
                //proceed if all clear
                if (playerCount < 1) {
                    // nextTick is already reset at this point, so a pass with no players still
                    // uses up the mission.
                    return 0;
                }

                //actually run the spawns
                if (TargetType != "Mission") {
                    //----------------------------------------------------------------------------------------------------------------
                    //DEFENDERS
                    for (playerIndex = 0; playerIndex < playerCount; ++playerIndex) {//flag defended players before starting
                        deffed = false;
                        playerentity = world.func_217369_A().get(playerIndex);
                        //scan for defenses
                        List<TileEntity> tots = world.field_147482_g;//get the entity list
                        // A totem within squared distance 16384 (128 blocks) or a forgotten altar
                        // within 1024 (32 blocks) defends the player; the scan stops at the first
                        // one in range.
                        for (TileEntity te : tots) {
                            if (te instanceof TileEntityTotem) {
                                if (playerentity.func_70092_e(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()) < 16384) {
                                    deffed = true;
                                    break;
                                }
                            } else if (te instanceof TileEntityForgottenAltar) {
                                if (playerentity.func_70092_e(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()) < 1024) {
                                    deffed = true;
                                    break;
                                }
                            }
                        }
                        //scan for wards
                        if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD.get() && !PlayersDefended[playerIndex]) {
                            // A ward is spent only while its holder is not yet marked defended:
                            // each use swaps it for the next stage, WARD to WARD2 to WARD3 to
                            // WARD_USED, and a used ward no longer defends. A holder near an
                            // earlier defended player in the list keeps the ward intact.
                            deffed = true;//target undefended player
                            playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD2.get()));//sacrifice a level if only player
                        } else if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD2.get() && !PlayersDefended[playerIndex]) {
                            deffed = true;//target undefended player
                            playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD3.get()));//sacrifice a level if only player
                        } else if (playerentity.func_184592_cb().func_77973_b() == ModItems.MITOPIUM_WARD3.get() && !PlayersDefended[playerIndex]) {
                            deffed = true;//target undefended player
                            playerentity.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MITOPIUM_WARD_USED.get()));//sacrifice a level if only player
                        }
                        //protect all players within a few hundred blocks
                        if (deffed) {
                            // Coverage reaches every player within 200 blocks of a defended one,
                            // that player included, measured as plain distance rather than
                            // squared.
                            PlayersDefended[playerIndex] = true;
                            for (otherIndex = 0; otherIndex < playerCount; ++otherIndex) {//flag close and defended players
                                player2 = world.func_217369_A().get(otherIndex);
                                if (player2.getEntity() != null) {
                                    dist = playerentity.getEntity().func_70032_d(player2.getEntity());
                                    if (dist < 200) PlayersDefended[otherIndex] = true;
                                }
                            }//exclude for all close players
                        }
                    }
                    //TARGETTING
                    for (playerIndex = 0; playerIndex < playerCount; ++playerIndex) {//set all false before starting
                        PlayersSelected[playerIndex] = false;
                        PlayersExcluded[playerIndex] = false;
                        // Each player also counts itself at distance 0, so starting at -1 leaves
                        // the number of other players within 200 blocks.
                        PlayersInArea[playerIndex] = -1;//for chance of spawning more of the group
                    }
                    for (playerIndex = 0; playerIndex < playerCount; ++playerIndex) {//target or exclude for defenders, targetters, and clumps
                        // Players are picked in list order: every player, picked or not, excludes
                        // all players within 200 blocks, so a group gets one squad, enlarged by
                        // its cluster count. With A and B 150 blocks apart and neither defended, A
                        // is picked, B is excluded and A's count is 1. A spectator earlier in the
                        // list also keeps later neighbours from being picked.
                        playerentity = world.func_217369_A().get(playerIndex);
                        if (!playerentity.func_175149_v() && !PlayersExcluded[playerIndex] && playerentity.getEntity() != null && !PlayersDefended[playerIndex]) {//target mission
                            PlayersSelected[playerIndex] = true;
                            approved = true;
                        } else PlayersSelected[playerIndex] = false;
                        for (otherIndex = 0; otherIndex < playerCount; ++otherIndex) {//exclude for all close players
                            player2 = world.func_217369_A().get(otherIndex);
                            if (player2.getEntity() != null) {
                                dist = playerentity.getEntity().func_70032_d(player2.getEntity());
                                if (dist < 200) {
                                    PlayersExcluded[otherIndex] = true;//exclude from further targetting
                                    PlayersInArea[playerIndex] += 1;//mark as part of cluster for bonus attention
                                }
                            }
                        }
                    }
                    if (!approved) return 0;//abort before any players chosen if all close or defended
                    //----------------------------------------------------------------------------------------------------------------
                    //TARGET SELECTED PLAYERS
                    for (playerIndex = 0; playerIndex < playerCount; ++playerIndex) {//try for each player within range
                        if (PlayersSelected[playerIndex]) {
                            playerentity = world.func_217369_A().get(playerIndex);
                            // For a specialist mission the squad kind is chosen separately for
                            // each picked player and overwrites the mission fields; GoSpawn starts
                            // as 0 (billoons) or 1 (assassins) with even odds.
                            if (TargetSpawning == "Specialist") {
                                int GoSpawn = random.nextInt(2);//normal unless in cave
                                // Miners need MI_SPAWN_MINERS and either a 1 in 9 chance with the
                                // player below y 90, or the player below y 50 with no sky view
                                // from its position.
                                if (MiConfigCommon.MI_SPAWN_MINERS.get() && (random.nextInt(9) == 0 && playerentity.func_226278_cu_() < 90 || !playerentity.field_70170_p.func_226660_f_(playerentity.func_233580_cy_()) && playerentity.func_226278_cu_() < 50)) {
                                    GoSpawn = 2;//miners
                                } else if (Power > 2 && random.nextInt(2) == 0 && (random.nextInt(4) == 0 || playerentity.func_226278_cu_() > 100)) {
                                    // At Power 3, half of the remaining rolls become an air
                                    // mission, but only when a 1 in 4 chance hits or the player is
                                    // above y 100.
                                    if (random.nextBoolean() && MiConfigCommon.MI_SPAWN_AIRSTRIKE.get()) GoSpawn = 6;//airstrike
                                    else if (MiConfigCommon.MI_UNIT_CARRYMI.get()) GoSpawn = 4;//dreadnought
                                    else GoSpawn = 0;//billoons
                                } else {
                                    boolean spawnSubs = false;
                                    BlockPos post = playerentity.func_233580_cy_();
                                    // Up to 10 biome samples: the first is the player's own
                                    // position and each later one a random point 60 to 159 blocks
                                    // off on both axes; an ocean sample ends the scan.
                                    for (int tt = 0; tt < 10; tt++) {
                                        Biome bio = world.func_226691_t_(post);
                                        Biome.Category biocat = bio.func_201856_r();
                                        if (biocat == Biome.Category.OCEAN) { tt = 10; spawnSubs = true; }//we want subs, exit loop from ocean found
                                        int xi = 60 + random.nextInt(100);
                                        if (random.nextBoolean()) xi = xi * -1;
                                        int zi = 60 + random.nextInt(100);
                                        if (random.nextBoolean()) zi = zi * -1;
                                        post = playerentity.func_233580_cy_().func_177982_a(xi,0,zi);
                                    }
                                    // Even with ocean found, a 1 in 4 chance keeps the earlier
                                    // choice; the submarine setting is checked last, so with
                                    // submarines off both submarine and battlecruiser picks fall
                                    // back to billoons.
                                    if (spawnSubs && random.nextInt(4) > 0) {//want to spawn subs and it is ocean (scan again in new spawner)
                                        GoSpawn = 3;//submarines
                                        if (Power > 2 && random.nextBoolean() && MiConfigCommon.MI_UNIT_BATTLECRUISER.get()) GoSpawn = 5;//battle cruiser
                                        if (!MiConfigCommon.MI_UNIT_SUBMIRINE.get()) GoSpawn = 0;
                                    }
                                }
                                // Snipers can replace billoons or assassins only at Power 3, in a
                                // third of cases.
                                if (Power > 2 && GoSpawn < 2 && random.nextInt(3) == 0 && MiConfigCommon.MI_UNIT_SNIPERS.get()) {
                                    GoSpawn = 7;//snipers
                                }
                                // Both assassins and snipers need MI_SPAWN_ASSASSINS and
                                // MI_UNIT_COMMANDOS; otherwise the squad falls back to billoons,
                                // which the next check may replace again.
                                if ((GoSpawn == 1 || GoSpawn == 7) && (!MiConfigCommon.MI_SPAWN_ASSASSINS.get() || !MiConfigCommon.MI_UNIT_COMMANDOS.get())) {//assassins need commandos enabled
                                    GoSpawn = 0;
                                }
                                if (GoSpawn == 0 && !MiConfigCommon.MI_UNIT_BILLOOS.get()) {//no billoos, fall back to scouts or assassins
                                    GoSpawn = 15;
                                    if (MiConfigCommon.MI_SPAWN_ASSASSINS.get() && MiConfigCommon.MI_UNIT_COMMANDOS.get()) {
                                        GoSpawn = 1;
                                    }
                                }
                                // Every GoSpawn value that can reach this switch has a case, so
                                // each specialist squad sets its own TargetType, Points,
                                // HighestRoll and TargetAmmo.
                                switch (GoSpawn) {//base assignments
                                    case 0:
                                        TargetAmmo = 0;
                                        TargetType = "Billoon";
                                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 35;
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 1:
                                        TargetAmmo = 0;
                                        TargetType = "Assassinate";
                                        offsetX = (50 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -70 + random.nextInt(140);
                                        Points = 11 + (Power * 15);
                                        HighestRoll = 1;//just spears
                                        break;
                                    // Miners keep zero offsets so spawnSquad skips its search, and
                                    // are placed 30 blocks to one side of the player by modx or
                                    // modz instead.
                                    case 2:
                                        TargetAmmo = 0;
                                        TargetType = "Miners";
                                        offsetX = 0;
                                        offsetZ = 0;
                                        modx = 0;
                                        modz = 0;
                                        if (random.nextBoolean()) {//NS
                                            if (random.nextBoolean()) {//S
                                                modx = 30;//move east by 30
                                                TargetDirection = Direction.WEST.func_185119_l();
                                            } else {//N
                                                modx = -30;//move west by 30
                                                TargetDirection = Direction.EAST.func_185119_l();
                                            }
                                        } else {//EW
                                            if (random.nextBoolean()) {//W
                                                modz = 30;//move south by 30
                                                TargetDirection = Direction.NORTH.func_185119_l();
                                            } else {//E
                                                modz = -30;//move north by 30
                                                TargetDirection = Direction.SOUTH.func_185119_l();
                                            }
                                        }//pick direction to dig toward
                                        // At Power 3 this is 91 to 110 points at 12 per pickaxe
                                        // miner, so about 8 to 10 miners before the radar, portal
                                        // and size factors.
                                        Points = 31 + random.nextInt(20) + (Power * 20);//must have many miners
                                        HighestRoll = 1;
                                        break;
                                    case 3:
                                        TargetAmmo = 0;
                                        TargetType = "Submirine";
                                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 35;
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 4:
                                        TargetAmmo = 0;
                                        TargetType = "Carrier";
                                        // Carrier, Battlecruiser and Airstrike squads start 135 to
                                        // 164 blocks out along x.
                                        offsetX = (135 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 35;
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 5:
                                        TargetAmmo = 0;
                                        TargetType = "Battlecruiser";
                                        offsetX = (135 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 55;
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 6:
                                        TargetAmmo = 0;
                                        TargetType = "Airstrike";
                                        offsetX = (135 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 41 + random.nextInt(40) + (Power * 25);
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 7:
                                        TargetAmmo = 0;
                                        TargetType = "Snipers";
                                        offsetX = (80 + random.nextInt(20)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -70 + random.nextInt(140);
                                        Points = 26 + (Power * 15);
                                        HighestRoll = 1;//just spears
                                        break;
                                    case 15:
                                        TargetAmmo = 0;
                                        TargetType = "Scout";
                                        offsetX = (85 + random.nextInt(30)) * (random.nextBoolean() ? -1:1);
                                        offsetZ = -105 + random.nextInt(210);
                                        Points = 31 + random.nextInt(30) + (Power * 20);
                                        HighestRoll = 31;//include ninjas
                                        break;
                                }
                            }
                            // modx and modz can carry over from an earlier Miners pick in this
                            // pass, but spawnSquad replaces them whenever the offsets are
                            // non-zero; the cluster count enlarges the budget for grouped players.
                            spawnSquad(world,Power,offsetX,offsetZ,modx,modz,random,playerentity,false,PlayersInArea[playerIndex]);
                        }//is targetable
                    }//for each player
                    //----------------------------------------------------------------------------------------------------------------
                }//target is mission type
            }
            return 0;
        }//is night and spawning
    }

    /**
     * Places and spawns one squad for a player from the mission fields: it chooses a spawn offset,
     * checks the area, builds the point budget and rolls units until it is spent. k and l are base
     * offsets, modx and modz a fixed offset used when both are zero, custom marks a spawner-item
     * squad and playersNearby is the cluster count. It returns without spawning when the area
     * check fails or the leader cannot spawn.
     */
    public void spawnSquad(ServerWorld world, int Power, int k,int l, int modx, int modz, Random random, PlayerEntity playerentity,boolean custom,int playersNearby) {
        rr2 = 0;
        while (rr2 < 20) {//test a few possible spawn positions if aquatic animal
            // Both outer branches choose the same way, so the offset ends as (k, l) or (-k, -l)
            // with even odds.
            if (k != 0 || l != 0) {
                ++rr2;
                if (random.nextBoolean()) {//NS
                    if (random.nextBoolean()) {//S
                        modx = k;
                        modz = l;
                    } else {//N
                        modx = -k;
                        modz = -l;
                    }
                } else {//EW
                    if (random.nextBoolean()) {//W
                        modx = k;
                        modz = l;
                    } else {//E
                        modx = -k;
                        modz = -l;
                    }
                }
                // Naval squads ignore the offsets and try random points 60 to 179 blocks away on
                // each axis.
                if (TargetType == "Submirine" || TargetType == "Battlecruiser") {//skip ahead for water prep
                    modx = 60 + random.nextInt(120);
                    modz = 60 + random.nextInt(120);
                    if (random.nextBoolean()) modx = modx * -1;
                    if (random.nextBoolean()) modz = modz * -1;
                }
                Biome biome = world.func_226691_t_(playerentity.func_233580_cy_().func_177982_a(modx,0,modz));
                Biome.Category biomeCategory = biome.func_201856_r();
                // Land squads accept the first sample that is neither swamp nor ocean, naval
                // squads the first ocean sample and spawner-item squads the first sample of all;
                // after 20 misses the last sample is used anyway.
                if (custom || TargetType != "Submirine" && TargetType != "Battlecruiser" && biomeCategory != Biome.Category.SWAMP && biomeCategory != Biome.Category.OCEAN) rr2 = 20;//give up search at first good value
                if((TargetType == "Submirine" || TargetType == "Battlecruiser") && biomeCategory == Biome.Category.OCEAN) rr2 = 20;//only look until submarine is found
            } else {//point center
                break;
            }
        }

        // The whole squad forms around this one mutable position, which later steps move to ground
        // height, into a tunnel or a few blocks per unit.
        BlockPos.Mutable mutablePos = playerentity.func_233580_cy_().func_239590_i_().func_196234_d(modx, 0, modz);
        // If the 21-block cube around the spawn point fails the world's area check, the squad is
        // dropped with no refund of cooldown or item.
        if (!world.func_217344_a(mutablePos.func_177958_n() - 10, mutablePos.func_177956_o() - 10, mutablePos.func_177952_p() - 10, mutablePos.func_177958_n() + 10, mutablePos.func_177956_o() + 10, mutablePos.func_177952_p() + 10)) {return;}

        EntityType<?> Spawn = null;
        String Equip = "";
        BlockPos target = null;
        String Var = "";
        // The rider variant also caps the roll at 31, ruling out commandos, wizards, technicians,
        // tonks and the top tier, and turns goob rolls into tonks; the cap stays in HighestRoll
        // after this squad.
        if (TargetVariant > 7 && MiConfigCommon.MI_UNIT_RIDERS.get()) {
            Var = "Riders";
            if (HighestRoll > 31) HighestRoll = 31;//allow techs and elites
        }
        TargetLocation = mutablePos;
        // Hunt, Airstrike and Message squads aim at the surface above the player; other types
        // leave target null so the leader picks its own, and Build later aims at its spawn
        // position.
        if (TargetType == "Hunt" || TargetType == "Airstrike" || TargetType == "Message") {//target top player position
            target = playerentity.func_233580_cy_();
            target = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, target);
        }

        int spawnCount = 0, radars = 0, portals = 0;
        List<TileEntity> armories = world.field_147482_g;
        // Radars within 100 blocks (squared 10000) and portals within 200 blocks (squared 40000)
        // of the spawn point enlarge the budget, capped at 3 and 40.
        for (TileEntity te : armories) {//increase size of squad per armory equivalent
            if (te instanceof TileEntityRadar) {
                if (mutablePos.func_218140_a(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p(), true) < 10000) {
                    radars += 1;
                }
            }//scale with radar dish
            if (te instanceof TileEntityPortal) {
                if (mutablePos.func_218140_a(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p(), true) < 40000) {//reserve point
                    portals += 1;
                }
            }//scale with resources
        }
        if (radars > 3) radars = 3;//max limit
        if (portals > 40) portals = 40;//max limit

        // Example: 100 points with one other player near gives 133, two radars add 40 and three
        // portals add 30 for a non-Build squad, 203 before MI_SPAWNSIZE; four or more nearby
        // players reach the 2.0 cap.
        int useP = Points;
        double multiMod = 1.0 + (playersNearby * 0.33);
        if (multiMod > 2) multiMod = 2.0;
        useP = (int) Math.round(useP * multiMod);
        useP += radars * 20;//extra unit points per armory
        if (TargetType == "Message" || TargetType == "Build") useP += portals * 5;//extra unit points per reserve amount
        else useP += portals * 10;//extra unit points per reserve amount
        useP = (int) (useP * MiConfigCommon.MI_SPAWNSIZE.get());//global factor

        // Each pass rolls a unit and deducts its cost; a cancelled roll deducts nothing, so the
        // loop ends only once costs push useP to zero or below, and the roll range must reach at
        // least one result that is not cancelled. The last unit may take useP below zero.
        while (useP > 0){//spawn loop
            boolean cancel = false;
            rr = 1 + random.nextInt(HighestRoll);//roll for troop type
            // Fixed-roll missions skip the random draw: billoon, submarine, carrier and
            // battlecruiser squads always take the top-tier branch, assassins and snipers the
            // commando branch.
            if (TargetType == "Billoon") rr = 39;//roll for billoos
            else if (TargetType == "Submirine") rr = 39;//roll for submarine
            else if (TargetType == "Carrier") rr = 39;//roll for dreadnought
            else if (TargetType == "Battlecruiser") rr = 39;//roll for battlecruiser
            else if (TargetType == "Assassinate" || TargetType == "Snipers") rr = 33;//roll for assassins

            // 12 of 15 rolls give a plane for 25 points, the rest a billoo for 50.
            if (TargetType == "Airstrike") {//plane or billoo spawn
                rr = 1 + random.nextInt(15);
                Equip = "";
                if (rr < 13) {
                    useP -= 25;
                    Spawn = ModEntities.PLANE.get();
                } else {
                    useP -= 50;
                    Spawn = ModEntities.BILLOO.get();
                }
            } else if (TargetType == "Build" && useP < 100 + Power * 10 ) {//spawn builders at the end of the list
                // Build squads spend troop rolls first; once under 100 plus 10 per power, e.g. 120
                // at Power 2, every further unit is a builder for 10, or 12 with a pickaxe one
                // time in three.
                useP -= 10;
                Spawn = ModEntities.MI.get();
                Equip = "";
                if (random.nextInt(3) == 0) {
                    Equip = "Pickaxe";//spawn more builders with pickaxe
                    useP -= 2;
                }
            } else if (rr < 21) {//basic weapons variation
                // Rolls 1 to 20 give infantry for 10 plus equipment, unarmed at Power 0. At Power
                // 3, roll 18 gives a pistol when gunslingers are on, roll 9 a rider when riders
                // are on, and roll 5 a miridium spear.
                useP -= 10;
                Spawn = ModEntities.MI.get();
                Equip = "";
                if (Power > 0) {
                    if(Var == "Riders") {//rider
                        Equip = "Rider";
                        useP -= 5;
                    } else if (TargetType == "Miners") {//spawn more builders with pickaxe
                            Equip = "Pickaxe";
                            useP -= 2;
                    } else if (rr > 10) {//give spears especially to high points
                        Equip = "Spear";
                        useP -= 2;
                        if (Power > 2 && rr > 17 && MiConfigCommon.MI_UNIT_GUNSLINGERS.get()){
                            Equip = "Pistol";
                        }
                    } else if (rr > 7 && Power > 1 && MiConfigCommon.MI_UNIT_RIDERS.get()) {//riders are just physical
                        Equip = "Rider";
                        useP -= 4;
                    } else if (Power > 1) {//shields after tier 1
                        Equip = "Spear";
                        if (Power > 2) {
                            Equip = "SpearMiridium";
                        }
                        useP -= 2;
                    }
                }
            } else if (rr < 30) {//ranged unit
                // Rolls 21 to 29 give archers for 15, plus 4 when mounted; at Power 2 or more,
                // rolls 21 and 22 are mounted when riders are enabled.
                useP -= 15;
                Spawn = ModEntities.MI.get();
                if(Var == "Riders") {
                    Equip = "RiderBow";
                    useP -= 4;
                } else if(rr < 23 && Power > 1 && MiConfigCommon.MI_UNIT_RIDERS.get()) {//low roll gets riders
                    Equip = "RiderBow";
                    useP -= 4;
                } else {
                    Equip = "Bow";
                }
            } else if (rr < 32) {//goob variation
                // Rolls 30 and 31 cost 30 and give a goob, or a tonk in a rider squad at the same
                // price.
                useP -= 30;
                Spawn = ModEntities.GOOB.get();
                Equip = "";
                if(Var == "Riders") {
                    Spawn = ModEntities.TONK.get();
                }
            } else if (rr < 34) {//elite variation
                // Rolls 32 and 33 give a commando for 25; sniper squads always carry rifles, and
                // elsewhere at Power 3 a unit after the first gets a rifle one time in four for 10
                // more.
                if (MiConfigCommon.MI_UNIT_COMMANDOS.get()) {
                    useP -= 25;
                    Spawn = ModEntities.COMMANDO.get();
                    Equip = "Bow";
                    if (TargetType == "Snipers") {
                        Equip = "Rifle";
                    } else if(random.nextInt(4) == 0 && Power > 2 && spawnCount > 0 && MiConfigCommon.MI_UNIT_SNIPERS.get()) {
                        useP -= 10;//snipers cost more
                        Equip = "Rifle";
                    }
                } else {
                    // A disabled unit type cancels the roll without spending points, and the loop
                    // rolls again.
                    cancel = true;
                }
            } else if (rr < 36) {//wizard variation
                if (MiConfigCommon.MI_UNIT_WIZARDS.get()) {
                    useP -= 25;
                    Spawn = ModEntities.MI.get();
                    Equip = "Gem";
                } else {
                    cancel = true;
                }
            } else if (rr < 37) {//technicians
                if (MiConfigCommon.MI_UNIT_INCINERATORS.get()) {
                    useP -= 60;//cost lots
                    Spawn = ModEntities.INCINERATOR.get();
                    Equip = "";
                } else {
                    cancel = true;
                }
            } else if (rr < 39) {//tonks
                // Rolls 37 and 38 give a tonk for 45, or at Power 3 one time in four a carrymi for
                // 70; with tonks off the 45 is refunded unless the carrymi was chosen.
                useP -= 45;//cost lots
                Spawn = ModEntities.TONK.get();
                Equip = "";
                if(random.nextInt(4) == 0 && Power > 2 && MiConfigCommon.MI_UNIT_CARRYMI.get()) {
                    useP -= 25;//cost lots
                    Spawn = ModEntities.CARRYMI.get();
                } else if (!MiConfigCommon.MI_UNIT_TONKS.get()) {
                    useP += 45;
                    cancel = true;
                }
            } else if (rr < 40) {//top tier units
                // Roll 39 costs 60 for a submarine, carrymi or billoo and 100 for a mitopia; Build
                // squads and disabled billoos get the 60 refunded.
                useP -= 60;//cost special forces unit at least
                if (TargetType == "Submirine") {
                    Spawn = ModEntities.SUBMIRINE.get();
                } else if (TargetType == "Carrier") {
                    Spawn = ModEntities.CARRYMI.get();
                } else if (TargetType == "Battlecruiser") {
                    useP -= 40;//cost lots
                    Spawn = ModEntities.MITOPIA.get();
                } else if (MiConfigCommon.MI_UNIT_BILLOOS.get() && TargetType != "Build") {
                    Spawn = ModEntities.BILLOO.get();
                } else {//nothing to spawn if no billoo or in build squad
                    cancel = true;
                    useP += 60;
                }
                Equip = "";
            }

            // Placement runs for each unit, so every unit starts from where the previous one left
            // the shared position.
            if (!cancel) {//actually spawn the unit
                if (!custom) {
                    switch (TargetType) {
                        // Miners spawn 30 below a player above y 50, level with one between y 16
                        // and 50, and 30 above one at y 15 or lower; the objective tells them to
                        // tunnel up, follow a path or tunnel.
                        case "Miners":
                            if (playerentity.func_233580_cy_().func_177956_o() > 50) {
                                TargetObjective = "TunnelUp";
                                TargetLocation = mutablePos;
                                mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o() - 30);
                            } else if (playerentity.func_233580_cy_().func_177956_o() > 15) {
                                TargetObjective = "Path";
                                TargetLocation = mutablePos.func_177977_b();
                                mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o());
                            } else {
                                TargetObjective = "Tunnel";
                                TargetLocation = mutablePos;
                                mutablePos.func_185336_p(playerentity.func_233580_cy_().func_177956_o() + 30);
                            }
                            // A 5 by 5 area around the spawn point is prepared from one block
                            // below to two above: air in the bottom layer becomes brick, and any
                            // other non-air block, bottom layer included, is removed without drops
                            // when the block three above it has no sky view. This repeats for
                            // every miner on the same spot, since miners are not spread out.
                            for (rr = 0; rr < 5; ++rr) {//prime tunnel area
                                for (rr2 = 0; rr2 < 5; ++rr2) {
                                    for (rr3 = 0; rr3 < 4; ++rr3) {
                                        rrpos = mutablePos.func_185334_h().func_177982_a(-2 + rr, rr3 - 1, -2 + rr2);
                                        if (rr3 == 0 && world.func_180495_p(rrpos) == Blocks.field_150350_a.func_176223_P()) {
                                            world.func_180501_a(rrpos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);//bot path
                                        } else if (world.func_180495_p(rrpos) != Blocks.field_150350_a.func_176223_P() && !world.func_226660_f_(rrpos.func_177981_b(3))) {
                                            world.func_175655_b(rrpos, false);//clear tunnel and prevent leaks
                                        }
                                    }
                                }
                            }
                            break;
                        case "Assassinate":
                            TargetObjective = "Assassinate";
                            mutablePos.func_185336_p(world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mutablePos).func_177956_o());//set height to ground
                            break;
                        case "Snipers":
                            TargetObjective = "Snipers";
                            mutablePos.func_185336_p(world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mutablePos).func_177956_o());//set height to ground
                            break;
                        default:
                            // Other types stand on the surface, with the height recomputed for
                            // each unit from its current x and z.
                            mutablePos.func_185336_p(world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mutablePos).func_177956_o());//set height to ground
                            break;
                    }
                } else mutablePos.func_185336_p(world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mutablePos).func_177956_o());//set height to ground
                // Build squads target the same mutable position object that later units move.
                if (TargetType == "Build") target = mutablePos;//target self
                //preform spawn of troops
                if (spawnCount == 0) {
                    // The first unit is the leader; if it cannot spawn the whole squad stops. Once
                    // it spawns, radios near the spawn point get the mission's chatter, which
                    // Scout, Guardian, Message and Battlecruiser squads do not have.
                    if (!spawnPatrolMember(Spawn,Power,Equip,target,world,mutablePos,random,true)) return;//lead unit
                    SoundEvent alert = null;
                    switch (TargetType) {
                        case "Hunt":
                            alert = ModSounds.CHATTER_HUNT.get();
                            break;
                        case "Carrier":
                            alert = ModSounds.CHATTER_CARRIER.get();
                            break;
                        case "Build":
                            alert = ModSounds.CHATTER_BUILD.get();
                            break;
                        case "Assassinate":
                            alert = ModSounds.CHATTER_ASSASSIN.get();
                            break;
                        case "Snipers":
                            alert = ModSounds.CHATTER_ASSASSIN.get();
                            break;
                        case "Billoon":
                            alert = ModSounds.CHATTER_BILLOO.get();
                            break;
                        case "Explore":
                            alert = ModSounds.CHATTER_EXPLORE.get();
                            break;
                        case "Miners":
                            alert = ModSounds.CHATTER_MINERS.get();
                            break;
                        case "Submirine":
                            alert = ModSounds.CHATTER_SUBMARINE.get();
                            break;
                        case "Airstrike":
                            alert = ModSounds.CHATTER_PLANES.get();
                            break;
                    }
                    if (alert != null) alertRadio(world,alert,mutablePos);
                } else spawnPatrolMember(Spawn,Power,Equip,target,world,mutablePos,random,false);//additional units at spawn point
                // Non-miner units are spread by a random walk of -4 to 4 blocks per axis per unit,
                // so large squads can drift well away from the first spot.
                if (TargetType != "Miners") {
                    mutablePos.func_223471_o(mutablePos.func_177958_n() + random.nextInt(5) - random.nextInt(5));
                    mutablePos.func_223472_q(mutablePos.func_177952_p() + random.nextInt(5) - random.nextInt(5));
                }
                // Counts every unit not cancelled, even one whose spawn failed, so the leader slot
                // is never retried.
                ++spawnCount;
            }//unless spawning cancelled
        }//while spawn still possible
        //-----------------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Sets the given sound and a priority of 5 on every TileEntityRadio within 200 blocks (squared
     * 40000) of center.
     */
    public void alertRadio(World world, SoundEvent SoundAlert, BlockPos center) {
        List<TileEntity> ents = world.field_147482_g;//get the entity list
        for (TileEntity tile : ents) {
            if (tile instanceof TileEntityRadio) {
                if (center.func_218140_a(tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p(), true) < 40000) {
                    ((TileEntityRadio) tile).snd = SoundAlert;
                    ((TileEntityRadio) tile).pri = 5;
                }
            }
        }
    }

    /**
     * Creates one unit of the given type, copies the mission fields onto it and adds it to the
     * world, returning false when creation fails or the spawn check rejects it. Each type passed
     * in must create an EntityMi, since the result is cast to it.
     */
    private boolean spawnPatrolMember(EntityType<?> Spawn, int Power, String Equip, BlockPos target, ServerWorld world, BlockPos pos, Random random, boolean leader) {
        EntityMi patrollerentity = (EntityMi)Spawn.func_200721_a(world);
        if (patrollerentity != null) {
            // Only the leader gets a patrol target, Logistics and a Greeting; with a null target
            // it chooses its own.
            if (leader) {
                patrollerentity.setPatrolLeader(true);
                LOGGER.info("Spawning Mi Leader: " + TargetType);
                if (target == null) {
                    patrollerentity.findPatrolTarget();
                } else {
                    patrollerentity.setPatrolTarget(target);
                }
                switch (TargetType) {//set by spawner above
                    case "Hunt":
                        // A Hunt or Explore leader at Power 2 gets 2 + 0..3 + 8 = 10 to 13, and a
                        // Hunt leader outside an assault 4 more.
                        patrollerentity.Logistics = 2 + random.nextInt(4) + (Power * 4);
                        break;
                    case "Explore":
                        patrollerentity.Logistics = 2 + random.nextInt(4) + (Power * 4);
                        break;
                    case "Scout":
                        patrollerentity.Logistics = Power * 3;//how often confre player
                        break;
                    case "Guardian":
                        patrollerentity.Logistics = Power * 3;//how often confre player
                        break;
                }
                // Army below 2 means a plain Hunt rather than an assault wave, so only then does
                // the leader get the charge bonus and greeting.
                if (TargetType == "Hunt" && Army < 2) patrollerentity.Logistics += 4;//charge player!
                if (TargetType == "Scout" || TargetType == "Explore" || TargetType == "Build" || TargetType == "Guardian" || TargetType == "Miners") {
                    patrollerentity.Greeting = true;
                } else if (TargetType == "Hunt" && Army < 2) patrollerentity.Greeting = true;
            }
            patrollerentity.MissionType = TargetType;//set squad type
            // Billoon, submarine, carrier and battlecruiser units are marked Alone instead of
            // carrying the mission name.
            if (TargetType == "Billoon" || TargetType == "Submirine" || TargetType == "Carrier" || TargetType == "Battlecruiser") patrollerentity.MissionType = "Alone";//ignore individual soldiers
            patrollerentity.Ammo = TargetAmmo;//set mission length
            patrollerentity.Weapon = Equip;//set mi weapon
            patrollerentity.PowerLevel = Power;//program level
            patrollerentity.Objective = TargetObjective;//Command Level
            patrollerentity.ObjectiveTarget = TargetLocation;//Command Direction to Find Later
            patrollerentity.ObjectiveDirection = TargetDirection;//Command Direction to Find Later

            // Billoon and Airstrike units appear 100 blocks above the ground point and other
            // flyers 10 above; the spawn check below still uses the ground position.
            double hh = pos.func_177956_o();
            if (TargetType == "Billoon" || TargetType == "Airstrike") hh += 100;//plane spawning
            else if (patrollerentity.isFlyer()) hh += 10;//flyers spawn high

            patrollerentity.func_70107_b(pos.func_177958_n(), hh, pos.func_177952_p());
            // A result of -1 rejects the unit before it is initialised or added to the world.
            if (ForgeHooks.canEntitySpawn(patrollerentity, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.PATROL) == -1) {
                return false;
            } else {
                // The unit is initialised as a patrol spawn with the local difficulty at pos, then
                // added to the world.
                patrollerentity.func_213386_a(world, world.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
                world.func_242417_l(patrollerentity);
                return true;
            }
        } else {
            return false;
        }
    }
}
