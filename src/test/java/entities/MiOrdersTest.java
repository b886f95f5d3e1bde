/*
 * Checks how Mi carry out their objectives: recall, following onto a mount, guarding, patrolling,
 * raising an alarm, tunnelling and laying paths. Each test summons Mi with an objective and target
 * in NBT and ticks the test server. It then asserts on positions, on fields such as action,
 * allowMove and ObjectiveProgress, or on the blocks left behind. Positions are compared on the
 * horizontal plane through flat, because targets name the block under the Mi.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiOrdersTest {
	private static EntityMi mi(StandInServer s, String args) {
		return (EntityMi) s.summon("mialliance:mi " + args);
	}

	private static Block at(StandInServer s, int x, int y, int z) {
		return s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	/**
	 * Horizontal distance from e to (x, z), ignoring height; a Mi at x 13.5, z 4.5 is hypot(3, 4)
	 * = 5 from (10.5, 0.5).
	 */
	private static double flat(Entity e, double x, double z) {
		return Math.hypot(e.func_226277_ct_() - x, e.func_226281_cx_() - z);
	}

	@Test
	void recalledMiWalksBackToItsOwnerAndReports() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityMi mi = mi(s, "30 64 0 {Owner:\"Steve\",ObjectiveA:\"Point\",ObjectiveT:{X:30,Y:63,Z:0}}");
		// Using the transceiver switches the Mi to Follow at once and sets its action to the
		// owner's block.
		s.run("give Steve mialliance:emergency_transceiver", "use Steve");
		assertEquals("Follow", mi.Objective);
		assertEquals(new BlockPos(0, 64, 0), mi.action);
		String out = s.output("tick 300");
		// The captured output covers only the first 300 ticks; the Mi then has up to 100 more
		// ticks to come within 5 blocks, after which its action must be cleared.
		assertTrue(s.tickUntil(100, () -> mi.func_70032_d(steve) < 5));
		assertNull(mi.action);
		assertTrue(out.contains("mialliance:mi_reinforce") && out.contains("mialliance:music_note"), out);
	}

	@Test
	void followerBoardsTheOwnersMountAndLeavesItWhenTheOwnerWalks() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		Entity billoo = s.summon("mialliance:billoo 0 64 0 {Owner:\"Steve\"}");
		s.run("interact Steve " + billoo.func_145782_y());
		assertSame(billoo, steve.func_184187_bx());
		EntityMi mi = mi(s, "7 64 0 {Owner:\"Steve\",ObjectiveA:\"Follow\"}");
		assertTrue(s.tickUntil(40, () -> mi.func_184187_bx() == billoo));
		// Once the owner dismounts, the follower must leave the mount within 40 ticks.
		steve.func_184210_p();
		assertTrue(s.tickUntil(40, () -> mi.func_184187_bx() == null));
	}

	@Test
	void guardHoldsItsPostAndPatrolWalksBetweenBothTargets() {
		StandInServer s = new StandInServer();
		EntityMi guard = mi(s, "0 64 0 {ObjectiveA:\"Guard\",ObjectiveT:{X:10,Y:63,Z:0}}");
		EntityMi patrol = mi(s, "40 64 0 {ObjectiveA:\"Patrol\",ObjectiveT:{X:40,Y:63,Z:0},ObjectiveT2:{X:60,Y:63,Z:0}}");
		// The patrol must pass x 54 near the second target and then come back below x 46 near the
		// first, so it walks both ways between x 40 and 60.
		assertTrue(s.tickUntil(600, () -> patrol.func_226277_ct_() > 54));
		assertTrue(s.tickUntil(600, () -> patrol.func_226277_ct_() < 46));
		// The target names the block below the post, so the Mi should stand on the centre of the
		// block above, (10.5, 0.5), within 1.5.
		assertTrue(flat(guard, 10.5, 0.5) < 1.5, guard.func_226277_ct_() + " " + guard.func_226281_cx_());
		assertFalse(guard.allowMove);
		s.run("tick 400");
		assertTrue(flat(guard, 10.5, 0.5) < 1.5);
	}

	@Test
	void alarmRunsToTheOwnerOnceWildMiAreNear() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityMi mi = mi(s, "30 64 0 {Owner:\"Steve\",ObjectiveA:\"Alarm\",ObjectiveT:{X:30,Y:63,Z:10}}");
		s.run("tick 200");
		assertTrue(flat(mi, 30.5, 10.5) < 1.5);
		assertEquals(0, mi.ObjectiveProgress);
		assertFalse(mi.allowMove || mi.canAttack);
		// A wild Mi 15 blocks east of the alarm post; within 41 ticks the alarm must advance to
		// progress 1 and sound the alert.
		mi(s, "45 64 10 {}");
		String out = s.output("tick 41");
		assertEquals(1, mi.ObjectiveProgress);
		assertTrue(out.contains("mialliance:mi_alert"), out);
		// The alarm Mi then runs to its owner, and it may attack again only after it arrives.
		assertTrue(s.tickUntil(400, () -> mi.func_70068_e(steve) < 50));
		s.run("tick 10");
		assertTrue(mi.canAttack);
	}

	@Test
	void wildTunnellerDigsATorchLitStairDownFor28StepsThenQuits() {
		StandInServer s = new StandInServer();
		EntityMi mi = mi(s, "100 64 0 {ObjectiveA:\"Tunnel\",ObjectiveT:{X:100,Y:64,Z:0}}");
		assertTrue(s.tickUntil(12000, () -> mi.Objective == null));
		assertEquals(-1, mi.ObjectiveProgress);
		int torches = 0;
		// Step k is dug at z = k + 1 from y 64 - k to 66 - k, so k = 0 opens z 1 at y 64 to 66 and
		// k = 27 opens z 28 at y 37 to 39; each cell must be dug out or hold a torch.
		for (int k = 0; k < 28; k++)
			for (int j = 0; j < 3; j++) {
				Block b = at(s, 100, 64 - k + j, k + 1);
				assertTrue(b == Blocks.field_150350_a || b == Blocks.field_150478_aa, k + " " + j + " " + b);
				if (b == Blocks.field_150478_aa) torches++;
			}
		assertTrue(torches >= 4, "" + torches);
		// The cell where a 29th step would begin, (100, 37, 29), must not be dug out.
		assertNotEquals(Blocks.field_150350_a, at(s, 100, 64 - 28 + 1, 29));
		// cave air on the way is open space, not a block to break
		StandInServer t = new StandInServer();
		// These pockets overlap steps 7 and 8 of the stair, at z 8 and 9.
		t.run("fill 100 55 8 100 58 9 cave_air");
		EntityMi cave = mi(t, "100 64 0 {ObjectiveA:\"Tunnel\",ObjectiveT:{X:100,Y:64,Z:0}}");
		assertTrue(t.tickUntil(12000, () -> cave.Objective == null));
	}

	@Test
	void wildPathfinderLinesA26StepCorridorWithBrick() {
		StandInServer s = new StandInServer();
		EntityMi mi = mi(s, "200 64 0 {ObjectiveA:\"Path\",ObjectiveT:{X:200,Y:64,Z:0}}");
		assertTrue(s.tickUntil(12000, () -> mi.Objective == null));
		Block brick = ModBlocks.MISTRUM_BRICK.get();
		int torches = 0;
		// For each of the 26 steps, the floor, the ceiling and both side walls from y 64 to 67
		// must be brick; the floor at z 27 is left unbuilt.
		for (int z = 1; z <= 26; z++) {
			assertEquals(brick, at(s, 200, 64, z), "floor " + z);
			assertEquals(brick, at(s, 200, 67, z), "ceiling " + z);
			for (int y = 64; y < 68; y++) {
				assertEquals(brick, at(s, 199, y, z));
				assertEquals(brick, at(s, 201, y, z));
			}
			if (at(s, 200, 65, z) == Blocks.field_150478_aa) torches++;
		}
		assertTrue(torches >= 3, "" + torches);
		assertEquals(Blocks.field_150350_a, at(s, 200, 64, 27));
		// through rock with cave air pockets: the pockets are passed and walled like air
		StandInServer t = new StandInServer();
		// A 3 by 4 by 3 rock block across steps 10 to 12, with one pocket in the path and one in
		// the west wall at (199, 65, 12).
		t.run("fill 199 64 10 201 67 12 stone", "fill 200 65 11 200 66 11 cave_air", "setblock 199 65 12 cave_air");
		EntityMi cave = mi(t, "200 64 0 {ObjectiveA:\"Path\",ObjectiveT:{X:200,Y:64,Z:0}}");
		assertTrue(t.tickUntil(12000, () -> cave.Objective == null));
		assertEquals(brick, at(t, 199, 65, 12));
	}
}
