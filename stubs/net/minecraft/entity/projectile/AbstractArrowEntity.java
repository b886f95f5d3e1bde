// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    public AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) { super((EntityType<? extends ProjectileEntity>) null, (World) null); }
    public void func_70239_b(double damage) { }
}
