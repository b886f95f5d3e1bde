// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    public LivingRenderer(EntityRendererManager mgr, M model, float shadow) { super((EntityRendererManager) null); }
    public boolean func_177094_a(LayerRenderer<T, M> layer) { return false; }
    protected void func_225620_a_(T e, MatrixStack ms, float partialTicks) { }
}
