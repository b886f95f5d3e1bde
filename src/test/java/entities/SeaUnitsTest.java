/*
 * Exercises sea units in an ocean patch built by sea(): torpedoes homing and drying out,
 * submirines firing and launching cargo Mi, restocking at a core, and a crewed Mitopia that sinks.
 * Tests poll with tickUntil, then check owners, shooters, cargo counts and explosion sizes printed
 * in the output.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import org.junit.jupiter.api.Test;

class SeaUnitsTest {
	static StandInServer sea() {
		StandInServer s = new StandInServer();
		// Water fills y 50 to 63 over x -30..20 and z -20..20, and the same area is marked ocean,
		// so spots at y 55 to 58 are submerged and y 64 is just above the surface.
		s.run("fill -30 50 -20 20 63 20 minecraft:water", "biome -30 -20 20 20 ocean");
		return s;
	}

	@Test
	void torpimiHomesOnASwimmerAndDiesOutOfWater() {
		StandInServer s = sea();
		PlayerEntity steve = s.player("Steve", 0, 58, 0);
		EntityTorpimi t = (EntityTorpimi) s.summon("mialliance:torpimi 4 58 0");
		// The second torpedo sits at 40 64 40, outside the water.
		EntityTorpimi dry = (EntityTorpimi) s.summon("mialliance:torpimi 40 64 40");
		// 12 ticks is one more than the 11 the dry torpedo may last; the output is kept so the
		// size 0.10 explosion can be found.
		String out = s.output("tick 12");
		assertFalse(dry.func_70089_S(), "out of water it lasts at most 11 ticks");
		assertTrue(s.tickUntil(300, () -> !t.func_70089_S()));
		// Steve keeps 13 of his 20 health after the hit.
		assertEquals(13, steve.func_110143_aJ(), 0.01, "7 on Normal");
		assertTrue(out.contains("size 0.10"));
	}

	@Test
	void drivenSubmirineFiresTorpedoesTamedLikeItself() {
		StandInServer s = sea();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntitySubmirine sub = (EntitySubmirine) s.summon("mialliance:submirine 0 57 0 {Owner:\"Steve\"}");
		// Steve boards the owned submirine and a wild Mi appears 8 blocks ahead as something to
		// fire at.
		s.run("interact Steve " + sub.func_145782_y(), "summon mialliance:mi 8 57 0");
		assertTrue(s.tickUntil(200, () -> !s.all(EntityTorpimi.class).isEmpty()));
		EntityTorpimi t = s.all(EntityTorpimi.class).get(0);
		// The torpedo takes the driver as owner and the submirine as shooter.
		assertSame(steve, t.getOwner());
		assertSame(sub, t.shooter);
	}

	@Test
	void wildSubmirineSurfacesToLaunchSpearsAndTorpedoesSwimmers() {
		StandInServer s = sea();
		// A stone block at 14 63 0 gives Steve land at the surface.
		s.run("setblock 14 63 0 minecraft:stone");
		s.player("Steve", 14, 64, 0);
		EntitySubmirine sub = (EntitySubmirine) s.summon("mialliance:submirine 0 55 0");
		assertEquals(3, sub.CargoMis);
		// CargoMis starts at 3, so any drop within 600 ticks means a Mi was launched.
		assertTrue(s.tickUntil(600, () -> sub.CargoMis < 3));
		EntityMi spear = s.all(EntityMi.class).stream().filter(m -> m.func_200600_R() == ModEntities.MI.get()).findFirst().orElseThrow();
		assertEquals("Spear", spear.Weapon);
		assertTrue(s.all(EntityTorpimi.class).isEmpty(), "no torpedoes at a target on land");

		// In a second world Steve is under water at y 58, and there torpedoes must appear.
		StandInServer t = sea();
		t.player("Steve", 12, 58, 0);
		t.summon("mialliance:submirine 0 55 0");
		assertTrue(t.tickUntil(400, () -> !t.all(EntityTorpimi.class).isEmpty()));
	}

	@Test
	void colonySubmirineRestocksAtItsCore() {
		StandInServer s = sea();
		s.run("setblock 0 50 0 mialliance:mi_core", "data 0 50 0 {Center:1b}");
		// Starts empty with 20 health, bound to a Center core 15 blocks away; restocking has to
		// bring CargoMis back to 3 and health to 40.
		EntitySubmirine sub = (EntitySubmirine) s.summon("mialliance:submirine 15 56 0 {ObjectiveA:\"Colony\",ObjectiveT:{X:0,Y:50,Z:0},Mis:0,Health:20f}");
		assertTrue(s.tickUntil(1000, () -> sub.CargoMis == 3));
		assertEquals(40, sub.func_110143_aJ());
	}

	@Test
	void mitopiaSailsCrewedLaunchesMiAndSinksWithItsCrew() {
		StandInServer s = null;
		EntityMitopiaClass ship = null;
		// Up to three fresh worlds are tried; a try counts as soon as CargoMis drops below 3.
		for (int i = 0; i < 3 && (ship == null || ship.CargoMis == 3); i++) { // its crew may kill Steve first
			s = new StandInServer();
			s.run("fill 0 55 -5 10 63 5 minecraft:water");
			s.player("Steve", 13, 64, 0);
			// m is an effectively final copy of ship for the lambda.
			EntityMitopiaClass m = ship = (EntityMitopiaClass) s.summon("mialliance:mitopia 5 60 0");
			s.tickUntil(300, () -> m.CargoMis < 3);
		}
		assertTrue(ship.CargoMis < 3, "launches Mi at a target within 12");
		assertEquals(ModBlocks.MIRIDIUM_PLATING.get().func_199767_j(), ship.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		// The passengers are copied before the ship dies so they can still be checked afterwards.
		List<Entity> crew = List.copyOf(ship.func_184188_bt());
		// The crew is seven: three cannon turrets and four Mi with Weapon "Bow".
		assertEquals(7, crew.size());
		assertEquals(3, crew.stream().filter(e -> e instanceof EntityTonkTurret && ((EntityTonkTurret) e).isCannon()).count());
		assertEquals(4, crew.stream().filter(e -> e.func_200600_R() == ModEntities.MI.get() && ((EntityMi) e).Weapon == "Bow").count());

		ship.func_70606_j(15);
		// After func_70606_j(15) the ship must still be alive but dying 199 ticks later, with
		// mi_alert sounded; on the next tick it explodes at size 5.00, and it and every crew
		// member are dead.
		String out = s.output("tick 199");
		assertTrue(ship.func_70089_S() && ship.isDying() && out.contains("mi_alert"));
		out = s.output("tick 1");
		assertTrue(out.contains("size 5.00"));
		assertFalse(ship.func_70089_S());
		for (Entity e : crew) assertFalse(e.func_70089_S());
	}
}
