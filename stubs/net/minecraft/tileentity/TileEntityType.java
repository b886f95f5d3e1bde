// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tileentity;

import java.util.*;
import java.util.function.*;
import com.mojang.datafixers.types.Type;
import net.minecraft.block.Block;

public class TileEntityType<T extends TileEntity> {

    public static class Builder<T extends TileEntity> {
        public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) { return null; }
        public TileEntityType<T> func_206865_a(Type<?> dataFixer) { return null; }
    }
}
