// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack stack;
    private int pickupDelay = 10;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, world);
        this.stack = stack;
        func_70107_b(x, y, z);
        func_213293_j(field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, field_70146_Z.nextDouble() * 0.2D - 0.1D);
    }

    public ItemStack func_92059_d() { return stack; }
    public boolean func_174874_s() { return pickupDelay > 0; }

    /** Falls, floats in water; gone when empty or after 6000 ticks. */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) pickupDelay--;
        physics(field_70122_E ? 0.588D : 0.98D, 0.8D);
        if (stack.func_190926_b() || ticksExisted >= 6000) func_70106_y();
    }

    /**
     * Only the stack is written here, while the game's item entity also saves its age, pickup
     * delay and health.
     */
    public void func_213281_b(CompoundNBT nbt) { nbt.func_218657_a("Item", stack.func_77955_b(new CompoundNBT())); }
    public void func_70037_a(CompoundNBT nbt) { stack = ItemStack.func_199557_a(nbt.func_74775_l("Item")); }
}
