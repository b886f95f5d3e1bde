// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

public class Potions {
    public static final Potion field_185222_E = new Potion("strong_regeneration", new EffectInstance(Effects.field_76428_l, 450, 1));
}
