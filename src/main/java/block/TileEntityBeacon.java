/*
 * Stores one integer, Tech, on the MI_BEACON block entity. It writes Tech into saved NBT and into
 * the tag and packet sent to clients, and restores it on load.
 */
package block;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityBeacon extends TileEntity {

	public int Tech = 0;
	
	public TileEntityBeacon(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public TileEntityBeacon() {
		this(ModTileEntities.BEACON.get());
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("Tech",Tech);
		return compound;
	}
	
	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// The packet carries the full saved tag, so Tech reaches clients as well.
		return new SUpdateTileEntityPacket(field_174879_c, 5, this.func_189517_E_());
	}

	@Override
	public CompoundNBT func_189517_E_() {
		return func_189515_b(new CompoundNBT());
	}
	
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT compound) {
		// A tag without a Tech entry reads as 0.
		this.Tech = compound.func_74762_e("Tech");
		super.func_230337_a_(state,compound);
	} 
}
