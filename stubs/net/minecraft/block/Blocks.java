// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block;

import java.util.*;
import java.util.function.*;

public class Blocks {
    public static Block field_150350_a;
    public static Block field_150348_b;
    public static Block field_196658_i;
    public static Block field_150346_d;
    public static Block field_196661_l;
    public static Block field_150354_m;
    public static Block field_150351_n;
    public static Block field_150352_o;
    public static Block field_150366_p;
    public static Block field_150365_q;
    public static Block field_150357_h;
    public static Block field_196617_K;
    public static Block field_196618_L;
    public static Block field_196619_M;
    public static Block field_196620_N;
    public static Block field_196621_O;
    public static Block field_196623_P;
    public static Block field_196642_W;
    public static Block field_196674_t;
    public static Block field_150367_z;
    public static Block field_150377_bs;
    public static Block field_150391_bh;
    public static Block field_150433_aE;
    public static Block field_150434_aF;
    public static Block field_150460_al;
    public static Block field_150462_ai;
    public static Block field_150478_aa;
    public static Block field_150480_ab;
    public static Block field_196553_aF;
    public static Block field_196555_aI;
    public static Block field_196608_cF;
    public static Block field_185764_cQ;
    public static Block field_196779_gQ;
    public static Block field_222384_bX;
    public static Block field_222433_lV;
    public static Block field_222434_lW;
}
