/*
 * Tile entity for the mi_portal block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityPortal extends TileEntity {

	public TileEntityPortal() {
		super(ModTileEntities.PORTAL.get());
	}
}
