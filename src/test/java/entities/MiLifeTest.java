/*
 * Covers what a Mi does outside direct orders: scaffolding over water and up to players, handing
 * over a greatsword, upkeep sounds and healing, death handling, feeding, saving and despawning.
 * Each test builds a fresh test server and sets up terrain, players and Mi by command. It then
 * ticks and reads the world through two scan helpers, or reads the Mi's fields directly. Each Mi
 * is configured wholly through its summon NBT, so tags such as MissionTypeID, Owner, Drops and
 * Miridium pick the branch under test.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import item.ModItems;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiLifeTest {
	/**
	 * Scans the inclusive box from (x0, y0, z0) to (x1, y1, z1) and returns on the first cell
	 * holding b; a box with any lower bound above its upper bound has no cells and gives false.
	 */
	static boolean block(StandInServer s, int x0, int y0, int z0, int x1, int y1, int z1, net.minecraft.block.Block b) {
		for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
			if (s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == b) return true;
		return false;
	}

	/**
	 * True when any item entity in the world carries a stack of the given item, whatever its
	 * count.
	 */
	static boolean dropped(StandInServer s, Item item) {
		return s.all(ItemEntity.class).stream().anyMatch(e -> e.func_92059_d().func_77973_b() == item);
	}

	@Test
	void wildBuilderBridgesWaterWithScaffoldingButAScoutDoesNot() {
		StandInServer s = new StandInServer();
		// Two separate pools, each 7 by 7 and four deep up to y 63, centred on x 0 and x 10 so
		// that each Mi starts above its own pool.
		s.run("fill -3 60 -3 3 63 3 water", "fill 7 60 -3 13 63 3 water");
		s.summon("mialliance:mi 0 64 0 {MissionTypeID:4}");
		s.summon("mialliance:mi 10 64 0 {MissionTypeID:1}");
		s.run("tick 5");
		// Scaffolding is looked for only in the top layer of each pool.
		assertTrue(block(s, -3, 63, -3, 3, 63, 3, ModBlocks.MI_SCAFFOLDING.get()));
		assertFalse(block(s, 7, 63, -3, 13, 63, 3, ModBlocks.MI_SCAFFOLDING.get()));
	}

	@Test
	void huntingBuilderDigsAndPillarsUpTowardAPlayerAbove() {
		StandInServer s = new StandInServer();
		// A ten-block brick column from y 64 to 73 with the player standing on top at y 74, so the
		// Mi two blocks away has to climb.
		s.run("fill 0 64 0 0 73 0 mialliance:mistrum_brick");
		s.player("Steve", 0, 74, 0);
		s.summon("mialliance:mi 2 64 0 {MissionTypeID:4}");
		assertTrue(s.tickUntil(400, () -> block(s, -2, 65, -2, 2, 73, 2, ModBlocks.MI_SCAFFOLDING.get())));
	}

	@Test
	void greatswordMiLeavesItsSwordAtTheOwnerAfter142Ticks() {
		StandInServer s = new StandInServer();
		s.player("Steve", 10, 64, 0);
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",HandItems:[{id:\"mialliance:metallium_greatsword\",Count:1b},{}]}");
		// The Mi is still alive after 141 ticks and gone two ticks later, which pins the hand-over
		// to that window.
		s.run("tick 141");
		assertTrue(mi.func_70089_S());
		s.run("tick 2");
		assertFalse(mi.func_70089_S());
		ItemEntity sword = s.all(ItemEntity.class).get(0);
		assertEquals(ModItems.METALLIUM_GREATSWORD.get(), sword.func_92059_d().func_77973_b());
		// The dropped sword must land less than one block from the owner's position, not where the
		// Mi stood.
		assertTrue(sword.func_70092_e(10, 64, 0) < 1);
	}

	@Test
	void upkeepClearsCobwebsGreetsTheFirstPlayerTargetAndHealsTameMiWhenCalm() {
		StandInServer s = new StandInServer();
		s.player("Steve", 6, 64, 0);
		s.run("setblock 0 64 0 cobweb");
		s.summon("mialliance:mi 0 64 0 {MissionTypeID:4,Greeting:1b}");
		// Placed 100 blocks away along z so that the activity at the origin does not involve it.
		EntityMi tame = (EntityMi) s.summon("mialliance:mi 0 64 100 {Owner:\"Steve\",Health:10f}");
		String out = s.output("tick 100");
		assertTrue(out.contains("mi_opening") && out.contains("music_hunt"), out);
		assertFalse(block(s, 0, 64, 0, 0, 64, 0, Blocks.field_196553_aF));
		// After 390 ticks in all the tame Mi has still not healed; within the next 40 ticks it
		// gains exactly one point.
		s.run("tick 290");
		assertEquals(10, tame.func_110143_aJ());
		assertTrue(s.tickUntil(40, () -> tame.func_110143_aJ() == 11));
	}

	@Test
	void tameMiDiesWithAMessageToItsOwnerAndMiridiumMiDropScrap() {
		StandInServer s = new StandInServer();
		s.player("Steve", 20, 64, 0);
		PlayerEntity alex = s.player("Alex", 0, 64, 1);
		StringBuilder out = new StringBuilder();
		// The scrap drop is not certain on one death, so up to 40 one-health Miridium Mi are
		// summoned and struck until one drops scrap; the output of every strike is collected.
		for (int i = 0; i < 40 && !dropped(s, ModItems.MIRID_SCRAP.get()); i++) {
			EntityMi mi = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",Drops:1b,Health:1f,Miridium:1b}");
			out.append(s.output("attack Alex " + mi.func_145782_y()));
		}
		assertTrue(dropped(s, ModItems.MIRID_SCRAP.get()));
		assertTrue(out.toString().contains("[chat] mialliance:mi"), out.toString());
	}

	@Test
	void miWithDropsOffOrOnAStructureMissionVanishesWithoutDeathHandling() {
		StandInServer s = new StandInServer();
		s.player("Steve", 20, 64, 0);
		s.player("Alex", 0, 64, 1);
		EntityMi quiet = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",Health:1f}");
		// This one carries drops but is on mission type 8, which the test name counts as a
		// structure mission.
		EntityMi guard = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",Health:1f,Drops:1b,MissionTypeID:8}");
		String out = s.output("attack Alex " + quiet.func_145782_y(), "attack Alex " + guard.func_145782_y());
		assertFalse(quiet.func_70089_S() || guard.func_70089_S());
		assertFalse(out.contains("[chat]") || out.contains("mi_death"), out);
	}

	@Test
	void tameMiEatsItsOwnersFoodAndATameLeaderWearsTheBanner() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityMi tame = (EntityMi) s.summon("mialliance:mi 0 64 2 {Owner:\"Steve\",Health:5f}");
		EntityMi wild = (EntityMi) s.summon("mialliance:mi 0 64 2 {Health:5f}");
		EntityMi lead = (EntityMi) s.summon("mialliance:mi 0 64 2 {Owner:\"Steve\",PatrolLeader:1b}");
		s.run("give Steve bread 3", "interact Steve " + tame.func_145782_y(), "interact Steve " + wild.func_145782_y());
		// Bread raises the owned Mi from 5 to 15 health and uses one loaf of three; the wild Mi
		// takes none, so the stack ends at 2.
		assertEquals(15, tame.func_110143_aJ());
		assertEquals(5, wild.func_110143_aJ());
		assertEquals(2, steve.func_184614_ca().func_190916_E());
		s.run("give Steve red_banner", "interact Steve " + lead.func_145782_y());
		assertEquals(Items.field_196205_eu, lead.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
	}

	@Test
	void savedMiLoadsBackTheSameAndKnownObjectivesOnly() {
		StandInServer s = new StandInServer();
		EntityMi a = (EntityMi) s.summon("mialliance:mi 0 64 0 {Owner:\"Steve\",ObjectiveA:\"Guard\",ObjectiveT:{X:1,Y:2,Z:3},Reactor:{X:4,Y:5,Z:6},"
			+ "PowerLevel:3,Miridium:1b,CarryUpgrades4:2,MissionTypeID:10,Ammo:5,Logistics:4,Color:2,Drops:1b,"
			+ "HandItems:[{id:\"mialliance:mistrum_spear\",Count:1b},{id:\"minecraft:shield\",Count:1b}]}");
		// Re-summons from a's saved NBT, so equal saves mean every listed tag survives a round
		// trip.
		EntityMi b = (EntityMi) s.summon("mialliance:mi 0 64 0 " + a.save());
		assertEquals(a.save(), b.save());
		assertEquals("Guard", b.Objective);
		// MissionTypeID 10 loads as the Guardian mission and the spear in the main hand as the
		// Spear weapon.
		assertEquals("Guardian", b.MissionType);
		assertEquals("Spear", b.Weapon);
		// An unknown objective name loads as no objective, while the Train flag alone sets the
		// weapon.
		EntityMi c = (EntityMi) s.summon("mialliance:mi 0 64 0 {ObjectiveA:\"Bogus\",Train:1b}");
		assertNull(c.Objective);
		assertEquals("Train", c.Weapon);
		assertNull(c.ObjectiveTarget); // no target or home saved: none loaded, not the origin
		assertNull(c.homereactor);
	}

	@Test
	void onlyAWildIdleScoutDespawnsFarFromPlayers() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		// All four Mi stand 500 blocks from the only player and differ only in owner, mission and
		// objective.
		EntityMi scout = (EntityMi) s.summon("mialliance:mi 500 64 0 {}");
		EntityMi tame = (EntityMi) s.summon("mialliance:mi 500 64 3 {Owner:\"Steve\"}");
		EntityMi hunter = (EntityMi) s.summon("mialliance:mi 500 64 6 {MissionTypeID:4}");
		EntityMi busy = (EntityMi) s.summon("mialliance:mi 500 64 9 {ObjectiveA:\"Guard\"}");
		s.run("tick 1");
		assertFalse(scout.func_70089_S());
		assertTrue(tame.func_70089_S() && hunter.func_70089_S() && busy.func_70089_S());
	}
}
