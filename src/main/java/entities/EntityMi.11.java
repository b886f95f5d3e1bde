package entities;
import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import com.mialliance.ModSounds;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {




    /*FACILITY SCOUT
     * Locates a spot where a beacon can be placed
     */
    public static class FacilityScoutOrder extends Goal {

        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private EntityMi leader = null;
        private int Counter = 0;

        public FacilityScoutOrder(EntityMi mi, double speed) {
            this.tamable = mi;
            this.speedModifier = speed;
            this.navigation = mi.func_70661_as();
            this.rr=tamable.func_70681_au();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));

        }

        /**
         * Returns whether execution should begin. You can also read and cache
         * any state necessary for execution in this method as well.
         */
        @Override
        public boolean func_75250_a() {
            // Starts only while Objective is the same String object as the literal
            // "FacilityScout", friendlyHome is set and the block there is still FRIENDLY_CORE.
            // Breaking the core stops the goal, because the continue check is identical.
            if (this.tamable.Objective=="FacilityScout"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue
         * executing
         */
        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective=="FacilityScout"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        @Override
        public void func_75249_e() {
            // Counter and the cached leader reset on every start, so a new scouting run never
            // inherits an earlier timeout or follows an earlier leader.
            Counter=0;
            leader=null;

            this.timeToRecalcPath = 0;
            // ObjectiveProgress goes back to 0 here and becomes 1 only when the squad is sent
            // home.
            tamable.ObjectiveProgress = 0;
        }

        /**
         * Reset the task's internal state. Called when this task is
         * interrupted by another one
         */
        @Override
        public void func_75251_c() {
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        @Override
        public void func_75246_d() {
            // Nothing below runs while func_201670_d() is true.
            if (!this.tamable.field_70170_p.func_201670_d()) {
                if (this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b())!= Fluids.field_204541_a.func_207188_f()){
                    this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_().func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                }
                // Places a block at the mob's own position only when block light there is under 3,
                // that cell is the default state of Blocks.field_150350_a, and the block below
                // passes both checks.
                if (this.tamable.field_70170_p.func_226658_a_(LightType.BLOCK, this.tamable.func_233580_cy_())<3&&this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_())== Blocks.field_150350_a.func_176223_P()&&this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b())!= Fluids.field_204541_a.func_207188_f()&&this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_().func_177977_b()).func_185904_a().func_76218_k()){
                    this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }

                // The body runs once every 60 ticks. Counter gains 3 each time, so the Counter>90
                // timeout fires after 31 recalculations (93), about 1860 ticks away from the
                // target.
                if (--this.timeToRecalcPath <= 0) {
                    Counter+=3;

                    this.timeToRecalcPath = 60;
                    if (!this.tamable.func_110167_bD()) {
                        this.path=null;
                        //If I'm the leader
                        if(tamable.isFriendlyLeader) {


                            // Only the leader decides targets. The other squad members copy
                            // leader.ObjectiveTarget below.
                            if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p())<50) {
                                //Place a beacon here if the spot fits and the core has room
                                if (tamable.isBeaconCandidate(tamable.ObjectiveTarget) && ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.size() < ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).maxSize * 3) {
                                    tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget, ModBlocks.FRIENDLY_BEACON.get().func_176223_P(), 3);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.add(tamable.ObjectiveTarget);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget)).Home = tamable.friendlyHome;
                                    // A placed beacon costs 2 Ammo plus the 1 below, so 3 in
                                    // total. Reaching a spot that is rejected costs only 1.
                                    tamable.Ammo -= 2;
                                }
                                tamable.Ammo--;

                                // Reaching the target clears the timeout counter.
                                Counter=0;
                                // When Ammo runs out, everyone found by findMen is sent home along
                                // with the leader, and the core gains 2 Resources.
                                if (tamable.Ammo < 1) {
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    //GO HOME
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) {
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;


                                } else tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                            } else if (Counter>90){
                                // A timed-out target costs 2 Ammo and is replaced with a fresh one
                                // from FindScoutTarget.
                                tamable.Ammo-=2;
                                if (tamable.Ammo==99999) {
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    //GO HOME
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) {
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;
                                    Counter=0;
                                } else  {
                                    Counter=0;
                                    tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                }
                            }
                            this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);


                        }


                        // The leader is looked up once per run and reused until the next start.
                        if (leader==null){
                            leader=tamable.Leader(tamable);
                        }
                        if (leader!=null){
                            // Objective is compared by reference. A leader on any other Objective
                            // sends this mob home.
                            if (leader.Objective!=tamable.Objective){
                                //GO HOME
                                tamable.goHome(tamable);
                            } else {

                                tamable.ObjectiveTarget = leader.ObjectiveTarget;
                                // Close to the target, the mob wanders instead of standing on it.
                                // A new wander spot is picked only once func_75500_f() reports
                                // true.
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {
                                    if (tamable.func_70661_as().func_75500_f()) {

                                        // The offset is -9..9 on X and Z, a 19x19 square. The Y
                                        // offset is irrelevant because the next line replaces the
                                        // height from the MOTION_BLOCKING_NO_LEAVES heightmap.
                                        BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(19) - 9, 0, rr.nextInt(19) - 9);
                                        offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);

                                        this.path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                    }
                                } else this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                            }
                        }
                        else  {
                            tamable.goHome(tamable);
                            this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }

                        if (this.path!=null){
                            this.navigation.func_75484_a(this.path, this.speedModifier);}


                    }
                }
            }
        }


    }

    /*FACILITY GROUP
     */
    public static class FacilityGroupOrder extends Goal {

        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private boolean patrol=false;
        private int announce=0;


        public FacilityGroupOrder(EntityMi mi, double speed) {

            this.tamable = mi;
            this.speedModifier = speed;
            this.navigation = mi.func_70661_as();
            this.rr=tamable.func_70681_au();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));

        }

        /**
         * Returns whether execution should begin. You can also read and cache
         * any state necessary for execution in this method as well.
         */
        @Override
        public boolean func_75250_a() {
            // Same start rule as the scout goal, but for the "FacilityGroup" objective.
            if (this.tamable.Objective=="FacilityGroup"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue
         * executing
         */
        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective=="FacilityGroup"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        @Override
        public void func_75249_e() {
            // The owner is captured at start. If it is still null, the tick re-reads it every
            // recalculation.
            this.owner=tamable.getOwner();
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
            // patrol and announce reset so each run begins by working the target, not following
            // the owner.
            patrol=false;
            announce=0;
        }

        /**
         * Reset the task's internal state. Called when this task is
         * interrupted by another one
         */
        @Override
        public void func_75251_c() {
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        @Override
        public void func_75246_d() {
            if (!this.tamable.field_70170_p.func_201670_d()) {
                if (--this.timeToRecalcPath <= 0) {


                    this.timeToRecalcPath = 60;
                    if (this.owner==null){
                        if (tamable.getOwner()!=null)
                            this.owner= tamable.getOwner();
                    }

                    // Without an owner the goal only keeps its timer and never paths.
                    if (!this.tamable.func_110167_bD()&&owner!=null) {
                        this.path=null;
                        boolean elig=true;

                        // The owner is followed only when measured from the target between 65 and
                        // 900. It is also not followed when either PlayerEntity check returns
                        // true.
                        if (tamable.getOwner()==null) elig=false;
                        else if (((PlayerEntity) tamable.getOwner()).func_175149_v()||((PlayerEntity) tamable.getOwner()).func_184812_l_()||tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)>900) elig=false;
                        else if(tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)<65) elig=false;

                        // Following needs patrol, which becomes true only after a positive
                        // friendlyFacilityID is known, and stops after 3 announcements.
                        if (elig&&patrol&&announce<3){
                            this.path = tamable.func_70661_as().func_225466_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), 0);
                            // Within 25 of the owner, announce counts up each recalculation. The
                            // sound plays only on the first count.
                            if (tamable.func_70092_e(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_())<25) {
                                announce++;
                                if (announce == 1)
                                    this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            }

                        }



                        //If I'm near the objective
                        else  if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p())<100) {


                            // If the target is neither a beacon nor the core any more, the mob
                            // goes home.
                            if (!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())&&!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
                            {

                                //GO HOME
                                tamable.goHome(tamable);
                            }else

                            {
                                boolean elig2=true;
                                if (tamable.getOwner()==null) {
                                    elig2=false;
                                }
                                else if(tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)<10e3) {
                                    elig2=false;
                                }

                                if (elig2) announce=0;
                                else if (announce>0)  announce=3;


                                if (tamable.func_70661_as().func_75500_f()) {

                                    // Wander offset is -7..7 on X and Z, a 15x15 square, snapped
                                    // to the heightmap like the scout's.
                                    BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(15) - 7, 0, rr.nextInt(15) - 7);
                                    offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);

                                    this.path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                }

                                // Set from the ID before the beacon sync below, so a type learned
                                // from the beacon takes effect for patrol on the next
                                // recalculation.
                                if (tamable.friendlyFacilityID>0) patrol=true;
                                else patrol=false;



                                //Adopt the beacon's facility type, or stamp ours onto it
                                if (tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())){
                                    TileEntityFriendlyBeacon bec = ((TileEntityFriendlyBeacon)tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget));

                                    // A beacon with a positive TypeID overrides the mob's ID.
                                    // Otherwise the beacon takes the mob's ID, which may be 0.
                                    if (bec.TypeID>0){
                                        tamable.friendlyFacilityID=bec.TypeID;
                                    } else   bec.TypeID= tamable.friendlyFacilityID;

                                }

                                //Marker block above the target and construction by facility type
                                switch (tamable.friendlyFacilityID){

                                    case 1:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);

                                        // Only case 1 builds without checking canBuild(), and it
                                        // runs both tree builds every recalculation.
                                        tamable.Build(tamable.ObjectiveTarget, "PlaceTrees");
                                        tamable.Build(tamable.ObjectiveTarget, "CutTrees");
                                        break;
                                    case 2:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;
                                    case 3:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Greenery");
                                        break;
                                    case 4:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Mine");
                                        break;
                                    case 5:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), Blocks.field_150377_bs.func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;
                                    case 6:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "GoobGrow");
                                        break;
                                    case 7:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;




                                        }
                            }



                        }else this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);



                        if (this.path!=null){
                            this.navigation.func_75484_a(this.path, this.speedModifier);}


                    }
                }
            }
        }


    }




    protected List<EntityMi> findMen(EntityMi cast) {

        // Matches EntityMi around the caller's bounding box grown by 64, 32, 64. A match needs the
        // same Objective reference and the same missionID, and the caller itself can be in the
        // list.
        return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b((double) 64, (double) 32, (double) 64), mi -> mi.Objective==cast.Objective&&mi.missionID==cast.missionID);
    }



    /**
     * Makes 6 attempts at random offsets -5..5 on X and Z at the same Y, an 11x11 square. Each
     * attempt fills at most one block: the spot itself, else the cell below, else a slab above,
     * and only where that cell matches Blocks.field_150350_a. A repeated offset falls through to
     * the next cell.
     */
    protected void GenerateSupplies(BlockPos where){
        // This starting value is always overwritten before use.
        BlockPos mine=where ;
        for (int it =0;it<6;it++){
            mine = where.func_177982_a(field_70146_Z.nextInt(11) - 5, 0, field_70146_Z.nextInt(11) - 5);
            if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine,ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
            else if (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine.func_177977_b(),ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
            else if (field_70170_p.func_180495_p(mine.func_177984_a()).func_203425_a(Blocks.field_150350_a))

                field_70170_p.func_180501_a(mine.func_177984_a(),ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
        }
    }


}
