/*
 * Tile entity for the tubian_starpath block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityStarpath extends TileEntity {

	public TileEntityStarpath() {
		super(ModTileEntities.STARPATH.get());
	}
}
