/*
 * Tile entity for the mi_scaffolding block; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntityScaffolding extends TileEntity {

	public TileEntityScaffolding() {
		super(ModTileEntities.SCAFFOLDING.get());
	}
}
