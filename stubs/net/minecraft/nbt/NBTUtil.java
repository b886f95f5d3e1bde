// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.math.BlockPos;

public class NBTUtil {
    public static CompoundNBT func_186859_a(BlockPos pos) { return null; }
    public static BlockPos func_186861_c(CompoundNBT tag) { return null; }
}
