/*
 * A carrier Mi that, on every spawn except a conversion, builds its fighter through spawnTurret
 * before the inherited spawn setup runs, and registers its attribute values through
 * createAttributes.
 */
package entities;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * The carrier ("dreadnought") of Carrier missions and type 14 cores.
 */
public class EntityCarrymi extends EntityMi {

    public EntityCarrymi(EntityType<? extends EntityMi> type, World world) {
        super(type, world);
    }

    /**
     * The carrier's fighter starts grounded on it (spawnTurret makes it a FighterSquadron plane).
     */
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // A conversion spawn gets no new plane, and every other reason gets one. The third
        // argument is true here, where EntityTonk passes false for its turret.
        if (reason != SpawnReason.CONVERSION) spawnTurret(ModEntities.PLANE.get(), this.field_70170_p, true);
        // Calling the parent setup after spawnTurret puts the plane's creation ahead of EntityMi's
        // spawn work, and the parent's result is returned unchanged.
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the monster defaults and overrides eight keys. The 120.0 in the first slot
        // is the largest among these Mi, against 30.0 to 85.0 for the commando, goob and
        // incinerator.
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 120.0D)
                .func_233815_a_(Attributes.field_233823_f_, 4.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 45.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.2F)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D)
                .func_233815_a_(Attributes.field_233830_m_, 1.5D)
                .func_233815_a_(Attributes.field_233826_i_, 0D);
    }
}
