// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math.vector;

import java.util.*;
import java.util.function.*;

public class Vector3i {
    public int func_177958_n() { return 0; }
    public int func_177956_o() { return 0; }
    public int func_177952_p() { return 0; }
    public double func_218140_a(double x, double y, double z, boolean center) { return 0.0D; }
}
