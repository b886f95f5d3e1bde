// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    default BlockState func_180495_p(BlockPos pos) { return null; }
}
