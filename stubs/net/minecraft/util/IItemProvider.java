// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    default Item func_199767_j() { return null; }
}
