// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

import java.util.*;
import java.util.function.*;

public class Effects {
    public static Effect field_76424_c;
    public static Effect field_76421_d;
    public static Effect field_76426_n;
    public static Effect field_76427_o;
    public static Effect field_76428_l;
    public static Effect field_76429_m;
    public static Effect field_76419_f;
    public static Effect field_76440_q;
    public static Effect field_76441_p;
    public static Effect field_76444_x;
    public static Effect field_82731_v;
    public static Effect field_188423_x;
    public static Effect field_188424_y;
    public static Effect field_204839_B;
}
