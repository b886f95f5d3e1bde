/*
 * Tile entity for spawn_mi_barracks; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMiBarracks extends TileEntity {

	public TileEntitySpawnMiBarracks() {
		super(ModTileEntities.MI_BARRACKS.get());
	}
}
