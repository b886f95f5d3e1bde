/*
 * Declares all the mod's item registrations in one deferred register: named fields for items that
 * other code refers to directly, unnamed registrations in the static block, and then one block
 * item for each public static field of exact type RegistryObject that reflection finds on
 * ModBlocks. Static initialisers run in text order, so the fields register first, then the static
 * block, with the block items last. Each supplier runs only when Forge builds the item registry,
 * so block.get() inside the block-item suppliers is not called until then.
 */
package item;

import block.ModBlocks;

import com.mialliance.MiAlliance;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Deferred register for the mod's items under MiAlliance.MODID, with a block item for every
 * ModBlocks block.
 */
public class ModItems {
	/**
	 * Every register call, the reflective ones included, must happen before Forge fires the item
	 * register event, and each name may appear once; a repeated name throws and aborts this
	 * class's initialisation.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MiAlliance.MODID);

	public static final RegistryObject<Item> MISTRUM_SPEAR = ITEMS.register("mistrum_spear", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MISTRUM_SWORD = ITEMS.register("mistrum_sword", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MISTRUM_PICKAXE = ITEMS.register("mistrum_pickaxe", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MIRIDIUM_SPEAR = ITEMS.register("miridium_spear", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> FORGOTTEN_BLADE = ITEMS.register("forgotten_blade", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> METALLIUM_GREATSWORD = ITEMS.register("metallium_greatsword", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MITOPIUM = ITEMS.register("mitopium", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MITOPIUM_GEM = ITEMS.register("mitopium_gem", () -> new Item(new Item.Properties()));
	// Each mission roll turns an off-hand ward into the next stage, ending at MITOPIUM_WARD_USED.
	public static final RegistryObject<Item> MITOPIUM_WARD = ITEMS.register("mitopium_ward", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MITOPIUM_WARD2 = ITEMS.register("mitopium_ward2", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MITOPIUM_WARD3 = ITEMS.register("mitopium_ward3", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MITOPIUM_WARD_USED = ITEMS.register("mitopium_ward_used", () -> new Item(new Item.Properties()));
	// The pistol spends 3 durability a shot, the rifle 4 (1 with nuggets).
	public static final RegistryObject<Item> MIRIDIUM_PISTOL = ITEMS.register("miridium_pistol", () -> new ItemMiridiumPistol("tooltip.mialliance.miridium_pistol", new Item.Properties().func_200918_c(240)));
	/**
	 * At the costs in the comment above, 240 lasts the pistol 80 shots and 320 lasts the rifle 80
	 * shots, or 320 when each shot costs 1.
	 */
	public static final RegistryObject<Item> MIRIDIUM_RIFLE = ITEMS.register("miridium_rifle", () -> new ItemMiridiumRifle("tooltip.mialliance.miridium_rifle", new Item.Properties().func_200918_c(320)));
	public static final RegistryObject<Item> MIRIDIUM_BULLET = ITEMS.register("miridium_bullet", () -> new ItemMiridiumBullet(new Item.Properties()));
	public static final RegistryObject<Item> MIRID_SCRAP = ITEMS.register("mirid_scrap", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> RUNED_METAL = ITEMS.register("runed_metal", () -> new Item(new Item.Properties()));
	// ItemMemory writes int NBT TargetX/Y/Z on a shard.
	public static final RegistryObject<Item> STARPATH_SHARD = ITEMS.register("starpath_shard", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> THREATENING_LETTER = ITEMS.register("threatening_letter", () -> new Item(new Item.Properties()));

	static {
		// These calls keep no RegistryObject, so other code can reach these items only by registry
		// name.
		ITEMS.register("emergency_transceiver", () -> new ItemEmergencyTransceiver(new Item.Properties()));
		ITEMS.register("memory", () -> new ItemMemory(new Item.Properties()));
		ITEMS.register("miridium_controller", () -> new ItemMiridiumController(new Item.Properties()));
		ITEMS.register("bombimi", () -> new ItemBombimi(new Item.Properties()));
		ITEMS.register("mi_seed", () -> new ItemMiSeed(new Item.Properties()));
		ITEMS.register("mi_spawner", () -> new ItemMiSpawner(new Item.Properties()));
		ITEMS.register("recruit_goobie", () -> new ItemRecruitGoobie(new Item.Properties()));
		ITEMS.register("recruit_commando", () -> new ItemRecruitCommando(new Item.Properties()));
		ITEMS.register("recruit_wizard", () -> new ItemRecruitWizard(new Item.Properties()));
		ITEMS.register("recruit_legionnaire2", () -> new ItemRecruitLegionnaire2(new Item.Properties()));
		ITEMS.register("recruit_forgotten_art", () -> new ItemRecruitForgottenArt(new Item.Properties()));
		ITEMS.register("recruit_archer", () -> new ItemRecruitArcher(new Item.Properties()));
		ITEMS.register("recruit_legionnaire", () -> new ItemRecruitLegionnaire(new Item.Properties()));
		ITEMS.register("recruit_forgotten_armor", () -> new ItemRecruitForgottenArmor(new Item.Properties()));
		ITEMS.register("recruit_armor", () -> new ItemRecruitArmor(new Item.Properties()));
		// MiSquadSpawner tells Strength 0 (weak units only) from above 0 (bows, elites, techs).
		ITEMS.register("spawner_scout", () -> new ItemSpawner("Scout", 1, new Item.Properties()));
		ITEMS.register("spawner_build", () -> new ItemSpawner("Build", 1, new Item.Properties()));
		ITEMS.register("spawner_hunt", () -> new ItemSpawner("Hunt", 1, new Item.Properties()));
		ITEMS.register("spawner_scout_weak", () -> new ItemSpawner("Scout", 0, new Item.Properties()));
		ITEMS.register("spawner_build_weak", () -> new ItemSpawner("Build", 0, new Item.Properties()));
		ITEMS.register("spawner_hunt_weak", () -> new ItemSpawner("Hunt", 0, new Item.Properties()));
		// Runs last, so block items come after every item above; reading the fields also forces
		// ModBlocks to initialise if it has not yet.
		registerBlockItems();
	}

	/** One BlockItem per ModBlocks constant, named after the field. */
	@SuppressWarnings("unchecked")
	private static void registerBlockItems() {
		try {
			// getFields returns only public fields, inherited ones included, so a non-public block
			// field gets no item.
			for (Field field : ModBlocks.class.getFields()) {
				// The exact-class check skips fields declared as a subtype or any other type;
				// instance fields are skipped because get(null) needs a static field.
				if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RegistryObject.class) continue;
				// The generic type is not checked at runtime, so every matching field must hold a
				// Block; anything else fails only when the supplier's get runs during
				// registration.
				RegistryObject<Block> block = (RegistryObject<Block>) field.get(null);
				// Field names map straight to registry names, so MISTRUM_BRICK becomes
				// mistrum_brick; Locale.ROOT keeps the lower-casing independent of the default
				// locale, and the result must not clash with any item name above.
				ITEMS.register(field.getName().toLowerCase(Locale.ROOT), () -> new BlockItem(block.get(), new Item.Properties()));
			}
		} catch (IllegalAccessException e) {
			// Rethrown unchecked so the static initialiser can fail; the first user of ModItems
			// then sees an ExceptionInInitializerError.
			throw new IllegalStateException(e);
		}
	}
}
