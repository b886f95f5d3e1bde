// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

/**
 * Only fourteen of the game's effects exist here, though each id matches the game's numbering.
 */
public class Effects {
    public static final Effect field_76424_c = new Effect(1, "speed");
    public static final Effect field_76421_d = new Effect(2, "slowness");
    public static final Effect field_76426_n = new Effect(12, "fire_resistance");
    public static final Effect field_76427_o = new Effect(13, "water_breathing");
    public static final Effect field_76428_l = new Effect(10, "regeneration");
    public static final Effect field_76429_m = new Effect(11, "resistance");
    public static final Effect field_76419_f = new Effect(4, "mining_fatigue");
    public static final Effect field_76440_q = new Effect(15, "blindness");
    public static final Effect field_76441_p = new Effect(14, "invisibility");
    public static final Effect field_76444_x = new Effect(22, "absorption");
    public static final Effect field_82731_v = new Effect(20, "wither");
    public static final Effect field_188423_x = new Effect(24, "glowing");
    public static final Effect field_188424_y = new Effect(25, "levitation");
    public static final Effect field_204839_B = new Effect(28, "slow_falling");
}
