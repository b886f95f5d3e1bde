// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.fluid;

import java.util.*;
import java.util.function.*;

public class FluidState {
    public boolean func_206888_e() { return false; }
}
