package block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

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

	public static boolean isCompatibleHostBlock(BlockState state) {
		return BY_HOST.containsKey(state.func_177230_c());
	}

	public static BlockState stateByHostBlock(Block host) {
		return BY_HOST.get(host).func_176223_P();
	}
}
