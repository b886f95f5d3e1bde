// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.enchantment;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_185293_e(LivingEntity e) { return 0; }
    public static ItemStack func_77504_a(Random r, ItemStack stack, int level, boolean treasure) { return null; }
}
