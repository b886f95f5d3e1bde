// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    private double damage = 2.0D;
    private int groundTicks = -1;

    public AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super(type, world); }

    public void func_70239_b(double damage) { this.damage = damage; }

    /** Stuck in a block it stays 1200 ticks. */
    public void func_70071_h_() {
        if (groundTicks < 0) super.func_70071_h_();
        else if (++groundTicks >= 1200) func_70106_y();
    }

    /** A living entity takes ceil(speed * damage) from the arrow (its shooter the attacker); the arrow is gone. */
    protected void onImpact(LivingEntity hit) {
        if (hit == null) { groundTicks = 0; func_213293_j(0, 0, 0); return; }
        Entity shooter = func_234616_v_();
        int d = (int) Math.ceil(func_213322_ci().func_72433_c() * damage);
        if (hit.func_70097_a(new EntityDamageSource("arrow", shooter == null ? this : shooter), d)) arrowHit(hit);
        func_70106_y();
    }

    protected void arrowHit(LivingEntity hit) { }

    public void func_213281_b(CompoundNBT nbt) { nbt.func_74780_a("damage", damage); }
    public void func_70037_a(CompoundNBT nbt) { if (nbt.func_74764_b("damage")) damage = nbt.func_74769_h("damage"); }
}
