// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private ActionResult(ActionResultType type) { this.type = type; }
    public ActionResultType func_188397_a() { return type; }
    public static <T> ActionResult<T> func_233538_a_(T value, boolean isClient) { return new ActionResult<>(isClient ? ActionResultType.SUCCESS : ActionResultType.CONSUME); }
    public static <T> ActionResult<T> func_226250_c_(T value) { return new ActionResult<>(ActionResultType.PASS); }
    public static <T> ActionResult<T> func_226251_d_(T value) { return new ActionResult<>(ActionResultType.FAIL); }
}
