package entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/**
 * The elite bowman or sniper. Its leap goal is the LeapAtTargetGoal it inherits from EntityMi.
 */
public class EntityCommando extends EntityMi {

    public EntityCommando(EntityType<? extends EntityMi> type, World world) {
        super(type, world);
    }

    /**
     * EntityMi gives a commando's bow no goal; the commando draws its own, faster than a common Mi.
     */
    @Override
    public void reassessWeaponGoal() {
        super.reassessWeaponGoal();
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.func_184614_ca().func_77973_b() == Items.field_151031_f) {
            this.bowGoal.setMinAttackInterval(20);
            this.field_70714_bg.func_75776_a(5, this.bowGoal);
            this.Weapon = "Bow";
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 30.0D)
                .func_233815_a_(Attributes.field_233823_f_, 3.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 45.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.27F)
                .func_233815_a_(Attributes.field_233820_c_, 0.2F)
                .func_233815_a_(Attributes.field_233830_m_, 1.5D)
                .func_233815_a_(Attributes.field_233826_i_, 0D);
    }
}
