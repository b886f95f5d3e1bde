/*
 * Uses items through the use command and checks the results: the transceiver's recall, memory on
 * totems and starpaths, and the damage formulas, ammo, durability and cooldowns of the pistol and
 * rifle. tooltip() reads the first line an item adds for an empty stack, and cooldown() steps the
 * player's own cooldown tracker instead of the world so the exact length can be measured.
 */
package item;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import block.TileEntityTotem;
import com.mialliance.StandInServer;
import entities.EntityMi;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.CooldownTracker;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemJobsTest {
	private static String tooltip(String item) {
		List<ITextComponent> lines = new ArrayList<>();
		// Asks the registered item for tooltip lines with the empty stack and null arguments; the
		// tests expect the first line to be the untranslated key.
		ForgeRegistries.ITEMS.getValue(new ResourceLocation("mialliance", item)).func_77624_a(ItemStack.field_190927_a, null, lines, null);
		return lines.get(0).getString();
	}

	private static float health(Object e) { return ((LivingEntity) e).func_110143_aJ(); }

	/** The held gun cools down for exactly this many ticks (the wounded Mi would interfere with world ticks). */
	private static void cooldown(PlayerEntity p, int ticks) {
		CooldownTracker c = p.func_184811_cZ();
		Item gun = p.func_184614_ca().func_77973_b();
		// Steps ticks minus one times and checks the gun is still cooling, then once more and
		// checks it is free; with 120 it is busy after 119 steps and free after 120.
		for (int i = 1; i < ticks; i++) c.tick();
		assertTrue(c.func_185141_a(gun));
		c.tick();
		assertFalse(c.func_185141_a(gun), "cooldown " + ticks);
	}

	@Test
	void transceiverRecallsOwnedMiInRangeThatAreNotFollowing() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		EntityMi guard = (EntityMi) s.summon("mialliance:mi 5 64 5 {Owner:\"Steve\",ObjectiveA:\"Guard\"}");
		EntityMi following = (EntityMi) s.summon("mialliance:mi 6 64 5 {Owner:\"Steve\",ObjectiveA:\"Follow\"}");
		EntityMi others = (EntityMi) s.summon("mialliance:mi 7 64 5 {Owner:\"Alex\"}");
		EntityMi far = (EntityMi) s.summon("mialliance:mi 140 64 5 {Owner:\"Steve\"}");
		s.run("give Steve mialliance:emergency_transceiver");
		// While sneaking, the transceiver makes no sound and the guard keeps Guard.
		steve.setSneaking(true);
		assertFalse(s.output("use Steve").contains("sfx_transceiver"));
		assertEquals("Guard", guard.Objective);
		steve.setSneaking(false);
		// Only Steve's Mi in range that aren't following are recalled: guard gets Follow and
		// action at Steve's block, the follower's action stays null, and Alex's Mi and the one 140
		// away keep a null Objective.
		assertTrue(s.output("use Steve").contains("[sound] mialliance:sfx_transceiver"));
		assertEquals("Follow", guard.Objective);
		assertEquals(new BlockPos(0, 64, 0), guard.action);
		assertNull(following.action);
		assertNull(others.Objective);
		assertNull(far.Objective);
		// A second use finds none left, and the transceiver is not consumed.
		assertFalse(s.output("use Steve").contains("sfx_transceiver"), "none left to recall");
		assertEquals(1, steve.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		assertEquals("tooltip.mialliance.emergency_transceiver", tooltip("emergency_transceiver"));
	}

	@Test
	void memoryPurifiesATotemOnlyOnTwoFamiliarCores() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		s.run("setblock 10 63 10 mialliance:familiar_core", "setblock 10 64 10 mialliance:tubian_totem", "give Steve mialliance:memory 3");
		// A single familiar core under the totem is not enough, so the use returns PASS.
		assertTrue(s.output("use Steve 10 64 10").contains("use: PASS"));
		s.run("setblock 10 62 10 mialliance:familiar_core");
		// With a second core below, the totem becomes TUBIAN_TOTEM_PURE with a TileEntityTotem and
		// one memory is used.
		assertTrue(s.output("use Steve 10 64 10").contains("use: CONSUME"));
		BlockPos pos = new BlockPos(10, 64, 10);
		assertSame(ModBlocks.TUBIAN_TOTEM_PURE.get(), s.world.func_180495_p(pos).func_177230_c());
		assertTrue(s.world.func_175625_s(pos) instanceof TileEntityTotem);
		assertEquals(2, steve.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		assertEquals("tooltip.mialliance.memory", tooltip("memory"));
		// Screen.shiftDown is static, so finally resets it to keep other tests from seeing shift
		// held.
		Screen.shiftDown = true;
		try {
			assertEquals("tooltip.mialliance.qmemory", tooltip("memory"));
		} finally {
			Screen.shiftDown = false;
		}
	}

	@Test
	void memoryMintsAStarpathShardAimedAtTheBlock() {
		StandInServer s = new StandInServer();
		PlayerEntity steve = s.player("Steve", 0, 64, 0);
		s.run("setblock 10 64 -3 mialliance:tubian_starpath", "give Steve mialliance:memory 2");
		// One memory is used and a starpath_shard drops at the top centre of the block, 10.5 65.0
		// -2.5, tagged with the block's coordinates.
		assertTrue(s.output("use Steve 10 64 -3").contains("use: CONSUME"));
		assertEquals(1, steve.func_184586_b(Hand.MAIN_HAND).func_190916_E());
		ItemEntity drop = s.all(ItemEntity.class).get(0);
		assertEquals("10.5 65.0 -2.5", drop.func_226277_ct_() + " " + drop.func_226278_cu_() + " " + drop.func_226281_cx_());
		assertEquals("mialliance:starpath_shard", ForgeRegistries.ITEMS.getKey(drop.func_92059_d().func_77973_b()).toString());
		assertEquals("{TargetX:10,TargetY:64,TargetZ:-3}", drop.func_92059_d().func_77978_p().toString());
	}

	@Test
	void pistolHitsTheNearestInItsConeAndBulletsSplash() {
		for (String ammo : new String[] {"mialliance:miridium_bullet", "iron_nugget"}) {
			boolean bullets = ammo.startsWith("mialliance");
			StandInServer s = new StandInServer();
			PlayerEntity steve = s.player("Steve", 0, 64, 0);
			// nuggets reach 24 blocks, bullets only 16
			int z = bullets ? 5 : 20;
			// A stone platform holds the targets at y 65; for nuggets a water block is also set
			// above the target.
			s.run("fill -1 64 " + z + " 1 64 " + (z + 2) + " stone");
			if (!bullets) s.run("setblock 0 66 " + z + " water");
			// target is nearest in the cone, behind stands two blocks further on, and aside is 3
			// blocks to the side at Steve's level.
			LivingEntity target = (LivingEntity) s.summon("mialliance:mi 0 65 " + z + " {Owner:\"Alex\"}");
			LivingEntity behind = (LivingEntity) s.summon("mialliance:mi 0 65 " + (z + 2) + " {Owner:\"Alex\"}");
			LivingEntity aside = (LivingEntity) s.summon("mialliance:mi 3 64 0 {Owner:\"Alex\"}");
			s.run("give Steve mialliance:miridium_pistol", "give Steve " + ammo + " 5 offhand");
			assertTrue(s.output("use Steve").contains("use: CONSUME"));
			// Damage falls with distance: at d = 4 it is 7 + 10/2 + 4/4 = 13 for bullets and 6.5
			// for nuggets.
			float d = steve.func_70032_d(target), dmg = (7 + 10 / (float) Math.sqrt(d) + 4 / d) * (bullets ? 1 : 0.5F);
			assertEquals(20 - dmg, health(target), 0.01, ammo);
			// Bullets splash half of dmg onto behind and aside; nuggets leave both at 20.
			assertEquals(bullets ? 20 - dmg / 2 : 20, health(behind), 0.01, ammo);
			assertEquals(bullets ? 20 - dmg / 2 : 20, health(aside), 0.01, ammo);
			// One of the 5 ammo is spent and the pistol's func_77952_i reads 3.
			assertEquals(4, steve.func_184592_cb().func_190916_E());
			assertEquals(3, steve.func_184614_ca().func_77952_i());
			// The cooldown is 120 ticks with bullets and 80 with nuggets.
			cooldown(steve, bullets ? 120 : 80);
		}
		assertEquals("tooltip.mialliance.miridium_pistol", tooltip("miridium_pistol"));
	}

	@Test
	void rifleHitsOneTargetScaledByAmmoAndAirborneBoth() {
		for (String ammo : new String[] {"mialliance:miridium_bullet", "iron_nugget"}) {
			boolean bullets = ammo.startsWith("mialliance");
			StandInServer s = new StandInServer();
			PlayerEntity steve = s.player("Steve", 0, 64, 0);
			s.run("fill -1 64 29 1 64 30 stone");
			LivingEntity target = (LivingEntity) s.summon("mialliance:mi 0 65 30 {Owner:\"Alex\"}");
			// target stands 30 out on a stone ledge and near only 2 blocks aside, yet only target
			// is hit.
			LivingEntity near = (LivingEntity) s.summon("mialliance:mi 2 64 1 {Owner:\"Alex\"}");
			s.run("give Steve mialliance:miridium_rifle", "give Steve " + ammo + " 5 offhand");
			assertTrue(s.output("use Steve").contains("use: CONSUME"));
			// neither shooter nor target stands on the ground: bullets 0.8 * 0.8, nuggets 0.3 * 0.8
			float dmg = (12 + (float) Math.pow(steve.func_70032_d(target), 0.6)) * (bullets ? 0.64F : 0.24F);
			assertEquals(20 - dmg, health(target), 0.01, ammo);
			assertEquals(20, health(near), 0.0, ammo);
			// func_77952_i reads 4 after a bullet and 1 after a nugget, with cooldowns of 160 and
			// 25.
			assertEquals(bullets ? 4 : 1, steve.func_184614_ca().func_77952_i());
			cooldown(steve, bullets ? 160 : 25);
		}
		assertEquals("tooltip.mialliance.miridium_rifle", tooltip("miridium_rifle"));
	}

	@Test
	void gunsClickWhenDryAndWaitOutTheirCooldown() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		s.run("give Steve mialliance:miridium_pistol");
		// Without ammo the pistol plays dispenser fail and returns FAIL.
		String dry = s.output("use Steve");
		assertTrue(dry.contains("minecraft:block.dispenser.fail") && dry.contains("use: FAIL"));
		s.run("give Steve mialliance:miridium_bullet 2 offhand");
		// With ammo the first use returns PASS; 10 ticks later one returns CONSUME and starts the
		// 120-tick cooldown, so a use 119 ticks on still passes and one tick more lets it fire.
		assertTrue(s.output("use Steve").contains("use: PASS"));
		assertTrue(s.output("tick 10", "use Steve").contains("use: CONSUME"));
		assertTrue(s.output("tick 119", "use Steve").contains("use: PASS"));
		assertTrue(s.output("tick 1", "use Steve").contains("use: CONSUME"));
	}
}
