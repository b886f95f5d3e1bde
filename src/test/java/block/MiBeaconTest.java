/*
 * Checks wild Mi beacons: a hurt Mi calls the nearest beacon in reach for two spear
 * reinforcements, and a patrol leader with no target heads to a beacon.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import entities.EntityMi;
import item.ModItems;
import java.util.List;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiBeaconTest {
	@Test
	void hurtWildMiCallsTheBeaconWhichSendsTwoSpearsAndGoesInactive() {
		StandInServer s = new StandInServer();
		s.run("setblock 3 64 0 mialliance:mi_beacon", "setblock 20 64 0 mialliance:mi_beacon");
		EntityMi caller = (EntityMi) s.summon("mialliance:mi 0 64 0 {Objective:\"Guard\"}");
		s.player("Steve", 2, 64, 2);
		s.run("attack Steve " + caller.func_145782_y());
		String out = "";
		BlockPos before = null;
		// Ticks one at a time, up to 30, until the reinforce sound appears, saving the caller's
		// position before each tick because the spears may target either position.
		for (int i = 0; i < 30 && !out.contains("mi_reinforce"); i++) {
			before = caller.func_233580_cy_();
			out = s.output("tick 1");
		}
		assertTrue(out.contains("[sound] mialliance:mi_reinforce"));
		assertEquals(ModBlocks.MI_BEACON_INACTIVE.get(), s.world.func_180495_p(new BlockPos(3, 64, 0)).func_177230_c());
		// The beacon at x 20 is 20 blocks from the caller and stays active.
		assertEquals(ModBlocks.MI_BEACON.get(), s.world.func_180495_p(new BlockPos(20, 64, 0)).func_177230_c()); // out of reach
		List<EntityMi> spears = s.all(EntityMi.class);
		spears.remove(caller);
		assertEquals(2, spears.size());
		for (EntityMi mi : spears) {
			assertEquals("Point", mi.Objective);
			assertTrue(mi.ObjectiveTarget.equals(before) || mi.ObjectiveTarget.equals(caller.func_233580_cy_()));
			assertEquals("Spear", mi.Weapon);
			assertSame(ModItems.MISTRUM_SPEAR.get(), mi.func_184614_ca().func_77973_b());
			assertSame(Items.field_185159_cQ, mi.func_184592_cb().func_77973_b());
		}
	}

	@Test
	void guardianWithoutTargetPatrolsToABeacon() {
		StandInServer s = new StandInServer();
		s.run("setblock 40 64 0 mialliance:mi_beacon");
		// MissionTypeID 10 with PatrolLeader set and no target; the only beacon, 40 blocks east,
		// becomes the patrol target after one tick.
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 0 64 0 {MissionTypeID:10,PatrolLeader:1b}");
		s.run("tick 1");
		assertEquals(new BlockPos(40, 64, 0), mi.getPatrolTarget());
	}
}
