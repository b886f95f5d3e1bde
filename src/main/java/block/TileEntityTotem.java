/*
 * Tile entity for tubian_totem_pure; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityTotem extends TileEntity {

	public TileEntityTotem() {
		super(ModTileEntities.TOTEM.get());
	}
}
