// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static DamageSource field_76368_d;
    public static DamageSource field_76376_m;
    public static DamageSource field_76377_j;
    public static DamageSource func_76358_a(LivingEntity mob) { return null; }
    public static DamageSource func_76354_b(Entity source, Entity indirect) { return null; }
    public static DamageSource func_76365_a(PlayerEntity player) { return null; }
    public Entity func_76346_g() { return null; }
    public boolean func_76347_k() { return false; }
    public boolean func_82725_o() { return false; }
}
