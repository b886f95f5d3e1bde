// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class ProjectileHelper {
    public static AbstractArrowEntity func_221272_a(LivingEntity shooter, ItemStack ammo, float velocity) { return null; }
    public static Hand getWeaponHoldingHand(LivingEntity e, Predicate<Item> isWeapon) { return null; }
}
