// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.particles;

import java.util.*;
import java.util.function.*;

public class ParticleTypes {
    public static BasicParticleType field_197633_z;
    public static BasicParticleType field_197631_x;
    public static BasicParticleType field_197594_E;
    public static BasicParticleType field_197601_L;
    public static BasicParticleType field_197612_e;
}
