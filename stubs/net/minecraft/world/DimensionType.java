// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

public class DimensionType {
    private final boolean skyLight, ceiling, fixedTime;
    public DimensionType(boolean skyLight, boolean ceiling, boolean fixedTime) { this.skyLight = skyLight; this.ceiling = ceiling; this.fixedTime = fixedTime; }
    public boolean func_218272_d() { return skyLight; }
    public boolean func_236037_d_() { return ceiling; }
    public boolean func_241514_p_() { return fixedTime; }
}
