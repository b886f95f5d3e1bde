// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext {
    public World func_195991_k() { return null; }
    public BlockPos func_195995_a() { return null; }
    public ItemStack func_195996_i() { return null; }
}
