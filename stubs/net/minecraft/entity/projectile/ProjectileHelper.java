// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class ProjectileHelper {
    /** fireArrow: an arrow at the shooter's eyes, its damage raised by the draw velocity and the difficulty. */
    public static AbstractArrowEntity func_221272_a(LivingEntity shooter, ItemStack ammo, float velocity) {
        ArrowEntity a = new ArrowEntity(EntityType.ARROW, shooter.field_70170_p);
        a.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_());
        a.func_212361_a(shooter);
        a.func_70239_b(velocity * 2.0F + shooter.func_70681_au().nextGaussian() * 0.25D + shooter.field_70170_p.func_175659_aa().func_151525_a() * 0.11D);
        return a;
    }

    public static Hand getWeaponHoldingHand(LivingEntity e, Predicate<Item> isWeapon) { return isWeapon.test(e.func_184614_ca().func_77973_b()) ? Hand.MAIN_HAND : Hand.OFF_HAND; }
}
