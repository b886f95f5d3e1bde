// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.datasync;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> cls, IDataSerializer<T> ser) { return null; }
    public <T> void func_187214_a(DataParameter<T> key, T value) { }
    public <T> T func_187225_a(DataParameter<T> key) { return null; }
    public <T> void func_187227_b(DataParameter<T> key, T value) { }
}
