/*
 * Checks the work a Mi colony does around a Center core. Colonists finish an unfinished core,
 * night parties wait at the core and check out at dawn, miners dig brick stairs down to y 49,
 * lookouts raise and then dismantle log pillars, penned crews tunnel out, parties put up beacons,
 * defences, a turret and a dock core. Helpers place the core with its colonists, read the blocks
 * around it and group Mi by the party number kept in ObjectiveProgress; each test ticks until the
 * work shows.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityBeacon;
import block.TileEntityCore;
import com.mialliance.StandInServer;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MiColonyWorkTest {
	/** A Center core at 0 64 0 with n idle colonists around it. */
	private static List<EntityMi> colony(StandInServer s, String data, int n) {
		// The data argument is appended after Center:1b, so it must start with a comma, or be
		// empty.
		s.run("setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b" + data + "}");
		// Colonists stand at z 3, at x -2, 0 and 2 in turn; for example, i = 4 gives 4 % 3 * 2 - 2
		// = 0.
		for (int i = 0; i < n; i++) s.run("summon mialliance:mi " + (i % 3 * 2 - 2) + " 64 3 {ObjectiveA:\"Colony\",ObjectiveT:{X:0,Y:64,Z:0}}");
		return s.all(EntityMi.class);
	}

	private static TileEntityCore core(StandInServer s, int x, int y, int z) {
		return (TileEntityCore) s.world.func_175625_s(new BlockPos(x, y, z));
	}

	private static Block at(StandInServer s, BlockPos p) {
		return s.world.func_180495_p(p).func_177230_c();
	}

	/** Mod blocks in the 7x7 shell around a core at x 64 z, the core excluded. */
	private static int shell(StandInServer s, int cx, int cz) {
		// The count starts at -1 so that the core block, which lies inside the 7 by 7 columns from
		// y 64 to y 75, is not counted.
		int n = -1;
		for (int x = -3; x < 4; x++)
			for (int z = -3; z < 4; z++)
				for (int y = 64; y < 76; y++)
					if (ForgeRegistries.BLOCKS.getKey(at(s, new BlockPos(cx + x, y, cz + z))).func_110624_b().equals("mialliance")) n++;
		return n;
	}

	private static List<EntityMi> party(List<EntityMi> mis, int party) {
		return mis.stream().filter(mi -> mi.ObjectiveProgress == party).collect(Collectors.toList());
	}

	@Test
	void colonistBuildsAnUnfinishedCoreAndDropsTheOrderWithoutOne() {
		StandInServer s = new StandInServer();
		colony(s, "", 1);
		// This Mi's colony points at 500, 63, 0, where no core stands.
		EntityMi lost = (EntityMi) s.summon("mialliance:mi 500 64 0 {ObjectiveA:\"Colony\",ObjectiveT:{X:500,Y:63,Z:0}}");
		s.run("tick 100");
		// At least two mod blocks besides the core show that building has begun within 100 ticks.
		assertTrue(shell(s, 0, 0) >= 2);
		assertNull(lost.Objective);
	}

	@Test
	void nightPartyWaitsAtTheCoreAndChecksOutAtDawnForFiveEach() {
		StandInServer s = new StandInServer();
		s.run("time set 14000");
		List<EntityMi> mis = colony(s, ",Done:1b", 6);
		s.run("tick 303");
		// 303 ticks is three 101-tick cycles; one more tick of the next 101 brings the party.
		assertTrue(mis.stream().allMatch(mi -> mi.ObjectiveProgress == 0)); // no party before the fourth cycle
		s.run("tick 101");
		List<EntityMi> night = party(mis, 20);
		// Four of the six colonists form the night party numbered 20, and both of their targets
		// are the core.
		assertEquals(4, night.size());
		for (EntityMi mi : night) {
			assertEquals(new BlockPos(0, 64, 0), mi.ObjectiveTarget);
			assertEquals(new BlockPos(0, 64, 0), mi.ObjectiveTarget2);
		}
		s.run("tick 400");
		// The party is unchanged after 400 more ticks of night.
		assertEquals(night, party(mis, 20));
		s.run("time set 1000");
		assertTrue(s.tickUntil(41, () -> night.stream().allMatch(mi -> mi.ObjectiveProgress == 0)));
		// At dawn the four leave the party within 41 ticks, and the core gains 20 resources, five
		// for each.
		assertEquals(20, core(s, 0, 64, 0).Resources);
	}

	@Test
	void minersDigABrickStaircaseFromTheirSiteToBelowFifty() {
		StandInServer s = new StandInServer();
		List<EntityMi> mis = colony(s, ",Done:1b", 14);
		EntityMi[] miner = new EntityMi[1];
		// The lambda stores the first miner it finds, meaning party 1 with a stair end set; the !=
		// null test only lets the assignment sit inside the condition.
		assertTrue(s.tickUntil(60000, () -> mis.stream().anyMatch(mi -> mi.ObjectiveProgress == 1 && mi.CheckObjective2 != null && (miner[0] = mi) != null)));
		BlockPos site = miner[0].CheckObjective, end = miner[0].CheckObjective2;
		assertTrue(core(s, 0, 64, 0).mines.contains(site));
		assertEquals(49, end.func_177956_o());
		// The stair runs along one axis, so exactly one of dx and dz is nonzero.
		int dx = Integer.signum(end.func_177958_n() - site.func_177958_n()), dz = Integer.signum(end.func_177952_p() - site.func_177952_p());
		assertEquals(1, Math.abs(dx) + Math.abs(dz));
		// Step k lies k blocks down and k blocks along; for example, a site at y 64 gives steps 0
		// to 14, and the last one is at y 50.
		for (int k = 0; k < site.func_177956_o() - 49; k++)
			assertEquals(ModBlocks.MISTRUM_BRICK.get(), at(s, site.func_177982_a(k * dx, -k, k * dz)), "step " + k);
	}

	@Test
	void lookoutClimbsALogPillarThenTakesItDownAndReports() {
		StandInServer s = new StandInServer();
		List<EntityMi> mis = colony(s, ",Done:1b", 3);
		Block log = ModBlocks.MITREAN_LOG.get();
		EntityMi[] up = new EntityMi[1];
		// A lookout counts as up once it stands above y 74 on a log block.
		assertTrue(s.tickUntil(40000, () -> party(mis, 3).stream().anyMatch(mi -> mi.func_226278_cu_() > 74 && at(s, mi.func_233580_cy_().func_177977_b()) == log && (up[0] = mi) != null)));
		EntityMi lookout = up[0];
		s.run("tick 300");
		BlockPos top = lookout.func_233580_cy_();
		int height = 0;
		// The pillar's height is counted as the run of logs straight down from the lookout's feet.
		for (BlockPos p = top.func_177977_b(); at(s, p) == log; p = p.func_177977_b()) height++;
		assertTrue(height >= 12, height + " " + lookout.func_226278_cu_());
		int resources = core(s, 0, 64, 0).Resources;
		assertTrue(s.tickUntil(8000, () -> lookout.ObjectiveProgress == 0));
		// After the lookout reports, no log remains in its column from y 60 up to where it stood.
		for (int y = 60; y < top.func_177956_o(); y++)
			assertNotEquals(log, at(s, new BlockPos(top.func_177958_n(), y, top.func_177952_p())));
		assertTrue(core(s, 0, 64, 0).Resources >= resources + 5);
	}

	@Test
	void crewPennedInForTenPassesTunnelsOutToItsSite() {
		StandInServer s = new StandInServer();
		// The fills leave a stone ring from -5 to 5 with the inside from -4 to 4 hollowed out, two
		// blocks high, which boxes in the colonists.
		s.run("setblock 0 64 20 mialliance:mi_core", "data 0 64 20 {Type:12,Done:1b}", "fill -5 64 -5 5 65 5 stone", "fill -4 64 -4 4 65 4 air");
		List<EntityMi> mis = colony(s, ",Done:1b,Docks:{X:30,Y:64,Z:0}", 7);
		BlockPos dock = new BlockPos(30, 64, 0);
		// Party 21 heading for the dock at 30, 64, 0 is the crew that must get out.
		assertTrue(s.tickUntil(3000, () -> mis.stream().anyMatch(mi -> mi.ObjectiveProgress == 21 && dock.equals(mi.ObjectiveTarget2))));
		// Any non-stone block in the east wall at x 5 means the crew has tunnelled through it.
		assertTrue(s.tickUntil(1000, () -> {
			for (int z = -5; z < 6; z++)
				if (at(s, new BlockPos(5, 64, z)) != Blocks.field_150348_b) return true;
			return false;
		}));
	}

	@Test
	void partiesRaiseSignedBeaconsLayBarbsAndPutUpBuildingsAroundTheColony() {
		StandInServer s = new StandInServer();
		colony(s, ",Done:1b", 14);
		TileEntityCore core = core(s, 0, 64, 0);
		assertTrue(s.tickUntil(80000, () -> s.world.field_147482_g.stream().anyMatch(te -> te instanceof TileEntityBeacon)));
		BlockPos beacon = s.world.field_147482_g.stream().filter(te -> te instanceof TileEntityBeacon).findFirst().get().func_174877_v();
		assertEquals(ModBlocks.MI_BEACON.get(), at(s, beacon));
		// The beacon stands more than 25 blocks out from the core in the horizontal plane.
		assertTrue(Math.hypot(beacon.func_177958_n(), beacon.func_177952_p()) > 25, beacon.toString());
		CompoundNBT sign = s.world.func_175625_s(beacon.func_177984_a()).func_189515_b(new CompoundNBT());
		assertEquals("=========", sign.func_74779_i("Text1"));
		assertFalse(sign.func_74779_i("Text2").isEmpty());
		assertEquals("=========", sign.func_74779_i("Text4"));
		assertTrue(s.tickUntil(80000, () -> core.defenseBlocks > 0 && core.miniStructures > 0));
		int defences = 0;
		// Barbs or mines are counted at y 64 over a square 241 blocks across, centred on the core.
		for (int x = -120; x <= 120; x++)
			for (int z = -120; z <= 120; z++) {
				Block b = at(s, new BlockPos(x, 64, z));
				if (b == ModBlocks.METALLIUM_BARBS.get() || b == ModBlocks.METALLIUM_MINE.get()) defences++;
			}
		assertTrue(defences > 0);
	}

	@Test
	void turretPartyRaisesOnePillarWithATonkTurretOnTop() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 20 mialliance:mi_core", "data 0 64 20 {Type:8,Done:1b}");
		colony(s, ",Done:1b", 7);
		// Held here: in the wait below a party may break the core's block (a bridge carves through it).
		TileEntityCore center = core(s, 0, 64, 0);
		assertTrue(s.tickUntil(8000, () -> !s.all(EntityTonkTurret.class).isEmpty()));
		// The pillar is checked as it is raised (the turret spawns after its last block). In the wait
		// below the colony keeps working, and a colonist stuck beside the pillar tunnels home through
		// its foot, or a bridge or mini structure party builds over it, as the mod does at random.
		BlockPos p = s.all(EntityTonkTurret.class).get(0).ObjectiveTarget;
		// The turret's ObjectiveTarget is the top of the pillar; that top may be a pillar block or
		// glass.
		assertTrue(List.of(ModBlocks.MISTRUM_PILLAR.get(), ModBlocks.MITREAN_GLASS.get()).contains(at(s, p)));
		for (int dy = 1; dy < 7; dy++)
			assertTrue(List.of(ModBlocks.MISTRUM_PILLAR.get(), ModBlocks.MITREAN_LOG.get()).contains(at(s, p.func_177979_c(dy))));
		s.run("tick 2000");
		assertEquals(1, s.all(EntityTonkTurret.class).size());
		// After 2000 more ticks there is still only one turret, and the held core has counted
		// exactly one.
		assertEquals(1, center.defenseTurrets);
	}

	@Test
	void dockPartyPlacesATypeTwentyCoreAtTheDockPointAndBuildsItUp() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 20 mialliance:mi_core", "data 0 64 20 {Type:12,Done:1b}");
		List<EntityMi> mis = colony(s, ",Done:1b,Docks:{X:30,Y:64,Z:0}", 7);
		// The dock crew is the four Mi in party 23.
		assertTrue(s.tickUntil(500, () -> party(mis, 23).size() == 4));
		List<EntityMi> crew = party(mis, 23);
		assertTrue(s.tickUntil(3000, () -> core(s, 30, 64, 0) != null));
		TileEntityCore dock = core(s, 30, 64, 0);
		// The new core at the dock point has Type_2 20, is marked DocksDone and has a tier from 1
		// to 4.
		assertEquals(20, dock.Type_2);
		assertTrue(dock.DocksDone && dock.Tier >= 1 && dock.Tier <= 4);
		assertTrue(s.tickUntil(20000, () -> dock.Done && crew.stream().anyMatch(mi -> mi.ObjectiveProgress == 0)));
		// More than 40 mod blocks around the dock core show that it has been built up.
		assertTrue(shell(s, 30, 0) > 40, "" + shell(s, 30, 0));
	}
}
