package block;

import entities.EntityMi;
import entities.ModEntities;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Count rises by one per call up to 7200, when the block is ready. A ready block answers a squad
 * leader's call by sending two spear Mi at the given position, then starts counting again.
 */
public class TileEntityDispatch extends TileEntity implements ITickableTileEntity {

	public int Count = 0;

	public TileEntityDispatch() {
		super(ModTileEntities.DISPATCH.get());
	}

	@Override
	public void func_73660_a() {
		if (this.field_145850_b.func_201670_d())
			return;			// Server side only
		if (Count < 7200)
			++Count;
	}

	public void Dispatch(BlockPos target) {
		if (Count < 7200 || this.field_145850_b.func_201670_d())
			return;
		Count = 0;
		sendSpears(this.field_145850_b, this.func_174877_v(), target, SpawnReason.STRUCTURE);
	}

	/**
	 * Two spear Mi appear on top of the block at from, with Objective "Point" at target.
	 */
	public static void sendSpears(World world, BlockPos from, BlockPos target, SpawnReason reason) {
		for (int i = 0; i < 2; i++) {
			EntityMi mi = ModEntities.MI.get().func_200721_a(world);
			mi.func_70012_b((double) from.func_177958_n() + 0.5, (double) from.func_177956_o() + 1, (double) from.func_177952_p() + 0.5, 0.0F, 0.0F);
			world.func_217376_c(mi);
			mi.Objective = "Point";
			mi.ObjectiveTarget = target;
			mi.Weapon = "Spear";
			mi.func_213386_a((ServerWorld) world, world.func_175649_E(from), reason, (ILivingEntityData) null, (CompoundNBT) null);
			mi.func_70656_aK();
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("Count", Count);
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		this.Count = nbt.func_74762_e("Count");
		super.func_230337_a_(state, nbt);
	}
}
