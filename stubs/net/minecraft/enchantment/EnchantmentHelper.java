// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.enchantment;

import java.util.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

// Enchantments live in the stack's tag as Enchantments:[{id:"minecraft:sharpness",lvl:2s},...].
public class EnchantmentHelper {
    private static final String[] WEAPON = { "sharpness", "smite", "bane_of_arthropods", "knockback", "fire_aspect", "looting" };

    // getEfficiencyModifier: the efficiency level of the main-hand item.
    public static int func_185293_e(LivingEntity e) { return level(e.func_184614_ca(), "minecraft:efficiency"); }

    // addRandomEnchantment: one random weapon enchantment, stronger for a higher level.
    public static ItemStack func_77504_a(Random r, ItemStack stack, int level, boolean treasure) {
        if (stack.func_190926_b()) return stack;
        CompoundNBT e = new CompoundNBT();
        e.func_74778_a("id", "minecraft:" + WEAPON[r.nextInt(WEAPON.length)]);
        e.func_74777_a("lvl", (short) Math.min(5, 1 + r.nextInt(Math.max(1, level / 10))));
        ListNBT list = stack.func_196082_o().func_150295_c("Enchantments", 10);
        list.add(e);
        stack.func_196082_o().func_218657_a("Enchantments", list);
        return stack;
    }

    private static int level(ItemStack stack, String id) {
        if (stack == null || stack.func_77978_p() == null) return 0;
        ListNBT list = stack.func_77978_p().func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.size(); i++)
            if (list.func_150305_b(i).func_74779_i("id").equals(id)) return list.func_150305_b(i).func_74762_e("lvl");
        return 0;
    }
}
