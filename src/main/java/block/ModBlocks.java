/*
 * Registers all of the mod's blocks through one deferred register under the mod id: plain blocks
 * through block(), tile-carrying blocks through tile(), and five blocks through their own classes.
 * Nothing is built when this class loads. Each field holds only a supplier, and the registry event
 * runs it after MiAlliance attaches BLOCKS to the mod event bus. Every block takes its settings
 * from properties(), so a change there reaches all of them at once.
 */
package block;

import com.mialliance.MiAlliance;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds one registry entry per block of the mod, all under the mod id. Blocks with a tile entity
 * create the one ModTileEntities builds for them.
 */
public class ModBlocks
{
	/**
	 * Attached to the mod bus in the MiAlliance constructor. Until the registry event has run, the
	 * RegistryObject fields below hold no block, so get() must not be called while this class
	 * loads.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MiAlliance.MODID);

	/**
	 * Plain blocks with no tile entity. Each id must be distinct within this register, and it
	 * becomes the block's registry path under the mod id.
	 */
	public static final RegistryObject<Block> FAMILIAR_CORE = block("familiar_core");
	public static final RegistryObject<Block> FORGOTTEN_BRICKS = block("forgotten_bricks");
	public static final RegistryObject<Block> METALLIUMORE = block("metalliumore");
	public static final RegistryObject<Block> METALLIUM_BARBS = block("metallium_barbs");
	public static final RegistryObject<Block> METALLIUM_MINE = block("metallium_mine");
	public static final RegistryObject<Block> METALLIUM_PLATING = block("metallium_plating");
	public static final RegistryObject<Block> MIRIDIUM_PLATING = block("miridium_plating");
	public static final RegistryObject<Block> MISTRUMORE = block("mistrumore");
	public static final RegistryObject<Block> MISTRUM_BRICK = block("mistrum_brick");
	public static final RegistryObject<Block> MISTRUM_BRICK_SLAB = block("mistrum_brick_slab");
	public static final RegistryObject<Block> MISTRUM_CHISELED = block("mistrum_chiseled");
	public static final RegistryObject<Block> MISTRUM_DARKBRICK = block("mistrum_darkbrick");
	public static final RegistryObject<Block> MISTRUM_DARKBRICK_SLAB = block("mistrum_darkbrick_slab");
	public static final RegistryObject<Block> MISTRUM_DARKCHISELED = block("mistrum_darkchiseled");
	public static final RegistryObject<Block> MISTRUM_GRASS = block("mistrum_grass");
	public static final RegistryObject<Block> MISTRUM_PILLAR = block("mistrum_pillar");
	public static final RegistryObject<Block> MISTRUM_ROCK = block("mistrum_rock");
	public static final RegistryObject<Block> MISTRUM_SOIL = block("mistrum_soil");
	public static final RegistryObject<Block> MITOPIUM_CONTROLS = block("mitopium_controls");
	public static final RegistryObject<Block> MITOPIUM_CONTROLS_INACTIVE = block("mitopium_controls_inactive");
	public static final RegistryObject<Block> MITOPIUM_MINER = block("mitopium_miner");
	public static final RegistryObject<Block> MITOPIUM_MINER_INACTIVE = block("mitopium_miner_inactive");
	public static final RegistryObject<Block> MITOPIUM_MORTAR = block("mitopium_mortar");
	public static final RegistryObject<Block> MITOPIUM_MORTAR_INACTIVE = block("mitopium_mortar_inactive");
	public static final RegistryObject<Block> MITOPIUM_PORTER = block("mitopium_porter");
	public static final RegistryObject<Block> MITOPIUM_PORTER_INACTIVE = block("mitopium_porter_inactive");
	public static final RegistryObject<Block> MITREAN_CORE = block("mitrean_core");
	public static final RegistryObject<Block> MITREAN_GLASS = block("mitrean_glass");
	public static final RegistryObject<Block> MITREAN_LOG = block("mitrean_log");
	public static final RegistryObject<Block> MITREAN_PLANKS = block("mitrean_planks");
	public static final RegistryObject<Block> MITREAN_PLANKS_SLAB = block("mitrean_planks_slab");
	public static final RegistryObject<Block> MITREAN_TILES = block("mitrean_tiles");
	/**
	 * The inactive beacon is a plain Block, while mi_beacon below uses BlockMi_Beacon with its own
	 * tile entity.
	 */
	public static final RegistryObject<Block> MI_BEACON_INACTIVE = block("mi_beacon_inactive");
	public static final RegistryObject<Block> MI_SUPPLIES = block("mi_supplies");
	/**
	 * Shares its base name with tubian_totem_pure, which does carry a tile entity.
	 */
	public static final RegistryObject<Block> TUBIAN_TOTEM = block("tubian_totem");

	/**
	 * Each constructor reference is stored here, not called. A block placed later calls it for its
	 * tile entity, and that constructor fetches its type from ModTileEntities.
	 */
	public static final RegistryObject<Block> FORGOTTEN_ALTAR = tile("forgotten_altar", TileEntityForgottenAltar::new);
	public static final RegistryObject<Block> FORGOTTEN_CORE = tile("forgotten_core", TileEntityForgottenCore::new);
	public static final RegistryObject<Block> FRIENDLY_BEACON = tile("friendly_beacon", TileEntityFriendlyBeacon::new);
	public static final RegistryObject<Block> FRIENDLY_CORE = tile("friendly_core", TileEntityFriendlyCore::new);
	public static final RegistryObject<Block> MISPOREPLANT = tile("misporeplant", TileEntitySpore::new);
	public static final RegistryObject<Block> MITOPIUM_RADIO = tile("mitopium_radio", TileEntityRadio::new);
	public static final RegistryObject<Block> MI_ANCHOR = tile("mi_anchor", TileEntityAnchor::new);
	/**
	 * The distress beacon's tile entity holds no data and does not tick.
	 */
	public static final RegistryObject<Block> MI_BEACON_DISTRESS = tile("mi_beacon_distress", TileEntityDistress::new);
	/**
	 * TileEntityDispatch ticks on the server, counting up to 7200 before it can send spears.
	 */
	public static final RegistryObject<Block> MI_DISPATCH = tile("mi_dispatch", TileEntityDispatch::new);
	public static final RegistryObject<Block> MI_PORTAL = tile("mi_portal", TileEntityPortal::new);
	public static final RegistryObject<Block> MI_RADAR = tile("mi_radar", TileEntityRadar::new);
	public static final RegistryObject<Block> MI_RAX = tile("mi_rax", TileEntityRax::new);
	public static final RegistryObject<Block> MI_REACTOR = tile("mi_reactor", TileEntityReactor::new);
	public static final RegistryObject<Block> MI_SCAFFOLDING = tile("mi_scaffolding", TileEntityScaffolding::new);
	public static final RegistryObject<Block> SPAWN_ABANDONED_ALTAR = tile("spawn_abandoned_altar", TileEntitySpawnAbandonedAltar::new);
	public static final RegistryObject<Block> SPAWN_MISTRUM_GEODE = tile("spawn_mistrum_geode", TileEntitySpawnMistrumGeode::new);
	public static final RegistryObject<Block> SPAWN_MI_ALTAR = tile("spawn_mi_altar", TileEntitySpawnMiAltar::new);
	public static final RegistryObject<Block> SPAWN_MI_BARRACKS = tile("spawn_mi_barracks", TileEntitySpawnMiBarracks::new);
	public static final RegistryObject<Block> SPAWN_MI_FACILITY_ABOVE = tile("spawn_mi_facility_above", TileEntitySpawnMiFacilityAbove::new);
	public static final RegistryObject<Block> SPAWN_MI_FACILITY_UNDER = tile("spawn_mi_facility_under", TileEntitySpawnMiFacilityUnder::new);
	public static final RegistryObject<Block> SPAWN_MI_WATCHTOWER = tile("spawn_mi_watchtower", TileEntitySpawnMiWatchtower::new);
	/**
	 * The id and the tile entity class differ here: spawn_redoubt builds
	 * TileEntitySpawnForgottenRedoubt.
	 */
	public static final RegistryObject<Block> SPAWN_REDOUBT = tile("spawn_redoubt", TileEntitySpawnForgottenRedoubt::new);
	public static final RegistryObject<Block> SPAWN_RUINS = tile("spawn_ruins", TileEntitySpawnRuins::new);
	public static final RegistryObject<Block> SPAWN_RUINS_SECONDARY = tile("spawn_ruins_secondary", TileEntitySpawnRuinsSecondary::new);
	public static final RegistryObject<Block> TUBIAN_OBELISK_ACTIVE = tile("tubian_obelisk_active", TileEntityObeliskActive::new);
	public static final RegistryObject<Block> TUBIAN_SENTRY = tile("tubian_sentry", TileEntitySentry::new);
	public static final RegistryObject<Block> TUBIAN_STARPATH = tile("tubian_starpath", TileEntityStarpath::new);
	/**
	 * The pure totem builds TileEntityTotem, while plain tubian_totem above has none.
	 */
	public static final RegistryObject<Block> TUBIAN_TOTEM_PURE = tile("tubian_totem_pure", TileEntityTotem::new);
	public static final RegistryObject<Block> TUBIAN_WORLDWARD = tile("tubian_worldward", TileEntityWorldward::new);

	/**
	 * BlockMi_Beacon sends spears through TileEntityDispatch.sendSpears but creates a
	 * TileEntityBeacon for itself, not a dispatch tile entity.
	 */
	public static final RegistryObject<Block> MI_BEACON = BLOCKS.register("mi_beacon", () -> new BlockMi_Beacon(properties()));
	/**
	 * On the server, BlockMi_Core hands a Center core on and then calls destroySelf when the block
	 * is replaced by a different block.
	 */
	public static final RegistryObject<Block> MI_CORE = BLOCKS.register("mi_core", () -> new BlockMi_Core(properties()));

	/**
	 * The hiding places of the Mi, registered under no other name.
	 */
	public static final RegistryObject<Block> MINFESTED_STONE = BLOCKS.register("minfested_stone", () -> new MinfestedBlock(Blocks.field_150348_b, properties()));
	/**
	 * Each MinfestedBlock constructor records itself in a static map keyed by its host. So
	 * isCompatibleHostBlock answers false for every state until these suppliers have run, and if
	 * two infested blocks shared one host only the later would stay mapped.
	 */
	public static final RegistryObject<Block> MINFESTED_DIRT = BLOCKS.register("minfested_dirt", () -> new MinfestedBlock(Blocks.field_150346_d, properties()));
	public static final RegistryObject<Block> MINFESTED_GRAVEL = BLOCKS.register("minfested_gravel", () -> new MinfestedBlock(Blocks.field_150351_n, properties()));

	/**
	 * A new Properties object is built from the same material on every call, so no two blocks
	 * share one settings builder.
	 */
	private static AbstractBlock.Properties properties() {
		return AbstractBlock.Properties.func_200945_a(Material.field_151576_e);
	}

	/**
	 * The lambda builds the block only when the registry asks for it.
	 */
	private static RegistryObject<Block> block(String id) {
		return BLOCKS.register(id, () -> new Block(properties()));
	}

	/**
	 * The tile supplier is captured and passed to BlockWithTile, which calls it each time the game
	 * asks the block for a tile entity.
	 */
	private static RegistryObject<Block> tile(String id, Supplier<? extends TileEntity> tile) {
		return BLOCKS.register(id, () -> new BlockWithTile(properties(), tile));
	}
}
