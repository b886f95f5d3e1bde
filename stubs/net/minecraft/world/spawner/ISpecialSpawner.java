// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world.spawner;

import net.minecraft.world.server.ServerWorld;

public interface ISpecialSpawner {
    int func_230253_a_(ServerWorld world, boolean spawnHostiles, boolean spawnPassives);
}
