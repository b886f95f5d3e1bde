// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math.vector;

import java.util.*;
import java.util.function.*;

public class Vector3d {
    public Vector3d(double x, double y, double z) { }
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;
    public static Vector3d field_186680_a;
    public static Vector3d func_237492_c_(Vector3i pos) { return null; }
    public Vector3d func_72432_b() { return null; }
    public Vector3d func_216372_d(double x, double y, double z) { return null; }
    public Vector3d func_186678_a(double f) { return null; }
    public Vector3d func_178787_e(Vector3d v) { return null; }
    public Vector3d func_72441_c(double x, double y, double z) { return null; }
    public Vector3d func_178788_d(Vector3d v) { return null; }
    public Vector3d func_178785_b(float angle) { return null; }
    public double func_72433_c() { return 0.0D; }
    public double func_189985_c() { return 0.0D; }
    public double func_72430_b(Vector3d v) { return 0.0D; }
    public double func_82615_a() { return 0.0D; }
    public double func_82617_b() { return 0.0D; }
    public double func_82616_c() { return 0.0D; }
}
