package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import item.ModItems;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import org.junit.jupiter.api.Test;

class MiCombatTest {
	/**
	 * An owner UUID that matches no player in these worlds, so the Mi is tame but has no owner
	 * present.
	 */
	static final String NOBODY = "Owner:\"11111111-2222-3333-4444-555555555555\"";
	StandInServer s = new StandInServer();
	PlayerEntity steve = s.player("Steve", 0, 64, 0);

	EntityMi mi(String at) {
		return (EntityMi) s.summon("mialliance:mi " + at);
	}

	static String hands(String main, String off) {
		// An empty compound stands for an empty off hand, so the list always has two entries.
		return "HandItems:[{id:\"" + main + "\",Count:1b}," + (off == null ? "{}" : "{id:\"" + off + "\",Count:1b}") + "]";
	}

	@Test
	void unarmedMiChaseAndHitThePlayer() {
		mi("10.5 64 0.5 {}");
		for (int i = 0; i < 400 && steve.func_110143_aJ() == 20; i++)
			s.run("tick 1");
		// A single hit takes 2 health, and the loop stops at the first one.
		assertEquals(18, steve.func_110143_aJ(), 1e-4);
	}

	@Test
	void miInDeepWaterSwimsUp() {
		// The water column from y 54 to y 63 puts the Mi at y 55 near the bottom.
		s.run("fill -3 54 -3 3 63 3 minecraft:water");
		EntityMi mi = mi("0.5 55 0.5 {}");
		for (int i = 0; i < 200 && mi.func_226278_cu_() < 62; i++)
			s.run("tick 1");
		assertTrue(mi.func_226278_cu_() >= 62);
	}

	@Test
	void pistolMiShootsOnceCooledAndHopsBack() {
		EntityMi mi = mi("12.5 64 0.5 {" + hands("mialliance:mistrum_sword", "mialliance:miridium_pistol") + "}");
		// The pistol in the off hand sets the weapon even though the main hand holds a sword.
		assertEquals("Pistol", mi.Weapon);
		for (int i = 0; i < 200 && mi.attackCool < 100; i++)
			s.run("tick 1");
		// The loop stops as soon as the cooldown reaches 100; landing between 140 and 199 shows it
		// jumped there when a shot was fired.
		assertTrue(mi.attackCool >= 140 && mi.attackCool < 200, "" + mi.attackCool);
		Vector3d v = mi.func_213322_ci();
		// A negative dot product of the velocity with the direction to Steve means the Mi is
		// moving away from him.
		assertTrue(v.field_72450_a * (steve.func_226277_ct_() - mi.func_226277_ct_()) + v.field_72449_c * (steve.func_226281_cx_() - mi.func_226281_cx_()) < 0);
	}

	/** Ticks until an arrow comes out, returning the tick count. */
	int nextArrow() {
		// Counts ticks, starting at 1, until the console reports an arrow, and gives up after 299.
		for (int i = 1; i < 300; i++)
			if (s.output("tick 1").contains("minecraft:arrow at"))
				return i;
		return fail("no arrow");
	}

	@Test
	void bowMiShootArrowsEvery50TicksOr35OnHard() {
		mi("12.5 64 0.5 {" + hands("minecraft:bow", null) + "}");
		// The first arrow only lines up the timing; the next call measures the interval, 50 ticks
		// on normal.
		nextArrow();
		int normal = nextArrow();
		// s and steve are reassigned so that mi and nextArrow work on the hard-difficulty world.
		s = new StandInServer();
		s.run("difficulty hard");
		steve = s.player("Steve", 0, 64, 0);
		EntityMi hard = mi("12.5 64 0.5 {" + hands("minecraft:bow", null) + "}");
		assertEquals("Bow", hard.Weapon);
		nextArrow();
		// The hard interval is 15 ticks shorter than the normal one, which gives 35.
		assertEquals(15, normal - nextArrow());
	}

	@Test
	void gemMiBeamsItsTargetAndShieldsWhenHurt() {
		EntityMi mi = mi("8.5 64 0.5 {" + hands("mialliance:mitopium_gem", null) + "}");
		// Targeted from the start, the Mi beams from where it stands (8 blocks off). Left to its
		// 1-in-10 target search it may first wander within leap range (2.45 to 4.9 blocks), and a
		// Gem mob's leap raises the shield early; the hurt shield below is then skipped.
		mi.func_70624_b(steve);
		for (int i = 0; i < 300 && steve.func_110143_aJ() == 20; i++)
			s.run("tick 1");
		// The beam takes 4 health, and it applies fatigue with amplifier 3 for 120 ticks.
		assertEquals(16, steve.func_110143_aJ(), 1e-4);
		EffectInstance fatigue = steve.func_70660_b(Effects.field_76419_f);
		assertEquals(3, fatigue.func_76458_c());
		assertEquals(120, fatigue.func_76459_b());
		// After the beam the Mi no longer has a target.
		assertNull(mi.func_70638_az());
		s.run("attack Steve " + mi.func_145782_y(), "tick 1");
		// When hurt, the Mi holds the Mitopium item and gains one of three effects.
		assertSame(ModItems.MITOPIUM.get(), mi.func_184614_ca().func_77973_b());
		assertTrue(mi.func_70644_a(Effects.field_76429_m) || mi.func_70644_a(Effects.field_76441_p) || mi.func_70644_a(Effects.field_188424_y));
		int i = 0;
		while (i < 200 && mi.Weapon != "Gem" && ++i > 0)
			s.run("tick 1");
		// The Gem weapon comes back after exactly 60 or 120 ticks.
		assertTrue(i == 60 || i == 120, "" + i);
	}

	@Test
	void assassinsCloseToThePlayerStalkUnseenThenEngageTogether() {
		// ownerless tame Mi never target players themselves, so only the ambush decides
		EntityMi near = mi("8.5 64 0.5 {ObjectiveA:\"Assassinate\"," + NOBODY + "}");
		// One assassin starts 8 blocks from Steve and the other 22 blocks away.
		EntityMi far = mi("22.5 64 0.5 {ObjectiveA:\"Assassinate\"," + NOBODY + "}");
		String out = s.output("tick 1");
		assertTrue(near.func_70644_a(Effects.field_76441_p));
		// After one tick the near assassin has an effect and cannot attack yet.
		assertFalse(near.canAttack);
		for (int i = 0; i < 120 && near.ObjectiveProgress == 0; i++)
			out += s.output("tick 1");
		// Both assassins switch to the engage stage together, which also lets both of them attack.
		assertEquals(1, near.ObjectiveProgress);
		assertEquals(1, far.ObjectiveProgress);
		assertTrue(near.canAttack && far.canAttack);
		assertTrue(out.contains("mialliance:music_note"));
		// with no target taken the ambush falls back to stalking, and engages again
		assertTrue(s.tickUntil(200, () -> near.ObjectiveProgress == 0));
		assertTrue(s.tickUntil(200, () -> near.ObjectiveProgress == 1));
	}

	@Test
	void sniperShootsWhenItSeesThePlayerAndHasCooled() {
		EntityMi mi = mi("30.5 64 0.5 {" + NOBODY + "," + hands("mialliance:miridium_rifle", null) + "}");
		// A rifle on an ownerless tame Mi gives it the "Snipers" objective.
		assertEquals("Snipers", mi.Objective);
		String out = "";
		for (int i = 0; i < 200 && mi.attackCool != 300; i++)
			out += s.output("tick 1");
		// The loop stops the moment the cooldown equals 300, and a firework blast sound must have
		// been printed by then.
		assertEquals(300, mi.attackCool);
		assertTrue(out.contains("minecraft:entity.firework_rocket.blast"), out);
	}
}
