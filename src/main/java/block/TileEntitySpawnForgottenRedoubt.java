/*
 * Tile entity for the spawn_redoubt block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnForgottenRedoubt extends TileEntity {

	public TileEntitySpawnForgottenRedoubt() {
		super(ModTileEntities.REDOUBT.get());
	}
}
