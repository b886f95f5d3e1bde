// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements IItemProvider {
    public static Random field_77697_d = new Random();
    final int maxDamage;
    private final Food food;

    public Item(Item.Properties props) {
        maxDamage = props.maxDamage;
        food = props.food;
    }
    public Item func_199767_j() { return this; }
    // Stand-in: a hit with any item deals 1 (items carry no attack damage here).
    public float getAttackDamage() { return 1; }
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }
    /**
     * Passes even for food here, where the game starts eating when the player can eat.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.func_226250_c_(player.func_184586_b(hand)); }
    public ActionResultType func_195939_a(ItemUseContext ctx) { return ActionResultType.PASS; }
    public boolean func_219971_r() { return food != null; }
    public Food func_219967_s() { return food; }
    public ItemStack func_190903_i() { return new ItemStack(this); }
    /**
     * Gives the full namespaced id; the game prints only the path.
     */
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxDamage;
        Food food;
        public Properties() { }
        public Item.Properties func_200918_c(int n) { maxDamage = n; return this; }
        public Item.Properties func_221540_a(Food f) { food = f; return this; }
    }
}
