/*
 * Tile entity for the spawn_mi_altar block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMiAltar extends TileEntity {

	public TileEntitySpawnMiAltar() {
		super(ModTileEntities.MI_ALTAR.get());
	}
}
