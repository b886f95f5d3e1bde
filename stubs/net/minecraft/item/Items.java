// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

// Vanilla items the mod names, registered as minecraft:<name>; every vanilla block but air, water and fire gets a block item.
public class Items {
    public static Item field_190931_a = reg("air", new Item(new Item.Properties()));
    public static Item field_151031_f = reg("bow", new BowItem(new Item.Properties().func_200918_c(384)));
    /**
     * Arrow and splash potion are plain items here, not the game's own classes for them.
     */
    public static Item field_151032_g = reg("arrow", new Item(new Item.Properties()));
    public static Item field_185159_cQ = reg("shield", new Item(new Item.Properties().func_200918_c(336)));
    public static Item field_221657_bQ = reg("lantern", new Item(new Item.Properties()));
    public static Item field_191525_da = reg("iron_nugget", new Item(new Item.Properties()));
    public static Item field_185155_bH = reg("splash_potion", new Item(new Item.Properties()));
    public static Item field_151025_P = reg("bread", new Item(new Item.Properties().func_221540_a(new Food(5))));
    public static Item field_196191_eg = banner("white");
    public static Item field_196192_eh = banner("orange");
    public static Item field_196194_ej = banner("light_blue");
    public static Item field_196195_ek = banner("yellow");
    public static Item field_196196_el = banner("lime");
    public static Item field_196198_en = banner("gray");
    public static Item field_196202_er = banner("blue");
    public static Item field_196203_es = banner("brown");
    public static Item field_196205_eu = banner("red");

    static {
        Blocks.field_150350_a.getClass();
        for (Block b : new ArrayList<>(ForgeRegistries.BLOCKS.getValues())) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
            // Every other vanilla block gets a same-named block item here, though in the game
            // blocks such as lava or wall torches have none.
            if (id.func_110624_b().equals("minecraft") && !Arrays.asList("air", "water", "fire").contains(id.func_110623_a()) && !ForgeRegistries.ITEMS.containsKey(id))
                ForgeRegistries.ITEMS.register(id, new BlockItem(b, new Item.Properties()));
        }
    }

    private static Item banner(String colour) { return reg(colour + "_banner", new BannerItem(new Item.Properties())); }
    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
