/*
 * Checks what a patrol leader does on reaching its patrol target, by mission type, and how its
 * follower is carried along. The squad helper summons a leader with a target, ammo and power, and
 * a follower with only the mission. Each test ticks until the leader's action shows in the world,
 * then compares both Mi's fields with what the leader placed or read.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityCore;
import block.TileEntityForgottenAltar;
import com.mialliance.StandInServer;
import java.util.List;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiPatrolTest {
	static final BlockPos TARGET = new BlockPos(12, 64, 0);

	/**
	 * The leader at index 0 gets TARGET twelve blocks east, one round of ammo and power level 1;
	 * the follower at index 1 gets only the mission number.
	 */
	static EntityMi[] squad(StandInServer s, int mission) {
		return new EntityMi[] {
			(EntityMi) s.summon("mialliance:mi 0 64 0 {PatrolLeader:1b,MissionTypeID:" + mission + ",PatrolTarget:{X:12,Y:64,Z:0},Ammo:1,PowerLevel:1}"),
			(EntityMi) s.summon("mialliance:mi 0 64 2 {MissionTypeID:" + mission + "}") };
	}

	@Test
	void buildLeaderFoundsACenterCoreAtItsTargetAndTurnsTheSquadToColony() {
		StandInServer s = new StandInServer();
		s.run("difficulty easy");
		EntityMi[] mi = squad(s, 6);
		// Mission 6 is the build mission here; the test waits up to 600 ticks for a core tile
		// entity to appear at TARGET.
		assertTrue(s.tickUntil(600, () -> s.world.func_175625_s(TARGET) instanceof TileEntityCore));
		TileEntityCore core = (TileEntityCore) s.world.func_175625_s(TARGET);
		assertTrue(core.Center);
		assertEquals(250, core.Resources);
		for (EntityMi m : mi) {
			assertEquals("Colony", m.Objective);
			assertEquals(TARGET, m.ObjectiveTarget);
		}
	}

	@Test
	void scoutLeaderRaisesAnInactiveBeaconAndAtNightCampsBesideIt() {
		StandInServer s = new StandInServer();
		// Sets the time to night, which the test needs to see the leader camp.
		s.run("time set 18000");
		EntityMi[] mi = squad(s, 1);
		assertTrue(s.tickUntil(600, () -> mi[0].Ammo == 0));
		assertEquals(ModBlocks.MI_BEACON_INACTIVE.get(), s.world.func_180495_p(TARGET).func_177230_c());
		assertEquals(net.minecraft.block.Blocks.field_222433_lV, s.world.func_180495_p(TARGET.func_177984_a()).func_177230_c());
		// The camp spot is read from the follower, so the test also shows that the follower shares
		// the leader's target.
		BlockPos camp = mi[1].getPatrolTarget();
		assertTrue(mi[0].func_70092_e(camp.func_177958_n(), camp.func_177956_o(), camp.func_177952_p()) < 4);
	}

	@Test
	void expeditionWalksTheAltarsHighestPointsThenHuntsFromItsEntrance() {
		StandInServer s = new StandInServer();
		s.player("Steve", 200, 64, 200);
		// The altar lists two high points and one entrance; the Mi must head for the higher point,
		// (0, 66, 10), before the lower one.
		s.run("setblock 0 64 30 mialliance:forgotten_altar", "data 0 64 30 {Romos:[{X:10,Y:64,Z:0},{X:0,Y:66,Z:10}],Entros:{X:150,Y:64,Z:150}}");
		String exp = "{MissionTypeID:12,ExpeditionTarget:{X:0,Y:64,Z:30}";
		EntityMi lead = (EntityMi) s.summon("mialliance:mi 0 64 0 " + exp + ",PatrolLeader:1b}");
		EntityMi man = (EntityMi) s.summon("mialliance:mi 0 64 2 " + exp + "}");
		TileEntityForgottenAltar altar = (TileEntityForgottenAltar) s.world.func_175625_s(new BlockPos(0, 64, 30));
		s.run("tick 1");
		// The chosen point (0, 66, 10) becomes the target shifted one block west and one up, and
		// it is removed from the altar's list, leaving only (10, 64, 0).
		assertEquals(new BlockPos(-1, 67, 10), lead.getPatrolTarget());
		assertEquals(lead.getPatrolTarget(), man.getPatrolTarget());
		assertEquals(List.of(new BlockPos(10, 64, 0)), altar.romos);
		assertTrue(s.tickUntil(1000, () -> lead.MissionType == "Hunt"));
		// After the high points the leader hunts toward the only player, 200 blocks out on both
		// axes.
		assertEquals(new BlockPos(200, 64, 200), lead.getPatrolTarget());
		for (EntityMi m : List.of(lead, man)) {
			assertEquals("Hunt", m.MissionType);
			// Both squad members must have walked to the altar's entrance at (150, 64, 150).
			assertTrue(m.func_70092_e(150, 64, 150) < 4, m.func_233580_cy_().toString());
		}
		// another block now stands where the altar was: the leader hunts instead
		StandInServer t = new StandInServer();
		t.run("setblock 0 64 30 mialliance:mi_radar");
		EntityMi lost = (EntityMi) t.summon("mialliance:mi 0 64 0 " + exp + ",PatrolLeader:1b}");
		t.run("tick 1");
		assertEquals("Hunt", lost.MissionType);
	}
}
