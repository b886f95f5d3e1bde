// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid() { }; // empty
    public static final Fluid field_204546_a = new Fluid() { }; // water
}
