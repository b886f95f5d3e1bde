// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private RenderType() { }

    /** entityCutoutNoCull: the stand-in draws nothing, so one type serves every texture. */
    public static RenderType func_228638_b_(ResourceLocation texture) { return new RenderType(); }
}
