package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effects;
import org.junit.jupiter.api.Test;

class BillooTest {
	/**
	 * Depends on all() listing entities in the order they were added, so the last element is the
	 * newest.
	 */
	static <T extends Entity> T last(StandInServer s, Class<T> type) {
		List<T> l = s.all(type);
		return l.get(l.size() - 1);
	}

	/** Summons wild Billoos (finalised) until one carries guards. */
	static EntityBilloo carrier(StandInServer s, int x, int z) {
		// Up to 40 summons are tried; each Billoo without passengers is removed so that it doesn't
		// get in the way, and the first one with guards is returned.
		for (int i = 0; i < 40; i++) {
			s.run("summon mialliance:billoo " + x + " 80 " + z);
			EntityBilloo b = last(s, EntityBilloo.class);
			if (b.func_184188_bt().isEmpty()) b.func_70106_y(); else return b;
		}
		throw new AssertionError("no guards in 40 Billoos");
	}

	@Test
	void finalisedBillooCarriesBombsOrFourArmedGuardsAndNeverFalls() {
		StandInServer s = new StandInServer();
		boolean bombs = false, guards = false;
		// Billoos are spaced 20 blocks apart along x, and the loop stops as soon as both loadouts
		// have been seen, or after 40 summons.
		for (int i = 0; i < 40 && !(bombs && guards); i++) {
			s.run("summon mialliance:billoo " + i * 20 + " 80 0");
			EntityBilloo b = last(s, EntityBilloo.class);
			assertEquals(ModBlocks.MITREAN_GLASS.get().func_199767_j(), b.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
			if (b.CargoBombs > 0) {
				bombs = true;
				// A bomb carrier has no passengers, so the two loadouts never mix.
				assertTrue(b.CargoBombs >= 7 && b.CargoBombs <= 11 && b.func_184188_bt().isEmpty());
			} else {
				guards = true;
				assertEquals(4, b.func_184188_bt().size());
				for (Entity e : b.func_184188_bt())
					assertTrue(List.of("Bow", "Sword", "Spear").contains(((EntityMi) e).Weapon));
			}
		}
		assertTrue(bombs && guards);
		EntityBilloo b = last(s, EntityBilloo.class);
		assertTrue(b.func_189652_ae());
		// Whichever Billoo was summoned last must report true from func_189652_ae and false from
		// func_225503_b_ for a 30-block drop.
		assertFalse(b.func_225503_b_(30, 1));
	}

	@Test
	void surrenderingLeaderCallsABillooThatTakesTheSquadAwayUnderOpenSky() {
		StandInServer s = new StandInServer();
		// The Mi at 2 blocks belongs to the first leader's squad, the one at 40 is too far away to
		// belong, and the stone block at y 70 roofs the leader at x 100.
		s.run("summon mialliance:mi 0 64 0 {PatrolLeader:1b}", "summon mialliance:mi 2 64 0", "summon mialliance:mi 40 64 0",
			"summon mialliance:mi 100 64 0 {PatrolLeader:1b}", "setblock 100 70 0 minecraft:stone");
		List<EntityMi> mis = s.all(EntityMi.class);
		// The indices rely on summon order: the first leader, its squad mate and the roofed leader
		// surrender, each with a 20-tick timer.
		for (EntityMi m : List.of(mis.get(0), mis.get(1), mis.get(3))) {
			m.Tactic = "Surrender";
			m.TacticPos = m.func_233580_cy_();
			m.TacticTimer = 20;
		}
		assertTrue(s.tickUntil(40, () -> !s.all(EntityBilloo.class).isEmpty()));
		EntityBilloo b = s.all(EntityBilloo.class).get(0);
		assertEquals(1, s.all(EntityBilloo.class).size(), "the roofed leader calls none");
		// The Billoo appears above the open-sky leader, at x below 1 and y above 130, and is at
		// peace.
		assertTrue(b.func_226277_ct_() < 1 && b.func_226278_cu_() > 130 && b.Peace);
		assertTrue(s.tickUntil(800, () -> !mis.get(0).func_70089_S()));
		assertFalse(mis.get(1).func_70089_S());
		// Only the called squad is carried away; the distant Mi and the roofed leader remain.
		assertTrue(mis.get(2).func_70089_S() && mis.get(3).func_70089_S());
		assertTrue(s.tickUntil(800, () -> !b.func_70089_S()), "it flies off and vanishes");
	}

	@Test
	void guardOrderClimbsFirstThenHoldsOverItsPoint() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, -20);
		EntityBilloo b = (EntityBilloo) s.summon("mialliance:billoo 0 64 0 {Owner:\"Steve\",ObjectiveA:\"Guard\",ObjectiveT:{X:40,Y:64,Z:0}}");
		s.run("tick 20");
		// At 5 blocks up after 20 ticks, still with x below 2, the Billoo has mostly risen rather
		// than moved toward x 40.
		assertTrue(b.func_226278_cu_() > 69 && b.func_226277_ct_() < 2, "below 15 blocks it mostly climbs");
		// It must come within 6 blocks of the guard point on both x and z while staying above y
		// 75.
		assertTrue(s.tickUntil(600, () -> Math.abs(b.func_226277_ct_() - 40) < 6 && Math.abs(b.func_226281_cx_()) < 6));
		assertTrue(b.func_226278_cu_() > 75);
	}

	@Test
	void hurtColonyBillooLandsAtItsCoreToHealAndRestock() {
		StandInServer s = new StandInServer();
		s.run("setblock 30 64 -30 mialliance:mi_core", "data 30 64 -30 {Center:1b}");
		EntityBilloo b = (EntityBilloo) s.summon("mialliance:billoo 50 70 -10 {ObjectiveA:\"Colony\",ObjectiveT:{X:30,Y:64,Z:-30},Health:30f}");
		// Bombs going back up to 9 marks the restock; by then health is back at the full 60 and
		// the Billoo sits within 4 blocks of the core.
		assertTrue(s.tickUntil(1500, () -> b.CargoBombs == 9));
		assertEquals(60, b.func_110143_aJ());
		assertTrue(Math.abs(b.func_226277_ct_() - 30) < 4 && Math.abs(b.func_226281_cx_() + 30) < 4);
	}

	@Test
	void wildBillooBombsSetsDownItsGuardsAndRetreatsWhenHurt() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		EntityBilloo bomber = (EntityBilloo) s.summon("mialliance:billoo 10 80 10 {Bombs:1}");
		// Bombs:1 starts it with a single bomb, so reaching 0 means exactly one drop, and that
		// bomb must be below the Billoo and within 6 blocks of the player.
		assertTrue(s.tickUntil(2500, () -> bomber.CargoBombs == 0));
		EntityBombimi bomb = s.all(EntityBombimi.class).get(0);
		assertTrue(bomb.func_226278_cu_() < bomber.func_226278_cu_() && Math.abs(bomb.func_226277_ct_()) < 6 && Math.abs(bomb.func_226281_cx_()) < 6);

		boolean landed = false;
		for (int i = 0; i < 5 && !landed; i++) { // the guards' arrows may kill Steve first
			StandInServer t = new StandInServer();
			EntityBilloo guarded = carrier(t, 20, 20);
			PlayerEntity p = t.player("Steve", 0, 64, 0);
			// The passengers are copied first, because they leave the passenger list as they land.
			List<Entity> guards = List.copyOf(guarded.func_184188_bt());
			// The wait also ends if the player dies, and in that case the loop tries again on a
			// fresh server, up to five times.
			t.tickUntil(1000, () -> guarded.func_184188_bt().isEmpty() || !p.func_70089_S());
			landed = guarded.func_184188_bt().isEmpty();
			for (Entity g : landed ? guards : List.<Entity>of())
				assertTrue(g.func_70032_d(p) < 12 && ((EntityMi) g).func_70638_az() == p);
		}
		assertTrue(landed);

		StandInServer u = new StandInServer();
		u.player("Steve", 0, 64, 0);
		EntityBilloo hurt = (EntityBilloo) u.summon("mialliance:billoo 10 70 10 {Health:10f}");
		EntityBilloo tame = (EntityBilloo) u.summon("mialliance:billoo -10 70 10 {Health:10f,Owner:\"Steve\"}");
		assertTrue(u.tickUntil(700, () -> !hurt.func_70089_S()));
		// The wild Billoo at 10 health flies off above y 150 and vanishes, while the owned one at
		// the same health stays.
		assertTrue(hurt.func_226278_cu_() > 150 && tame.func_70089_S());
	}

	@Test
	void ownerRidesAndSteersTheBillooAndLoadsItsBombs() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		PlayerEntity alex = s.player("Alex", 0, 64, 3);
		EntityBilloo b = (EntityBilloo) s.summon("mialliance:billoo 0 70 0 {Owner:\"Steve\"}");
		// A player who is not the owner gets PASS from the interaction and does not mount.
		assertTrue(s.output("interact Alex " + b.func_145782_y()).contains("interact: PASS"));
		assertNull(alex.func_184187_bx());
		s.run("interact Steve " + b.func_145782_y());
		assertSame(b, steve.func_184187_bx());
		// A yaw of -90 faces +x; pushing forward for 20 ticks moves the Billoo exactly 7 blocks
		// with no change in height, which is 0.35 blocks per tick.
		steve.field_70177_z = -90;
		steve.field_191988_bg = 1;
		s.run("tick 20");
		assertEquals(7.0, b.func_226277_ct_(), 0.05);
		assertEquals(70.0, b.func_226278_cu_(), 0.05);
		assertTrue(steve.func_70644_a(Effects.field_204839_B));
		s.run("give Steve mialliance:miridium_controller", "tick 10");
		// With the controller held, 10 more ticks add 6 blocks, or 0.6 blocks per tick.
		assertEquals(13.0, b.func_226277_ct_(), 0.05);
		s.run("give Steve mialliance:bombimi 10");
		for (int i = 0; i < 10; i++) s.run("interact Steve " + b.func_145782_y());
		// Of the ten bombimi, eight are loaded and two stay in Steve's hand, so loading stops at a
		// cargo of 8.
		assertEquals(8, b.CargoBombs);
		assertEquals(2, steve.func_184614_ca().func_190916_E());
	}
}
