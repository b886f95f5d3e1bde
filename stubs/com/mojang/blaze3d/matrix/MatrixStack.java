// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package com.mojang.blaze3d.matrix;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class MatrixStack {
    private final double[] m = {1, 1, 1, 0, 0, 0};

    public void func_227862_a_(float x, float y, float z) {
        m[0] *= x; m[1] *= y; m[2] *= z;
        EntityRendererManager.record("scale %.3f %.3f %.3f", x, y, z);
    }
    public void func_227861_a_(double x, double y, double z) {
        m[3] += m[0] * x; m[4] += m[1] * y; m[5] += m[2] * z;
        EntityRendererManager.record("translate %.3f %.3f %.3f", x, y, z);
    }
    public double[] apply(double x, double y, double z) { return new double[] {m[3] + m[0] * x, m[4] + m[1] * y, m[5] + m[2] * z}; }
}
