// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.potion;

public class Effect {
    private final String name;
    public Effect(String name) { this.name = name; }
    public String toString() { return "minecraft:" + name; }
}
