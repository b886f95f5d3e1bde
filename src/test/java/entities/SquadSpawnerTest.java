/*
 * Tests MiSquadSpawner by forcing its two counters and running single ticks: nextTick makes the
 * roll that sends squads to players due, and spawnCheck the pass that feeds cores and uses
 * off-hand spawner items. The spawner comes from StandInServer.mod() and outlives each test's
 * server, so its obel and Army fields are reset by reflection before and after every test.
 * Assertions read the spawned Mi, the delay written back to nextTick and block entities near the
 * players.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityCore;
import block.TileEntityRadio;
import com.mialliance.ModSounds;
import com.mialliance.StandInServer;
import item.ModItems;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquadSpawnerTest {
	final StandInServer s = new StandInServer();
	/**
	 * Unlike s, sp is the same object in every test.
	 */
	final MiSquadSpawner sp = StandInServer.mod().squadSpawner;

	SquadSpawnerTest() {
		s.run("tick 101", "time set 1000"); // past the first-delay seeding, by day
	}

	/** The spawner keeps an obelisk and an assault for its lifetime: forget them between tests. */
	@BeforeEach
	@AfterEach
	void forgetLatches() throws Exception {
		// A boolean field is set to false and any other type gets a boxed 0; setAccessible allows
		// writing fields that are not public.
		for (String name : new String[] {"obel", "Army"}) {
			Field f = MiSquadSpawner.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(sp, f.getType() == boolean.class ? (Object) false : (Object) 0);
		}
	}

	void roll() {
		// With nextTick at 1, the tick that follows runs the roll.
		sp.nextTick = 1;
		s.run("tick 1");
	}

	void check() {
		// Same as roll(), for the check pass.
		sp.spawnCheck = 1;
		s.run("tick 1");
	}

	List<EntityMi> mi() {
		return s.all(EntityMi.class);
	}

	List<EntityMi> leaders() {
		return mi().stream().filter(EntityMi::isPatrolLeader).collect(Collectors.toList());
	}

	@Test
	void dayRollSendsAScoutSquadToEachPlayerClusterAndSetsTheNextDelay() {
		s.player("Steve", 0, 64, 0);
		// Steve and Alex, 150 apart, count as one cluster and Zed at 1000 as another, which is why
		// two leaders are expected.
		s.player("Alex", 150, 64, 0);
		s.player("Zed", 1000, 64, 0);
		s.run("time set 14000");
		// A roll at 14000 spawns nothing and leaves nextTick at or below 0.
		roll();
		assertTrue(mi().isEmpty());
		assertTrue(sp.nextTick <= 0);
		s.run("time set 1000");
		roll();
		assertEquals(2, leaders().size());
		// At least 6 Mi over the two squads.
		assertTrue(mi().size() >= 6);
		for (EntityMi m : leaders())
			assertTrue(m.Greeting && m.MissionType.equals("Scout"));
		for (EntityMi m : mi()) {
			double x = m.func_226277_ct_(), z = m.func_226281_cx_();
			// Distance to the nearer of Steve's spot (0, 0) and Zed's (1000, 0); a Mi at (120,
			// 50), for example, is 130 from Steve and passes the 60 to 200 band.
			double d = Math.min(Math.hypot(x, z), Math.hypot(x - 1000, z));
			assertTrue(d > 60 && d < 200, "" + d);
			assertEquals(3, m.Ammo);
		}
		// The next delay lands from 10450 to 20900 ticks.
		assertTrue(sp.nextTick >= 10450 && sp.nextTick <= 20900, "" + sp.nextTick);
	}

	@Test
	void totemsAltarsAndWardsSpareNearbyPlayers() {
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		s.player("Alex", 150, 64, 0);
		s.player("Zed", 1000, 64, 0);
		s.player("Bob", 5000, 64, 0);
		// Steve holds a ward in his off hand, a pure totem sits 120 blocks from Zed and an altar
		// 30 from Bob; Alex has none of these.
		s.run("give Steve mialliance:mitopium_ward 1 offhand", "setblock 1120 64 0 mialliance:tubian_totem_pure",
				"setblock 5030 64 0 mialliance:forgotten_altar");
		for (RegistryObject<Item> next : List.of(ModItems.MITOPIUM_WARD2, ModItems.MITOPIUM_WARD3, ModItems.MITOPIUM_WARD_USED)) {
			// Each of three rolls spawns nothing at all, not even near Alex, and steps the
			// off-hand ward one stage toward WARD_USED.
			roll();
			assertTrue(mi().isEmpty());
			assertEquals(next.get(), steve.func_184592_cb().func_77973_b());
		}
		roll();
		// Once the ward is used up a squad appears, but every Mi stays within 300 of x 0, so Zed
		// and Bob are still spared.
		assertFalse(mi().isEmpty());
		for (EntityMi m : mi())
			assertTrue(Math.abs(m.func_226277_ct_()) < 300);
	}

	@Test
	void moreThanEightBeaconsTurnScoutsIntoGuardiansWhoseLeaderGreets() {
		s.player("Steve", 0, 64, 0);
		// Nine beacons from x 0 to 8, one more than eight.
		s.run("fill 0 70 500 8 70 500 mialliance:mi_beacon");
		roll();
		EntityMi leader = leaders().get(0);
		assertEquals("Guardian", leader.MissionType);
		assertTrue(leader.Greeting);
		// The guardian leader carries 0 Ammo, where scouts carry 3.
		assertEquals(0, leader.Ammo);
	}

	@Test
	void worldwardsLengthenAnchorsShortenTheDelayAndRadarsEnlargeTheSquad() {
		s.player("Steve", 0, 64, 0);
		s.run("fill 0 70 300 9 70 300 mialliance:tubian_worldward"); // 10 wards: delay x 1.1^11
		// Each fill places three radars in a row from x to x+2, making four rows.
		for (int x : new int[] {-100, 98})
			for (int z : new int[] {-50, 50}) // three radars within 100 of any squad spot
				s.run("fill " + x + " 64 " + z + " " + (x + 2) + " 64 " + z + " mialliance:mi_radar");
		roll();
		// Taking the shortest base delay of 10450 from the day-roll test, 1.1^11 (about 2.85)
		// gives about 29800, above the 27000 floor.
		assertTrue(sp.nextTick >= 27000, "" + sp.nextTick);
		int n = mi().size(); // 21-40 points, +20 for each of at most 3 radars, 10 a unit
		assertTrue(n >= 9 && n <= 10, "" + n);
		s.run("fill 0 70 300 24 70 300 mialliance:mi_anchor"); // 25 anchors: delay x 1.1^-20
		roll();
		assertTrue(sp.nextTick <= 2830, "" + sp.nextTick);
	}

	@Test
	void checkPassFeedsNearCoresAndOffHandSpawnersCallSquads() {
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		PlayerEntity alex = s.player("Alex", 1000, 64, 0);
		s.run("setblock 100 64 0 mialliance:mi_core", "data 100 64 0 {Center:1b}", "setblock 10 64 10 mialliance:mitopium_radio",
				"give Steve mialliance:spawner_build 2 offhand", "give Alex mialliance:mi_spawner 1 offhand");
		check();
		// One check pass gives the core a ResourceGain of 2.
		assertEquals(2, ((TileEntityCore) s.world.func_175625_s(new BlockPos(100, 64, 0))).ResourceGain);
		// Steve's stack drops from 2 to 1, Alex's is emptied, and nextTick becomes 10.
		assertEquals(1, steve.func_184592_cb().func_190916_E());
		assertTrue(alex.func_184592_cb().func_190926_b());
		assertEquals(10, sp.nextTick);
		EntityMi leader = leaders().get(0);
		assertEquals("Build", leader.MissionType);
		assertFalse(leader.func_184614_ca().func_190926_b(), leader.Weapon);
		assertTrue(leader.Greeting);
		// The Build leader spawns exactly at Steve's x and z.
		assertEquals(0, leader.func_226277_ct_());
		assertEquals(0, leader.func_226281_cx_());
		assertTrue(mi().size() >= 6);
		TileEntityRadio radio = (TileEntityRadio) s.world.func_175625_s(new BlockPos(10, 64, 10));
		// The radio near Steve takes the build chatter with pri 5.
		assertEquals(ModSounds.CHATTER_BUILD.get(), radio.snd);
		assertEquals(5, radio.pri);
	}

	@Test
	void anActiveObeliskLatchesPhaseTwo() {
		s.player("Steve", 0, 64, 0);
		// An active obelisk 300 blocks away must set the core's Phase to 2 during the check.
		s.run("setblock 100 64 0 mialliance:mi_core", "data 100 64 0 {Center:1b}", "setblock 0 64 300 mialliance:tubian_obelisk_active");
		check();
		assertEquals(2, ((TileEntityCore) s.world.func_175625_s(new BlockPos(100, 64, 0))).Phase);
		// Removing the obelisk afterwards does not undo it: later squads still come at PowerLevel
		// 3.
		s.run("setblock 0 64 300 air");
		roll();
		assertFalse(leaders().isEmpty());
		for (EntityMi m : leaders())
			assertEquals(3, m.PowerLevel);
	}

	@Test
	void specialistRollsSendMinersUnderRockAndBilloonsFromHighAbove() {
		s.run("difficulty hard", "tick 72000", "time set 1000"); // day 3: Power 1, missions 0-5
		s.player("Steve", 0, 64, 0);
		// Clears a 3 by 2 by 3 pocket at y 40 to 41 around x 1000 so Moe stands underground.
		s.run("fill 999 40 -1 1001 41 1 air");
		s.player("Moe", 1000, 40, 0);
		s.run("fill 0 70 500 8 70 500 mialliance:mi_beacon");
		EntityMi miner = null, billoo = null, guardian = null;
		// Up to 200 rolls, until both a billoo and a Guardian leader have turned up; a Miners unit
		// beyond x 900 belongs to Moe's squad.
		for (int i = 0; i < 200 && (billoo == null || guardian == null); i++) {
			roll();
			for (EntityMi m : mi()) {
				if (m instanceof EntityBilloo) billoo = m;
				else if (m.MissionType.equals("Miners") && !m.isPatrolLeader() && m.func_226277_ct_() > 900) miner = m;
				else if (m.MissionType.equals("Guardian") && m.isPatrolLeader()) guardian = m;
				// Each Mi is passed to func_70106_y once looked at, so the next roll is judged on
				// its own output.
				m.func_70106_y();
			}
		}
		assertNotNull(billoo);
		assertEquals("Alone", billoo.MissionType);
		assertTrue(billoo.func_226278_cu_() >= 160, "" + billoo.func_226278_cu_());
		assertEquals(3, guardian.Logistics);
		assertNotNull(miner);
		assertEquals("Path", miner.Objective);
		assertEquals("Pickaxe", miner.Weapon);
		BlockPos at = miner.func_233580_cy_();
		assertEquals(40, at.func_177956_o());
		// The miner sits on Moe's level at a taxicab distance of exactly 30, e.g. at x 1020, z 10.
		assertEquals(30, Math.abs(at.func_177958_n() - 1000) + Math.abs(at.func_177952_p()));
		// The miner's spot and two diagonal offsets above it must be air.
		for (BlockPos p : new BlockPos[] {at, at.func_177982_a(-2, 2, 2), at.func_177982_a(2, 1, -2)})
			assertEquals(Blocks.field_150350_a, s.world.func_180495_p(p).func_177230_c());
		Block floor = s.world.func_180495_p(at.func_177982_a(2, -1, -2)).func_177230_c(); // each unit flips brick and air
		assertTrue(floor == ModBlocks.MISTRUM_BRICK.get() || floor == Blocks.field_150350_a);
	}
}
