// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class MovementController {
    private enum Action { WAIT, MOVE_TO, STRAFE }
    private final MobEntity mob;
    private Action action = Action.WAIT;
    private double x, y, z, speed;
    private float forward, strafe;

    public MovementController(MobEntity mob) { this.mob = mob; }
    public void func_188488_a(float forward, float strafe) { action = Action.STRAFE; this.forward = forward; this.strafe = strafe; }
    /** setMoveTo: walk toward (x, y, z) at speed times the MOVEMENT_SPEED attribute. */
    public void func_75642_a(double x, double y, double z, double speed) { this.x = x; this.y = y; this.z = z; this.speed = speed; action = Action.MOVE_TO; }

    public void tick() {
        double base = mob.func_233637_b_(Attributes.field_233821_d_);
        // The game first checks that the block the strafe leads to can be walked on and zeroes
        // both inputs if not; this stub always applies the strafe.
        if (action == Action.STRAFE) {
            float f = (float) ((speed > 0 ? speed : 1.0D) * base), len = Math.max(1.0F, (float) Math.sqrt(forward * forward + strafe * strafe));
            mob.func_70659_e(f);
            mob.field_191988_bg = forward / len * f;
            mob.moveStrafing = strafe / len * f;
        } else if (action == Action.MOVE_TO) {
            double dx = x - mob.func_226277_ct_(), dy = y - mob.func_226278_cu_(), dz = z - mob.func_226281_cx_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) mob.field_191988_bg = 0.0F;
            else {
                mob.field_70177_z = turn(mob.field_70177_z, (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F, 90.0F);
                mob.field_70761_aq = mob.field_70177_z;
                mob.func_70659_e((float) (speed * base));
                mob.moveStrafing = 0.0F;
                // In the game the controller then enters a jumping state and keeps walking until
                // the mob lands; this stub returns to WAIT right after.
                if (dy > mob.field_70138_W && dx * dx + dz * dz < Math.max(1.0F, mob.getWidth())) mob.func_70683_ar().func_75660_a();
            }
        } else {
            mob.field_191988_bg = 0.0F;
            mob.moveStrafing = 0.0F;
        }
        action = Action.WAIT;
    }

    public static float turn(float from, float to, float max) {
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, d));
    }
}
