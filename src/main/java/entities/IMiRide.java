/*
 * Shared riding logic for mobs a player passenger can drive. travel picks the driver, skipping an
 * EntityTonkTurret in the first seat. With a steering player it copies their yaw, builds a speed
 * from getSteeringSpeed with boost, controller and reverse factors, and moves through
 * travelWithInput along a fixed forward vector. It returns true when a player drove this tick and
 * false when the mount moved on its own input.
 */
package entities;

import item.ItemMiridiumController;

import net.minecraft.entity.BoostHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public interface IMiRide {
	
	public boolean boost();
	
	public void travelWithInput(Vector3d p_213352_1_);
	
	public float getSteeringSpeed();
	
	//Riding
	
    default boolean travel(MobEntity mount, BoostHelper ctrl, Vector3d input)
    {
        // A dead mount is neither moved nor driven.
        if (!mount.func_70089_S())
        {
            return false;
        }
        else
        {
            LivingEntity entitylivingbase = null;
            if (mount.func_184188_bt().isEmpty())
            {
            	entitylivingbase = null;}
            else
            {
            	// A turret in seat 0 makes seat 1 the driver; with only the turret aboard there is
            	// no driver.
            	if (mount.func_184188_bt().get(0) instanceof EntityTonkTurret) {
            		if (mount.func_184188_bt().size() > 1) {
            			if (mount.func_184188_bt().get(1) instanceof LivingEntity) {entitylivingbase = (LivingEntity)mount.func_184188_bt().get(1);}
            			else {entitylivingbase = null;}
            		}
            	}
            	else {
            		if (mount.func_184188_bt().get(0) instanceof LivingEntity) {entitylivingbase = (LivingEntity)mount.func_184188_bt().get(0);}
            		else {entitylivingbase = null;}
            	}
            }
            // Without a controlling passenger the chosen rider is dropped and cannot steer.
            if (mount.func_184179_bs() == null) {entitylivingbase = null;}
            // Player driving needs a rider, a steerable mount and a player in the driver seat.
            if (mount.func_184207_aI() && mount.func_82171_bF() && entitylivingbase instanceof PlayerEntity)
            {
                // With no forward input, speed is set to 0 before the forward call and the yaw
                // copy below is skipped, so the mount cannot turn in place.
                if (entitylivingbase.field_191988_bg == 0) {
                	mount.func_70659_e(0F);
                     this.travelWithInput(new Vector3d(0.0D, 0.0D, 1.0D));
                     return true;
                }
                mount.field_70177_z = entitylivingbase.field_70177_z;
                mount.field_70126_B = mount.field_70177_z;
                // Pitch follows the rider at half strength.
                mount.field_70125_A = entitylivingbase.field_70125_A * 0.5F;
                mount.func_181013_g(mount.field_70177_z);
                mount.field_70761_aq = mount.field_70177_z;
                mount.field_70759_as = mount.field_70177_z;
                // A step height of 1.1 lets the driven mount climb full blocks.
                mount.field_70138_W = 1.1F;
                mount.field_70747_aH = mount.func_70689_ay() * 0.1F;
                // The boost counter advances each driven tick, and boosting ends once the counter
                // passes the total.
                if (ctrl.field_233610_a_ && ctrl.field_233611_b_++ > ctrl.field_233612_c_){ctrl.field_233610_a_ = false;}
                if (mount.func_184186_bw()) {
                	float f = this.getSteeringSpeed();
                     if (ctrl.field_233610_a_) {
                        // Boost adds a sine bump: at the midpoint of a boost, a speed of 0.2
                        // becomes 0.2 + 0.2 × 1.15 = 0.43.
                        f +=  f * 1.15F * MathHelper.func_76126_a((float)ctrl.field_233611_b_ / (float)ctrl.field_233612_c_ * (float)Math.PI);
                     }
                     if (entitylivingbase.func_184614_ca().func_77973_b() instanceof ItemMiridiumController) {
                     	// A controller in the driver's main hand multiplies speed by 1.8, on top
                     	// of any boost.
                     	f = (float)((double)f * 1.8D);
                     }
                      
                      // Reverse input flips and shrinks speed: 0.2 becomes -0.12.
                      if (entitylivingbase.field_191988_bg < 0) {f = (float)((double)f * -0.6D);}
                      mount.func_70659_e(f);
                      this.travelWithInput(new Vector3d(0.0D, 0.0D, 1.0D));
                }
                else
                {
                	// When the passenger cannot steer on this side, only limb animation is updated
                	// and motion is zeroed.
                	mount.func_233629_a_(mount, false);
                	mount.func_213317_d(Vector3d.field_186680_a);
                }
                return true;
            }
            else
            {
                // Without a player driver, step height resets to 0.5, except on EntityTonk, which
                // keeps its own value.
                if (!(mount instanceof EntityTonk)) {mount.field_70138_W = 0.5F;}
                mount.field_70747_aH = 0.02F;
                this.travelWithInput(input);
                return false;
            }
        }
    }
    
    
}
