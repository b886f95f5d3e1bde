package entities;
import block.ModBlocks;
import com.mialliance.ModSounds;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.IFluidBlock;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

  /**
   * This goal moves toward a target position for the Patrol, Guard, Point, Alarm and Run
   * objectives, and sets or clears allowMove and canAttack to match.
   */
  public static class GuardOrder extends Goal {
      private final EntityMi tamable;
      private LivingEntity owner;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private final float stopDistance;
      private final float startDistance;
      private Path path;
      private int sound;
      private double go;

      public GuardOrder(EntityMi entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.startDistance = 3.0f;
          this.stopDistance = 2.0f;
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          // Patrol needs both ObjectiveTarget2 and, through the "||" below, ObjectiveTarget. The
          // other objectives need only ObjectiveTarget.
          if (tamable.Objective == "Patrol" && tamable.ObjectiveTarget2 == null) return false;
          else if (tamable.Objective != "Patrol" && tamable.Objective != "Guard" && tamable.Objective != "Point" && tamable.Objective != "Alarm" &&
            tamable.Objective != "Run" || tamable.ObjectiveTarget == null) return false;
          else if (tamable.Objective != "Patrol" && tamable.func_70092_e(
            tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(),
            tamable.ObjectiveTarget.func_177952_p()) < (this.startDistance * this.startDistance)) return false;
          else return true;
      }
      public boolean func_75253_b() {
          // Alarm and Run go on after the navigator is finished, because they repath on their own
          // timers.
          if (navigation.func_75500_f() && tamable.Objective != "Alarm" && tamable.Objective != "Run") return false;
          else if (tamable.Objective == "Patrol") return true;
          else if (tamable.ObjectiveTarget != null && tamable.Objective != "Guard" && tamable.Objective != "Point" &&
            tamable.Objective != "Alarm" && tamable.Objective != "Run" || tamable.ObjectiveTarget == null) return false;
          else if (tamable.ObjectiveTarget != tamable.CheckObjective && tamable.Objective != "Run") return false;
          else if (tamable.Objective == "Alarm" || tamable.Objective == "Run") return true;
          else return !(tamable.func_70092_e(
            tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o(),
            tamable.CheckObjective.func_177952_p()) <= (this.stopDistance * this.stopDistance));
      }
      public void func_75249_e() {
          this.owner = tamable.getOwner();
          this.timeToRecalcPath = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          sound = 0;
          go = speedModifier;
          // With a base speed of 1.0, Patrol moves at 0.75 and Run at 1.1.
          if (tamable.Objective == "Patrol") go = speedModifier * 0.75;
          if (tamable.Objective == "Run") go = speedModifier * 1.1;
          // Guard and Alarm lock movement, and Alarm and Run turn attacks off. Stop does not undo
          // these for those objectives.
          if (tamable.Objective == "Guard" || tamable.Objective == "Alarm") tamable.allowMove = false;
          if (tamable.Objective == "Alarm" || tamable.Objective == "Run") tamable.canAttack = false;
      }
      public void func_75251_c() {
          // Guard, Alarm and Run keep the allowMove and canAttack values set at start. Only the
          // other objectives get both back.
          if (tamable.Objective == "Guard") { }
          else if (tamable.Objective == "Alarm") { }
          else if (tamable.Objective == "Run") { }
          else {
              tamable.allowMove = true;
              tamable.canAttack = true;
          }
      }
      
      public void func_75246_d() {
          if (--this.timeToRecalcPath <= 0) {
              this.timeToRecalcPath = 40;
              // When this check holds, nothing is done in this cycle, but the 40-tick wait still
              // applies.
              if (tamable.func_110167_bD()) {
              } else {
                  if (tamable.Objective == "Patrol") {
                      // Within 5 blocks (squared 25), the patrol target switches to the other
                      // endpoint. Both are compared by reference.
                      if (tamable.func_70092_e(tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o(),
                         tamable.CheckObjective.func_177952_p()) < 25) {
                          if (tamable.CheckObjective == tamable.ObjectiveTarget) tamable.CheckObjective = tamable.ObjectiveTarget2; 
                          else tamable.CheckObjective = tamable.ObjectiveTarget;
                      } 
                  } else if (tamable.ObjectiveProgress == 0 && tamable.Objective == "Alarm") {
                      // Alarm
                      List<EntityMi> enemy = alertTargets();
                      if (!enemy.isEmpty()) tamable.ObjectiveProgress = 1;
                  }
                  if (tamable.Objective == "Alarm" && tamable.ObjectiveProgress == 1) {
                      // Travel to owner
                      path = tamable.func_70661_as().func_75494_a(owner, 0);
                      // This uses 1.5 times the base speed, not the adjusted go value, and repaths
                      // every 10 ticks instead of 40.
                      this.navigation.func_75484_a(this.path, this.speedModifier * 1.5d);
                      this.timeToRecalcPath = 10;
                      // Squared 50 is about 7.07 blocks. Attack stays on only while unowned Mi
                      // remain in range; when none are left, the alarm drops back to searching.
                      if (tamable.func_70068_e(owner) < 50) {
                          // Allow attacking once near the owner
                          tamable.canAttack = true;
                          List<EntityMi> enemy = alertTargets();
                          if (enemy.isEmpty()) {
                              tamable.canAttack = false;
                              tamable.ObjectiveProgress = 0;
                          }
                      } else if (--sound <= 0) {
                          sound = 50;
                          tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3, 1f / (tamable.func_70681_au().nextFloat() * 0.4f + 0.8f));
                      }
                  } else {
                      // Goto Guard Location
                      if (tamable.Objective == "Run" && tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(),
                        tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 50) tamable.ObjectiveProgress = 1;
                      // When Run comes within about 7.07 blocks (squared 50) of ObjectiveTarget,
                      // it heads on to ObjectiveTarget2.
                      if (tamable.ObjectiveProgress == 1) tamable.CheckObjective = tamable.ObjectiveTarget2;
                      if (tamable.CheckObjective != null) {
                            // The target is one block above the stored position.
                            path = tamable.func_70661_as().func_225466_a(tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o() + 1, tamable.CheckObjective.func_177952_p(), 0);
                            this.navigation.func_75484_a(this.path, this.go);
                            if (tamable.Objective == "Run") {
                                if (tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_())) {
                                    // Mi surfaced, start scouting
                                    tamable.Objective = null;
                                    tamable.MissionType = "Scout";
                                    tamable.setPatrolling(true);
                                    if (tamable.field_70146_Z.nextInt(5) == 0) {
                                        tamable.patrolLeader = true;
                                        tamable.findPatrolTarget();
                                    }
                                }
                            }
                        }
                      
                  }
              }
          }
      }
      private List<EntityMi> alertTargets() {
          // The box grows by 45 blocks on every side. Only unowned EntityMi whose Weapon is not
          // "Train" count, and this one counts too when it has no owner.
          return tamable.field_70170_p.func_175647_a(EntityMi.class, tamable.func_174813_aQ().func_186662_g(45D),
            (target) -> {return target.getOwner() == null && target.Weapon != "Train";});
      }
  }

  /**
   * This goal digs a stair tunnel along ObjectiveDirection, down for Tunnel and up for TunnelUp,
   * starting from ObjectiveTarget.
   */
  public static class TunnelOrder extends Goal {
      private final EntityTrain tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private int rr;
      private int torch;
      private boolean down;

      public TunnelOrder(EntityTrain entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Tunnel" && tamable.Objective != "TunnelUp") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else {
              // The direction is chosen here and held for the life of the goal, as TunnelUp for up
              // and Tunnel for down.
              if (tamable.Objective == "TunnelUp") down = false;
              else down = true;
              return true;
          }
      }
      public boolean func_75253_b() {
          // down was fixed when the goal started. If the objective changes from TunnelUp to Tunnel
          // while the goal runs, it must stop so it can restart digging downward.
          if (tamable.ObjectiveTarget != tamable.CheckObjective || (tamable.Objective != "Tunnel" && tamable.Objective != "TunnelUp")) return false;
          else if (tamable.Objective == "Tunnel" && !down) return false;
          else return true;
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          position = tamable.CheckObjective;
      }
      public void func_75251_c() {
      }
      public void func_75246_d() {
          if (--timeToRecalcPath <= 0) {
              timeToRecalcPath = 10;
              if (tamable.func_110167_bD()) { }
              else {
                    path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                    navigation.func_75484_a(path, speedModifier);
                  // Work starts only within 2 blocks (squared 4) of position.
                  if (tamable.ObjectiveProgress > -1 && tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
                    position.func_177952_p()) < 4) {
                      // The goal stops digging below y 11, after a block of harvest level 3 or
                      // more was met (rr is 1), or after 28 steps for an untamed one.
                      // ObjectiveProgress -1 turns off the mining branch, so a tamed one walks
                      // back to CheckObjective and stays.
                      if (position.func_177956_o() < 11 || rr == 1 || (!tamable.isTame() && tamable.ObjectiveProgress > 27)) {
                          // Goto Mining Location
                          position = tamable.CheckObjective;
                          tamable.ObjectiveProgress = -1;
                          if (!tamable.isTame()) tamable.Objective = null;
                      } else {
                          // Start mining
                          rr = 0;
                          // Clears at most one block per pass. The three cells ahead at heights
                          // +2, +1 and 0 are checked top first, and the loop only continues
                          // through columns that are already open. When every cell in a column is
                          // open, the goal steps forward again in the same tick.
                          while (rr == 0) {
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a().func_177984_a();
                              if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      // Each broken block adds 50 ticks to the wait before the
                                      // next pass.
                                      this.timeToRecalcPath += 50;
                                  } else rr = 1;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      this.timeToRecalcPath += 50;
                                  } else rr = 1;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
                              if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      this.timeToRecalcPath += 50;
                                      // A torch goes into the foot-level cell just cleared, about
                                      // every sixth step. It replaces the broken block, and the
                                      // air and torch checks keep it from being dug again.
                                      if (torch > 5) {
                                          // Torch holder
                                          tamable.field_70170_p.func_180501_a(mineblock, Blocks.field_150478_aa.func_176223_P(), 3);
                                          torch = 0;
                                      }
                                  } else rr = 1;
                                  break;
                              }
                              // Each step moves one block along ObjectiveDirection, then one block
                              // down or up.
                              if (down) position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177977_b();
                              else position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              // Brick path if hole
                              mineblock = position.func_177977_b().func_177977_b();
                              // Open air two below the new position gets a brick, so the walker
                              // does not fall into a hole.
                              if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P() || tamable.field_70170_p.func_180495_p(mineblock) instanceof IFluidBlock) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 30;
                                  // Filling the floor breaks out before the step is counted. The
                                  // next pass checks the same column again, now with a floor.
                                  break;
                              }
                              tamable.ObjectiveProgress++;
                              torch++;
                          }
                      }
                  }
              }
          }
      }
  }

  /**
   * This goal digs a level passage along ObjectiveDirection and lines it with brick walls, floor
   * and ceiling.
   */
  public static class PathOrder extends Goal {
      private final EntityTrain tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private int rr, i, torch;  // Repeat variable
      private int stuck = 0;

      public PathOrder(EntityTrain entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Path") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else return true;
      }
      public boolean func_75253_b() {
          if (tamable.ObjectiveTarget != tamable.CheckObjective || tamable.Objective != "Path") return false;
          else return true;
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          position = tamable.CheckObjective;
      }
      public void func_75251_c() {
      }
      public void func_75246_d() {
          if (--timeToRecalcPath <= 0) {
              timeToRecalcPath = 10;
              if (tamable.func_110167_bD()) { }
              else {
                    path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                    navigation.func_75484_a(path, speedModifier);
                  if (tamable.ObjectiveProgress > -1 && tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
                    position.func_177952_p()) < 4) {
                      // The goal stops after 101 steps, after a block that is too hard, or after
                      // 26 steps for an untamed one.
                      if (tamable.ObjectiveProgress > 100 || rr == 1 || (!tamable.isTame() && tamable.ObjectiveProgress > 25)) {
                          // Goto Mining Location
                          position = tamable.CheckObjective;
                          tamable.ObjectiveProgress = -1;
                          if (!tamable.isTame()) tamable.Objective = null;
                      } else {
                          // Start mining
                          rr = 0;
                          // Unlike TunnelOrder, only the cells at +1 and +2 ahead are dug. The
                          // cell at foot level becomes the floor, and the walls, floor and ceiling
                          // frame a passage two blocks high.
                          while (rr == 0) {
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a().func_177984_a();
                              if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) tamable.field_70170_p.func_175655_b(mineblock, false);
                                  else rr = 1;
                                  // The 50-tick wait is added even when the block was too hard and
                                  // nothing broke.
                                  timeToRecalcPath += 50;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              if (tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150350_a.func_176223_P() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) tamable.field_70170_p.func_175655_b(mineblock, false);
                                  else rr = 1;
                                  this.timeToRecalcPath += 50;
                                  break;
                              }
                              // Advance and wall in both sides
                              position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
                              // Heights 0 to 3 on each side are walled, and only where there is
                              // air.
                              for (i = 0; i < 4; i++) {
                                  mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection - 90)).func_177981_b(i);
                                  if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
                                      tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                      this.timeToRecalcPath += 20;
                                  }
                                  mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection + 90)).func_177981_b(i);
                                  if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
                                      tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                      this.timeToRecalcPath += 20;
                                  }
                              }
                              mineblock = position;
                              if (torch > 5) {
                                  // Torch holder
                                  torch = 0;
                                  tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
                              }
                              // Brick path if hole
                              if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 20;
                                  // A value of -1 ends the loop for this tick but still counts the
                                  // step. rr is reset to 0 before the next pass, so only 1 stops
                                  // the path for good.
                                  rr = -1;
                              }
                              // The ceiling sits at height +3, just above the two-high passage.
                              mineblock = position.func_177981_b(3);
                              // Brick ceiling if hole
                              if (tamable.field_70170_p.func_180495_p(mineblock) == Blocks.field_150350_a.func_176223_P()) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 20;
                                  rr = -1;
                              }
                              tamable.ObjectiveProgress++;
                              torch++;
                          }
                      }
                  }
              }
          }
      }
  }

  protected float func_189749_co() {  // Slowdown factor while moving in water
      return 0.96F;
  }

  public static class StructureOrder extends Goal {
      private final EntityMi tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private String mission;
      private int Quota = 0;
      private int stuck = 0, vari = 0;

      public StructureOrder(EntityMi entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Colony") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else return true;
      }
      public boolean func_75253_b() {
          // Once started, this goal runs for as long as Objective is "Colony", even if
          // ObjectiveTarget becomes null.
          return tamable.Objective == "Colony";
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          tamable.ObjectiveProgress = 0;
          position = tamable.ObjectiveTarget;
          mission = tamable.Objective;
          // The base value is set to 30 when the goal starts, and nothing here sets it back.
          tamable.func_110148_a(Attributes.field_233819_b_).func_111128_a(30); // Follow range
      }
      public void func_75251_c() {
      }
  }

}
