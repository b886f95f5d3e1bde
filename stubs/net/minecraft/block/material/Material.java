// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false); // air
    public static final Material field_151586_h = new Material(false, false); // water
    public static final Material field_151585_k = new Material(false, false); // plants
    public static final Material field_151594_q = new Material(false, false); // miscellaneous (torch, sign)
    public static final Material field_151581_o = new Material(false, false); // fire
    public static final Material field_151569_G = new Material(false, false); // web
    public static final Material field_151584_j = new Material(true, false); // leaves
    public static final Material field_151570_A = new Material(true, false); // cactus
    public static final Material field_151592_s = new Material(true, false); // glass
    public static final Material field_151575_d = new Material(true, true); // wood
    public static final Material field_151578_c = new Material(true, true); // earth
    public static final Material field_151595_p = new Material(true, true); // sand
    public static final Material field_151576_e = new Material(true, true); // rock
    private final boolean solid, opaque;
    private Material(boolean solid, boolean opaque) { this.solid = solid; this.opaque = opaque; }
    public boolean func_76220_a() { return solid; }
    public boolean func_76218_k() { return opaque; }
}
