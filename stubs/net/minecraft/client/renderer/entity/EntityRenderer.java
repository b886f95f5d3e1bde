// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    public EntityRenderer(EntityRendererManager mgr) { }
    public float field_76989_e;
    public void func_225623_a_(T e, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buf, int light) {
        EntityRendererManager.record("shadow %.2f", field_76989_e);
    }
    public abstract ResourceLocation func_110775_a(T e);
}
