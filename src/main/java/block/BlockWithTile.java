/*
 * Gives a block a tile entity in every state, built by the stored supplier each time the game asks
 * the block for one.
 */
package block;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/**
 * A block that creates its tile entity from the given supplier when placed.
 */
public class BlockWithTile extends Block {

	/**
	 * In ModBlocks this is a tile entity constructor reference.
	 */
	private final Supplier<? extends TileEntity> tile;

	public BlockWithTile(AbstractBlock.Properties properties, Supplier<? extends TileEntity> tile) {
		super(properties);
		this.tile = tile;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return tile.get();
	}
}
