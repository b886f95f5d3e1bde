// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tags;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.Block;

public class BlockTags {
    public static ITag<Block> field_200031_h;
    public static ITag<Block> field_226152_ab_;
}
