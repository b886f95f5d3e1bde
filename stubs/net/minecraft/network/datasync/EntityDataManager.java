// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.datasync;

import java.util.*;
import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static int nextId;
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public EntityDataManager(Entity entity) { this.entity = entity; }

    /**
     * Ids come from one global counter here and the class is ignored, while the game numbers them
     * per entity class hierarchy.
     */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> cls, IDataSerializer<T> ser) { return new DataParameter<>(nextId++); }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.id)) throw new IllegalArgumentException("Duplicate id value for " + key);
        values.put(key.id, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.id)) throw new IllegalArgumentException("Unregistered " + key);
        return (T) values.get(key.id);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!Objects.equals(func_187225_a(key), value)) { values.put(key.id, value); entity.func_184206_a(key); }
    }
}
