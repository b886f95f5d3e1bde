/*
 * Tile entity for the tubian_worldward block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityWorldward extends TileEntity {

	public TileEntityWorldward() {
		super(ModTileEntities.WORLDWARD.get());
	}
}
