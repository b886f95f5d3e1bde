package block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The colony core block. When it is broken or replaced, a Center core first hands the colony on,
 * then its shell turns into scaffolding.
 */
public class BlockMi_Core extends BlockWithTile {

	public BlockMi_Core(AbstractBlock.Properties properties) {
		super(properties, TileEntityCore::new);
	}

	@Override
	public void func_196243_a_(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		if (!newState.func_203425_a(this) && !world.field_72995_K) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof TileEntityCore) {
				if (((TileEntityCore) te).Center)
					((TileEntityCore) te).transferCore();
				((TileEntityCore) te).destroySelf();
			}
		}
		super.func_196243_a_(state, world, pos, newState, isMoving);
	}
}
