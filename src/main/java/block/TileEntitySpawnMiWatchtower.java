/*
 * Tile entity for spawn_mi_watchtower; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMiWatchtower extends TileEntity {

	public TileEntitySpawnMiWatchtower() {
		super(ModTileEntities.MI_WATCHTOWER.get());
	}
}
