// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

// The key of a registry entry, such as a world's dimension; one instance a key, compared by identity.
public final class RegistryKey<T> {
    private final ResourceLocation location;
    public RegistryKey(ResourceLocation location) { this.location = location; }
    public String toString() { return "ResourceKey[" + location + "]"; }
}
