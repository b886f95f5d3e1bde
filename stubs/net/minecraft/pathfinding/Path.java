// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.pathfinding;

import java.util.*;
import net.minecraft.util.math.BlockPos;

public class Path {
    private final List<BlockPos> points;
    private final BlockPos target;
    private int index;

    public Path(List<BlockPos> points, BlockPos target) { this.points = points; this.target = target; }
    /** The next point still to reach, or null once walked to its end. */
    BlockPos current() { return index < points.size() ? points.get(index) : null; }
    void advance() { index++; }
    public String toString() { return "Path to " + target + " (" + points.size() + " points)"; }
}
