/*
 * Sends the player's own EntityMi entities to follow: when worldIn.field_72995_K and
 * player.func_225608_bj_() are both false, findTargets gathers them and func_77659_a rewrites
 * their Objective and action. The transceiver sound plays only if at least one entity was changed,
 * and either way the returned result is built the same way.
 */
package item;

import com.mialliance.ModSounds;

import entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemEmergencyTransceiver extends Item {
	public ItemEmergencyTransceiver(Properties properties) {
	    super(properties);
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	   tooltip.add(new TranslationTextComponent("tooltip.mialliance.emergency_transceiver"));
	   super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Targets are gathered and changed only when worldIn.field_72995_K and
        // player.func_225608_bj_() are both false. Otherwise the stack comes back untouched
        // through the same final return.
        if (!worldIn.field_72995_K && !player.func_225608_bj_()) {
            boolean success = false;
            List<EntityMi> targets = findTargets(player);
            for (EntityMi mi : targets) {
                // Entities whose Objective is the "Commander" reference are skipped; each other
                // one gets "Follow" and the player's func_233580_cy_() as action, and success
                // records that one changed.
                if (mi.Objective != "Commander") {
                    mi.Objective = ("Follow");
                    mi.action = player.func_233580_cy_();
                    success = true;
                }
            }
            if(success) {
                player.field_70170_p.func_217384_a(null, player, ModSounds.SFX_TRANSCEIVER.get(), SoundCategory.NEUTRAL, 1F, 1F);
    			// Same result as the fall-through return below, so success only decides whether
    			// the sound plays.
    			return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
            }
        }
        return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
    }

    private List<EntityMi> findTargets(final LivingEntity owner) {
        // Owner is matched by reference with ==, inside the owner's func_174813_aQ() box passed
        // through func_72314_b(128, 32, 128); entities already holding the "Follow" reference are
        // left out, so a repeat use skips them.
        return owner.field_70170_p.func_175647_a(EntityMi.class, owner.func_174813_aQ().func_72314_b(128, 32, 128), mi -> mi.getOwner() == owner && mi.Objective != "Follow");
    }
}
