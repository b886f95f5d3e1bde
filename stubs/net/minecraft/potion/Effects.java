// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76424_c = new Effect("speed");
    public static final Effect field_76421_d = new Effect("slowness");
    public static final Effect field_76426_n = new Effect("fire_resistance");
    public static final Effect field_76427_o = new Effect("water_breathing");
    public static final Effect field_76428_l = new Effect("regeneration");
    public static final Effect field_76429_m = new Effect("resistance");
    public static final Effect field_76419_f = new Effect("mining_fatigue");
    public static final Effect field_76440_q = new Effect("blindness");
    public static final Effect field_76441_p = new Effect("invisibility");
    public static final Effect field_76444_x = new Effect("absorption");
    public static final Effect field_82731_v = new Effect("wither");
    public static final Effect field_188423_x = new Effect("glowing");
    public static final Effect field_188424_y = new Effect("levitation");
    public static final Effect field_204839_B = new Effect("slow_falling");
}
