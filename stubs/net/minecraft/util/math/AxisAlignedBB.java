// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) { }
    public static AxisAlignedBB func_241549_a_(Vector3d v) { return null; }
    public AxisAlignedBB func_72314_b(double x, double y, double z) { return null; }
    public AxisAlignedBB func_186662_g(double v) { return null; }
}
