/*
 * Exercises the friendly core and its room beacons on a StandInServer: each test places blocks and
 * Mi by command, ticks, then reads the core's room lists, denizens and counters or the Mi's
 * objective fields. Helpers fetch the core at (x, 64, 0), read a block, summon three Mi at home 12
 * blocks east of a core, and pick out the Mi near one core.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import entities.EntityMi;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BannerItem;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class FriendlyCoreTest {
	private static TileEntityFriendlyCore core(StandInServer s, int x) {
		return (TileEntityFriendlyCore) s.world.func_175625_s(new BlockPos(x, 64, 0));
	}

	private static Block block(StandInServer s, int x, int y, int z) {
		return s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	/** Three Mi at home by the core at x: FacilityGroup, targeting the core. */
	private static void homeMen(StandInServer s, int x) {
		for (int i = 0; i < 3; i++)
			s.summon("mialliance:mi " + (x + 12) + " 64 0 {FriendlyReactor:{X:" + x + ",Y:64,Z:0},ObjectiveA:\"FacilityGroup\",ObjectiveT:{X:" + x + ",Y:64,Z:0}}");
	}

	private static List<EntityMi> near(StandInServer s, int x) {
		// Filters on x alone; the cores used sit 200 apart, so a 40-block window keeps their Mi
		// separate.
		return s.all(EntityMi.class).stream().filter(m -> Math.abs(m.func_226277_ct_() - x) < 40).collect(Collectors.toList());
	}

	@Test
	void sweepDropsLostRoomsArmsADenizenClosesWhenFullAndAccruesResources() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:friendly_core", "setblock 10 64 0 mialliance:friendly_beacon", "setblock 0 65 0 stone",
				"data 0 64 0 {Rooms:[{X:10,Y:64,Z:0},{X:20,Y:64,Z:0}],RoomsActive:[{X:20,Y:64,Z:0}],Bow:1,MaxMi:1,Resources:50}");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 3 64 3 {FriendlyReactor:{X:0,Y:64,Z:0}}");
		TileEntityFriendlyCore core = core(s, 0);
		s.run("tick 1");
		// Only the room at x 10 has a beacon, so the one at x 20 is gone from both lists after a
		// single tick.
		assertEquals(List.of(new BlockPos(10, 64, 0)), core.rom);
		assertTrue(core.activeroms.isEmpty());
		assertSame(Blocks.field_150350_a, block(s, 0, 65, 0));
		assertEquals(List.of(mi), core.denizens);
		s.run("tick 200");
		assertEquals("Bow", mi.Weapon);
		assertSame(Items.field_151031_f, mi.func_184614_ca().func_77973_b());
		assertEquals(0, core.miBows);
		// With MaxMi 1 and one denizen the core is full, and the block above it becomes dark
		// chiselled brick.
		assertSame(ModBlocks.MISTRUM_DARKCHISELED.get(), block(s, 0, 65, 0));
		s.run("tick 1200");
		assertEquals(50, core.Resources);
		s.run("tick 200");
		// No resource is added by tick 1401; the first one lands between ticks 1401 and 1601.
		assertEquals(51, core.Resources);
	}

	@Test
	void crowdAtTheCoreIsSentScoutingBehindOneBannerLeader() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:friendly_core");
		homeMen(s, 0);
		s.run("tick 1");
		List<EntityMi> scouts = s.all(EntityMi.class).stream().filter(m -> m.Objective == "FacilityScout").collect(Collectors.toList());
		// Two of the three Mi at home are sent scouting.
		assertEquals(2, scouts.size());
		List<EntityMi> leaders = scouts.stream().filter(m -> m.isFriendlyLeader).collect(Collectors.toList());
		assertEquals(1, leaders.size());
		assertTrue(leaders.get(0).func_184582_a(EquipmentSlotType.HEAD).func_77973_b() instanceof BannerItem);
		assertEquals(3 + 3 * 2, leaders.get(0).Ammo);
		assertTrue(scouts.stream().allMatch(m -> m.missionID == 1));
		assertEquals(1, core(s, 0).func_189515_b(new CompoundNBT()).func_74762_e("Missions"));
	}

	@Test
	void groupMissionTakesTheFirstInactiveRoomOrAnActiveRoomsMarkerType() {
		StandInServer s = new StandInServer();
		// The core at 0 has an inactive room and GoalType 3; the core at 200 has its room already
		// active, a dark brick marker above the beacon, and GoalType 1.
		s.run("setblock 0 64 0 mialliance:friendly_core", "setblock 10 64 5 mialliance:friendly_beacon",
				"data 0 64 0 {Rooms:[{X:10,Y:64,Z:5}],GoalType:3}",
				"setblock 200 64 0 mialliance:friendly_core", "setblock 210 64 5 mialliance:friendly_beacon", "setblock 210 65 5 mialliance:mistrum_darkbrick",
				"data 200 64 0 {Rooms:[{X:210,Y:64,Z:5}],RoomsActive:[{X:210,Y:64,Z:5}],GoalType:1}");
		homeMen(s, 0);
		homeMen(s, 200);
		s.run("tick 1");
		for (int x : new int[] {0, 200}) {
			List<EntityMi> sent = near(s, x).stream().filter(m -> m.ObjectiveTarget.equals(new BlockPos(x + 10, 64, 5))).collect(Collectors.toList());
			assertEquals(2, sent.size());
			for (EntityMi m : sent) {
				assertEquals("FacilityGroup", m.Objective);
				// Core 0's Mi take ID 3, its GoalType, while core 200's take 7 although its
				// GoalType is 1, so there the ID follows the marker.
				assertEquals(x == 0 ? 3 : 7, m.friendlyFacilityID);
			}
			assertEquals(List.of(new BlockPos(x + 10, 64, 5)), core(s, x).activeroms);
		}
	}

	@Test
	void roomsGetTheirHomeSyncTheirTypeAndCountFelledOakLogs() {
		StandInServer s = new StandInServer();
		// Three oak logs stand at x -17, z 2, y 64 to 66, three blocks from the farm beacon.
		s.run("player Steve 0 64 -100", "setblock 0 64 0 mialliance:friendly_core",
				"setblock -20 64 0 mialliance:friendly_beacon", "fill -17 64 2 -17 66 2 oak_log");
		String home = "FriendlyReactor:{X:0,Y:64,Z:0},Owner:\"Steve\"";
		// The leading scout targets (30, 64, 0), where a beacon is expected to appear, tied to the
		// core and owned by Steve.
		s.summon("mialliance:mi 30 64 2 {" + home + ",ObjectiveA:\"FacilityScout\",ObjectiveT:{X:30,Y:64,Z:0},isFriendlyLeader:1b,Ammo:9}");
		s.summon("mialliance:mi -20 64 2 {" + home + ",ObjectiveA:\"FacilityGroup\",ObjectiveT:{X:-20,Y:64,Z:0},FriendlyFacilityID:1}");
		s.run("tick 2");
		TileEntityFriendlyBeacon placed = (TileEntityFriendlyBeacon) s.world.func_175625_s(new BlockPos(30, 64, 0));
		assertEquals(new BlockPos(0, 64, 0), placed.Home);
		assertTrue(core(s, 0).rom.contains(new BlockPos(30, 64, 0)));
		TileEntityFriendlyBeacon farm = (TileEntityFriendlyBeacon) s.world.func_175625_s(new BlockPos(-20, 64, 0));
		assertEquals(1, farm.TypeID);
		// Obtains equals the three logs in the column, and TypeID 1 matches the gathering Mi's
		// FriendlyFacilityID.
		assertEquals(3, farm.Obtains);
	}
}
