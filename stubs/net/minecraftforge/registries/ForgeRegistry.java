// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

// Entries by id in registration order; registering an id again replaces its entry.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<String, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation key, V value) {
        V old = values.put(key.toString(), value);
        if (old != null) keys.remove(old);
        keys.put(value, key);
    }
    public V getValue(ResourceLocation key) { return values.get(key.toString()); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(values.values()); }
    public boolean containsKey(ResourceLocation key) { return values.containsKey(key.toString()); }
}
