// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.item.ItemStack;

/** Slots 0-35 main (0-8 the hotbar), 36-39 armour (feet, legs, chest, head), 40 the off hand. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[41];
    public int field_70461_c;

    public PlayerInventory() { Arrays.fill(slots, ItemStack.field_190927_a); }
    public int func_70302_i_() { return slots.length; }
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.field_190927_a; }
    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; }

    /** addItemStackToInventory: tops up matching stacks of the main inventory, then fills empty slots; the stack shrinks by what went in. */
    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++)
            for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
                ItemStack s = slots[i];
                int max = stack.func_77973_b().func_77639_j();
                if (pass == 0 && !s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && Objects.equals(s.func_77978_p(), stack.func_77978_p()) && s.func_190916_E() < max) {
                    int n = Math.min(max - s.func_190916_E(), stack.func_190916_E());
                    s.func_190917_f(n);
                    stack.func_190918_g(n);
                } else if (pass == 1 && s.func_190926_b()) {
                    slots[i] = stack.func_77946_l();
                    stack.func_190920_e(0);
                }
            }
        return stack.func_190926_b();
    }
}
