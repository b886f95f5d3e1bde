// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public class DimensionType {
    public boolean func_218272_d() { return false; }
    public boolean func_236037_d_() { return false; }
    public boolean func_241514_p_() { return false; }
}
