// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public enum Direction {
    NORTH, SOUTH, WEST, EAST, DOWN, UP;
    public static Direction func_176733_a(double angle) { return null; }
    public static Direction func_239631_a_(Random r) { return null; }
    public float func_185119_l() { return 0.0F; }
}
