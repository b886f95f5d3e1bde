// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math;

import java.util.*;
import java.util.function.*;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { }
    public BlockPos(double x, double y, double z) { }
    public BlockPos(Vector3d v) { }
    public BlockPos func_177982_a(int dx, int dy, int dz) { return null; }
    public BlockPos func_177963_a(double dx, double dy, double dz) { return null; }
    public BlockPos func_177984_a() { return null; }
    public BlockPos func_177981_b(int n) { return null; }
    public BlockPos func_177977_b() { return null; }
    public BlockPos func_177979_c(int n) { return null; }
    public BlockPos func_177978_c() { return null; }
    public BlockPos func_177968_d() { return null; }
    public BlockPos func_177976_e() { return null; }
    public BlockPos func_177974_f() { return null; }
    public BlockPos func_177972_a(Direction d) { return null; }
    public BlockPos func_177967_a(Direction d, int n) { return null; }
    public BlockPos.Mutable func_239590_i_() { return null; }

    public static class Mutable extends BlockPos {
        public Mutable() { super(0, 0, 0); }
        public BlockPos.Mutable func_196234_d(int dx, int dy, int dz) { return null; }
        public BlockPos.Mutable func_223471_o(int x) { return null; }
        public BlockPos.Mutable func_185336_p(int y) { return null; }
        public BlockPos.Mutable func_223472_q(int z) { return null; }
        public BlockPos func_185334_h() { return null; }
    }
}
