// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    private final MobEntity mob;
    private Entity target;
    private float yawSpeed, pitchSpeed;
    public LookController(MobEntity mob) { this.mob = mob; }
    public void func_75651_a(Entity e, float yawSpeed, float pitchSpeed) { target = e; this.yawSpeed = yawSpeed; this.pitchSpeed = pitchSpeed; }

    /** Turns the head toward the looked-at entity (once per setting); otherwise the head follows the body. */
    public void tick() {
        if (target == null) { mob.field_70759_as = mob.field_70761_aq; return; }
        double dx = target.func_226277_ct_() - mob.func_226277_ct_(), dz = target.func_226281_cx_() - mob.func_226281_cx_();
        double dy = target.func_226280_cw_() - mob.func_226280_cw_();
        float yaw = (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F, pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI);
        mob.field_70759_as = MovementController.turn(mob.field_70759_as, yaw, yawSpeed);
        mob.field_70125_A = MovementController.turn(mob.field_70125_A, pitch, pitchSpeed);
        target = null;
    }
}
