// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
    private final MobEntity mob;
    private boolean jump;
    public JumpController(MobEntity mob) { this.mob = mob; }
    public void func_75660_a() { jump = true; }
    public void tick() { mob.func_70637_d(jump); jump = false; }
}
