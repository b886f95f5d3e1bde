// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import net.minecraft.util.math.BlockPos;

public class NBTUtil {
    public static CompoundNBT func_186859_a(BlockPos pos) {
        CompoundNBT t = new CompoundNBT();
        t.func_74768_a("X", pos.func_177958_n());
        t.func_74768_a("Y", pos.func_177956_o());
        t.func_74768_a("Z", pos.func_177952_p());
        return t;
    }
    public static BlockPos func_186861_c(CompoundNBT tag) { return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z")); }
}
