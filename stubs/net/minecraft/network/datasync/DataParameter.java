// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    final int id;
    DataParameter(int id) { this.id = id; }
    public String toString() { return "DataParameter#" + id; }
}
