/*
 * Client-only renderer for EntityTonk. Three model parts are stacked on a ModelMi, and
 * field_76989_e is set to 1.0 before each delegated render. A fixed transform ends in factors
 * 3.75, 2.25, 5. The texture comes from the tame flag and a colour number from 1 to 5, with its
 * own tonk.png for untamed entities.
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
public class RenderTonk extends MobRenderer<EntityTonk, ModelMi<EntityTonk>> {
	
	/**
	 * Untamed texture, tonk.png. None of the other renderers here uses it.
	 */
	private static final ResourceLocation SLIME_LOCATION = new ResourceLocation("mialliance:textures/entity/tonk.png");
	private static final ResourceLocation FRIENDLY_LOCATION = new ResourceLocation("mialliance:textures/entity/loon_friendly.png");
	private static final ResourceLocation FRIENDLY_LOCATION1 = new ResourceLocation("mialliance:textures/entity/loon_friendly_blue.png");
    private static final ResourceLocation FRIENDLY_LOCATION2 = new ResourceLocation("mialliance:textures/entity/loon_friendly_green.png");
    private static final ResourceLocation FRIENDLY_LOCATION3 = new ResourceLocation("mialliance:textures/entity/loon_friendly_yellow.png");
    private static final ResourceLocation FRIENDLY_LOCATION4 = new ResourceLocation("mialliance:textures/entity/loon_friendly_red.png");
    private static final ResourceLocation FRIENDLY_LOCATION5 = new ResourceLocation("mialliance:textures/entity/loon_friendly_black.png");
	
    public RenderTonk(EntityRendererManager renderManagerIn) {
        // ModelMi(16) and 0.75F go to MobRenderer. Then ModelMiGel, ModelMiArm and ModelMiHead,
        // each given this renderer, are added in that order via func_177094_a.
        super(renderManagerIn, new ModelMi(16), 0.75F);  
        this.func_177094_a(new ModelMiGel(this));
        this.func_177094_a(new ModelMiArm(this));
        this.func_177094_a(new ModelMiHead(this));
    }
    
	public void func_225623_a_(EntityTonk entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Written on each call just before super runs, so the renderer always renders with 1.0F.
        field_76989_e = 1.0F;
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
     }
	
    /**
     * No argument is read, so every EntityTonk gets the same result: uniform 0.999, a 0.001 step
     * on the second axis, then 3.75, 2.25, 5.
     */
    protected void func_225620_a_(EntityTonk p_77041_1_, MatrixStack matrixStackIn, float partialTickTime) {
        float f = 0.999F;
        matrixStackIn.func_227862_a_(f, f, f);
        matrixStackIn.func_227861_a_(0.0D, 0.001F, 0.0D);
        
        matrixStackIn.func_227862_a_(3.75F, 2.25F, 5F);
	}

    /**
     * Colour matters only for tame entities. 1 to 5 map to blue, green, yellow, red and black, and
     * any other number gives loon_friendly.png. An untamed entity gets tonk.png whatever its
     * colour, for example colour 2 untamed still gives tonk.png.
     */
    public ResourceLocation func_110775_a(EntityTonk entity) {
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
