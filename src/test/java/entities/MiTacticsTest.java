/*
 * Tests how Mi operate fixed machines and how hunt leaders pick tactics. The machine tests set a
 * machine block at the origin and summon a Mi with the Operate objective aimed at it. They then
 * read sounds, explosions, blocks and dropped items. The hunt tests pair a leader with a follower
 * near one player and compare their Tactic fields.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MiTacticsTest {
	/**
	 * Starts with a space so it can follow summon coordinates directly; a caller that adds tags
	 * cuts the space and the opening brace with substring(2).
	 */
	private static final String OPERATE = " {ObjectiveA:\"Operate\",ObjectiveT:{X:0,Y:64,Z:0}}";

	private static Block at(StandInServer s, int x, int y, int z) {
		return s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	@Test
	void wildMortarCrewShellsAPlayerUnderOpenSkyThenAbandonsTheMortarWhenApproached() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:mitopium_mortar");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 1 64 1" + OPERATE);
		s.player("Steve", 80, 64, 0);
		String out = s.output("tick 170");
		assertEquals(ModBlocks.MITOPIUM_MORTAR_INACTIVE.get(), at(s, 0, 64, 0));
		assertTrue(out.contains("mialliance:music_mortar"), out);
		// Captures the x coordinate, the z coordinate and the size of each explosion line in the
		// output.
		Matcher m = Pattern.compile("\\[explosion] at (\\S+) \\S+ (\\S+) size (\\S+)").matcher(out);
		// Exactly two shells: the first of size 3.00, the second 1.50, each landing within 8
		// blocks of the player at (80, 0); a third find must fail.
		for (String size : List.of("3.00", "1.50")) {
			assertTrue(m.find(), out);
			assertTrue(Math.abs(Double.parseDouble(m.group(1)) - 80) <= 8 && Math.abs(Double.parseDouble(m.group(2))) <= 8, m.group());
			assertEquals(size, m.group(3));
		}
		assertFalse(m.find());
		// A player three blocks from the mortar makes the crew drop the objective, and the block
		// at the origin is replaced.
		s.player("Alex", 3, 64, 3);
		s.run("tick 60");
		assertNull(mi.Objective);
		assertEquals(net.minecraft.block.Blocks.field_150350_a, at(s, 0, 64, 0));
	}

	@Test
	void tameMinerTurnsTheGroundBelowToSoilAndDropsItsYieldAtTheOwner() {
		StandInServer s = new StandInServer();
		s.player("Steve", 2, 64, 2);
		s.run("setblock 0 64 0 mialliance:mitopium_miner");
		s.summon("mialliance:mi 1 64 1 {Owner:\"Steve\"," + OPERATE.substring(2));
		s.run("tick 250");
		// The five blocks below the miner, y 59 to 63, must all turn to soil.
		for (int y = 59; y < 64; y++)
			assertEquals(ModBlocks.MISTRUM_SOIL.get(), at(s, 0, y, 0), "" + y);
		// Sorted names of the five dropped stacks, one for each block mined, so the order they
		// fell in does not matter.
		assertEquals(List.of("minecraft:dirt", "minecraft:dirt", "minecraft:dirt", "minecraft:grass_block", "minecraft:stone"),
			s.all(ItemEntity.class).stream().map(e -> ForgeRegistries.ITEMS.getKey(e.func_92059_d().func_77973_b()).toString()).sorted().collect(Collectors.toList()));
	}

	@Test
	void huntLeaderSendsPorterCrewsAtNearbyPlayersBeforeAnyTactic() {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:mitopium_porter");
		EntityMi porter = (EntityMi) s.summon("mialliance:mi 1 64 1" + OPERATE);
		EntityMi leader = (EntityMi) s.summon("mialliance:mi 0 64 40 {PatrolLeader:1b,MissionTypeID:4}");
		s.run("summon mialliance:mi 2 64 40 {MissionTypeID:4}");
		PlayerEntity steve = s.player("Steve", 0, 64, 55);
		// Waits for the first of the porter's call or the leader's tactic; the leader's tactic
		// must still be empty, so the porter crew acts first.
		assertTrue(s.tickUntil(200, () -> porter.action != null || leader.Tactic != ""));
		BlockPos call = porter.action;
		// The call must land within 2 blocks of the player on both x and z.
		assertTrue(Math.abs(call.func_177958_n() - steve.func_226277_ct_()) < 2 && Math.abs(call.func_177952_p() - steve.func_226281_cx_()) < 2, call + " " + steve);
		assertEquals("", leader.Tactic);
		assertTrue(s.tickUntil(300, () -> porter.ObjectiveProgress == 1));
		// When the porter reports progress 1, it stands within 8 blocks of the call, and the
		// porter block at the origin has changed.
		assertTrue(Math.hypot(porter.func_226277_ct_() - call.func_177958_n(), porter.func_226281_cx_() - call.func_177952_p()) < 8, porter.func_226277_ct_() + " " + porter.func_226281_cx_());
		assertNotEquals(ModBlocks.MITOPIUM_PORTER.get(), at(s, 0, 64, 0));
	}

	@Test
	void huntLeaderGivesItsWholeTeamOneTactic() {
		StandInServer s = new StandInServer();
		EntityMi leader = (EntityMi) s.summon("mialliance:mi 0 64 40 {PatrolLeader:1b,MissionTypeID:4}");
		EntityMi man = (EntityMi) s.summon("mialliance:mi 2 64 40 {MissionTypeID:4}");
		s.player("Steve", 0, 64, 55);
		assertTrue(s.tickUntil(200, () -> leader.Tactic != ""));
		assertTrue(List.of("Regroup", "Shield", "Charge", "Surround", "Surrender", "Evacuate").contains(leader.Tactic), leader.Tactic);
		// Each follower's tactic starts with the leader's, and the follower also gets a tactic
		// position.
		assertTrue(man.Tactic.startsWith(leader.Tactic), man.Tactic);
		assertNotNull(man.TacticPos);
		// Once it has chosen a tactic, the leader's scan value must be at least 160.
		assertTrue(leader.scan >= 160, "" + leader.scan);
	}
}
