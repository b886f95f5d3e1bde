/*
 * Client-only renderer for EntitySubmirine. It shares the structure of the other renderers here:
 * three parts added to a ModelMi, field_76989_e reset to 1.8 before each render, a fixed transform
 * with final factors 5, 3, 10, and a texture chosen from the tame flag and a colour number from 1
 * to 5.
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
public class RenderSubmirine extends MobRenderer<EntitySubmirine, ModelMi<EntitySubmirine>> {
	/**
	 * Untamed texture. It is the same submirine.png that RenderMitopiaClass returns for untamed
	 * entities.
	 */
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mialliance:textures/entity/submirine.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mialliance:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mialliance:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mialliance:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mialliance:textures/entity/loon_friendly_yellow.png");
    /**
     * Red and black variants for colours 4 and 5.
     */
    private static final ResourceLocation FRIENDLY_LOCATION4 = new ResourceLocation("mialliance:textures/entity/loon_friendly_red.png");
    private static final ResourceLocation FRIENDLY_LOCATION5 = new ResourceLocation("mialliance:textures/entity/loon_friendly_black.png");
    
    public RenderSubmirine(EntityRendererManager renderManagerIn) {
        // Super receives ModelMi(16) and 0.75F. The gel, arm and head parts are then built with
        // this renderer and passed to func_177094_a one after another.
        super(renderManagerIn, new ModelMi(16), 0.75F);  
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiArm(this));
        this.func_177094_a(new ModelMiHead(this));
    }
    
	public void func_225623_a_(EntitySubmirine entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Reassigned on every render, so 1.8F is what super sees, matching RenderMitopiaClass and
        // larger than the 1.0F of the plane and tonk renderers.
        field_76989_e = 1.8F;
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
     }
	
    /**
     * Three matrix stack calls applied identically to every entity: 0.999 on each axis, a 0.001
     * step on the second axis, then 5, 3, 10.
     */
    protected void func_225620_a_(EntitySubmirine p_77041_1_, MatrixStack matrixStackIn, float partialTickTime) {
        float f = 0.999F;
        matrixStackIn.func_227862_a_(f, f, f);
        matrixStackIn.func_227861_a_(0.0D, 0.001F, 0.0D);
        matrixStackIn.func_227862_a_(5.0F, 3.0F, 10.0F);
	}

    /**
     * Tame entities: colour 1 is blue, 2 green, 3 yellow, 4 red and 5 black, and anything else
     * falls to loon_friendly.png. Untamed entities always get submirine.png, so colour 5 untamed
     * still gives submirine.png.
     */
    public ResourceLocation func_110775_a(EntitySubmirine entity) {
      if(entity.isTame()) {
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
