/*
 * Checks two colony blocks. A reactor tracks the Mi bound to it, counts the dead by kind and saves
 * and reloads those counts. Of two dispatch blocks, only the one whose Count is at 7200 answers a
 * hunt leader's call, by sending two spear Mi at the player.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import entities.EntityMi;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class ReactorDispatchTest {
	@Test
	void reactorKeepsItsResidentsOnceAndCountsTheFallenByKind() {
		StandInServer s = new StandInServer();
		s.run("setblock 5 64 5 mialliance:mi_reactor");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 3 64 3 {Reactor:{X:5,Y:64,Z:5},Health:1f}");
		EntityMi commando = (EntityMi) s.summon("mialliance:commando 3 64 3 {Reactor:{X:5,Y:64,Z:5},Health:1f}");
		TileEntityReactor reactor = (TileEntityReactor) s.world.func_175625_s(new BlockPos(5, 64, 5));
		// After 43 ticks both Mi are registered as residents, in the order they were summoned, and
		// neither appears twice.
		s.run("tick 43");
		assertEquals(List.of(mi, commando), reactor.denizens);
		s.player("Steve", 0, 64, 0);
		// With Health 1, each attack kills its target, and the death takes the Mi off the resident
		// list and raises that kind's counter.
		s.run("attack Steve " + mi.func_145782_y(), "attack Steve " + commando.func_145782_y());
		assertTrue(reactor.denizens.isEmpty());
		assertEquals(1, reactor.miNormals);
		assertEquals(1, reactor.miCommandos);
		assertEquals(0, reactor.miSpears + reactor.miBows + reactor.miGoobs + reactor.miTonks);
		String data = s.output("data 5 64 5 {Tonk:4}"); // saved, then loaded with Tonk changed
		// The saved tags list one Normal and one Commando, matching the counters that were raised.
		assertTrue(data.contains("Normal:1") && data.contains("Commando:1"), data);
		// Loading the edited data replaces the tonk count with the value 4.
		assertEquals(4, reactor.miTonks);
	}

	@Test
	void onlyAReadyDispatchAnswersAHuntLeadersCallWithTwoSpears() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 20, 64, 20);
		// One dispatch starts at Count 7200 and the other at 100; the leader's MissionTypeID 4
		// makes it the hunt leader in the test name.
		s.run("setblock 40 64 0 mialliance:mi_dispatch", "data 40 64 0 {Count:7200}", "setblock 40 64 10 mialliance:mi_dispatch", "data 40 64 10 {Count:100}");
		s.summon("mialliance:mi 5 64 5 {PatrolLeader:1b,MissionTypeID:4}");
		TileEntityDispatch ready = (TileEntityDispatch) s.world.func_175625_s(new BlockPos(40, 64, 0));
		TileEntityDispatch other = (TileEntityDispatch) s.world.func_175625_s(new BlockPos(40, 64, 10));
		int t = 0;
		// t counts the ticks run before the ready dispatch's Count first changes, with a cap of
		// 200; the short-circuit means t goes up only when a tick is actually run.
		while (ready.Count == 7200 && t++ < 200)
			s.run("tick 1");
		assertTrue(ready.Count < 7200);
		// The other dispatch keeps counting up by one per tick without answering, so it reads 100
		// plus t.
		assertEquals(100 + t, other.Count);
		List<EntityMi> sent = s.all(EntityMi.class).stream().filter(m -> m.Objective == "Point").collect(Collectors.toList());
		assertEquals(2, sent.size());
		for (EntityMi m : sent) {
			assertEquals("Spear", m.Weapon);
			assertEquals(steve.func_233580_cy_(), m.ObjectiveTarget);
			// Both spears come out at the ready dispatch at x 40, z 0, not at the leader.
			assertTrue(m.func_70092_e(40.5, 65, 0.5) < 4);
		}
	}
}
