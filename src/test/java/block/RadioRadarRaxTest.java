package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.MiConfigCommon;
import com.mialliance.ModSounds;
import com.mialliance.StandInServer;
import entities.EntityMi;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class RadioRadarRaxTest {
	@Test
	void radioPlaysTheHighestQueuedChatterOnlyWhilePowered() {
		StandInServer s = new StandInServer();
		// at night a patrol leader raising a beacon queues night chatter (2), then beacon chatter (1)
		s.run("setblock 0 64 0 mialliance:mitopium_radio", "time set 14000",
			"summon mialliance:mi 20 64 20 {PatrolLeader:1b,PatrolTarget:{X:21,Y:64,Z:20}}", "summon mialliance:mi 22 64 20 {}");
		// Unpowered, the radio stays silent for 170 ticks even though chatter has been queued by
		// then.
		assertFalse(s.output("tick 170").contains("chatter"));
		TileEntityRadio radio = (TileEntityRadio) s.world.func_175625_s(new BlockPos(0, 64, 0));
		// The queue holds a single sound: the night chatter, with priority 2, wins over the beacon
		// chatter queued after it.
		assertEquals(ModSounds.CHATTER_NIGHT.get(), radio.snd);
		assertEquals(2, radio.pri);
		s.run("power 0 64 0 on");
		// Once powered, the queued chatter plays from the block's centre (0.5, 64.5, 0.5) within
		// 160 ticks.
		assertTrue(s.output("tick 160").contains("[sound] mialliance:chatter_night at 0.50 64.50 0.50 4.00 1.00"));
		// Playing empties the queue, so the sound is cleared and the priority drops back to 0.
		assertNull(radio.snd);
		assertEquals(0, radio.pri);
		// With nothing queued, the powered radio falls back to static at its own two lower
		// figures.
		assertTrue(s.output("tick 160").contains("[sound] mialliance:chatter_static at 0.50 64.50 0.50 0.75 0.80"));
		// The flag is static and shared by every test in the JVM, so the finally block sets it
		// back to true even when the assertion fails.
		MiConfigCommon.RADIO_NOISE.set(false);
		try {
			assertFalse(s.output("tick 160").contains("chatter"));
		} finally {
			MiConfigCommon.RADIO_NOISE.set(true);
		}
	}

	/**
	 * Each of exactly two Mi must stand where func_70092_e, measured from the point one block
	 * above the block's centre, is below 1, and must hold a "Point" objective on the target with
	 * the given weapon, power level and mission, zero ammo, a non-empty main hand and the
	 * Items.field_185159_cQ item in the off hand.
	 */
	private static void assertSpears(List<EntityMi> mis, BlockPos from, BlockPos target, String weapon, int power, String mission) {
		assertEquals(2, mis.size());
		for (EntityMi mi : mis) {
			assertTrue(mi.func_70092_e(from.func_177958_n() + 0.5, from.func_177956_o() + 1, from.func_177952_p() + 0.5) < 1);
			assertEquals("Point", mi.Objective);
			assertEquals(target, mi.ObjectiveTarget);
			assertEquals(weapon, mi.Weapon);
			assertEquals(power, mi.PowerLevel);
			assertEquals(mission, mi.MissionType);
			assertEquals(0, mi.Ammo);
			assertFalse(mi.func_184614_ca().func_190926_b());
			assertEquals(Items.field_185159_cQ, mi.func_184592_cb().func_77973_b());
		}
	}

	/**
	 * A Mi is kept only if func_70092_e from the point above the block's centre is at most 9; with
	 * the radars at z 0 and z 10 this gives each radar its own pair.
	 */
	private static List<EntityMi> near(StandInServer s, BlockPos p) {
		List<EntityMi> mis = s.all(EntityMi.class);
		mis.removeIf(mi -> mi.func_70092_e(p.func_177958_n() + 0.5, p.func_177956_o() + 1, p.func_177952_p() + 0.5) > 9);
		return mis;
	}

	@Test
	void radarSendsTwoSpearScoutsAtThePlayerAndTechThreeArmsThemWithMiridium() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 30, 64, 5);
		BlockPos plain = new BlockPos(0, 64, 0), tech = new BlockPos(0, 64, 10);
		// After 3599 ticks nothing has spawned yet; the single tick that follows, tick 3600, is
		// the one that sends both pairs.
		s.run("setblock 0 64 0 mialliance:mi_radar", "setblock 0 64 10 mialliance:mi_radar", "data 0 64 10 {Tech:3}", "tick 3599");
		assertTrue(s.all(EntityMi.class).isEmpty());
		s.run("tick 1");
		// The plain radar sends "Spear" at power 0, while the Tech 3 radar sends "SpearMiridium"
		// at power 3, and both aim at the player's block position.
		assertSpears(near(s, plain), plain, steve.func_233580_cy_(), "Spear", 0, "Scout");
		assertSpears(near(s, tech), tech, steve.func_233580_cy_(), "SpearMiridium", 3, "Scout");
	}

	@Test
	void radarHoldsWhileRadarsAreOffAndRetriesAMissAfter200Ticks() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 5, 64, 0);
		s.run("setblock 0 64 0 mialliance:mi_radar");
		MiConfigCommon.BEACON_RADARS.set(false);
		try {
			// The 3700 ticks with radars off run past the 3600-tick countdown without sending
			// anyone.
			s.run("tick 3700");
		} finally {
			MiConfigCommon.BEACON_RADARS.set(true);
		}
		s.run("tick 1"); // the count ran down while off: tries at once, but the player is too near
		// Moved out to 40 blocks, the player can be reached, but only once the retry delay after
		// the miss has passed.
		steve.func_70634_a(40, 64, 0);
		s.run("tick 199");
		assertTrue(s.all(EntityMi.class).isEmpty());
		// The retry comes exactly 200 ticks after the missed attempt: the 1 tick plus 199 ticks
		// send nothing, and this tick sends the pair.
		s.run("tick 1");
		assertEquals(2, s.all(EntityMi.class).size());
	}

	@Test
	void raxWaitsForDayTwoAndReachesFartherWithoutAMission() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 120, 64, 0);
		// 48000 ticks is two Minecraft days; the rax reaches a player 120 blocks away and its Mi
		// carry no mission type.
		s.run("setblock 0 64 0 mialliance:mi_rax", "tick 48000");
		assertTrue(s.all(EntityMi.class).isEmpty());
		s.run("tick 1");
		assertSpears(s.all(EntityMi.class), new BlockPos(0, 64, 0), steve.func_233580_cy_(), "Spear", 0, null);
	}
}
