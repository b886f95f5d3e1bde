// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final Material AIR = Material.field_151579_a, ROCK = Material.field_151576_e, EARTH = Material.field_151578_c,
        WOOD = Material.field_151575_d, PLANTS = Material.field_151585_k, MISC = Material.field_151594_q;
    public static final Block field_150350_a = reg("air", new Block(props(AIR, 0)));
    public static final Block field_201941_jj = reg("cave_air", new Block(props(AIR, 0)));
    public static final Block field_150355_j = reg("water", new Block(props(Material.field_151586_h, 100)));
    public static final Block field_150348_b = reg("stone", new Block(props(ROCK, 1.5F)));
    public static final Block field_196658_i = reg("grass_block", new Block(props(EARTH, 0.6F)));
    public static final Block field_150346_d = reg("dirt", new Block(props(EARTH, 0.5F)));
    public static final Block field_196661_l = reg("podzol", new Block(props(EARTH, 0.5F)));
    public static final Block field_150354_m = reg("sand", new FallingBlock(props(Material.field_151595_p, 0.5F)));
    public static final Block field_150351_n = reg("gravel", new FallingBlock(props(Material.field_151595_p, 0.6F)));
    public static final Block field_150352_o = reg("gold_ore", new Block(props(ROCK, 3)));
    public static final Block field_150366_p = reg("iron_ore", new Block(props(ROCK, 3)));
    public static final Block field_150365_q = reg("coal_ore", new Block(props(ROCK, 3)));
    public static final Block field_150357_h = reg("bedrock", new Block(props(ROCK, -1)));
    /**
     * Logs are plain blocks here, so they lack the axis property the game's pillar blocks have.
     */
    public static final Block field_196617_K = reg("oak_log", new Block(props(WOOD, 2)));
    public static final Block field_196618_L = reg("spruce_log", new Block(props(WOOD, 2)));
    public static final Block field_196619_M = reg("birch_log", new Block(props(WOOD, 2)));
    public static final Block field_196620_N = reg("jungle_log", new Block(props(WOOD, 2)));
    public static final Block field_196621_O = reg("acacia_log", new Block(props(WOOD, 2)));
    public static final Block field_196623_P = reg("dark_oak_log", new Block(props(WOOD, 2)));
    public static final Block field_196642_W = reg("oak_leaves", new Block(props(Material.field_151584_j, 0.2F)));
    public static final Block field_196674_t = reg("oak_sapling", new Block(props(PLANTS, 0)));
    /**
     * A plain block with no tile entity here, unlike the game's dispenser; furnace and campfire
     * are the same.
     */
    public static final Block field_150367_z = reg("dispenser", new Block(props(ROCK, 3.5F)));
    public static final Block field_150377_bs = reg("end_stone", new Block(props(ROCK, 3)));
    public static final Block field_150391_bh = reg("mycelium", new Block(props(EARTH, 0.6F)));
    /**
     * Made of earth material here; the game gives the snow block its own snow block material.
     */
    public static final Block field_150433_aE = reg("snow_block", new Block(props(EARTH, 0.2F)));
    public static final Block field_150434_aF = reg("cactus", new Block(props(Material.field_151570_A, 0.4F)));
    public static final Block field_150460_al = reg("furnace", new Block(props(ROCK, 3.5F)));
    public static final Block field_150462_ai = reg("crafting_table", new Block(props(WOOD, 2.5F)));
    public static final Block field_150478_aa = reg("torch", new Block(props(MISC, 0)));
    public static final Block field_150480_ab = reg("fire", new Block(props(Material.field_151581_o, 0)));
    public static final Block field_196553_aF = reg("cobweb", new Block(props(Material.field_151569_G, 4)));
    public static final Block field_196555_aI = reg("fern", new Block(props(PLANTS, 0)));
    public static final Block field_196608_cF = reg("sugar_cane", new Block(props(PLANTS, 0)));
    public static final Block field_185764_cQ = reg("end_rod", new Block(props(MISC, 0)));
    public static final Block field_196779_gQ = reg("light_blue_stained_glass", new Block(props(Material.field_151592_s, 0.3F)));
    public static final Block field_222384_bX = reg("oak_sign", new Block(props(MISC, 1)) {
        public boolean hasTileEntity(BlockState state) { return true; }
        public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new SignTileEntity(); }
    });
    public static final Block field_222433_lV = reg("campfire", new Block(props(WOOD, 2)));
    public static final Block field_222434_lW = reg("sweet_berry_bush", new Block(props(PLANTS, 0)));

    /**
     * Resistance always equals hardness here, so stone gets 1.5 and bedrock -1, where the game
     * gives 6 and 3600000.
     */
    private static AbstractBlock.Properties props(Material m, float hardness) { return AbstractBlock.Properties.func_200945_a(m).func_200948_a(hardness, hardness); }
    private static Block reg(String name, Block b) { ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), b); return b; }
}
