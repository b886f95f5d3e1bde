/*
 * Client-only render layer that draws a fixed 6-pixel gel box for a ModelMi on every call, using
 * the parent renderer's texture for the entity.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The inner gel core, drawn inside the body.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiGel<T extends Entity> extends LayerRenderer<T, ModelMi<T>> {
    private final ModelRenderer gel = new ModelRenderer(64, 32, 0, 0);

    public ModelMiGel(IEntityRenderer<T, ModelMi<T>> renderer) {
        super(renderer);
        // Spanning x and z -3 to 3 and y 1 to 7, the box lies inside the body only when s is at
        // least 7, i.e. size 14 or more; size 12 gives s = 6, a body top at y 6, below the gel's
        // top.
        gel.func_228300_a_(-3.0F, 1.0F, -3.0F, 6, 6, 6);
    }

    public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        gel.func_228308_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228638_b_(this.func_229139_a_(entityIn))), packedLightIn, 0);
    }
}
