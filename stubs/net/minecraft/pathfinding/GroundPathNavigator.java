// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator {
    public GroundPathNavigator(MobEntity mob, World world) { super(mob, world); }

    /** A straight line of points over the top of the terrain: one block up or any drop per step; it ends early at a wall, or past the follow range. */
    protected Path makePath(BlockPos target, int accuracy) {
        BlockPos start = mob.func_233580_cy_();
        int sx = start.func_177958_n(), sz = start.func_177952_p(), y = start.func_177956_o();
        int dx = target.func_177958_n() - sx, dz = target.func_177952_p() - sz;
        int m = Math.max(Math.abs(dx), Math.abs(dz)), n = Math.min(m, range());
        List<BlockPos> points = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            int x = sx + Math.round((float) dx * i / m), z = sz + Math.round((float) dz * i / m);
            if (solid(x, y, z)) { if (solid(x, y + 1, z)) break; y++; }
            else while (y > 0 && !solid(x, y - 1, z)) y--;
            if (solid(x, y + 1, z)) break;
            points.add(new BlockPos(x, y, z));
        }
        if (n == 0) points.add(target);
        return new Path(points, target);
    }
}
