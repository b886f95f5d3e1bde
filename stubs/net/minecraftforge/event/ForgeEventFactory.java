// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    public static Event.Result canEntityDespawn(MobEntity mob) { return Event.Result.DEFAULT; }
    public static boolean getMobGriefingEvent(World world, Entity e) { return world.func_82736_K().func_223586_b(GameRules.field_223599_b); }
}
