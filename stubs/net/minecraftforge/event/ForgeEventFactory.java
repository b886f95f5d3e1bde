// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
    public static Event.Result canEntityDespawn(MobEntity mob) { return null; }
    public static boolean getMobGriefingEvent(World world, Entity e) { return false; }
}
