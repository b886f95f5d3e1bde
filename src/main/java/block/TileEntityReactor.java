/*
 * Keeps a list of Mi in memory and eight counters, one per kind or weapon. Only the counters are
 * saved and read, each under its own short key, so the list starts empty after every load.
 */
package block;

import entities.EntityMi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;

/**
 * The wild colony's reactor: keeps the Mi living at it and counts the fallen by kind or weapon.
 */
public class TileEntityReactor extends TileEntity {

	public List<EntityMi> denizens = new ArrayList<EntityMi>();

	/**
	 * Saved under "Commando". The counters are written in a different order than they are
	 * declared, and load matches them by key, not by order.
	 */
	public int miCommandos = 0;
	public int miGoobs = 0;
	public int miTonks = 0;
	public int miNormals = 0;
	public int miSpears = 0;
	public int miPickaxes = 0;
	public int miBows = 0;
	public int miGems = 0;

	public TileEntityReactor() {
		super(ModTileEntities.REACTOR.get());
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("Normal", miNormals);
		nbt.func_74768_a("Spear", miSpears);
		nbt.func_74768_a("Bow", miBows);
		nbt.func_74768_a("Pickaxe", miPickaxes);
		nbt.func_74768_a("Gem", miGems);
		nbt.func_74768_a("Goob", miGoobs);
		nbt.func_74768_a("Commando", miCommandos);
		nbt.func_74768_a("Tonk", miTonks);
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// A key missing from the tag reads as 0, so that counter restarts at zero.
		this.miNormals = nbt.func_74762_e("Normal");
		this.miSpears = nbt.func_74762_e("Spear");
		this.miBows = nbt.func_74762_e("Bow");
		this.miPickaxes = nbt.func_74762_e("Pickaxe");
		this.miGems = nbt.func_74762_e("Gem");
		this.miGoobs = nbt.func_74762_e("Goob");
		this.miCommandos = nbt.func_74762_e("Commando");
		this.miTonks = nbt.func_74762_e("Tonk");
		super.func_230337_a_(state, nbt);
	}
}
