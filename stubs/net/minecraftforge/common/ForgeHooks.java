// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.common;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.IWorld;
import net.minecraft.world.spawner.AbstractSpawner;

public class ForgeHooks {
    // No spawn-check listeners in the stand-in: always the default (0).
    public static int canEntitySpawn(MobEntity mob, IWorld world, double x, double y, double z, AbstractSpawner spawner, SpawnReason reason) { return 0; }
}
