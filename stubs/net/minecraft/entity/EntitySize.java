// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

public class EntitySize {
    public final float width, height;
    public EntitySize(float width, float height) { this.width = width; this.height = height; }
}
