// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;

public enum SpawnReason {
    PATROL, STRUCTURE, CONVERSION, SPAWN_EGG, COMMAND, MOB_SUMMONED, NATURAL;
}
