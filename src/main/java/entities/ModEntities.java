/*
 * Declares the mod's deferred registers for entity types and items and the entity types queued on
 * them. Each entry pairs a registry name with a factory, a spawn classification, a hitbox width
 * and height, and a tracking range. The types are only built when Forge fires its registry events,
 * so each RegistryObject can be read only after register has attached both registers to the mod
 * event bus.
 */
package entities;

import com.mialliance.MiAlliance;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
	/**
	 * Entries are namespaced by the mod id, so "mi" becomes the mod id followed by ":mi", and the
	 * same string is passed to build below.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, MiAlliance.MODID);
	/**
	 * An item register under the same mod id, attached to the bus together with the entity
	 * register.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MiAlliance.MODID);

	/**
	 * The size is 0.7 wide by 0.7 high in blocks. The tracking range of 24 is shared by every type
	 * here except legacian, which uses 12.
	 */
	public static final RegistryObject<EntityType<EntityMi>> MI = ENTITIES.register("mi",
			() -> EntityType.Builder.func_220322_a(EntityMi::new, EntityClassification.MONSTER)
					.func_220321_a(0.7F, 0.7F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "mi").toString()));

	public static final RegistryObject<EntityType<EntityLoon>> LOON = ENTITIES.register("loon",
			() -> EntityType.Builder.func_220322_a(EntityLoon::new, EntityClassification.MONSTER)
					.func_220321_a(0.9F, 0.7F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "loon").toString()));

	/**
	 * The largest hitbox here at 4.8 by 2.6, which matters for collision and for how close other
	 * entities can get.
	 */
	public static final RegistryObject<EntityType<EntityBilloo>> BILLOO = ENTITIES.register("billoo",
			() -> EntityType.Builder.func_220322_a(EntityBilloo::new, EntityClassification.MONSTER)
					.func_220321_a(4.8F, 2.6F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "billoo").toString()));

	public static final RegistryObject<EntityType<EntityPlane>> PLANE = ENTITIES.register("plane",
			() -> EntityType.Builder.func_220322_a(EntityPlane::new, EntityClassification.MONSTER)
					.func_220321_a(1.4F, 0.9F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "plane").toString()));

	public static final RegistryObject<EntityType<EntityTonk>> TONK = ENTITIES.register("tonk",
			() -> EntityType.Builder.func_220322_a(EntityTonk::new, EntityClassification.MONSTER)
					.func_220321_a(1.4F, 0.7F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "tonk").toString()));

	public static final RegistryObject<EntityType<EntityTonkTurret>> TONK_TURRET = ENTITIES.register("tonk_turret",
			() -> EntityType.Builder.func_220322_a(EntityTonkTurret::new, EntityClassification.MONSTER)
					.func_220321_a(0.9F, 0.7F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "tonk_turret").toString()));

	public static final RegistryObject<EntityType<EntityCarrymi>> CARRYMI = ENTITIES.register("carrymi",
			() -> EntityType.Builder.func_220322_a(EntityCarrymi::new, EntityClassification.MONSTER)
					.func_220321_a(1.0F, 1.0F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "carrymi").toString()));

	public static final RegistryObject<EntityType<EntityGoob>> GOOB = ENTITIES.register("goob",
			() -> EntityType.Builder.func_220322_a(EntityGoob::new, EntityClassification.MONSTER)
					.func_220321_a(1.25F, 1.25F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "goob").toString()));

	/**
	 * Unlike most entries, this one adds one extra builder call, func_220320_c, before the size;
	 * mitopia is the only other entry that does.
	 */
	public static final RegistryObject<EntityType<EntityIncinerator>> INCINERATOR = ENTITIES.register("incinerator",
			() -> EntityType.Builder.func_220322_a(EntityIncinerator::new, EntityClassification.MONSTER)
					.func_220320_c()
					.func_220321_a(1.25F, 1.25F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "incinerator").toString()));

	public static final RegistryObject<EntityType<EntityCommando>> COMMANDO = ENTITIES.register("commando",
			() -> EntityType.Builder.func_220322_a(EntityCommando::new, EntityClassification.MONSTER)
					.func_220321_a(0.8F, 0.8F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "commando").toString()));

	public static final RegistryObject<EntityType<EntitySubmirine>> SUBMIRINE = ENTITIES.register("submirine",
			() -> EntityType.Builder.func_220322_a(EntitySubmirine::new, EntityClassification.MONSTER)
					.func_220321_a(2.4F, 1.6F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "submirine").toString()));

	public static final RegistryObject<EntityType<EntityMitopiaClass>> MITOPIA = ENTITIES.register("mitopia",
			() -> EntityType.Builder.func_220322_a(EntityMitopiaClass::new, EntityClassification.MONSTER)
					.func_220320_c()
					.func_220321_a(4.8F, 1.6F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "mitopia").toString()));

	/**
	 * Projectile-like types such as this use MISC instead of MONSTER, as do bombimi, relicoid and
	 * legacian, so they are not counted in the monster classification.
	 */
	public static final RegistryObject<EntityType<EntityTorpimi>> TORPIMI = ENTITIES.register("torpimi",
			() -> EntityType.Builder.func_220322_a(EntityTorpimi::new, EntityClassification.MISC)
					.func_220321_a(0.35F, 0.35F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "torpimi").toString()));

	public static final RegistryObject<EntityType<EntityBombimi>> BOMBIMI = ENTITIES.register("bombimi",
			() -> EntityType.Builder.func_220322_a(EntityBombimi::new, EntityClassification.MISC)
					.func_220321_a(0.45F, 0.45F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "bombimi").toString()));

	public static final RegistryObject<EntityType<EntityRelicoid>> RELICOID = ENTITIES.register("relicoid",
			() -> EntityType.Builder.func_220322_a(EntityRelicoid::new, EntityClassification.MISC)
					.func_220321_a(0.9F, 2.6F)
					.func_233606_a_(24)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "relicoid").toString()));

	/**
	 * Tracking range is half that of every other type here, so clients stop receiving this entity
	 * at a shorter distance.
	 */
	public static final RegistryObject<EntityType<EntityLegacian>> LEGACIAN = ENTITIES.register("legacian",
			() -> EntityType.Builder.func_220322_a(EntityLegacian::new, EntityClassification.MISC)
					.func_220321_a(0.6F, 1.95F)
					.func_233606_a_(12)
					.func_225435_d()
					.func_206830_a(new ResourceLocation(MiAlliance.MODID, "legacian").toString()));

	/**
	 * Must run during mod construction, before the registry events fire, or none of the entries
	 * above are created and reading any RegistryObject fails.
	 */
	public static void register(IEventBus eventBus) {
		ENTITIES.register(eventBus);
		ITEMS.register(eventBus);
	}
}
