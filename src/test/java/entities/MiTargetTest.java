/*
 * Drives Mi target choice, taming, messenger and defence behaviour through StandInServer: each
 * test summons Mi from NBT strings, advances the world with "tick" commands and checks what each
 * Mi settled on. Every helper works on the field s, so a test that reassigns s also changes which
 * world targets() ticks. targets() polls once per tick and keeps the first non-null value for each
 * Mi, so a target that is dropped later still counts.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import item.ModItems;
import java.util.List;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import org.junit.jupiter.api.Test;

class MiTargetTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own world.
	 */
	StandInServer s = new StandInServer();

	/**
	 * Turns a position-and-NBT suffix into a summon, e.g. "0.5 64 0.5 {}" becomes "mialliance:mi
	 * 0.5 64 0.5 {}"; the cast fails if anything other than an EntityMi comes back.
	 */
	EntityMi mi(String at) {
		return (EntityMi) s.summon("mialliance:mi " + at);
	}

	/**
	 * Leaves the NBT compound open so callers can append more tags and the closing brace, e.g.
	 * owner(alice) + ",AggroID:2}".
	 */
	static String owner(PlayerEntity p) {
		return "{Owner:\"" + p.func_110124_au() + "\"";
	}

	/** Ticks until each Mi has had a target (at most 300 ticks; the search runs 1 in 10 ticks); the first ones. */
	LivingEntity[] targets(EntityMi... mis) {
		// One slot per Mi; null means no target has been seen for it yet.
		LivingEntity[] first = new LivingEntity[mis.length];
		// Stops as soon as no slot is null, so it costs only as many ticks as the slowest Mi
		// needs, up to 300; a Mi that never takes a target leaves null in its slot.
		for (int i = 0; i < 300 && java.util.Arrays.asList(first).contains(null); i++) {
			s.run("tick 1");
			// Only empty slots are filled, so the first value seen wins even if the Mi switches
			// later.
			for (int j = 0; j < mis.length; j++)
				if (first[j] == null)
					first[j] = mis[j].func_70638_az();
		}
		return first;
	}

	/**
	 * Returns null if the Mi has had no target after 300 ticks.
	 */
	LivingEntity target(EntityMi mi) {
		return targets(mi)[0];
	}

	@Test
	void wildMiSpareWildMiAndHuntTameMi() {
		EntityMi wild = mi("0.5 64 0.5 {}"), other = mi("3.5 64 0.5 {}");
		// 100 ticks give ten search rounds at the 1-in-10 rate, enough to show the two wild Mi
		// ignore each other before a tame one appears.
		s.run("tick 100");
		assertNull(wild.func_70638_az());
		assertNull(other.func_70638_az());
		// The isTame assertion in the fall-damage test shows that an Owner tag with no such player
		// joined still makes the Mi tame.
		EntityMi tame = mi("6.5 64 0.5 {Owner:\"11111111-2222-3333-4444-555555555555\"}");
		assertSame(tame, target(wild));
	}

	@Test
	void wildMiTakeCreaturesOnlyByDay() {
		// Only this first server is set to 14000; the server named day below keeps its starting
		// time and serves as the by-day case.
		s.run("time set 14000");
		EntityMi mi = mi("0.5 64 0.5 {}");
		s.summon("mialliance:legacian 3.5 64 0.5");
		// The relicoid stands farther away than the legacian, yet it must be the one chosen at
		// this time.
		LivingEntity relicoid = (LivingEntity) s.summon("mialliance:relicoid 12.5 64 0.5");
		assertSame(relicoid, target(mi));
		StandInServer day = new StandInServer();
		EntityMi mi2 = (EntityMi) day.summon("mialliance:mi 0.5 64 0.5 {}");
		LivingEntity legacian = (LivingEntity) day.summon("mialliance:legacian 3.5 64 0.5");
		// target() ticks through the field s, so it has to point at the day server before the
		// assertion.
		s = day;
		assertSame(legacian, target(mi2));
	}

	@Test
	void tameMiHuntWildMiAndOnlyWithAggro2OtherPlayers() {
		PlayerEntity alice = s.player("Alice", 2, 64, 0), bob = s.player("Bob", 5, 64, 0);
		// Both Mi belong to Alice and only fierce carries AggroID:2; Bob, a player who is not the
		// owner, must become fierce's target.
		EntityMi calm = mi("0.5 64 0.5 " + owner(alice) + "}"), fierce = mi("0.5 64 -3.5 " + owner(alice) + ",AggroID:2}");
		assertSame(bob, target(fierce));
		// calm has had the same ticks near both players as fierce, and must still have no target.
		assertNull(calm.func_70638_az());
		// A wild Mi at z 8.5 is the foe calm is expected to take.
		EntityMi wild = mi("0.5 64 8.5 {}");
		assertSame(wild, target(calm));
	}

	@Test
	void traineesAndMessengersTargetOnlyPlayers() {
		EntityMi trainee = mi("0.5 64 0.5 {Train:1b}"), messenger = mi("0.5 64 4.5 {MissionTypeID:9}");
		// A legacian and a tame Mi sit between the trainee and the messenger as non-player
		// candidates; 100 ticks without any target shows both are skipped.
		s.summon("mialliance:legacian 3.5 64 2.5");
		mi("6.5 64 2.5 {Owner:\"11111111-2222-3333-4444-555555555555\"}");
		s.run("tick 100");
		assertNull(trainee.func_70638_az());
		assertNull(messenger.func_70638_az());
		// A player 20 blocks out is then taken by both; targets() waits until both slots are
		// filled.
		PlayerEntity steve = s.player("Steve", 0, 64, 20);
		assertArrayEquals(new LivingEntity[] {steve, steve}, targets(trainee, messenger));
	}

	@Test
	void aTraineeReachedByAPlayerBecomesHis() {
		EntityMi trainee = mi("8.5 64 0.5 {Train:1b}");
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		// The trainee starts 8 blocks from Steve; the loop stops on the tick it turns tame, or
		// after 400.
		for (int i = 0; i < 400 && !trainee.isTame(); i++)
			s.run("tick 1");
		assertSame(steve, trainee.getOwner());
		// Becoming Steve's leaves Weapon and Objective as empty strings rather than null.
		assertEquals("", trainee.Weapon);
		assertEquals("", trainee.Objective);
		// Two more ticks later it must hold no target at all.
		s.run("tick 2");
		assertNull(trainee.func_70638_az());
	}

	@Test
	void messengersReachingThePlayerVanishAndTheLeaderLeavesALetter() {
		// Two messengers close in from opposite sides and only one is marked PatrolLeader.
		mi("0.5 64 8.5 {MissionTypeID:9,PatrolLeader:1b}");
		mi("0.5 64 -8.5 {MissionTypeID:9}");
		s.player("Steve", 0, 64, 0);
		String out = "";
		// Output from every tick is concatenated so the sounds of the tick in which a Mi vanishes
		// are kept; the loop ends once no EntityMi remains, at most 600 ticks.
		for (int i = 0; i < 600 && !s.all(EntityMi.class).isEmpty(); i++)
			out += s.output("tick 1");
		assertTrue(s.all(EntityMi.class).isEmpty());
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// occurrences exactly: one music_threat for the two messengers.
		assertEquals(1, out.split("music_threat", -1).length - 1);
		List<ItemEntity> items = s.all(ItemEntity.class);
		// The single dropped item is the letter, so only the leader leaves one.
		assertEquals(1, items.size());
		assertSame(ModItems.THREATENING_LETTER.get(), items.get(0).func_92059_d().func_77973_b());
	}

	@Test
	void hurtTameMiTurnOnTheAttackerWithIdleKinAndShrugOffOwnHits() {
		// Both players stand 30 blocks away, and the wild Mi at x -80.5 is far from kin.
		PlayerEntity alice = s.player("Alice", 0, 64, 30), bob = s.player("Bob", 0, 64, -30);
		// gem starts with a mitopium_gem in its main hand; once the fight starts it must hold
		// MITOPIUM instead.
		EntityMi gem = mi("0.5 64 0.5 " + owner(alice) + ",HandItems:[{id:\"mialliance:mitopium_gem\",Count:1b},{}]}");
		EntityMi kin = mi("3.5 64 0.5 " + owner(alice) + "}"), wild = mi("-80.5 64 0.5 {}");
		// Five ticks let the world settle before Bob hits gem, and the tick after lets idle kin
		// turn on Bob as well.
		s.run("tick 5", "attack Bob " + gem.func_145782_y(), "tick 1");
		assertSame(bob, gem.func_70638_az());
		assertSame(bob, kin.func_70638_az());
		assertSame(ModItems.MITOPIUM.get(), gem.func_184614_ca().func_77973_b());
		float health = kin.func_110143_aJ();
		// A hit from the owner still lands, costs kin exactly 0.25 health and clears its target
		// rather than turning it on Alice.
		assertTrue(s.output("attack Alice " + kin.func_145782_y()).contains("attack: hit"));
		assertEquals(health - 0.25F, kin.func_110143_aJ(), 1e-4);
		assertNull(kin.func_70638_az());
		// func_70097_a must return false for 5 damage from a fellow tame Mi, and likewise for a
		// wild Mi hit by another wild Mi.
		assertFalse(kin.func_70097_a(DamageSource.func_76358_a(gem), 5));
		assertFalse(wild.func_70097_a(DamageSource.func_76358_a(mi("-78.5 64 0.5 {}")), 5));
		// the owner's strike points her idle Mi at what she hit
		s.run("tick 1", "attack Alice " + wild.func_145782_y(), "tick 1");
		assertSame(wild, kin.func_70638_az());
	}

	@Test
	void tameMiWithAbsentOwnerTakesFallDamage() {
		// Summoned 11 blocks above the ground at 64 with an Owner tag and no player present; 30
		// ticks are enough to land, leaving 12 health.
		EntityMi mi = mi("0.5 75 0.5 {Owner:\"11111111-2222-3333-4444-555555555555\"}");
		s.run("tick 30");
		assertTrue(mi.isTame());
		assertEquals(12, mi.func_110143_aJ(), 1e-4);
	}

	@Test
	void spearMiSometimesBlockAHit() {
		PlayerEntity steve = s.player("Steve", 0, 64, 40);
		EntityMi mi = mi("0.5 64 0.5 {HandItems:[{id:\"mialliance:mistrum_spear\",Count:1b},{id:\"minecraft:shield\",Count:1b}]}");
		// Steve only serves as the damage source; hits of 0.1 repeat up to 60 times until the
		// field_76429_m effect appears, after which func_184585_cz must be true and field_76421_d
		// present too.
		for (int i = 0; i < 60 && !mi.func_70644_a(Effects.field_76429_m); i++)
			mi.func_70097_a(DamageSource.func_76365_a(steve), 0.1F);
		assertTrue(mi.func_184585_cz());
		assertTrue(mi.func_70644_a(Effects.field_76421_d));
	}
}
