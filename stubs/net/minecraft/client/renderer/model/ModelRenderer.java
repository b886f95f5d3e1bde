// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer.model;

import java.util.*;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.entity.EntityRendererManager;

public class ModelRenderer {
    private final List<float[]> boxes = new ArrayList<>();

    /**
     * Texture size and offsets are ignored; the game uses them to map each box's faces.
     */
    public ModelRenderer(int texWidth, int texHeight, int texOffX, int texOffY) { }
    public void func_228300_a_(float x, float y, float z, float w, float h, float d) { boxes.add(new float[] {x, y, z, w, h, d}); }
    public void func_228308_a_(MatrixStack ms, IVertexBuilder vb, int light, int overlay) {
        for (float[] b : boxes) {
            double[] a = ms.apply(b[0] / 16, b[1] / 16, b[2] / 16), c = ms.apply((b[0] + b[3]) / 16, (b[1] + b[4]) / 16, (b[2] + b[5]) / 16);
            EntityRendererManager.record("box at %.2f %.2f %.2f size %.2f %.2f %.2f", a[0], a[1], a[2], c[0] - a[0], c[1] - a[1], c[2] - a[2]);
        }
    }
}
