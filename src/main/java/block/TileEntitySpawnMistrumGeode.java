/*
 * Tile entity for spawn_mistrum_geode; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMistrumGeode extends TileEntity {

	public TileEntitySpawnMistrumGeode() {
		super(ModTileEntities.GEODE.get());
	}
}
