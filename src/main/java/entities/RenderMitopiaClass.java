/*
 * Client-only mob renderer for EntityMitopiaClass. The constructor adds three extra model parts on
 * top of a ModelMi. Each render call sets field_76989_e to 1.8 before the base renderer runs.
 * func_225620_a_ applies a fixed matrix transform, and func_110775_a picks a texture from the
 * entity's tame flag and colour number.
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
public class RenderMitopiaClass extends MobRenderer<EntityMitopiaClass, ModelMi<EntityMitopiaClass>> {
	/**
	 * Untamed texture. It points at submirine.png, the same image RenderSubmirine uses for its
	 * untamed entities.
	 */
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mialliance:textures/entity/submirine.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mialliance:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mialliance:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mialliance:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mialliance:textures/entity/loon_friendly_yellow.png");
    
    public RenderMitopiaClass(EntityRendererManager renderManagerIn) {
        // ModelMi(16) and 0.75F go to MobRenderer first. Then ModelMiGel, ModelMiArm and
        // ModelMiHead are each built with this renderer and passed to func_177094_a in that order.
        super(renderManagerIn, new ModelMi(16), 0.75F);  
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiArm(this));
        this.func_177094_a(new ModelMiHead(this));
    }
    
	public void func_225623_a_(EntityMitopiaClass entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Assigned on every call instead of once in the constructor, so 1.8F is in place each time
        // super runs.
        field_76989_e = 1.8F;
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
     }
	
    /**
     * Entity and partial tick are unused, so every EntityMitopiaClass gets the same sequence:
     * factor 0.999 on all three axes, a 0.001 step on the second axis, then per-axis factors 9, 3,
     * 17.
     */
    protected void func_225620_a_(EntityMitopiaClass entitylivingbaseIn, MatrixStack matrixStackIn, float partialTickTime) {
        float f = 0.999F;
        matrixStackIn.func_227862_a_(f, f, f);
        matrixStackIn.func_227861_a_(0.0D, 0.001F, 0.0D);
        matrixStackIn.func_227862_a_(9.0F, 3.0F, 17.0F);
	}

    /**
     * Only colours 1 to 3 have their own case. A tame entity with colour 4, 5 or 0 falls to
     * loon_friendly.png. Untamed entities always get SLIME_LOCATION, so tame with colour 3 gives
     * yellow, while untamed with colour 3 gives submirine.png.
     */
    public ResourceLocation func_110775_a(EntityMitopiaClass entity) {
      if(entity.isTame()){
        switch(entity.getColor()){
            case 1:
                return FRIENDLY_LOCATION1;
            case 2:
                return FRIENDLY_LOCATION2;
            case 3:
                return FRIENDLY_LOCATION3;
            default:
        return FRIENDLY_LOCATION;  
      }}
    
    else{ 
            return SLIME_LOCATION;
        }  
    }
}
