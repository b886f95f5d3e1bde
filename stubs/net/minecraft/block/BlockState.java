// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;

public class BlockState {
    private final Block block;
    BlockState(Block block) { this.block = block; }
    public Block func_177230_c() { return block; }
    public boolean func_203425_a(Block b) { return block == b; }
    public Material func_185904_a() { return block.material; }
    public boolean func_196958_f() { return block.material == Material.field_151579_a; } // isAir: air and cave air
    public FluidState func_204520_s() { return (block == Blocks.field_150355_j ? Fluids.field_204546_a : Fluids.field_204541_a).func_207188_f(); }
    public int getHarvestLevel() {
        if (block.hardness < 0 || block.hardness >= 50) return 3;
        return block.material == Material.field_151576_e ? 1 : 0;
    }
}
