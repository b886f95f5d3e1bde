// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tileentity;

import java.util.*;
import java.util.function.*;
import com.mojang.datafixers.types.Type;
import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity> {
    public final Set<Block> validBlocks;
    private TileEntityType(Set<Block> validBlocks) { this.validBlocks = validBlocks; }

    public static class Builder<T extends TileEntity> {
        private final Set<Block> blocks;
        private Builder(Set<Block> blocks) { this.blocks = blocks; }
        /**
         * Drops the factory, which the game's builder keeps so the type can create tile entities.
         */
        public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
            return new Builder<>(new HashSet<>(Arrays.asList(blocks)));
        }
        public TileEntityType<T> func_206865_a(Type<?> dataFixer) { return new TileEntityType<>(blocks); }
    }
}
