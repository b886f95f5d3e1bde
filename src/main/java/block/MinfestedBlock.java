package block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import entities.EntityMi;
import entities.ModEntities;

/**
 * A host block with a Mi hidden inside, as silverfish hide in stone. Each instance records
 * itself as the infested form of its host.
 */
public class MinfestedBlock extends Block {

	private static final Map<Block, Block> BY_HOST = new HashMap<Block, Block>();
	private final Block host;

	public MinfestedBlock(Block host, AbstractBlock.Properties properties) {
		super(properties);
		this.host = host;
		BY_HOST.put(host, this);
	}

	public Block getHostBlock() {
		return host;
	}

	/**
	 * Broken with drops, the block lets its Mi out.
	 */
	@Override
	public void func_220062_a(BlockState state, ServerWorld world, BlockPos pos, ItemStack stack) {
		EntityMi mi = ModEntities.MI.get().func_200721_a(world);
		mi.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, 0.0F, 0.0F);
		world.func_217376_c(mi);
		mi.func_70656_aK();
	}

	public static boolean isCompatibleHostBlock(BlockState state) {
		return BY_HOST.containsKey(state.func_177230_c());
	}

	public static BlockState stateByHostBlock(Block host) {
		return BY_HOST.get(host).func_176223_P();
	}
}
