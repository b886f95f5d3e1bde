// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileEntity {
    private ItemStack item = ItemStack.field_190927_a;

    public PotionEntity(World world, LivingEntity thrower) {
        super(EntityType.POTION, world);
        if (thrower != null) {
            func_70107_b(thrower.func_226277_ct_(), thrower.func_226280_cw_() - 0.1D, thrower.func_226281_cx_());
            func_212361_a(thrower);
        }
    }

    public void func_213884_b(ItemStack stack) { item = stack.func_77946_l(); }

    /** Splashes: every living entity within 4 blocks gets the potion's effects, shorter with distance. */
    protected void onImpact(LivingEntity hit) {
        for (LivingEntity e : field_70170_p.func_217357_a(LivingEntity.class, func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D))) {
            double d = func_70068_e(e);
            if (d >= 16.0D) continue;
            double f = e == hit ? 1.0D : 1.0D - Math.sqrt(d) / 4.0D;
            // Instant effects become timed effects here, where the game applies them at once, and
            // water bottles and lingering potions are not handled apart.
            for (EffectInstance i : PotionUtils.func_185189_a(item)) {
                int t = (int) (f * i.func_76459_b() + 0.5D);
                if (t > 20) e.func_195064_c(new EffectInstance(i.func_188419_a(), t, i.func_76458_c()));
            }
        }
        func_70106_y();
    }

    public void func_213281_b(CompoundNBT nbt) { nbt.func_218657_a("Item", item.func_77955_b(new CompoundNBT())); }
    public void func_70037_a(CompoundNBT nbt) { item = ItemStack.func_199557_a(nbt.func_74775_l("Item")); }
}
