/*
 * A monster whose target selector picks any living EntityMi, and whose only goal chases and
 * strikes it through MiAttackGoal. That goal applies no canAttack or allowMove limits here, since
 * this class is not an EntityMi.
 */
package entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

/**
 * A tall foe of every Mi, tame or wild: it seeks them out (vertical reach 12) and strikes.
 */
public class EntityRelicoid extends MonsterEntity
{
	public EntityRelicoid(EntityType<? extends EntityRelicoid> type, World world)
	{
		super(type, world);
		// field_70728_aV is 10 here, half the 20 that EntityPlane sets.
		this.field_70728_aV = 10;
	}

	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(2, new MiAttackGoal(this, 1.0D, true));
		// The predicate only requires the candidate to be alive, so tame and wild Mi are both
		// targets.
		this.field_70715_bh.func_75776_a(1, new MiSearchGoal<EntityMi>(this, EntityMi.class, 10, true, false, LivingEntity::func_70089_S));
	}

	public static AttributeModifierMap.MutableAttribute createAttributes()
	{
		// Leaves out the field_233825_h_, field_233830_m_ and field_233826_i_ keys that the Mi
		// set, so those stay at the monster defaults.
		return MonsterEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 40.0D)
				.func_233815_a_(Attributes.field_233823_f_, 6.0D)
				.func_233815_a_(Attributes.field_233819_b_, 32.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.25F)
				.func_233815_a_(Attributes.field_233820_c_, 0.5F);
	}
}
