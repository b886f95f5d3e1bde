// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class ResourceLocation {
    public ResourceLocation(String id) { }
    public ResourceLocation(String ns, String path) { }
    public String toString() { return null; }
}
