// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;

public abstract class Goal {
    final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);
    public boolean func_75250_a() { return false; }
    public boolean func_75253_b() { return func_75250_a(); }
    public void func_75249_e() { }
    public void func_75251_c() { }
    public void func_75246_d() { }
    public void func_220684_a(EnumSet<Goal.Flag> flags) { this.flags.clear(); this.flags.addAll(flags); }
    public String toString() { return getClass().getSimpleName(); }
    public enum Flag {
        MOVE, LOOK, JUMP, TARGET;
    }
}
