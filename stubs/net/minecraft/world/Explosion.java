// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world;

public class Explosion {

    public enum Mode {
        NONE, BREAK, DESTROY;
    }
}
