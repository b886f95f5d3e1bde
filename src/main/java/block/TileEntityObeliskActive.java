/*
 * Tile entity for tubian_obelisk_active; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityObeliskActive extends TileEntity {

	public TileEntityObeliskActive() {
		super(ModTileEntities.OBELISK_ACTIVE.get());
	}
}
