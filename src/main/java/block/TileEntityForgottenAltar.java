/*
 * Saves an ordered list of positions under "Romos" and one optional position under "Entros", and
 * reads them back the same way.
 */
package block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * The goal of an Expedition: the squad walks the romos points, then is taken to entros.
 */
public class TileEntityForgottenAltar extends TileEntity {

	public List<BlockPos> romos = new ArrayList<>();
	/**
	 * Null until it is assigned or loaded, and it is saved only when set.
	 */
	public BlockPos entros = null;

	public TileEntityForgottenAltar() {
		super(ModTileEntities.FORGOTTEN_ALTAR.get());
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		ListNBT nlist = new ListNBT();
		for (BlockPos pos : romos)
			nlist.add(NBTUtil.func_186859_a(pos));
		nbt.func_218657_a("Romos", nlist);
		if (entros != null)
			nbt.func_218657_a("Entros", NBTUtil.func_186859_a(entros));
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// Cleared first so that a repeated load replaces the list instead of appending to it.
		romos.clear();
		ListNBT nlist = (ListNBT) nbt.func_74781_a("Romos");
		if (nlist != null)
			for (int i = 0; i < nlist.size(); ++i)
				romos.add(NBTUtil.func_186861_c(nlist.func_150305_b(i)));
		// A tag without "Entros" leaves the current value in place.
		if (nbt.func_74764_b("Entros"))
			entros = NBTUtil.func_186861_c(nbt.func_74775_l("Entros"));
		super.func_230337_a_(state, nbt);
	}
}
