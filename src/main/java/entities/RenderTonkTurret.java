/*
 * Client-only renderer for EntityTonkTurret. It follows the same pattern as the other renderers
 * with two differences: only gel and head parts are added, no arm, and the final transform factors
 * are 2.25, 1.25, 2.25. field_76989_e is set to 1.0 before each render, and the texture depends on
 * the tame flag and colour.
 */
package entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderTonkTurret extends MobRenderer<EntityTonkTurret, ModelMi<EntityTonkTurret>> {
	/**
	 * Untamed texture, loon.png, shared with RenderPlane.
	 */
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mialliance:textures/entity/loon.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mialliance:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mialliance:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mialliance:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mialliance:textures/entity/loon_friendly_yellow.png");
    private static final ResourceLocation FRIENDLY_LOCATION4 = new ResourceLocation("mialliance:textures/entity/loon_friendly_red.png");
    private static final ResourceLocation FRIENDLY_LOCATION5 = new ResourceLocation("mialliance:textures/entity/loon_friendly_black.png");
	
    public RenderTonkTurret(EntityRendererManager renderManagerIn) {
        // After super receives ModelMi(16) and 0.75F, only two parts are added, ModelMiGel and
        // then ModelMiHead, each built with this renderer.
        super(renderManagerIn, new ModelMi(16), 0.75F);  
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiHead(this));
    }
    
	public void func_225623_a_(EntityTonkTurret entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Reset on every call before super runs, so 1.0F always applies here.
        field_76989_e = 1.0F;
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
     }
	
    /**
     * Same for every turret because the arguments are unused: 0.999 on each axis, a 0.001 step on
     * the second axis, then 2.25, 1.25, 2.25.
     */
    protected void func_225620_a_(EntityTonkTurret p_77041_1_, MatrixStack matrixStackIn, float partialTickTime) {
        float f = 0.999F;
        matrixStackIn.func_227862_a_(f, f, f);
        matrixStackIn.func_227861_a_(0.0D, 0.001F, 0.0D);
        matrixStackIn.func_227862_a_(2.25F, 1.25F, 2.25F);
	}

    /**
     * For tame turrets, colours 1 to 5 choose blue, green, yellow, red or black, and other values
     * such as 0 give loon_friendly.png. Untamed turrets always get loon.png.
     */
    public ResourceLocation func_110775_a(EntityTonkTurret entity) {
      if(entity.isTame()){
        switch(entity.getColor()){
        case 1:
            return FRIENDLY_LOCATION1;
        case 2:
            return FRIENDLY_LOCATION2;
        case 3:
            return FRIENDLY_LOCATION3;
        case 4:
            return FRIENDLY_LOCATION4;
        case 5:
            return FRIENDLY_LOCATION5;
        default:
        return FRIENDLY_LOCATION;
      }}
    
    else{ 
            return SLIME_LOCATION;
        }  
    }
}
