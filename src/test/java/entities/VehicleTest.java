/*
 * Drives vehicles through the interact command and checks positions after set tick counts: an
 * owner on a submirine, mitopia, loon and tonk, turret gun and cannon fire, the bombimi fuse, and
 * planes leaving or docking. drive() seats a named player and sets field_70177_z to -90 and
 * field_191988_bg to 1, which the distance assertions read as motion toward +x.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import org.junit.jupiter.api.Test;

class VehicleTest {
	static PlayerEntity drive(StandInServer s, String name, EntityMi vehicle) {
		// Finds the player by name and throws if there is none.
		PlayerEntity p = s.all(PlayerEntity.class).stream().filter(e -> e.func_200200_C_().getString().equals(name)).findFirst().orElseThrow();
		s.run("interact " + name + " " + vehicle.func_145782_y());
		// Fails at once if interact didn't seat the player on this vehicle.
		assertSame(vehicle, p.func_184187_bx());
		p.field_70177_z = -90;
		p.field_191988_bg = 1;
		return p;
	}

	@Test
	void ownerDrivesSubmirineAndMitopiaAlongTheLook() {
		StandInServer s = new StandInServer();
		s.run("fill -20 50 -20 30 63 20 minecraft:water");
		s.player("Steve", 0, 64, 0);
		s.player("Alex", 0, 64, 5);
		EntityMi sub = (EntityMi) s.summon("mialliance:submirine 0 58 0 {Owner:\"Steve\"}");
		EntityMi ship = (EntityMi) s.summon("mialliance:mitopia 0 60 10 {Owner:\"Steve\"}");
		// Alex doesn't own the sub, so interacting returns PASS.
		assertTrue(s.output("interact Alex " + sub.func_145782_y()).contains("PASS"));
		PlayerEntity steve = drive(s, "Steve", sub);
		s.run("tick 20");
		// 20 ticks carry the sub 6 blocks, 0.3 a tick.
		assertEquals(6.0, sub.func_226277_ct_(), 0.05);
		// Steve must have the field_76427_o effect while aboard.
		assertTrue(steve.func_70644_a(Effects.field_76427_o));
		steve.func_184210_p();
		drive(s, "Steve", ship);
		s.run("give Steve mialliance:miridium_controller", "tick 10");
		// With the controller, 10 ticks cover the same 6.0, twice the rate.
		assertEquals(6.0, ship.func_226277_ct_(), 0.05);
	}

	@Test
	void ownerRidesTheLoonAndDrivesTonkFromBehindItsTurret() {
		StandInServer s = new StandInServer();
		s.run("difficulty peaceful");
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityLoon loon = (EntityLoon) s.summon("mialliance:loon 0 64 10 {Owner:\"Steve\"}");
		drive(s, "Steve", loon);
		s.run("tick 20");
		// The loon moves 6 along x in 20 ticks and stays at z 10.
		assertEquals(6.0, loon.func_226277_ct_(), 0.1);
		assertEquals(10.0, loon.func_226281_cx_(), 0.1);
		steve.func_184210_p();

		EntityTonk tonk = (EntityTonk) s.summon("mialliance:tonk 0 64 0");
		// A tonk spawns with its turret as first passenger.
		assertTrue(tonk.func_184188_bt().get(0) instanceof EntityTonkTurret);
		tonk.tame(steve);
		drive(s, "Steve", tonk);
		s.run("tick 20");
		// 3.52 in 20 ticks is 0.176 a tick, facing -90 with field_70138_W at 1.1.
		assertEquals(3.52, tonk.func_226277_ct_(), 0.05);
		assertEquals(-90, tonk.field_70177_z, 0.01);
		assertEquals(1.1F, tonk.field_70138_W);
		steve.field_191988_bg = -1;
		s.run("tick 20");
		// Reversing covers 2.112 in 20 ticks, 0.6 of the forward distance.
		assertEquals(3.52 - 2.112, tonk.func_226277_ct_(), 0.05);
		steve.field_191988_bg = 1;
		s.run("give Steve mialliance:miridium_controller", "tick 10");
		// With the controller, 10 ticks add 3.168 to 1.408, or 0.3168 a tick, 1.8 times the plain
		// forward rate.
		assertEquals(1.408 + 3.168, tonk.func_226277_ct_(), 0.05);
	}

	@Test
	void turretGunSpinsUpAndFiresWitherArrowsWhileTheCannonLobsShells() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityTonkTurret gun = (EntityTonkTurret) s.summon("mialliance:tonk_turret 10 64 0");
		String out = "";
		// Ticks until Steve's health leaves 20; the output must show the piston extend, then
		// contract, then an arrow.
		for (int i = 0; i < 400 && steve.func_110143_aJ() == 20; i++) out += s.output("tick 1");
		assertTrue(out.indexOf("piston.extend") < out.indexOf("piston.contract") && out.indexOf("piston.contract") < out.indexOf("minecraft:arrow"), out);
		assertTrue(steve.func_70644_a(Effects.field_82731_v), "hit by a Wither arrow");
		// The gun stays at x 10.
		assertEquals(10.0, gun.func_226277_ct_(), 0.001);
		gun.func_70106_y();

		StandInServer t = new StandInServer();
		t.player("Steve", 0, 64, 0);
		// A cannon 40 blocks away with a bow in hand.
		EntityTonkTurret cannon = (EntityTonkTurret) t.summon("mialliance:tonk_turret 0 64 40 {Cannon:1b,HandItems:[{id:\"minecraft:bow\",Count:1b},{}]}");
		assertTrue(t.tickUntil(800, () -> !t.all(EntityBombimi.class).isEmpty()));
		assertTrue(t.all(EntityBombimi.class).get(0).isShell);
		assertNull(cannon.func_70638_az(), "the target is dropped after each shot");
		out = t.output("tick 15");
		// Within the next 15 ticks a size 1.50 explosion must come before a size 3.50 one.
		assertTrue(out.indexOf("size 1.50") > 0 && out.indexOf("size 1.50") < out.indexOf("size 3.50"), out);
	}

	@Test
	void bombimiBlowsUpWhenItsFuseEnds() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 3, 64, 0);
		s.summon("mialliance:bombimi 0 64 0");
		// No explosion for 100 ticks, then on tick 101 a size 1.00 explosion before a size 3.00
		// one.
		assertFalse(s.output("tick 100").contains("[explosion]"));
		String out = s.output("tick 1");
		assertTrue(out.indexOf("size 1.00") < out.indexOf("size 3.00"));
		assertTrue(steve.func_110143_aJ() < 20);
		assertTrue(s.all(EntityBombimi.class).isEmpty());
	}

	@Test
	void airstrikePlaneStrafesAndBreaksOffHurtWhileACarrierFighterDocksAgain() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		// MissionTypeID:13 with only 10 health.
		EntityPlane hurt = (EntityPlane) s.summon("mialliance:plane 30 100 30 {MissionTypeID:13,Health:10f}");
		assertTrue(s.tickUntil(400, () -> !hurt.func_70089_S()));
		assertTrue(hurt.func_226278_cu_() > 140, "it leaves high up");

		StandInServer t = new StandInServer();
		EntityCarrymi carrier = (EntityCarrymi) t.summon("mialliance:carrymi 0 64 0");
		// The carrier spawns with a plane as first passenger.
		EntityPlane fighter = (EntityPlane) carrier.func_184188_bt().get(0);
		assertFalse(fighter.Flying);
		assertEquals("FighterSquadron", fighter.MissionType);
		t.run("tick 20");
		assertSame(carrier, fighter.func_184187_bx(), "grounded without a target");
		PlayerEntity steve = t.player("Steve", 20, 64, 0);
		// Flying starts once Steve appears, with the carrier as homeo; CargoGuns below 6 shows it
		// has fired.
		assertTrue(t.tickUntil(200, () -> fighter.Flying));
		assertSame(carrier, fighter.homeo);
		assertTrue(t.tickUntil(1500, () -> fighter.CargoGuns < 6 || !steve.func_70089_S()));
		// After func_174812_G on Steve, the fighter must ride the carrier again within 600 ticks
		// and stop flying.
		steve.func_174812_G();
		assertTrue(t.tickUntil(600, () -> fighter.func_184187_bx() == carrier));
		assertFalse(fighter.Flying);
	}
}
