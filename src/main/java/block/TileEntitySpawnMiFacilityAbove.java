/*
 * Tile entity for spawn_mi_facility_above; stores nothing and never ticks.
 */
package block;

import net.minecraft.tileentity.TileEntity;

public class TileEntitySpawnMiFacilityAbove extends TileEntity {

	public TileEntitySpawnMiFacilityAbove() {
		super(ModTileEntities.MI_FACILITY_ABOVE.get());
	}
}
