// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.block.material;

import java.util.*;
import java.util.function.*;

public class Material {
    public static final Material field_151576_e = null;
    public boolean func_76220_a() { return false; }
    public boolean func_76218_k() { return false; }
}
