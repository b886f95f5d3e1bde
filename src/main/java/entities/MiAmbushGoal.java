/*
 * Runs the assassin and sniper objectives around the closest player. At each check it records that
 * player's block as the objective target. While ObjectiveProgress is 0 it stalks, shoots, retreats
 * or wanders. Engage moves nearby ownerless EntityPatrollus with the same objective into the
 * attacking phase. The attack field counts checks, both toward an assassin's strike and toward
 * giving up once engaged. canAttack is off while stalking and is turned back on when the goal
 * stops.
 */
package entities;

import com.mialliance.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.Heightmap;

public class MiAmbushGoal extends Goal {
    protected final EntityMi mob;
    /**
     * Countdown to the next check; its starting value of 0 makes the first tick a check.
     */
    private int checkTimer;
    /**
     * Check counter shared by the assassin approach and the engaged phase; it is reset to 4
     * whenever the streak breaks.
     */
    private int attack = 4;
    private Path path;

    public MiAmbushGoal(EntityMi ambusher, double speed, boolean b) {
        this.mob = ambusher;
   		// Claims movement and looking, so other goals using those flags cannot run at the same
   		// time.
   		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }
    
    public boolean func_75250_a() {
    	// Starts only for the two named objectives.
    	if (this.mob.Objective == "Assassinate" || this.mob.Objective == "Snipers") {return true;} else {return false;}
    }
    
    public boolean func_75253_b() {
    	// Never ends on its own; it stops only when interrupted.
    	return true;
    }

    public void func_75249_e() {
    }
    

    
    public void func_75251_c() {
    	// Lets the mob attack again once the goal ends.
    	this.mob.canAttack = true;
    }

    @SuppressWarnings("deprecation")
	public void func_75246_d() {
        // Checks every 31 ticks. A rifle shot sets checkTimer to 5, so the next check comes 6 ticks
        // later.
        if (checkTimer-- < 1) {
            checkTimer = 30;
            if (this.mob.ObjectiveProgress == 0) {
                // Finds the closest player at any range, because the distance passed is negative.
                PlayerEntity entity = this.mob.field_70170_p.func_217362_a(this.mob, -1.0D);
                if (entity == null) {return;}
                if (this.mob.Objective == "Assassinate") {
                	// Invisibility for 80 ticks at amplifier 1. It is renewed every 31-tick check,
                	// so it does not lapse while stalking.
                	this.mob.func_195064_c(new EffectInstance(Effects.field_76441_p, 80, 1));
                }
                this.mob.ObjectiveTarget = entity.func_233580_cy_();
                // A stalking mob holds its attacks.
                this.mob.canAttack = false;
                if (this.mob.ObjectiveTarget == null){
                	this.mob.Objective = null;
                } else if (this.mob.Objective == "Assassinate") {
                	
                	// Assassins walk to the player's block at speed 0.8.
                	path = this.mob.func_70661_as().func_179680_a(this.mob.ObjectiveTarget, 0);
                	this.mob.func_70661_as().func_75484_a(path, 0.8D);
                	if (this.mob.func_70032_d(entity) < 10 && this.mob.func_70685_l(entity)) {
                		// Closer than 6 blocks the mob stops walking but keeps counting.
                		if (this.mob.func_70032_d(entity) < 6) {this.mob.func_70661_as().func_75499_g();}
                		attack--;
                		// With attack starting at 4, the fourth straight close and visible check
                		// triggers the strike.
                		if (attack == 0) {
                			this.mob.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F); 
                			Engage();
                		}
                	} else {attack = 4;}
                }else if (this.mob.func_70032_d(entity) > 100 && this.mob.attackCool < 1 && !this.mob.func_70685_l(entity)) {
                	path = this.mob.func_70661_as().func_179680_a(this.mob.ObjectiveTarget, 0);
                	this.mob.func_70661_as().func_75484_a(path, 1D);
                	attack = 4;
                } else if (this.mob.func_70685_l(entity) && this.mob.attackCool < 1) {
                		this.mob.shootRifle(entity);
                		checkTimer = 5;
                } else if (this.mob.func_70032_d(entity) < 10 || !Enimi().isEmpty()) {
                	Engage();
                } else if (this.mob.func_70032_d(entity) < 50 || this.mob.func_70685_l(entity)) {
                	// Retreat 15 blocks directly away from the target
                	Vector3d d = new Vector3d(this.mob.ObjectiveTarget.func_177958_n() - this.mob.func_233580_cy_().func_177958_n(), 0, this.mob.ObjectiveTarget.func_177952_p() - this.mob.func_233580_cy_().func_177952_p()).func_72432_b().func_216372_d(-15D, -15D, -15D);
                	Vector3d pos = new Vector3d(this.mob.func_233580_cy_().func_177958_n() + d.field_72450_a, this.mob.func_233580_cy_().func_177956_o(), this.mob.func_233580_cy_().func_177952_p() + d.field_72449_c);
                	// Snaps the retreat point to the surface. For a target 3 east and 4 north, d
                	// is (-9, 0, 12).
                	BlockPos bl1 = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, new BlockPos(pos));
                	path = this.mob.func_70661_as().func_179680_a(bl1, 0);
                	this.mob.func_70661_as().func_75484_a(path, 0.5D);	
                } else {
                	// Otherwise the mob wanders at speed 0.5 to a random surface point up to 15
                	// blocks off on each horizontal axis.
                	BlockPos bl1 = this.mob.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.mob.func_233580_cy_().func_177982_a(this.mob.func_70681_au().nextInt(31) - 15, 2, this.mob.func_70681_au().nextInt(31) - 15));
                	path = this.mob.func_70661_as().func_179680_a(bl1, 0);
                	this.mob.func_70661_as().func_75484_a(path, 0.5D);
                }
            } else if (this.mob.func_70638_az() == null) {
            	// Once engaged, 4 checks in a row without an attack target send the mob back to
            	// stalking, with the counter reset to 4.
            	attack--;
                if (attack < 1) {
                	this.mob.ObjectiveProgress = 0;
                	this.mob.canAttack = false;
                	attack = 4;
                }
            } else {attack =4;}
        }
    }
    
    private void Engage() {
    	// Allies are ownerless EntityPatrollus within 20 blocks whose Objective matches this
    	// mob's.
    	List<EntityPatrollus> team = this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_186662_g(20D), (p_205021_1_) -> {
            return p_205021_1_.getOwner() == null && p_205021_1_.Objective == this.mob.Objective;
         });
    	for(EntityPatrollus mi : team) {
    		mi.canAttack = true;
    		// Progress 1 puts each ally into the engaged branch of the tick.
    		mi.ObjectiveProgress = 1;
    	}
    }
    
    private List<EntityPatrollus> Enimi() {
    	return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D), (p_205021_1_) -> {
            // Matches only the entity this mob already targets, so the list holds at most that
            // one.
            return p_205021_1_ == this.mob.func_70638_az();
         });
    }
}
