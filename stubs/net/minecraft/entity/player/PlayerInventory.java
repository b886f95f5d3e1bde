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
}
