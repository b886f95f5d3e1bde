// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.gui.screen;

import java.util.*;
import java.util.function.*;

public class Screen {
    public static boolean func_231173_s_() { return false; }
}
