/*
 * Client-only renderer for EntityPlane, built on MobRenderer. The constructor stacks gel, arm and
 * head parts on a ModelMi, and each render call sets field_76989_e to 1.0 before delegating to
 * super. func_225620_a_ applies a fixed transform ending in factors 2, 2, 4, and func_110775_a
 * chooses one of seven textures from the tame flag and colour.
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
public class RenderPlane extends MobRenderer<EntityPlane, ModelMi<EntityPlane>> {
	
	/**
	 * Untamed texture, loon.png, which RenderTonkTurret also uses.
	 */
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mialliance:textures/entity/loon.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mialliance:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mialliance:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mialliance:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mialliance:textures/entity/loon_friendly_yellow.png");
    /**
     * Unlike RenderMitopiaClass, colours 4 and 5 get their own textures here, red and black.
     */
    private static final ResourceLocation FRIENDLY_LOCATION4 = new ResourceLocation("mialliance:textures/entity/loon_friendly_red.png");
    private static final ResourceLocation FRIENDLY_LOCATION5 = new ResourceLocation("mialliance:textures/entity/loon_friendly_black.png");
	
    public RenderPlane(EntityRendererManager renderManagerIn) {
        // The ModelMi(16) base and 0.75F are handed to super. Afterwards the three parts are
        // created with this renderer as argument and added through func_177094_a.
        super(renderManagerIn, new ModelMi(16), 0.75F);  
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiArm(this));
        this.func_177094_a(new ModelMiHead(this));
    }
    
	public void func_225623_a_(EntityPlane entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Set freshly on each call, just before super runs, so the value is always 1.0F here
        // whatever it held before.
        field_76989_e = 1.0F;
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
     }
	
    /**
     * Arguments are ignored, so the result is the same for every EntityPlane: factor 0.999 on all
     * axes, a 0.001 step on the second axis, then factors 2, 2, 4.
     */
    protected void func_225620_a_(EntityPlane p_77041_1_, MatrixStack matrixStackIn, float partialTickTime) {
        float f = 0.999F;
        matrixStackIn.func_227862_a_(f, f, f);
        matrixStackIn.func_227861_a_(0.0D, 0.001F, 0.0D);
        matrixStackIn.func_227862_a_(2.0F, 2.0F, 4.0F);
    }

    /**
     * For a tame entity, colours 1 to 5 select blue, green, yellow, red and black; any other
     * value, such as 0 or 6, gives loon_friendly.png. Colour is read only for tame entities, and
     * an untamed one always gets loon.png.
     */
    public ResourceLocation func_110775_a(EntityPlane entity) {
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
