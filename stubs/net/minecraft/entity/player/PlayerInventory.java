// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public int func_70302_i_() { return 0; }
    public ItemStack func_70301_a(int slot) { return null; }
}
