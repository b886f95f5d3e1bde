/*
 * Saves a home position, a type number and a count under "Home", "TypeID" and "Obtains". It reuses
 * that full save tag as the client update tag and in the update packet. Home is written only when
 * it is set.
 */
package block;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * A room of a friendly base: its core (Home), its facility type and what its work has obtained.
 */
public class TileEntityFriendlyBeacon extends TileEntity {

	public BlockPos Home = null;
	public int TypeID = 0;
	public int Obtains = 0;

	public TileEntityFriendlyBeacon() {
		super(ModTileEntities.FRIENDLY_BEACON.get());
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("TypeID", TypeID);
		nbt.func_74768_a("Obtains", Obtains);
		if (Home != null)
			nbt.func_218657_a("Home", NBTUtil.func_186859_a(Home));
		return nbt;
	}

	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// The packet carries the same tag that the chunk-load sync sends, built fresh by
		// func_189517_E_.
		return new SUpdateTileEntityPacket(field_174879_c, 5, this.func_189517_E_());
	}

	@Override
	public CompoundNBT func_189517_E_() {
		return func_189515_b(new CompoundNBT());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		this.TypeID = nbt.func_74762_e("TypeID");
		this.Obtains = nbt.func_74762_e("Obtains");
		// Without a "Home" key the current Home is kept rather than reset to null.
		if (nbt.func_74764_b("Home"))
			this.Home = NBTUtil.func_186861_c(nbt.func_74775_l("Home"));
		super.func_230337_a_(state, nbt);
	}
}
