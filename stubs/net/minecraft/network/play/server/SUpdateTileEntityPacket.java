// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

// Stand-in: no client here, so a packet is made and never read.
public class SUpdateTileEntityPacket {
    public SUpdateTileEntityPacket(BlockPos pos, int type, CompoundNBT nbt) { }
}
