// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.*;

public class ListNBT extends ArrayList<INBT> implements INBT {
    public ListNBT() { }
    public byte func_74732_a() { return 9; }
    public ListNBT func_74737_b() {
        ListNBT l = new ListNBT();
        for (INBT t : this) l.add(t.func_74737_b());
        return l;
    }
    public CompoundNBT func_150305_b(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundNBT ? (CompoundNBT) get(i) : new CompoundNBT(); }
    public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]");
        for (INBT t : this) j.add(String.valueOf(t));
        return j.toString();
    }
}
