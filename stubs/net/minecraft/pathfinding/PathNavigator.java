// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.pathfinding;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public abstract class PathNavigator {
    public void func_75499_g() { }
    public boolean func_75500_f() { return false; }
    public boolean func_75484_a(Path p, double speed) { return false; }
    public boolean func_75492_a(double x, double y, double z, double speed) { return false; }
    public boolean func_75497_a(Entity e, double speed) { return false; }
    public Path func_75494_a(Entity e, int accuracy) { return null; }
    public Path func_179680_a(BlockPos pos, int accuracy) { return null; }
    public Path func_225466_a(double x, double y, double z, int accuracy) { return null; }
}
