// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    private final M model;
    private final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager mgr, M model, float shadow) { super(mgr); this.model = model; field_76989_e = shadow; }
    public boolean func_177094_a(LayerRenderer<T, M> layer) { return layers.add(layer); }
    public M func_217764_d() { return model; }
    protected void func_225620_a_(T e, MatrixStack ms, float partialTicks) { }

    public void func_225623_a_(T e, float yaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buf, int light) {
        ResourceLocation tex = func_110775_a(e);
        EntityRendererManager.record("texture %s%s", tex, getClass().getClassLoader().getResource("assets/" + tex.func_110624_b() + "/" + tex.func_110623_a()) == null ? " (blank placeholder)" : "");
        // No matrix push, body rotation, flip by (-1, -1, 1) or shift by -1.501 surrounds this
        // call as in the game, so boxes keep model coordinates.
        func_225620_a_(e, ms, partialTicks);
        model.func_225597_a_(e, 0, 0, partialTicks, 0, 0);
        EntityRendererManager.record("model %s", model.getClass().getSimpleName());
        model.func_225598_a_(ms, buf.getBuffer(RenderType.func_228638_b_(tex)), light, 0, 1, 1, 1, 1);
        for (LayerRenderer<T, M> layer : layers) {
            EntityRendererManager.record("layer %s", layer.getClass().getSimpleName());
            layer.func_225628_a_(ms, buf, light, e, 0, 0, partialTicks, partialTicks, 0, 0);
        }
        super.func_225623_a_(e, yaw, partialTicks, ms, buf, light);
    }
}
