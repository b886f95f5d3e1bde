// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractBlock {
    final Material material;
    final float hardness;
    public AbstractBlock(AbstractBlock.Properties properties) { material = properties.material; hardness = properties.hardness; }
    public void func_196243_a_(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) { }

    public static class Properties {
        private Material material;
        private float hardness;
        public static AbstractBlock.Properties func_200945_a(Material material) {
            Properties p = new Properties();
            p.material = material;
            return p;
        }
        /**
         * Resistance is ignored here, unlike the game, which keeps it as the block's blast
         * resistance.
         */
        public AbstractBlock.Properties func_200948_a(float hardness, float resistance) { this.hardness = hardness; return this; }
    }
}
