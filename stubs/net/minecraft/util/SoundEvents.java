// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class SoundEvents {
    public static SoundEvent field_187539_bB;
    public static SoundEvent field_187578_au;
    public static SoundEvent field_187866_fi;
    public static SoundEvent field_187523_aM;
    public static SoundEvent field_187619_bk;
    public static SoundEvent field_187628_bn;
    public static SoundEvent field_187576_at;
    public static SoundEvent field_187853_gC;
    public static SoundEvent field_187767_eL;
    public static SoundEvent field_187852_fb;
    public static SoundEvent field_206933_aM;
    public static SoundEvent field_187715_dR;
    public static SoundEvent field_187712_dQ;
    public static SoundEvent field_187718_dS;
    public static SoundEvent field_187599_cE;
    public static SoundEvent field_187602_cF;
    public static SoundEvent field_187534_aX;
    public static SoundEvent field_187625_bm;
    public static SoundEvent field_187638_cR;
    public static SoundEvent field_187924_gx;
    public static SoundEvent field_232681_Q_;
}
