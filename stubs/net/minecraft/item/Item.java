// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Item implements IItemProvider {
    public Item(Item.Properties props) { }
    public static Random field_77697_d;
    public Item func_199767_j() { return null; }
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) { }
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return null; }
    public ActionResultType func_195939_a(ItemUseContext ctx) { return null; }
    public boolean func_219971_r() { return false; }
    public Food func_219967_s() { return null; }
    public ItemStack func_190903_i() { return null; }

    public static class Properties {
        public Properties() { }
    }
}
