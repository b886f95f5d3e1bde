/*
 * A Mi whose code adds only an attribute set, so all of its behavior comes from EntityMi.
 */
package entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

/**
 * The fire-immune technician; its type is built fire-immune in ModEntities.
 */
public class EntityIncinerator extends EntityMi {

    public EntityIncinerator(EntityType<? extends EntityMi> type, World world) {
        super(type, world);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Uses the same eight keys as the other Mi, here with 85.0 first, 3.0 second and 0.4
        // sixth. It shares 0.25 in the fifth slot with the goob, and its last key is 0 as on the
        // goob and commando.
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 85.0D)
                .func_233815_a_(Attributes.field_233823_f_, 3.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 45.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25F)
                .func_233815_a_(Attributes.field_233820_c_, 0.4F)
                .func_233815_a_(Attributes.field_233830_m_, 1.5D)
                .func_233815_a_(Attributes.field_233826_i_, 0D);
    }
}
