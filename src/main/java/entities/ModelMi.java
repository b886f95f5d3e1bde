/*
 * Client-only entity model of one body box sized by the constructor argument; rendering draws just
 * that box, leaving the colour and alpha arguments unused.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Slime-like body: one cube, size / 2 pixels wide, standing on y = 0.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMi<T extends Entity> extends EntityModel<T> {
    private final ModelRenderer body;

    public ModelMi(int size) {
        // Integer division happens before widening, so odd sizes round down: size 5 gives s = 2.0,
        // not 2.5.
        float s = size / 2;
        body = new ModelRenderer(64, 32, 0, size);
        // Centred on x and z: size 8 gives s = 4, spanning -2 to 2 and rising from 0 to 4.
        body.func_228300_a_(-s / 2, 0.0F, -s / 2, s, s, s);
    }

    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        body.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
    }
}
