/*
 * Tests the squad-level actions of leaders: building a radar and anchor on a beacon, a tame
 * commander adopting a soldier and growing a recruit, ordering formations, and making camp. Each
 * test ticks the test server until an expected block or field appears, then checks the related
 * tile entity and Mi fields.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityRadar;
import com.mialliance.StandInServer;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiSquadTacticsTest {
	static Block at(StandInServer s, BlockPos p) {
		return s.world.func_180495_p(p).func_177230_c();
	}

	@Test
	void travelLeaderRaisesARadarOnANearBeaconThenAnAnchorOnTheRadar() {
		StandInServer s = new StandInServer();
		// Night, and a closed plank room with a 5 by 5 interior, with the beacon at the centre of
		// its floor.
		s.run("time set 18000", "fill -3 64 -3 3 66 3 mialliance:mitrean_planks", "fill -2 64 -2 2 66 2 air", "setblock 0 64 0 mialliance:mi_beacon");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 1 64 1 {PatrolLeader:1b,Logistics:9,MissionTypeID:1,PowerLevel:2}");
		// The anchor goes at y 66 on top of the radar at y 65, so this wait covers both builds.
		assertTrue(s.tickUntil(6000, () -> at(s, new BlockPos(0, 66, 0)) == ModBlocks.MI_ANCHOR.get()));
		assertEquals(ModBlocks.MI_RADAR.get(), at(s, new BlockPos(0, 65, 0)));
		assertEquals(2, ((TileEntityRadar) s.world.func_175625_s(new BlockPos(0, 65, 0))).Tech);
		// Building spends Logistics, which drops from 9 to at most 7.
		assertTrue(mi.Logistics <= 7);
	}

	@Test
	void tameCommanderAdoptsASoldierArmsItAndGrowsARecruitFromASeed() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 9);
		// A plank room with a 7 by 7 interior; the owner stands outside it at z 9.
		s.run("fill -4 64 -4 4 66 4 mialliance:mitrean_planks", "fill -3 64 -3 3 66 3 air");
		EntityMi boss = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",PatrolLeader:1b,Color:3}");
		EntityMi soldier = (EntityMi) s.summon("mialliance:mi 2 64 2 {Owner:\"Steve\"}");
		s.run("summon minecraft:item 1 64 0 {Item:{id:\"mialliance:mi_seed\",Count:1b}}",
			"summon minecraft:item -1 64 0 {Item:{id:\"mialliance:recruit_archer\",Count:1b}}");
		// Within 300 ticks the soldier's weapon must become Bow; it then serves the boss under the
		// Commander objective while the boss holds one seed.
		assertTrue(s.tickUntil(300, () -> soldier.Weapon == "Bow"));
		assertEquals("Commander", soldier.Objective);
		assertSame(boss, soldier.ObjectiveCommander);
		assertEquals(1, boss.carrySeeds);
		// The seed grows into a third Mi owned by the same player, with the boss's colour 3, and
		// the boss's seed count drops to 0.
		assertTrue(s.tickUntil(2500, () -> s.all(EntityMi.class).size() == 3));
		EntityMi recruit = s.all(EntityMi.class).get(2);
		assertSame(steve, recruit.getOwner());
		assertEquals("Commander", recruit.Objective);
		assertEquals(3, recruit.getColor());
		assertEquals(0, boss.carrySeeds);
	}

	@Test
	void tameCommanderOrdersItsTeamIntoAFormationAgainstTheOwnersFoe() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		PlayerEntity alex = s.player("Alex", 9, 64, 0);
		EntityMi boss = (EntityMi) s.summon("mialliance:mi 2 64 0 {Owner:\"Steve\",PatrolLeader:1b}");
		EntityMi soldier = (EntityMi) s.summon("mialliance:mi 2 64 2 {Owner:\"Steve\"}");
		s.run("tick 5", "attack Steve " + alex.func_145782_y());
		// The soldier must get a tactic within 60 ticks after the owner strikes the other player.
		assertTrue(s.tickUntil(60, () -> soldier.Tactic != ""));
		assertSame(alex, boss.func_70638_az());
		assertTrue(List.of("Shield", "Charge", "Surround").contains(boss.Tactic), boss.Tactic);
		// A soldier's tactic starts with its leader's, so it may carry an extra part after it.
		assertTrue(soldier.Tactic.startsWith(boss.Tactic), soldier.Tactic);
	}

	@Test
	void campAtDuskBuildsALogColumnAtTheTacticSpot() {
		StandInServer s = new StandInServer();
		s.run("time set 12600");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 0 64 0 {PatrolLeader:1b,Logistics:9,MissionTypeID:1}");
		// A one-element array, because the lambda can change captured state only through a holder;
		// it keeps the last spot seen while the tactic was Camp.
		BlockPos[] spot = {null};
		assertTrue(s.tickUntil(2400, () -> {
			if (mi.Tactic == "Camp") spot[0] = mi.TacticPos;
			return spot[0] != null && at(s, spot[0]) == ModBlocks.MITREAN_LOG.get();
		}));
		// The column is at least three blocks: logs at the spot and two above it.
		assertEquals(ModBlocks.MITREAN_LOG.get(), at(s, spot[0].func_177981_b(2)));
	}
}
