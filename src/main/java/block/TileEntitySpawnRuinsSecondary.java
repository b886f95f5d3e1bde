/*
 * Tile entity for spawn_ruins_secondary; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnRuinsSecondary extends TileEntity {

	public TileEntitySpawnRuinsSecondary() {
		super(ModTileEntities.RUINS_SECONDARY.get());
	}
}
