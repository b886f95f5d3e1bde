// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import java.util.*;
import java.util.function.*;

public class Items {
    public static Item field_151031_f;
    public static Item field_151032_g;
    public static Item field_185159_cQ;
    public static Item field_221657_bQ;
    public static Item field_191525_da;
    public static Item field_185155_bH;
    public static Item field_196191_eg;
    public static Item field_196192_eh;
    public static Item field_196194_ej;
    public static Item field_196195_ek;
    public static Item field_196196_el;
    public static Item field_196198_en;
    public static Item field_196202_er;
    public static Item field_196203_es;
    public static Item field_196205_eu;
}
