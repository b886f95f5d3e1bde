// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    public ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super((EntityType<?>) null, (World) null); }
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) { }
}
