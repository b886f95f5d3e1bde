// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class CompoundNBT implements INBT {
    public CompoundNBT() { }
    public void func_74768_a(String k, int v) { }
    public int func_74762_e(String k) { return 0; }
    public void func_74757_a(String k, boolean v) { }
    public boolean func_74767_n(String k) { return false; }
    public void func_74778_a(String k, String v) { }
    public String func_74779_i(String k) { return null; }
    public void func_74776_a(String k, float v) { }
    public float func_74760_g(String k) { return 0.0F; }
    public INBT func_218657_a(String k, INBT v) { return null; }
    public CompoundNBT func_74775_l(String k) { return null; }
    public INBT func_74781_a(String k) { return null; }
    public boolean func_74764_b(String k) { return false; }
    public void func_186854_a(String k, UUID v) { }
    public boolean func_186855_b(String k) { return false; }
    public UUID func_186857_a(String k) { return null; }
}
