// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.fluid;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);
    public FluidState func_207188_f() { return defaultState; }
}
