package block;

import entities.EntityMi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

/**
 * The wild colony's reactor: keeps the Mi living at it and counts the fallen by kind or weapon.
 */
public class TileEntityReactor extends TileEntity {

	public List<EntityMi> denizens = new ArrayList<EntityMi>();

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
}
