/*
 * Client-only render layer that draws a 4-pixel box above a ModelMi body, but only while the
 * entity's head equipment slot holds a stack.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Whatever sits in the HEAD slot (glass, dispenser, plating, mission heads), on top of the body.
 */
@OnlyIn(Dist.CLIENT)
public class ModelMiHead<T extends LivingEntity> extends LayerRenderer<T, ModelMi<T>> {
    private final ModelRenderer head = new ModelRenderer(64, 32, 32, 16);

    public ModelMiHead(IEntityRenderer<T, ModelMi<T>> renderer) {
        super(renderer);
        // The box spans y 8 to 12, so it rests flush on the body top only when s = 8, that is size
        // 16 or 17.
        head.func_228300_a_(-2.0F, 8.0F, -2.0F, 4, 4, 4);
    }

    public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack worn = entityIn.func_184582_a(EquipmentSlotType.HEAD);
        // Any non-empty stack draws the same box with the entity texture; which item is worn
        // changes neither shape nor texture.
        if (!worn.func_190926_b()) {
            head.func_228308_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228638_b_(this.func_229139_a_(entityIn))), packedLightIn, 0);
        }
    }
}
