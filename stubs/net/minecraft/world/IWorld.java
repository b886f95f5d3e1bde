// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IWorldReader {
    default boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return false; }
    default PlayerEntity func_217366_a(double x, double y, double z, double dist, boolean creative) { return null; }
}
