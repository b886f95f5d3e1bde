// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity mob;
    protected final World world;
    private Path path;
    private double speed;
    private int ticks, checkTick;
    private double checkX, checkZ;

    protected PathNavigator(MobEntity mob, World world) { this.mob = mob; this.world = world; }

    public void func_75499_g() { path = null; }
    public boolean func_75500_f() { return path == null || path.current() == null; }
    public boolean func_75484_a(Path p, double speed) {
        if (p == null) { path = null; return false; }
        path = p;
        this.speed = speed;
        checkTick = ticks;
        checkX = mob.func_226277_ct_();
        checkZ = mob.func_226281_cx_();
        return !func_75500_f(); // a path with no point left to walk fails, as in the game
    }
    public boolean func_75492_a(double x, double y, double z, double speed) { return func_75484_a(func_225466_a(x, y, z, 1), speed); }
    public boolean func_75497_a(Entity e, double speed) { return func_75484_a(func_75494_a(e, 1), speed); }
    public Path func_75494_a(Entity e, int accuracy) { return func_179680_a(e.func_233580_cy_(), accuracy); }
    public Path func_179680_a(BlockPos pos, int accuracy) { return func_225466_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), accuracy); }
    public Path func_225466_a(double x, double y, double z, int accuracy) { return makePath(new BlockPos(x, y, z), accuracy); }

    protected abstract Path makePath(BlockPos target, int accuracy);

    /** Follows the path point by point through the move controller; gives up when stuck for 60 ticks. */
    public void tick() {
        ticks++;
        if (func_75500_f()) return;
        BlockPos p = path.current();
        double dx = p.func_177958_n() + 0.5D - mob.func_226277_ct_(), dz = p.func_177952_p() + 0.5D - mob.func_226281_cx_();
        double reach = mob.getWidth() > 0.75F ? mob.getWidth() / 2.0F : 0.75F - mob.getWidth() / 2.0F;
        if (dx * dx + dz * dz < reach * reach && Math.abs(p.func_177956_o() - mob.func_226278_cu_()) < 1.5D) {
            path.advance();
            if (func_75500_f()) return;
            p = path.current();
        }
        // The game checks for a stuck mob only every 100 ticks and gives up when it moved under
        // 1.5 blocks (2.25 squared); here the check runs every 60 ticks with 0.5 blocks (0.25
        // squared).
        if (ticks - checkTick >= 60) {
            double mx = mob.func_226277_ct_() - checkX, mz = mob.func_226281_cx_() - checkZ;
            if (mx * mx + mz * mz < 0.25D) { path = null; return; }
            checkTick = ticks;
            checkX = mob.func_226277_ct_();
            checkZ = mob.func_226281_cx_();
        }
        mob.func_70605_aq().func_75642_a(p.func_177958_n() + 0.5D, p.func_177956_o(), p.func_177952_p() + 0.5D, speed);
    }

    protected int range() { return (int) mob.func_233637_b_(Attributes.field_233819_b_) + 8; }
    protected boolean solid(int x, int y, int z) { return world.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76220_a(); }
}
