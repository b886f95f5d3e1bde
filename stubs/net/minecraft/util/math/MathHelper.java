// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math;

import java.util.*;
import java.util.function.*;

public class MathHelper {
    public static float func_76133_a(double v) { return 0.0F; }
    public static float func_76126_a(float v) { return 0.0F; }
    public static double func_181159_b(double y, double x) { return 0.0D; }
}
