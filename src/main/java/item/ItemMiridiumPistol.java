/*
 * Fires an instant shot on use: the first inventory slot holding an ItemMiridiumBullet or
 * Items.field_191525_da sets range, cooldown and whether splash applies, then one item from that
 * stack is used up. nearbyTarget picks the closest entity that passes the isLookingAtMe cone and
 * func_70685_l test, and it takes the main damage. With splash on, every other living entity that
 * nearbyTargets finds in the same box takes a share. Both helpers build their box the same way,
 * from the player's block position grown by range.
 */
package item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ItemMiridiumPistol extends Item {
	/**
	 * tool holds the translation key that func_77624_a adds to the tooltip.
	 */
	String tool; String toolshift;
	public ItemMiridiumPistol(String tip, Properties properties) {
	    super(properties);
	    tool = tip;	    
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
	   tooltip.add(new TranslationTextComponent(tool));
	   super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// func_185145_a(this, 10) is set before the slot scan, so a use with nothing to fire still
		// leaves that cooldown; a shot overwrites it with cooldown. The defaults 120, splash on
		// and range 16 are the ItemMiridiumBullet settings.
		ItemStack itemstack = player.func_184586_b(hand); ItemStack ammoStack = null; player.func_184811_cZ().func_185145_a(this, 10); int cooldown = 120; boolean splash = true; double range = 16; 
		// Scans from slot 0; setting i to 9999 ends the loop, so only the first matching slot
		// counts, whichever of the two items it holds.
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			if(player.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemMiridiumBullet) {
                ammoStack = player.field_71071_by.func_70301_a(i);
                i = 9999;
			}
			else if (player.field_71071_by.func_70301_a(i).func_77973_b() == Items.field_191525_da) {
				ammoStack = player.field_71071_by.func_70301_a(i);
				range = 24;
				splash = false;
				cooldown = 80;
                i = 9999;
			}
		}
		// With nothing found, a quieter sound plays at a pitch between 0.4/1.2 (about 0.33) and
		// 0.5, and func_226251_d_ returns the stack with nothing used up.
		if(ammoStack == null) { world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187576_at, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F)); return ActionResult.func_226251_d_(itemstack); }
		ammoStack.func_190918_g(1);
		world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187523_aM, SoundCategory.NEUTRAL, 1.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		player.func_184811_cZ().func_185145_a(this, cooldown);
		// target and targets come from the same box query, so target is taken out of targets
		// below, together with the player, before any splash is dealt.
		LivingEntity target = nearbyTarget(world,player.func_233580_cy_(),player,range);
		List<LivingEntity> targets = nearbyTargets(world,player.func_233580_cy_(),player,range);
		// When no target qualifies, the item, cooldown, func_222118_a charge and recoil below
		// still apply.
		if(target != null && !targets.isEmpty()) {
			targets.remove(target);
			targets.remove(player);
			float distance = (float) Math.sqrt(player.func_70032_d(target));
	        // distance is the square root of func_70032_d(target), and both bonus terms shrink
	        // with range: a func_70032_d of 4 gives distance 2 and dmg 7 + 5 + 1 = 13; a value of
	        // 1 gives 7 + 10 + 4 = 21.
	        float dmg = 7F + 10F / distance + 4F / player.func_70032_d(target);
			// Halves the damage when the fluid state at the target position's func_177984_a() does
			// not pass func_206888_e().
			if(!world.func_204610_c(target.func_233580_cy_().func_177984_a()).func_206888_e()) dmg = (float) (dmg * 0.5);
	        target.func_70097_a(DamageSource.func_76365_a(player), dmg);
	        target.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.7, 0.7, 0.7));
	        if(splash) {
		        // Integer division: 7 remaining entities give 2 + 2 = 4, so each takes a quarter
		        // of dmg. Every entity left in targets is hit, whether or not it is in the cone or
		        // in sight.
		        int splashCount = 2 + targets.size() / 3;
				for(LivingEntity hit : targets) {
			        hit.func_70097_a(DamageSource.func_76365_a(player), dmg / splashCount);
			        hit.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.4, 0.4, 0.4));
				}
	        }
		}
		// Charged 3 per shot whether or not anything was hit, with a callback that calls
		// func_213361_c on MAINHAND.
		itemstack.func_222118_a(3, player, (p_220045_0_) -> {
			p_220045_0_.func_213361_c(EquipmentSlotType.MAINHAND);
		});
		// Sets the player's motion to the look vector scaled by -0.7, opposite to the 0.7 push
		// given to the target.
		player.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(-0.7, -0.7, -0.7));
		Vector3d vec = player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.4, 0.4, 0.4);
		// Runs only when world.func_201670_d() is true: 15 rounds of two particle types at a point
		// 0.4 along the look vector and 1 above func_226278_cu_(), each round with Gaussian
		// jitter.
		if (world.func_201670_d()) {
			for(int i = 0; i < 15; i++) {
				world.func_195594_a(ParticleTypes.field_197631_x,
						player.func_226277_ct_() + vec.field_72450_a,
						player.func_226278_cu_() + vec.field_72448_b + 1,
						player.func_226281_cx_() + vec.field_72449_c,
						vec.field_72450_a + (player.func_70681_au().nextGaussian() * 0.04D -0.02D),
						vec.field_72448_b + (player.func_70681_au().nextGaussian() * 0.04D -0.02D),
						vec.field_72449_c + (player.func_70681_au().nextGaussian() * 0.04D -0.02D));
				world.func_195594_a(ParticleTypes.field_197594_E,
						player.func_226277_ct_() + vec.field_72450_a,
						player.func_226278_cu_() + vec.field_72448_b + 1,
						player.func_226281_cx_() + vec.field_72449_c,
						vec.field_72450_a + (player.func_70681_au().nextGaussian() * 0.1D -0.05D),
						vec.field_72448_b + (player.func_70681_au().nextGaussian() * 0.1D -0.05D),
						vec.field_72449_c + (player.func_70681_au().nextGaussian() * 0.1D -0.05D));
			}
		}
		player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
		return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
	}

	private LivingEntity nearbyTarget(World world, BlockPos pos, PlayerEntity player, double range) {
	    int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
	    AxisAlignedBB searchBox = (new AxisAlignedBB(x, y, z, x+1, y+1, z+1)).func_186662_g(range);
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, searchBox);
        List<LivingEntity> lookingAt = new ArrayList<>();
        for(LivingEntity entity : entities) {
        	if(this.isLookingAtMe(player, entity) && entity != player) {
        		lookingAt.add(entity);
        	}
        }
        if(lookingAt.isEmpty()) return null; else {
        	// An entity whose func_70032_d is 999 or more is never chosen. While the player passes
        	// func_184218_aH(), its func_184187_bx() and any entity that passes func_184196_w
        	// against it are skipped; valid is reset for each entity so a skip does not carry
        	// over.
        	double closestDist = 999;
        	boolean valid = true;
        	LivingEntity closest = null;
            for(LivingEntity entity : lookingAt) {
				valid = true;
            	if (player.func_184218_aH() && (player.func_184187_bx() == entity || player.func_184187_bx().func_184196_w(entity))) valid = false;
	        	if(player.func_70032_d(entity) < closestDist && valid) {
	        		closestDist = player.func_70032_d(entity);
	        		closest = entity;
	        	}
            }
        	return closest;
        }
	}
	
	private List<LivingEntity> nearbyTargets(World world, BlockPos pos, PlayerEntity player, double range) {
	    int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
	    AxisAlignedBB searchBox = (new AxisAlignedBB(x, y, z, x+1, y+1, z+1)).func_186662_g(range);
        List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, searchBox);
        // The loop walks this second copy of the same query while removing from entities, so the
        // list being looped over is never modified.
        List<LivingEntity> candidates = world.func_217357_a(LivingEntity.class, searchBox);
        for(LivingEntity entity : candidates) {
        	if (player.func_184218_aH() && (player.func_184187_bx() == entity || player.func_184187_bx().func_184196_w(entity))) entities.remove(entity);
        }
        return entities;
	}
	
	private boolean isLookingAtMe(PlayerEntity player, LivingEntity entity) {
	    Vector3d look = player.func_70676_i(1.0F).func_72432_b();
	    Vector3d toEntity = new Vector3d(entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226280_cw_() - player.func_226280_cw_(), entity.func_226281_cx_() - player.func_226281_cx_());
	    double dist = toEntity.func_72433_c();
	    toEntity = toEntity.func_72432_b();
	    double dot = look.func_72430_b(toEntity);
	    // The cone narrows with distance: dot must exceed 1 - 0.1/dist, which is 0.9 at dist 1 and
	    // 0.99 at dist 10. func_70685_l is checked only once the dot test passes.
	    return dot > 1.0 - (0.1 / dist) ? player.func_70685_l(entity) : false;
	}
}
