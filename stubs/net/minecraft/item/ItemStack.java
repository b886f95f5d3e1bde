// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public class ItemStack {
    public ItemStack(IItemProvider item) { }
    public Item func_77973_b() { return null; }
    public boolean func_190926_b() { return false; }
    public void func_190918_g(int n) { }
    public ItemStack func_77946_l() { return null; }
    public CompoundNBT func_196082_o() { return null; }
    public <T extends LivingEntity> void func_222118_a(int amount, T user, Consumer<T> onBroken) { }
}
