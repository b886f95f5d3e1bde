// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;

public class ActionResult<T> {
    public static <T> ActionResult<T> func_233538_a_(T value, boolean isClient) { return null; }
    public static <T> ActionResult<T> func_226251_d_(T value) { return null; }
}
