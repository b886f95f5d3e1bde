// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) { super((EntityType<?>) null, (World) null); }
    public ItemStack func_92059_d() { return null; }
    public boolean func_174874_s() { return false; }
}
