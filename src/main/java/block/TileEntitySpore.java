/*
 * Tile entity for the misporeplant block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpore extends TileEntity {

	public TileEntitySpore() {
		super(ModTileEntities.SPORE.get());
	}
}
