// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;

public class Block extends AbstractBlock implements IItemProvider {
    public Block(AbstractBlock.Properties properties) { super(properties); }
    public boolean hasTileEntity(BlockState state) { return false; }
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }
    public BlockState func_176223_P() { return null; }
    public Item func_199767_j() { return null; }
    public boolean func_203417_a(ITag<Block> tag) { return false; }
    public boolean func_235332_a_(Block other) { return false; }
}
