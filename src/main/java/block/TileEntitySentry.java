/*
 * Tile entity for the tubian_sentry block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySentry extends TileEntity {

	public TileEntitySentry() {
		super(ModTileEntities.SENTRY.get());
	}
}
