// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.particles;

public class BasicParticleType implements IParticleData {
    private final String name;
    public BasicParticleType(String name) { this.name = name; }
    public String toString() { return name; }
}
