// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.play.server;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class SUpdateTileEntityPacket {
    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) { }
}
