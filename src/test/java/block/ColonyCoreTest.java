/*
 * Drives the colony core through a StandInServer by running command strings and ticking, then
 * checks blocks, core fields and Mi objectives. Each test builds its own server; small helpers
 * fetch the core tile entity, the block at a position, and a batch of idle Mi assigned to the core
 * at the origin.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import entities.EntityMi;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class ColonyCoreTest {
	private static final String IDLE = " {ObjectiveA:\"Colony\",ObjectiveT:{X:0,Y:64,Z:0}}";

	private static TileEntityCore core(StandInServer s, int x, int y, int z) {
		return (TileEntityCore) s.world.func_175625_s(new BlockPos(x, y, z));
	}

	private static Block at(StandInServer s, int x, int y, int z) {
		return s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	private static List<EntityMi> idle(StandInServer s, int n) {
		for (int i = 0; i < n; i++) s.run("summon mialliance:mi 2 65 2" + IDLE);
		// Returns every EntityMi in the world, not only the n just summoned, so any Mi already
		// present are included.
		return s.all(EntityMi.class);
	}

	@Test
	void coreBuildsItsShellDownToTheGroundThenItsMortarsAndOperators() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 70 0 mialliance:mi_core", "data 0 70 0 {Type:9,Tier:2}");
		TileEntityCore co = core(s, 0, 70, 0);
		// Ticks in steps of 101 until the core reports Done, giving up after 400 steps (40,400
		// ticks), after which the assertTrue below fails.
		for (int i = 0; i < 400 && !co.Done; i++) s.run("tick 101");
		assertTrue(co.Done);
		assertEquals(ModBlocks.MISTRUM_BRICK.get(), at(s, -2, 70, 3));
		assertEquals(ModBlocks.MITREAN_LOG.get(), at(s, 3, 77, 3));
		assertEquals(ModBlocks.MITREAN_PLANKS.get(), at(s, 1, 74, -1));
		assertEquals(ModBlocks.MISTRUM_BRICK_SLAB.get(), at(s, 0, 77, -3));
		assertEquals(ModBlocks.MISTRUM_CHISELED.get(), at(s, 3, 72, 1)); // Tier 2 stair
		assertEquals(ModBlocks.MISTRUM_PILLAR.get(), at(s, -3, 64, 3));
		assertEquals(ModBlocks.MISTRUM_CHISELED.get(), at(s, -4, 64, 4)); // support foot
		List<EntityMi> ops = s.all(EntityMi.class);
		assertEquals(2, ops.size());
		for (EntityMi mi : ops) {
			assertEquals("Operate", mi.Objective);
			assertEquals(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get(), s.world.func_180495_p(mi.ObjectiveTarget).func_177230_c());
		}
		assertNotEquals(ops.get(0).ObjectiveTarget, ops.get(1).ObjectiveTarget);
		// once built, a foreign block in the shell is broken, then rebuilt
		s.run("setblock 1 70 1 stone", "tick 101");
		// Stone placed in the built shell is cleared to air within one step, and only the
		// following step puts the brick back.
		assertEquals(net.minecraft.block.Blocks.field_150350_a, at(s, 1, 70, 1));
		s.run("tick 101");
		assertEquals(ModBlocks.MISTRUM_BRICK.get(), at(s, 1, 70, 1));
	}

	@Test
	void centerCoreBanksCappedGainFindsDocksAndKeepsItsData() {
		StandInServer s = new StandInServer();
		s.run("biome 21 -20 150 20 ocean", "setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b}");
		s.player("P0", 100, 64, 0);
		StandInServer.mod().squadSpawner.spawnCheck = 0;
		TileEntityCore co = core(s, 0, 64, 0);
		s.run("tick 101");
		assertEquals(6, co.Resources);
		for (int i = 1; i < 7; i++) s.player("P" + i, 100, 64, i);
		s.run("tick 101");
		// One player gave 6 over the first step; seven players add only 16 over the next, for 22
		// in total.
		assertEquals(6 + 16, co.Resources);
		CompoundNBT nbt = co.func_189515_b(new CompoundNBT());
		// The ocean band starts at x 21, so the docks land 5 blocks into it, at x 26 and y 67.
		assertEquals("{X:26,Y:67,Z:0}", nbt.func_74781_a("Docks").toString());
		String in = "Done:1b,DocksDone:1b,Resources:5,VarType:3,Type:7,Tier:2,StructureAdds:1,Phase:2,Bridges:4,Strucs:6,Turrets:8,DefenseBlocks:9";
		// Writes every listed tag through the data command and expects all of them back in the
		// output, so each is read and written unchanged.
		String out = s.output("data 0 64 0 {" + in + "}");
		assertTrue(out.contains(in), out);
	}

	@Test
	void turretCoreCallsATurretPartyOfFourToASiteOutside() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 30 mialliance:mi_core", "data 0 64 30 {Type:8,Tier:1}", "setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b}");
		List<EntityMi> mis = idle(s, 8); // idlers may switch cores; one per target is held back
		s.run("tick 404");
		List<EntityMi> party = mis.stream().filter(mi -> mi.ObjectiveProgress == 22).collect(Collectors.toList());
		assertEquals(4, party.size());
		for (EntityMi mi : party) {
			BlockPos t = mi.ObjectiveTarget2;
			int far = Math.max(Math.abs(t.func_177958_n()), Math.abs(t.func_177952_p())), near = Math.min(Math.abs(t.func_177958_n()), Math.abs(t.func_177952_p()));
			// Distances are taken from the origin, where the centre core is, not from the turret
			// core at z 30: (60, 64, 5) passes, (30, 64, 0) fails.
			assertTrue(far >= 45 && far <= 74 && near <= 20 && t.func_177956_o() == 64, t.toString());
		}
	}

	@Test
	void onAnIslandTheMineSiteSearchGivesUpAndTheMinersSetOutForTheLastSpot() {
		StandInServer s = new StandInServer();
		// Four water strips, each 21 blocks wide and lying 45 to 64 blocks out along one axis,
		// border the core at y 62 and 63.
		s.run("fill 45 62 -10 64 63 10 water", "fill -64 62 -10 -45 63 10 water", "fill -10 62 45 10 63 64 water", "fill -10 62 -64 10 63 -45 water",
			"setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b}");
		List<EntityMi> mis = idle(s, 16);
		// Ticks up to 8000 times until some Mi reaches progress 1, and aborts the test if that
		// takes over 20 seconds of real time.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertTrue(s.tickUntil(8000, () -> mis.stream().anyMatch(mi -> mi.ObjectiveProgress == 1))));
		BlockPos site = mis.stream().filter(mi -> mi.ObjectiveProgress == 1).findFirst().get().ObjectiveTarget2;
		assertEquals(List.of(site), core(s, 0, 64, 0).mines);
		// The only recorded mine site lies over water at y 62, that is inside one of the strips.
		assertEquals(net.minecraft.block.Blocks.field_150355_j, at(s, site.func_177958_n(), 62, site.func_177952_p()));
	}

	@Test
	void richCenterUpgradesTheFirstUntypedCoreAndSendsTheMiThere() {
		StandInServer s = new StandInServer();
		s.run("setblock 20 64 0 mialliance:mi_core", "setblock -20 64 0 mialliance:mi_core", "setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b,Resources:300}");
		List<EntityMi> mis = idle(s, 2);
		s.run("tick 202");
		TileEntityCore up = core(s, 20, 64, 0);
		assertTrue(up.Type_2 >= 1 && up.Type_2 <= 3 && up.Tier >= 1 && up.Tier <= 4 && !up.Done);
		assertEquals(0, core(s, -20, 64, 0).Type_2);
		// Spending 59 leaves 241 of 300; the core at x -20 stays untyped, so only the first core
		// was upgraded.
		assertEquals(300 - (50 + 3 * 3), core(s, 0, 64, 0).Resources);
		for (EntityMi mi : mis) assertEquals(new BlockPos(20, 64, 0), mi.ObjectiveTarget);
	}

	@Test
	void richCenterExpandsSevenBlocksOutButAnEnemyNearPausesAndClamps() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b,Resources:300}");
		EntityMi mi = idle(s, 1).get(0);
		s.run("tick 202");
		BlockPos t = mi.ObjectiveTarget;
		assertEquals(ModBlocks.MI_CORE.get(), at(s, t.func_177958_n(), t.func_177956_o(), t.func_177952_p()));
		int ax = Math.abs(t.func_177958_n()), az = Math.abs(t.func_177952_p());
		// Accepts a new core 7 blocks out along one axis and at most 2 off it, e.g. (7, 64, -2) or
		// (1, 64, 7).
		assertTrue(Math.max(ax, az) == 7 && Math.min(ax, az) <= 2 && t.func_177956_o() == 64, t.toString());
		assertEquals(300 - (60 + 5), core(s, 0, 64, 0).Resources);

		StandInServer e = new StandInServer();
		e.run("setblock 0 64 0 mialliance:mi_core", "data 0 64 0 {Center:1b,Resources:300}");
		e.player("Steve", 10, 64, 10);
		e.run("tick 404");
		// With a player 10 blocks away on both axes, the second server ends at 80 resources and
		// still has only its one core after 404 ticks.
		assertEquals(80, core(e, 0, 64, 0).Resources);
		assertEquals(1, e.world.field_147482_g.stream().filter(te -> te instanceof TileEntityCore).count());
	}
}
