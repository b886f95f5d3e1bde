// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;

public class Util {
    public static UUID field_240973_b_ = new UUID(0L, 0L);
}
