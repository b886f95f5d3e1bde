// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world.spawner;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WorldEntitySpawner {
    public static boolean func_234968_a_(IBlockReader world, BlockPos pos, BlockState state, FluidState fluid, EntityType<?> type) {
        return !state.func_185904_a().func_76220_a() && fluid.func_206888_e();
    }
}
