// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractBlock {
    public AbstractBlock(AbstractBlock.Properties properties) { }
    public void func_196243_a_(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) { }

    public static class Properties {
        public static AbstractBlock.Properties func_200945_a(Material material) { return null; }
        public AbstractBlock.Properties func_200948_a(float hardness, float resistance) { return this; }
    }
}
