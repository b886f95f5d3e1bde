/*
 * Client-only render layer that draws one fixed 2-pixel arm box beside a ModelMi body on every
 * call, using the parent renderer's texture for the entity.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A small arm on the right side, where the main-hand item is held (placeholder box).
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiArm<T extends LivingEntity> extends LayerRenderer<T, ModelMi<T>> {
    private final ModelRenderer arm = new ModelRenderer(64, 32, 32, 0);

    public ModelMiArm(IEntityRenderer<T, ModelMi<T>> renderer) {
        super(renderer);
        // The box spans x 4 to 6, so it stays clear of the body only while the body's half-width s
        // / 2 is under 4, that is size below 16.
        arm.func_228300_a_(4.0F, 3.0F, -1.0F, 2, 2, 2);
    }

    public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Overlay is fixed at 0 and no pose or tick argument is read, so the arm never moves
        // relative to the matrix stack.
        arm.func_228308_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228638_b_(this.func_229139_a_(entityIn))), packedLightIn, 0);
    }
}
