// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.server.management;

import java.util.UUID;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    /** convertMobOwnerIfNeeded: a UUID string as it is, else the offline UUID of the player name; null for "". */
    public static UUID func_187473_a(MinecraftServer server, String name) {
        if (name == null || name.isEmpty()) return null;
        try { return UUID.fromString(name); } catch (IllegalArgumentException e) { return PlayerEntity.offlineUUID(name); }
    }
}
