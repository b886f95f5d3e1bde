/*
 * Drives scout and group Mi on facility objectives in a test server, then checks the blocks,
 * tile-entity fields and Mi fields they leave behind. The scout tests share one setup: a core at
 * HOME plus a leader and a follower. They tick until the leader switches to the group objective.
 * The group tests place a core and a typed beacon by command and summon one owned Mi beside the
 * beacon.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityFriendlyBeacon;
import block.TileEntityFriendlyCore;
import com.mialliance.StandInServer;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiFacilityTest {
	/**
	 * HOME holds the core in every test here; SPOT lies 24 blocks east of it on the same layer and
	 * is the scout leader's target.
	 */
	static final BlockPos HOME = new BlockPos(0, 64, 0), SPOT = new BlockPos(24, 64, 0);
	/**
	 * An NBT prefix left open on purpose: each caller appends its own tags and the closing brace
	 * before summoning.
	 */
	static final String SCOUT = "{ObjectiveA:\"FacilityScout\",FriendlyReactor:{X:0,Y:64,Z:0},FriendlyMissionID:7";

	static Block at(StandInServer s, BlockPos p) {
		return s.world.func_180495_p(p).func_177230_c();
	}

	/**
	 * Fills squad in place, leader at index 0 and follower at 1, because the return value is the
	 * server; squad must have room for two. Only the leader gets the target and the ammo count.
	 */
	static StandInServer scouts(int ammo, EntityMi[] squad) {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:friendly_core");
		squad[0] = (EntityMi) s.summon("mialliance:mi 2 64 0 " + SCOUT + ",isFriendlyLeader:1b,ObjectiveT:{X:24,Y:64,Z:0},Ammo:" + ammo + "}");
		squad[1] = (EntityMi) s.summon("mialliance:mi 2 64 2 " + SCOUT + "}");
		return s;
	}

	@Test
	void scoutLeaderPlacesAFriendlyBeaconAtItsTargetThenTakesTheSquadHome() {
		EntityMi[] squad = new EntityMi[2];
		StandInServer s = scouts(3, squad);
		assertTrue(s.tickUntil(1500, () -> squad[0].Objective == "FacilityGroup"));
		assertEquals(ModBlocks.FRIENDLY_BEACON.get(), at(s, SPOT));
		// Checks 300 cells on layer 64: x runs 0 to 29 and z runs -5 to 4, so i = 65 gives (5, 64,
		// -3).
		assertTrue(java.util.stream.IntStream.range(0, 300).anyMatch(i -> at(s, new BlockPos(i % 30, 64, i / 30 - 5)) == Blocks.field_150478_aa)); // torches in the dark
		assertEquals(HOME, ((TileEntityFriendlyBeacon) s.world.func_175625_s(SPOT)).Home);
		TileEntityFriendlyCore core = (TileEntityFriendlyCore) s.world.func_175625_s(HOME);
		assertEquals(List.of(SPOT), core.rom);
		assertEquals(24, core.Resources);
		// Three rounds of ammo go in and none is left, though only one beacon is recorded.
		assertEquals(0, squad[0].Ammo);
		for (EntityMi mi : squad) {
			assertEquals("FacilityGroup", mi.Objective);
			assertEquals(HOME, mi.ObjectiveTarget);
		}
	}

	@Test
	void scoutLeaderSkipsASpotWithABeaconWithin20() {
		EntityMi[] squad = new EntityMi[2];
		StandInServer s = scouts(1, squad);
		// This beacon is 15 blocks from SPOT along z, inside the 20-block range, so the leader
		// must skip SPOT.
		s.run("setblock 24 64 15 mialliance:friendly_beacon");
		assertTrue(s.tickUntil(1500, () -> squad[0].Objective == "FacilityGroup"));
		assertEquals(Blocks.field_150350_a, at(s, SPOT));
		assertEquals(List.of(), ((TileEntityFriendlyCore) s.world.func_175625_s(HOME)).rom);
	}

	@Test
	void groupAtATreeFarmRoomMarksItPlantsSaplingsAndGreetsItsOwner() {
		StandInServer s = new StandInServer();
		s.player("Steve", 40, 64, 0);
		s.run("setblock 0 64 0 mialliance:friendly_core", "setblock 20 62 0 mialliance:friendly_beacon", "data 20 62 0 {TypeID:1}");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 18 64 0 {Owner:\"Steve\",ObjectiveA:\"FacilityGroup\",FriendlyReactor:{X:0,Y:64,Z:0},ObjectiveT:{X:20,Y:62,Z:0}}");
		String out = s.output("tick 400");
		// The Mi takes its facility ID from the beacon's TypeID of 1.
		assertEquals(1, mi.friendlyFacilityID);
		assertEquals(ModBlocks.MITREAN_LOG.get(), at(s, new BlockPos(20, 63, 0)));
		// An 11 by 11 square centred on the beacon column: x 15 to 25 and z -5 to 5, so i = 120
		// gives (25, 64, 5).
		assertTrue(java.util.stream.IntStream.range(0, 121).anyMatch(i -> at(s, new BlockPos(15 + i % 11, 64, i / 11 - 5)) == Blocks.field_196674_t));
		assertTrue(out.contains("mialliance:mi_reinforce"), out);
	}

	@Test
	void groupBuildsItsGreeneryOnlyUnderACoreAndRemovesTheCoreWhenDone() {
		StandInServer s = new StandInServer();
		s.player("Steve", 60, 64, 0);
		s.run("setblock 0 64 0 mialliance:friendly_core", "setblock 20 64 0 mialliance:friendly_beacon", "data 20 64 0 {TypeID:3}");
		s.summon("mialliance:mi 18 64 0 {Owner:\"Steve\",ObjectiveA:\"FacilityGroup\",FriendlyReactor:{X:0,Y:64,Z:0},ObjectiveT:{X:20,Y:64,Z:0}}");
		BlockPos floor = new BlockPos(21, 63, 0), core = new BlockPos(20, 66, 0);
		// At 300 ticks no Mitrean core stands at core yet, so the floor must still be unconverted
		// while the grass above the beacon already exists.
		s.run("tick 300");
		assertEquals(ModBlocks.MISTRUM_GRASS.get(), at(s, new BlockPos(20, 65, 0)));
		assertEquals(Blocks.field_196658_i, at(s, floor));
		s.run("setblock 20 66 0 mialliance:mitrean_core");
		// Waits until the core block has been replaced, then checks that the greenery and the
		// structure were built.
		assertTrue(s.tickUntil(12000, () -> at(s, core) != ModBlocks.MITREAN_CORE.get()));
		assertEquals(ModBlocks.MISTRUM_GRASS.get(), at(s, floor));
		assertEquals(ModBlocks.MISTRUM_PILLAR.get(), at(s, new BlockPos(24, 64, 2)));
		assertEquals(ModBlocks.MISTRUM_BRICK.get(), at(s, new BlockPos(24, 68, 2)));
	}
}
