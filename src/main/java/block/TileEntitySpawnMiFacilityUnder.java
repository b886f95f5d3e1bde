/*
 * Tile entity for spawn_mi_facility_under; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMiFacilityUnder extends TileEntity {

	public TileEntitySpawnMiFacilityUnder() {
		super(ModTileEntities.MI_FACILITY_UNDER.get());
	}
}
