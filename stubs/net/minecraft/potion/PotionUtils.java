// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

import java.util.*;
import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, Potion p) {
        stack.func_196082_o().func_74778_a("Potion", "minecraft:" + p.name);
        return stack;
    }

    /** getEffectsFromStack: the effects of the potion named in the stack's tag. */
    public static List<EffectInstance> func_185189_a(ItemStack stack) {
        Potions.field_185222_E.getClass(); // loads the potion constants
        Potion p = Potion.BY_NAME.get(stack.func_196082_o().func_74779_i("Potion").replace("minecraft:", ""));
        return p == null ? new ArrayList<>() : p.effects();
    }
}
