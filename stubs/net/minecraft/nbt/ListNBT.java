// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;

public class ListNBT extends ArrayList<INBT> implements INBT {
    public ListNBT() { }
    public CompoundNBT func_150305_b(int i) { return null; }
}
