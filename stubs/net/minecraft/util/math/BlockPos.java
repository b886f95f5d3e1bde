// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vector3d v) { this(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public BlockPos func_177982_a(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz); }
    /**
     * Always builds a new position, whereas the game hands back this one when all three offsets
     * are zero.
     */
    public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos func_177984_a() { return func_177981_b(1); }
    public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    public BlockPos func_177977_b() { return func_177979_c(1); }
    public BlockPos func_177979_c(int n) { return func_177982_a(0, -n, 0); }
    public BlockPos func_177978_c() { return func_177982_a(0, 0, -1); }
    public BlockPos func_177968_d() { return func_177982_a(0, 0, 1); }
    public BlockPos func_177976_e() { return func_177982_a(-1, 0, 0); }
    public BlockPos func_177974_f() { return func_177982_a(1, 0, 0); }
    public BlockPos func_177972_a(Direction d) { return func_177967_a(d, 1); }
    public BlockPos func_177967_a(Direction d, int n) {
        switch (d) {
            case NORTH: return func_177982_a(0, 0, -n);
            case SOUTH: return func_177982_a(0, 0, n);
            case WEST: return func_177982_a(-n, 0, 0);
            case EAST: return func_177982_a(n, 0, 0);
            case DOWN: return func_177982_a(0, -n, 0);
            default: return func_177982_a(0, n, 0);
        }
    }
    public BlockPos.Mutable func_239590_i_() { return new Mutable().func_196234_d(x, y, z); }

    public static class Mutable extends BlockPos {
        public Mutable() { super(0, 0, 0); }
        public BlockPos.Mutable func_196234_d(int dx, int dy, int dz) { x += dx; y += dy; z += dz; return this; }
        public BlockPos.Mutable func_223471_o(int x) { this.x = x; return this; }
        public BlockPos.Mutable func_185336_p(int y) { this.y = y; return this; }
        public BlockPos.Mutable func_223472_q(int z) { this.z = z; return this; }
        public BlockPos func_185334_h() { return new BlockPos(x, y, z); }
        @Override public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    }
}
