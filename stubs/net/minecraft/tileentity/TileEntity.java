// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.tileentity;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    public TileEntity(TileEntityType<?> type) { }
    public World field_145850_b;
    public BlockPos field_174879_c;
    public BlockPos func_174877_v() { return null; }
    public CompoundNBT func_189515_b(CompoundNBT nbt) { return null; }
    public void func_230337_a_(BlockState state, CompoundNBT nbt) { }
    public SUpdateTileEntityPacket func_189518_D_() { return null; }
    public CompoundNBT func_189517_E_() { return null; }
    public void func_70296_d() { }
}
