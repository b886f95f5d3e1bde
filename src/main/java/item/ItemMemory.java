/*
 * Consumes one item to act on one of two block setups when used on a block: a TUBIAN_TOTEM with
 * FAMILIAR_CORE at both positions checked under it becomes TUBIAN_TOTEM_PURE, and a
 * TUBIAN_STARPATH drops a STARPATH_SHARD that stores the block's coordinates. Where
 * world.field_72995_K is true, a match only returns SUCCESS with no change; any other block
 * returns PASS.
 */
package item;

import block.ModBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMemory extends Item {
	public ItemMemory(Properties properties) {
	    super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	   // Screen.func_231173_s_() picks between the memory and qmemory keys, so exactly one of the
	   // two is added per call.
	   if(!Screen.func_231173_s_()) tooltip.add(new TranslationTextComponent("tooltip.mialliance.memory"));
	   else tooltip.add(new TranslationTextComponent("tooltip.mialliance.qmemory"));
	   super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
  @Override
  public ActionResultType func_195939_a(ItemUseContext context) {
      World world = context.func_195991_k();
      BlockPos pos = context.func_195995_a();
      BlockState state = world.func_180495_p(pos);
      BlockState below = world.func_180495_p(pos.func_177977_b());
      BlockState belowTwo = world.func_180495_p(pos.func_177979_c(2));
      
      // All three states must match: pos itself, pos.func_177977_b() and pos.func_177979_c(2).
      if(state.func_203425_a(ModBlocks.TUBIAN_TOTEM.get()) && below.func_203425_a(ModBlocks.FAMILIAR_CORE.get()) && belowTwo.func_203425_a(ModBlocks.FAMILIAR_CORE.get())) {
    	  if (world.field_72995_K) return ActionResultType.SUCCESS; else {
	    	  // The block swap with flag 3 and the one-item decrement happen together, so the
	    	  // totem is never converted without using up an item.
	    	  world.func_180501_a(pos, ModBlocks.TUBIAN_TOTEM_PURE.get().func_176223_P(), 3);
	    	  context.func_195996_i().func_190918_g(1);
	    	  return ActionResultType.CONSUME;
    	  }  
      }
	  // Reached only when the totem check failed. The starpath block stays in place, so every
	  // further use on it costs another item and drops another shard.
	  if(state.func_203425_a(ModBlocks.TUBIAN_STARPATH.get())) {
	      if (world.field_72995_K) return ActionResultType.SUCCESS; else {
	    	  context.func_195996_i().func_190918_g(1);
	    	  ItemStack shard = ModItems.STARPATH_SHARD.get().func_190903_i();
	    	  shard.func_196082_o().func_74768_a("TargetX", pos.func_177958_n());
	    	  shard.func_196082_o().func_74768_a("TargetY", pos.func_177956_o());
	    	  shard.func_196082_o().func_74768_a("TargetZ", pos.func_177952_p());
	    	  // The tag stores the clicked pos: pos (10, 64, -5) gives TargetX 10, TargetY 64,
	    	  // TargetZ -5, and the ItemEntity appears at (10.5, 65.0, -4.5).
	    	  world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 0.5D, shard));
	          return ActionResultType.CONSUME;
	      }
	  }
      return ActionResultType.PASS;
  }
}
