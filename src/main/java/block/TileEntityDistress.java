/*
 * Tile entity for mi_beacon_distress; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityDistress extends TileEntity {

	public TileEntityDistress() {
		super(ModTileEntities.DISTRESS.get());
	}
}
