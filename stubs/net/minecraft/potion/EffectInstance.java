// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

import java.util.*;
import java.util.function.*;

public class EffectInstance {
    public EffectInstance(Effect e, int duration, int amplifier) { }
    public EffectInstance(Effect e, int duration, int amplifier, boolean ambient, boolean showParticles) { }
}
