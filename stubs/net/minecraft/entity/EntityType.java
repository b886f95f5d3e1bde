// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", EntityType.Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = vanilla("item", EntityType.Builder.<ItemEntity>func_220322_a((t, w) -> new ItemEntity(w, 0, 0, 0, net.minecraft.item.ItemStack.field_190927_a), EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<ArrowEntity> ARROW = vanilla("arrow", EntityType.Builder.<ArrowEntity>func_220322_a(ArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<PotionEntity> POTION = vanilla("potion", EntityType.Builder.<PotionEntity>func_220322_a((t, w) -> new PotionEntity(w, null), EntityClassification.MISC).func_220321_a(0.25F, 0.25F));

    private final EntityType.IFactory<T> factory;
    private final EntityClassification classification;
    private final float width, height;
    private final boolean fireImmune;
    private final int trackingRange;

    /**
     * This stub keeps only the factory, classification, size, fire immunity and tracking range.
     * The game's constructor also takes the summon, save and spawn-far flags and the update
     * interval.
     */
    private EntityType(EntityType.IFactory<T> factory, EntityClassification classification, float width, float height, boolean fireImmune, int trackingRange) {
        this.factory = factory; this.classification = classification; this.width = width; this.height = height; this.fireImmune = fireImmune; this.trackingRange = trackingRange;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityType.Builder<T> b) {
        EntityType<T> t = b.func_206830_a(name);
        ForgeRegistries.ENTITIES.register(new ResourceLocation("minecraft", name), t);
        return t;
    }

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public EntityClassification getClassification() { return classification; }
    public boolean isImmuneToFire() { return fireImmune; }
    public int getTrackingRange() { return trackingRange; }
    /** The registry id, e.g. minecraft:player. */
    public String toString() { ResourceLocation k = ForgeRegistries.ENTITIES.getKey(this); return k == null ? "unregistered" : k.toString(); }

    public static class Builder<T extends Entity> {
        private final EntityType.IFactory<T> factory;
        private final EntityClassification cls;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;
        private int trackingRange = 5;
        private Builder(EntityType.IFactory<T> factory, EntityClassification cls) { this.factory = factory; this.cls = cls; }
        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification cls) { return new Builder<>(factory, cls); }
        public EntityType.Builder<T> func_220321_a(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType.Builder<T> func_233606_a_(int range) { trackingRange = range; return this; }
        public EntityType.Builder<T> func_225435_d() { return this; }
        public EntityType.Builder<T> func_220320_c() { fireImmune = true; return this; }
        /**
         * The id is ignored here; the game's build uses it only to look up the entity's data-fixer
         * type when the entity is saved, so results match unless that lookup matters.
         */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, cls, width, height, fireImmune, trackingRange); }
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
