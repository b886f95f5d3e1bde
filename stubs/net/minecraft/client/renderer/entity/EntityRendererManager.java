// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    // Stand-in: renderers draw nothing; a frame is recorded as lines instead.
    private static final List<String> FRAME = new ArrayList<>();
    private static final EntityRendererManager SHARED = new EntityRendererManager();

    public static void record(String format, Object... args) { FRAME.add(String.format(Locale.ROOT, format, args)); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> renderForStandIn(Entity e) {
        FRAME.clear();
        IRenderFactory f = RenderingRegistry.FACTORIES.get(e.func_200600_R());
        if (f == null) return Collections.singletonList("no renderer");
        EntityRenderer r = f.createRenderFor(SHARED);
        r.func_225623_a_(e, e.field_70177_z, 1.0F, new MatrixStack(), type -> new IVertexBuilder() { }, 15728880);
        List<String> out = new ArrayList<>(FRAME);
        FRAME.clear();
        return out;
    }
}
