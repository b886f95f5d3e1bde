// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

// Remembers the last damage an entity took, for its death message.
public class CombatTracker {
    private final LivingEntity victim;
    private DamageSource last;
    public CombatTracker(LivingEntity victim) { this.victim = victim; }
    public void func_76335_a(DamageSource src, float health, float damage) { last = src; }
    public ITextComponent func_151521_b() {
        Entity killer = last == null ? null : last.func_76346_g();
        return new StringTextComponent(name(victim) + (killer != null ? " was slain by " + name(killer) : " died") + (last != null ? " (" + last + ")" : ""));
    }
    private static String name(Entity e) { return e.func_200600_R() + " " + e.func_145782_y(); }
}
