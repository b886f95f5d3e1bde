/*
 * Forces TubianSpawner's nextTick to 1 and runs one tick to see how a due attempt reschedules: put
 * off, waiting for a morning, or spawning a legacian near a player in mountains.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import org.junit.jupiter.api.Test;

class TubianSpawnerTest {
	final StandInServer s = new StandInServer();
	final TubianSpawner sp = StandInServer.mod().tubianSpawner;

	void due() {
		// Like the squad spawner, this one comes from StandInServer.mod() and is shared across
		// tests.
		sp.nextTick = 1;
		s.run("tick 1");
	}

	@Test
	void aLegacianVisitsAMountainPlayerOnMorningsFromDayThree() {
		s.player("Steve", 0, 64, 0);
		s.run("biome -100 -100 100 100 extreme_hills", "tick 101");
		due(); // day 0: put off
		assertEquals(12000, sp.nextTick);
		// After being put off by 12000, nextTick is pushed far out so the 72000-tick run can't
		// fire it.
		sp.nextTick = 1_000_000;
		s.run("tick 72000", "time set 84000"); // day 3, afternoon: waits for a morning
		due();
		assertTrue(sp.nextTick <= 0);
		// With doPatrolSpawning off, the attempt also waits.
		s.run("gamerule doPatrolSpawning false", "time set 73000");
		due();
		assertTrue(sp.nextTick <= 0);
		s.run("gamerule doPatrolSpawning true");
		for (int i = 0; i < 3 && s.all(EntityLegacian.class).isEmpty(); i++) // put off at most twice
			due();
		EntityLegacian leg = s.all(EntityLegacian.class).get(0);
		assertEquals(1, leg.mission);
		// After a spawn the next try is 96000 away, and the legacian stands 20 to under 35 blocks
		// out on x or z, at y 64.
		assertEquals(96000, sp.nextTick);
		double x = Math.abs(leg.func_226277_ct_()), z = Math.abs(leg.func_226281_cx_());
		assertTrue(x >= 20 && x < 35 || z >= 20 && z < 35, x + " " + z);
		assertEquals(64, leg.func_226278_cu_());
	}

	@Test
	void noMountainPlayerMeansASoonerTry() {
		s.player("Steve", 0, 64, 0);
		s.run("tick 72000", "time set 73000");
		for (int i = 0; i < 3 && sp.nextTick != 3000; i++)
			due();
		// Without a mountain biome the retry comes after 3000.
		assertEquals(3000, sp.nextTick);
		assertTrue(s.all(EntityLegacian.class).isEmpty());
	}
}
