// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends ProjectileEntity {
    public PotionEntity(World world, LivingEntity thrower) { super((EntityType<? extends ProjectileEntity>) null, (World) null); }
    public void func_213884_b(ItemStack stack) { }
}
