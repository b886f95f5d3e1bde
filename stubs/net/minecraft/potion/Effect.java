// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

public class Effect {
    private final int id;
    private final String name;
    public Effect(int id, String name) { this.id = id; this.name = name; }
    public static int func_188409_a(Effect e) { return e.id; }
    public String toString() { return "minecraft:" + name; }
}
