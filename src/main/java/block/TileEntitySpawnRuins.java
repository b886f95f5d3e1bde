/*
 * Tile entity for the spawn_ruins block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnRuins extends TileEntity {

	public TileEntitySpawnRuins() {
		super(ModTileEntities.RUINS.get());
	}
}
