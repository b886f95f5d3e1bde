// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

public class BlockTags {
    public static final ITag<Block> field_200031_h = of(Blocks.field_196617_K, Blocks.field_196618_L, Blocks.field_196619_M,
        Blocks.field_196620_N, Blocks.field_196621_O, Blocks.field_196623_P); // logs
    public static final ITag<Block> field_226152_ab_ = of(); // crops (no vanilla crop block in this stand-in)

    private static ITag<Block> of(Block... blocks) {
        Set<Block> set = new HashSet<>(Arrays.asList(blocks));
        return new ITag<Block>() { public boolean func_230235_a_(Block b) { return set.contains(b); } };
    }
}
