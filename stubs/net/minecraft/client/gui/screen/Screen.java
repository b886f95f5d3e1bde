// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.gui.screen;

public class Screen {
    // Stand-in: whether shift is held (settable by tests; no keyboard here).
    public static boolean shiftDown;
    public static boolean func_231173_s_() { return shiftDown; }
}
