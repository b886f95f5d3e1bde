// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class Attributes {
    public static Attribute field_233818_a_;
    public static Attribute field_233819_b_;
    public static Attribute field_233820_c_;
    public static Attribute field_233821_d_;
    public static Attribute field_233823_f_;
    public static Attribute field_233825_h_;
    public static Attribute field_233826_i_;
    public static Attribute field_233830_m_;
}
