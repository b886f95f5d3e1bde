// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197633_z = new BasicParticleType("minecraft:heart");
    public static final BasicParticleType field_197631_x = new BasicParticleType("minecraft:flame");
    public static final BasicParticleType field_197594_E = new BasicParticleType("minecraft:large_smoke");
    public static final BasicParticleType field_197601_L = new BasicParticleType("minecraft:smoke");
    public static final BasicParticleType field_197612_e = new BasicParticleType("minecraft:bubble");
}
