// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public static EntityType<PlayerEntity> field_200729_aH;
    public T func_200721_a(World world) { return null; }

    public static class Builder<T extends Entity> {
        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification cls) { return null; }
        public EntityType.Builder<T> func_220321_a(float width, float height) { return null; }
        public EntityType.Builder<T> func_233606_a_(int range) { return null; }
        public EntityType.Builder<T> func_225435_d() { return null; }
        public EntityType.Builder<T> func_220320_c() { return null; }
        public EntityType<T> func_206830_a(String id) { return null; }
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
