/*
 * Registers every block entity type of the mod in one DeferredRegister, pairing each registry name
 * with a no-argument constructor and the single block that type is valid for. Nothing is built
 * when the class loads. Each supplier runs only after register has attached the register to the
 * mod event bus and the tile entity registry event fires, so the ModBlocks entries must already be
 * registered by then. Block entity constructors look their own type back up through these
 * RegistryObject fields, as TileEntityBeacon does with BEACON.
 */
package block;

import com.mialliance.MiAlliance;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities
{
	/**
	 * Keyed to MiAlliance.MODID, so each name below becomes a resource location in that namespace,
	 * such as totem. Names must be unique within this register.
	 */
	public static DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, MiAlliance.MODID);

	/**
	 * Every entry follows this shape. The builder takes the constructor reference and the block,
	 * and build is given null, so no data-fixer type is attached.
	 * ModBlocks.TUBIAN_TOTEM_PURE.get() is evaluated inside the lambda, so the block only has to
	 * exist when the supplier runs, not when this class initialises.
	 */
	public static RegistryObject<TileEntityType<TileEntityTotem>> TOTEM = TILE_ENTITIES.register(
		"totem", () -> TileEntityType.Builder.func_223042_a(
			TileEntityTotem::new, ModBlocks.TUBIAN_TOTEM_PURE.get()
		).func_206865_a(null)
	);

	/**
	 * Only the blocks passed to the builder accept this tile entity. Another block sharing the
	 * sentry type would have to be added as a further argument here.
	 */
	public static RegistryObject<TileEntityType<TileEntitySentry>> SENTRY = TILE_ENTITIES.register(
		"sentry", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySentry::new, ModBlocks.TUBIAN_SENTRY.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityWorldward>> WORLDWARD = TILE_ENTITIES.register(
		"worldward", () -> TileEntityType.Builder.func_223042_a(
			TileEntityWorldward::new, ModBlocks.TUBIAN_WORLDWARD.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityBeacon>> BEACON = TILE_ENTITIES.register(
		"beacon", () -> TileEntityType.Builder.func_223042_a(
			TileEntityBeacon::new, ModBlocks.MI_BEACON.get()
		).func_206865_a(null)
	);
	
	/**
	 * Bound to MI_BEACON_DISTRESS rather than MI_BEACON, so this type and BEACON are distinct and
	 * neither is valid at the other's block.
	 */
	public static RegistryObject<TileEntityType<TileEntityDistress>> DISTRESS = TILE_ENTITIES.register(
		"distress", () -> TileEntityType.Builder.func_223042_a(
			TileEntityDistress::new, ModBlocks.MI_BEACON_DISTRESS.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpore>> SPORE = TILE_ENTITIES.register(
		"spore", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpore::new, ModBlocks.MISPOREPLANT.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityRadar>> RADAR = TILE_ENTITIES.register(
		"radar", () -> TileEntityType.Builder.func_223042_a(
			TileEntityRadar::new, ModBlocks.MI_RADAR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityAnchor>> ANCHOR = TILE_ENTITIES.register(
		"anchor", () -> TileEntityType.Builder.func_223042_a(
			TileEntityAnchor::new, ModBlocks.MI_ANCHOR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityPortal>> PORTAL = TILE_ENTITIES.register(
		"portal", () -> TileEntityType.Builder.func_223042_a(
			TileEntityPortal::new, ModBlocks.MI_PORTAL.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityRadio>> RADIO = TILE_ENTITIES.register(
		"radio", () -> TileEntityType.Builder.func_223042_a(
			TileEntityRadio::new, ModBlocks.MITOPIUM_RADIO.get()
		).func_206865_a(null)
	);
	
	/**
	 * CORE, FRIENDLY_CORE and FORGOTTEN_CORE are three distinct TileEntityType objects, each tied
	 * to its own block, so a check against one type does not match the others.
	 */
	public static RegistryObject<TileEntityType<TileEntityCore>> CORE = TILE_ENTITIES.register(
		"core", () -> TileEntityType.Builder.func_223042_a(
			TileEntityCore::new, ModBlocks.MI_CORE.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityRax>> RAX = TILE_ENTITIES.register(
		"rax", () -> TileEntityType.Builder.func_223042_a(
			TileEntityRax::new, ModBlocks.MI_RAX.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityReactor>> REACTOR = TILE_ENTITIES.register(
		"reactor", () -> TileEntityType.Builder.func_223042_a(
			TileEntityReactor::new, ModBlocks.MI_REACTOR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityDispatch>> DISPATCH = TILE_ENTITIES.register(
		"dispatch", () -> TileEntityType.Builder.func_223042_a(
			TileEntityDispatch::new, ModBlocks.MI_DISPATCH.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityScaffolding>> SCAFFOLDING = TILE_ENTITIES.register(
		"scaffolding", () -> TileEntityType.Builder.func_223042_a(
			TileEntityScaffolding::new, ModBlocks.MI_SCAFFOLDING.get()
		).func_206865_a(null)
	);
	
	/**
	 * Some registry names drop the underscore, as in friendlybeacon and friendlycore, while later
	 * ones keep it, as in forgotten_core. Saved worlds store these exact strings, so renaming one
	 * breaks the link to block entities already saved under the old name.
	 */
	public static RegistryObject<TileEntityType<TileEntityFriendlyBeacon>> FRIENDLY_BEACON = TILE_ENTITIES.register(
		"friendlybeacon", () -> TileEntityType.Builder.func_223042_a(
			TileEntityFriendlyBeacon::new, ModBlocks.FRIENDLY_BEACON.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityFriendlyCore>> FRIENDLY_CORE = TILE_ENTITIES.register(
		"friendlycore", () -> TileEntityType.Builder.func_223042_a(
			TileEntityFriendlyCore::new, ModBlocks.FRIENDLY_CORE.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityStarpath>> STARPATH = TILE_ENTITIES.register(
		"starpath", () -> TileEntityType.Builder.func_223042_a(
			TileEntityStarpath::new, ModBlocks.TUBIAN_STARPATH.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityForgottenCore>> FORGOTTEN_CORE = TILE_ENTITIES.register(
		"forgotten_core", () -> TileEntityType.Builder.func_223042_a(
			TileEntityForgottenCore::new, ModBlocks.FORGOTTEN_CORE.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityForgottenAltar>> FORGOTTEN_ALTAR = TILE_ENTITIES.register(
		"forgotten_altar", () -> TileEntityType.Builder.func_223042_a(
			TileEntityForgottenAltar::new, ModBlocks.FORGOTTEN_ALTAR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntityObeliskActive>> OBELISK_ACTIVE = TILE_ENTITIES.register(
		"obelisk_active", () -> TileEntityType.Builder.func_223042_a(
			TileEntityObeliskActive::new, ModBlocks.TUBIAN_OBELISK_ACTIVE.get()
		).func_206865_a(null)
	);
	
	/**
	 * From here on the field, registry name and class diverge. REDOUBT is registered as redoubt
	 * but constructs TileEntitySpawnForgottenRedoubt for SPAWN_REDOUBT.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpawnForgottenRedoubt>> REDOUBT = TILE_ENTITIES.register(
		"redoubt", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnForgottenRedoubt::new, ModBlocks.SPAWN_REDOUBT.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnRuins>> RUINS = TILE_ENTITIES.register(
		"ruins", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnRuins::new, ModBlocks.SPAWN_RUINS.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnRuinsSecondary>> RUINS_SECONDARY = TILE_ENTITIES.register(
		"ruins_secondary", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnRuinsSecondary::new, ModBlocks.SPAWN_RUINS_SECONDARY.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnAbandonedAltar>> ABANDONED_ALTAR = TILE_ENTITIES.register(
		"abandoned_altar", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnAbandonedAltar::new, ModBlocks.SPAWN_ABANDONED_ALTAR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiAltar>> MI_ALTAR = TILE_ENTITIES.register(
		"mi_altar", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMiAltar::new, ModBlocks.SPAWN_MI_ALTAR.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiWatchtower>> MI_WATCHTOWER = TILE_ENTITIES.register(
		"mi_watchtower", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMiWatchtower::new, ModBlocks.SPAWN_MI_WATCHTOWER.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiBarracks>> MI_BARRACKS = TILE_ENTITIES.register(
		"mi_barracks", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMiBarracks::new, ModBlocks.SPAWN_MI_BARRACKS.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiFacilityUnder>> MI_FACILITY_UNDER = TILE_ENTITIES.register(
		"mi_facility_under", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMiFacilityUnder::new, ModBlocks.SPAWN_MI_FACILITY_UNDER.get()
		).func_206865_a(null)
	);
	
	public static RegistryObject<TileEntityType<TileEntitySpawnMiFacilityAbove>> MI_FACILITY_ABOVE = TILE_ENTITIES.register(
		"mi_facility_above", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMiFacilityAbove::new, ModBlocks.SPAWN_MI_FACILITY_ABOVE.get()
		).func_206865_a(null)
	);
	
	/**
	 * All of these fields are added to the register during static initialisation, which completes
	 * before register can run. Any new field placed in this class is therefore included, as long
	 * as it uses the same TILE_ENTITIES.register call.
	 */
	public static RegistryObject<TileEntityType<TileEntitySpawnMistrumGeode>> GEODE = TILE_ENTITIES.register(
		"geode", () -> TileEntityType.Builder.func_223042_a(
			TileEntitySpawnMistrumGeode::new, ModBlocks.SPAWN_MISTRUM_GEODE.get()
		).func_206865_a(null)
	);
	
	/**
	 * Must be called once with the mod event bus during mod construction. Until the registry event
	 * has fired, get() on any field here fails, and so do the no-argument block entity
	 * constructors that depend on it.
	 */
	public static void register(IEventBus eventBus)
	{
		TILE_ENTITIES.register(eventBus);
	}
}
