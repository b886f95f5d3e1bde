// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;

// Faces with their horizontal index: south 0, west 1, north 2, east 3 (-1 for down/up); yaw = index * 90.
public enum Direction {
    NORTH(2), SOUTH(0), WEST(1), EAST(3), DOWN(-1), UP(-1);
    private final int horizontal;
    Direction(int horizontal) { this.horizontal = horizontal; }
    public static Direction func_176733_a(double angle) {
        int h = (int) Math.floor(angle / 90.0D + 0.5D) & 3;
        for (Direction d : values()) if (d.horizontal == h) return d;
        return SOUTH;
    }
    public static Direction func_239631_a_(Random r) { return values()[r.nextInt(values().length)]; }
    public float func_185119_l() { return (float) (horizontal * 90); }
}
