// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.server.management;

import java.util.*;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    public static UUID func_187473_a(MinecraftServer server, String name) { return null; }
}
