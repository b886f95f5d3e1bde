// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.datasync;

import java.util.*;
import java.util.function.*;

public class DataSerializers {
    public static IDataSerializer<Byte> field_187191_a;
    public static IDataSerializer<Integer> field_187192_b;
    public static IDataSerializer<Boolean> field_187198_h;
    public static IDataSerializer<Optional<UUID>> field_187203_m;
}
