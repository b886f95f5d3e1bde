/*
 * Fires an instant single-target shot on use, with the same targeting as the pistol: nearbyTarget
 * returns the closest entity that passes isLookingAtMe and is not excluded by the func_184218_aH()
 * check. The first inventory slot holding an ItemMiridiumBullet or Items.field_191525_da sets
 * range, cooldown and the damage multiplier dmgMod. dmgMod also decides how much func_222118_a is
 * charged. There is no splash: only the chosen target takes damage.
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

public class ItemMiridiumRifle extends Item {
	String tool; String toolshift;
	public ItemMiridiumRifle(String tip, Properties properties) {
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
		// The defaults of cooldown 160, range 75 and dmgMod 1 are the ItemMiridiumBullet values;
		// the preset func_185145_a(this, 10) stays if no slot matches.
		ItemStack itemstack = player.func_184586_b(hand); ItemStack ammoStack = null; player.func_184811_cZ().func_185145_a(this, 10); int cooldown = 160; double range = 75; float dmgMod = 1;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			if(player.field_71071_by.func_70301_a(i).func_77973_b() instanceof ItemMiridiumBullet) {
                ammoStack = player.field_71071_by.func_70301_a(i);
                i = 9999;
            	// A bullet fired while the player's func_233570_aj_() is false starts at 0.8.
            	if (!player.func_233570_aj_()) dmgMod *= 0.8F;
			}
			else if (player.field_71071_by.func_70301_a(i).func_77973_b() == Items.field_191525_da) {
				ammoStack = player.field_71071_by.func_70301_a(i);
				range = 36;
				cooldown = 25;
                i = 9999;
                // The other item sets dmgMod to 0.3 outright and cuts range to 36 and cooldown to
                // 25.
                dmgMod = 0.3F;
			}
		}
		if(ammoStack == null) { world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187576_at, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F)); return ActionResult.func_226251_d_(itemstack); }
			// Despite the indentation, everything from here on runs only when a slot matched,
			// because the branch above returns.
			ammoStack.func_190918_g(1);
			world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187619_bk, SoundCategory.NEUTRAL, 1.5F, (field_77697_d.nextFloat() * 0.3F + 0.7F));
			player.func_184811_cZ().func_185145_a(this, cooldown);
			LivingEntity target = nearbyTarget(world,player.func_233580_cy_(),player,range);
			if(target != null) {
				// distance is func_70032_d raised to 0.6: a value of 32 gives 32^0.6 = 8, so dmg =
				// (12 + 8) x dmgMod, which is 20 at dmgMod 1 and 16 when the target's
				// func_233570_aj_() is false.
				float distance = (float) Math.sqrt(Math.pow(player.func_70032_d(target), 1.2));
				// Multiplies onto any earlier 0.8 from the player's state, so a bullet can reach
				// 0.64 here. This also feeds the func_222118_a choice below.
				if (!target.func_233570_aj_()) dmgMod *= 0.8F;
		        float dmg = (12F + distance) * dmgMod;
				if(!world.func_204610_c(target.func_233580_cy_().func_177984_a()).func_206888_e()) dmg = (float) (dmg * 0.5);
		        target.func_70097_a(DamageSource.func_76365_a(player), dmg);
			}
		// A bullet leaves dmgMod at 1, 0.8 or 0.64, all above 0.5, so it is charged 4. The other
		// item gives 0.3 or 0.24 and is charged 1.
		if(dmgMod > 0.5F)
			itemstack.func_222118_a(4, player, (p_220045_0_) -> {
				p_220045_0_.func_213361_c(EquipmentSlotType.MAINHAND);
			});
		else 
			itemstack.func_222118_a(1, player, (p_220045_0_) -> {
				p_220045_0_.func_213361_c(EquipmentSlotType.MAINHAND);
		});
		// Pushes the player back along the look vector by 0.3, less than the pistol's 0.7.
		player.func_213317_d(player.func_70676_i(1.0F).func_72432_b().func_216372_d(-0.3, -0.3, -0.3));
		Vector3d vec = player.func_70676_i(1.0F).func_72432_b().func_216372_d(0.4, 0.4, 0.4);
		// Uses the pistol's particle pattern with 10 rounds instead of 15, and only when
		// world.func_201670_d() is true.
		if (world.func_201670_d()) {
			for(int i = 0; i < 10; i++) {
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
        	// Starts at 999, so a target this far by func_70032_d is never picked, even though the
        	// box can reach 75 out.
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
	
	private boolean isLookingAtMe(PlayerEntity player, LivingEntity entity) {
	    Vector3d look = player.func_70676_i(1.0F).func_72432_b();
	    Vector3d toEntity = new Vector3d(entity.func_226277_ct_() - player.func_226277_ct_(), entity.func_226280_cw_() - player.func_226280_cw_(), entity.func_226281_cx_() - player.func_226281_cx_());
	    double dist = toEntity.func_72433_c();
	    toEntity = toEntity.func_72432_b();
	    double dot = look.func_72430_b(toEntity);
	    // dot must exceed 1 - 0.1/dist, so at dist 75 the threshold is about 0.9987: far targets
	    // need near-exact aim.
	    return dot > 1.0 - (0.1 / dist) ? player.func_70685_l(entity) : false;
	}
}
