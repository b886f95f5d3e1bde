/*
 * Checks three Mi unit kinds: health after equipping armour tiers, a commando firing its own bow,
 * and a relicoid and Mi picking each other as targets.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import org.junit.jupiter.api.Test;

class UnitKindsTest {
	@Test
	void unitKindsAreMiWithTheirHealthAndArmourTiers() {
		StandInServer s = new StandInServer();
		String[] ids = {"goob", "commando", "incinerator"}; // their base health: EntityTypesTest
		EntityMi[] mi = new EntityMi[ids.length];
		for (int i = 0; i < ids.length; i++)
			mi[i] = (EntityMi) s.summon("mialliance:" + ids[i] + " " + i * 5 + " 64 0 {Drops:1b}");
		mi[0].equipForgotten();
		mi[1].equipForgotten();
		mi[2].equipMiridium();
		// Expected health after equipping: goob 60 and commando 45 with forgotten gear,
		// incinerator 85 with miridium.
		assertEquals(60, mi[0].func_110143_aJ());
		assertEquals(45, mi[1].func_110143_aJ());
		assertEquals(85, mi[2].func_110143_aJ());
	}

	@Test
	void commandoDrawsItsOwnBow() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		EntityCommando c = (EntityCommando) s.summon("mialliance:commando 10 64 0 {HandItems:[{id:\"minecraft:bow\",Count:1b},{}]}");
		assertEquals("Bow", c.Weapon);
		String out = "";
		// Output is gathered tick by tick until an arrow appears, at most 400 ticks.
		for (int i = 0; i < 400 && !out.contains("minecraft:arrow"); i++) out += s.output("tick 1");
		assertTrue(out.contains("minecraft:arrow"));
	}

	@Test
	void relicoidAndEveryMiAreFoes() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, -20);
		EntityRelicoid r = (EntityRelicoid) s.summon("mialliance:relicoid 0 64 0");
		EntityMi wild = (EntityMi) s.summon("mialliance:mi 4 64 0 {Drops:1b}");
		EntityMi tame = (EntityMi) s.summon("mialliance:mi -4 64 0 {Drops:1b,Owner:\"Steve\"}");
		boolean[] seen = new boolean[3];
		// |= keeps each flag once set and the non-short-circuit & evaluates all three every tick,
		// so each pairing only has to hold at some tick, not all at the same time.
		assertTrue(s.tickUntil(300, () -> (seen[0] |= r.func_70638_az() instanceof EntityMi) & (seen[1] |= wild.func_70638_az() == r) & (seen[2] |= tame.func_70638_az() == r)));
	}
}
