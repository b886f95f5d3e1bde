// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

import net.minecraft.nbt.CompoundNBT;

public class EffectInstance {
    private final Effect effect;
    private int duration;
    private final int amplifier;

    public EffectInstance(Effect e, int duration, int amplifier) { this(e, duration, amplifier, false, true); }
    public EffectInstance(Effect e, int duration, int amplifier, boolean ambient, boolean showParticles) { this.effect = e; this.duration = duration; this.amplifier = amplifier; }

    public Effect func_188419_a() { return effect; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }
    public CompoundNBT func_82719_a(CompoundNBT nbt) {
        nbt.func_74774_a("Id", (byte) Effect.func_188409_a(effect));
        nbt.func_74774_a("Amplifier", (byte) amplifier);
        nbt.func_74768_a("Duration", duration);
        return nbt;
    }
    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }
    public String toString() { return effect + " x" + (amplifier + 1) + " " + duration; }
}
