// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import java.util.*;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
    private final List<EffectInstance> effects = new ArrayList<>();

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) { super(type, world); }
    public void func_184558_a(EffectInstance effect) { effects.add(effect); }
    protected void arrowHit(LivingEntity hit) { for (EffectInstance e : effects) hit.func_195064_c(new EffectInstance(e.func_188419_a(), e.func_76459_b(), e.func_76458_c())); }
}
