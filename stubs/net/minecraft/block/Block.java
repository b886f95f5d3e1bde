// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    private final BlockState defaultState = new BlockState(this);
    public Block(AbstractBlock.Properties properties) { super(properties); }
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    public BlockState func_176223_P() { return defaultState; }
    public Item func_199767_j() {
        Items.field_190931_a.getClass(); // the vanilla block items register with Items
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? null : ForgeRegistries.ITEMS.getValue(key);
    }
    public boolean func_203417_a(ITag<Block> tag) { return tag.func_230235_a_(this); }
    public boolean func_235332_a_(Block other) { return this == other; }
    /** spawnAdditionalDrops: after the drops of a block broken with drops. */
    public void func_220062_a(BlockState state, net.minecraft.world.server.ServerWorld world, net.minecraft.util.math.BlockPos pos, net.minecraft.item.ItemStack stack) { }
}
