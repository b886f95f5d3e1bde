/*
 * Exercises spawn finalisation and the calling and hiding behaviour of wild Mi. The tests share
 * the s field, one test server per test instance. finalised summons a Mi at a block centre and
 * then runs the finalisation call; hurtAndWait and caged set up the two stone-related scenarios.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import block.ModBlocks;
import com.mialliance.StandInServer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class MiSpawnTest {
	/**
	 * Reassigned in the middle of one test, so helpers called afterwards act on the new server.
	 */
	StandInServer s = new StandInServer();

	EntityMi finalised(String nbt, SpawnReason reason) {
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 0.5 64 0.5 " + nbt);
		// Runs the finalisation call with the local difficulty at the Mi's own block and the given
		// reason; the last two arguments are null.
		mi.func_213386_a(s.world, s.world.func_175649_E(mi.func_233580_cy_()), reason, null, null);
		return mi;
	}

	Block block(int x, int y, int z) {
		return s.world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	/** A wild Mi at the origin hit by a far player; the call goes out 20 ticks later. */
	void hurtAndWait() {
		// The player stands 60 blocks south, so the hurt Mi is far from its attacker when it
		// calls.
		s.run("player Steve 0 64 -60");
		EntityMi mi = (EntityMi) s.summon("mialliance:mi 0.5 64 0.5 {}");
		s.run("attack Steve " + mi.func_145782_y(), "tick 21");
	}

	@Test
	void finalisationDressesLeadersAndEquipsByWeapon() {
		EntityMi leader = finalised("{PatrolLeader:1b,MissionTypeID:4,HandItems:[{id:\"minecraft:bow\",Count:1b},{}]}", SpawnReason.NATURAL);
		// The name must be a run of non-space characters, a space, then more text.
		assertTrue(leader.func_200200_C_().getString().matches("\\S+ .+"));
		assertSame(Items.field_196205_eu, leader.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		assertEquals(40, leader.func_110143_aJ(), 1e-4);
		assertEquals("Bow", leader.Weapon);
		assertTrue(leader.isPatrolling());
		EntityMi rider = finalised("{MissionTypeID:9,PowerLevel:3,HandItems:[{id:\"mialliance:mistrum_spear\",Count:1b},{}]}", SpawnReason.COMMAND);
		assertEquals("Rider", rider.Weapon);
		assertTrue(rider.func_184187_bx() instanceof EntityLoon);
		assertSame(ModBlocks.MIRIDIUM_PLATING.get().func_199767_j(), rider.func_184582_a(EquipmentSlotType.HEAD).func_77973_b());
		// With mission 9 and power level 3, the rider's two attribute values must be 0.45 and 128.
		assertEquals(0.45, rider.func_233637_b_(Attributes.field_233821_d_), 1e-6);
		assertEquals(128, rider.func_233637_b_(Attributes.field_233819_b_), 1e-6);
		assertTrue(rider.MiridiumArmor);
		assertEquals(25, rider.func_110143_aJ(), 1e-4);
		assertFalse(rider.Peace);
	}

	@Test
	void theCallBreaksMinfestedBlocksOrTurnsThemBack() {
		s.run("setblock 2 64 2 mialliance:minfested_dirt");
		hurtAndWait();
		assertSame(Blocks.field_150350_a, block(2, 64, 2));
		// Breaking the minfested dirt released one extra Mi and dropped one item.
		assertEquals(2, s.all(EntityMi.class).size());
		assertEquals(1, s.all(ItemEntity.class).size());
		// A fresh server with mobGriefing off: the same call must turn the minfested stone back
		// and release nobody.
		s = new StandInServer();
		s.run("gamerule mobGriefing false", "setblock 2 63 2 mialliance:minfested_stone");
		hurtAndWait();
		assertSame(Blocks.field_150348_b, block(2, 63, 2));
		assertEquals(1, s.all(EntityMi.class).size());
	}

	void caged(int x, String nbt) {
		// A 3 by 3 by 3 stone cube with its centre cleared, leaving a one-block cell for the Mi.
		s.run("fill " + (x - 1) + " 63 -1 " + (x + 1) + " 65 1 minecraft:stone", "setblock " + x + " 64 0 minecraft:air");
		s.summon("mialliance:mi " + x + ".5 64 0.5 " + nbt);
	}

	@Test
	void anIdleWildMiHidesInStone() {
		caged(0, "{}");
		// Ticks one at a time, up to 1000 ticks, until no Mi is left.
		for (int i = 0; i < 1000 && !s.all(EntityMi.class).isEmpty(); i++)
			s.run("tick 1");
		assertTrue(s.all(EntityMi.class).isEmpty());
		assertTrue(s.output("blocks -1 63 -1 1 65 1").contains("mialliance:minfested_stone"));
	}

	@Test
	void tameMiAndLeadersNeverHideNorAnyoneWithoutGriefing() {
		caged(0, "{Owner:\"11111111-2222-3333-4444-555555555555\"}");
		caged(10, "{PatrolLeader:1b}");
		// mobGriefing is turned off only after the first two cages have had 300 ticks, so the
		// third Mi is the only one tested without griefing.
		s.run("tick 300", "gamerule mobGriefing false");
		caged(20, "{}");
		s.run("tick 300");
		assertEquals(3, s.all(EntityMi.class).size());
		assertFalse(s.output("blocks -1 63 -1 21 65 1").contains("minfested"));
	}
}
