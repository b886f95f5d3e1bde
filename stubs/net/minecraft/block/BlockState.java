// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;

public class BlockState {
    public Block func_177230_c() { return null; }
    public boolean func_203425_a(Block b) { return false; }
    public Material func_185904_a() { return null; }
    public FluidState func_204520_s() { return null; }
    public int getHarvestLevel() { return 0; }
}
