/*
 * Tile entity for the forgotten_core block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityForgottenCore extends TileEntity {

	public TileEntityForgottenCore() {
		super(ModTileEntities.FORGOTTEN_CORE.get());
	}
}
