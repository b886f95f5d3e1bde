// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static DamageSource field_76368_d = new DamageSource("inWall");
    public static DamageSource field_76376_m = new DamageSource("magic").func_82726_p();
    public static DamageSource field_76377_j = new DamageSource("generic");
    public final String field_76373_n;
    private boolean magic;

    public DamageSource(String type) { field_76373_n = type; }
    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76354_b(Entity source, Entity indirect) { return new EntityDamageSource("indirectMagic", indirect).func_82726_p(); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }
    public DamageSource func_82726_p() { magic = true; return this; }
    public Entity func_76346_g() { return null; }
    // Stand-in: nothing here burns, so no damage is fire damage.
    public boolean func_76347_k() { return false; }
    public boolean func_82725_o() { return magic; }
    public String toString() { return field_76373_n; }
}
