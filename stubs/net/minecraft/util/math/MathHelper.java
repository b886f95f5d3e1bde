// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
}
