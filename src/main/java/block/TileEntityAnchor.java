/*
 * Tile entity for the mi_anchor block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityAnchor extends TileEntity {

	public TileEntityAnchor() {
		super(ModTileEntities.ANCHOR.get());
	}
}
