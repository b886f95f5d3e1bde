/*
 * Tile entity for spawn_abandoned_altar; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnAbandonedAltar extends TileEntity {

	public TileEntitySpawnAbandonedAltar() {
		super(ModTileEntities.ABANDONED_ALTAR.get());
	}
}
