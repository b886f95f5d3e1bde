package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The Mi beacon. A wild Mi that calls for help near it makes it release reinforcements.
 */
public class BlockMi_Beacon extends BlockWithTile {

	public BlockMi_Beacon(AbstractBlock.Properties properties) {
		super(properties, TileEntityBeacon::new);
	}

	/**
	 * Two spear Mi come out on top of the beacon and head for the Mi that called.
	 */
	public void spawnInfestation(World world, BlockPos beaconPos, BlockPos miPos) {
		if (!world.field_72995_K)
			TileEntityDispatch.sendSpears(world, beaconPos, miPos, SpawnReason.MOB_SUMMONED);
	}
}
