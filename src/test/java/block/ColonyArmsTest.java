package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import entities.EntityMi;
import entities.ModEntities;
import item.ModItems;
import java.util.List;
import java.util.Set;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class ColonyArmsTest {
	private static StandInServer colony(String otherCore) {
		StandInServer s = new StandInServer();
		s.run("setblock 0 64 0 mialliance:mi_core", "setblock 10 64 0 mialliance:mi_core", "data 10 64 0 " + otherCore,
				"data 0 64 0 {Center:1b,Resources:200}");
		return s;
	}

	private static TileEntityCore core(StandInServer s) {
		return (TileEntityCore) s.world.func_175625_s(new BlockPos(0, 64, 0));
	}

	@Test
	void spawnGoalSendsTwoOrThreeBuildersToTheColonyCores() {
		StandInServer s = colony("{}");
		s.run("tick 202");
		List<EntityMi> mis = s.all(EntityMi.class);
		assertTrue(mis.size() == 2 || mis.size() == 3, "spawned " + mis.size());
		for (EntityMi mi : mis) {
			assertSame(ModEntities.MI.get(), mi.func_200600_R());
			assertEquals("Colony", mi.Objective);
			assertEquals("Build", mi.MissionType);
			assertTrue(Set.of(new BlockPos(0, 64, 0), new BlockPos(10, 64, 0)).contains(mi.ObjectiveTarget));
		}
		assertEquals(200 - 30 * mis.size(), core(s).Resources);
	}

	@Test
	void aMissingSpecialUnitOfACoreTypeIsBuiltAloneFirst() {
		StandInServer s = colony("{Type:10}");
		s.run("tick 202");
		assertEquals(List.of(ModEntities.TONK.get(), ModEntities.TONK_TURRET.get()),
				s.all(EntityMi.class).stream().map(EntityMi::func_200600_R).collect(java.util.stream.Collectors.toList()));
		assertEquals("Colony", s.all(EntityMi.class).get(0).Objective);
		assertEquals(200 - 45 - 30, core(s).Resources);
	}

	@Test
	void armGoalGivesMiridiumWeaponsAndPlatingFromAType13Core() {
		StandInServer s = colony("{Type:13,StructureAdds:1}");
		EntityMi armed = null;
		for (int i = 0; i < 100 && armed == null; i++) {
			// Goal 0 picks growth (spawn or arm) for sure only while the colony has at most one
			// Mi (2 cores: Chess >= 0.5 + (6 - Mi) / 10). With more, it may expand and then
			// upgrade a new core to type 1 or 2, which arms Mi with a spear, bow or pickaxe.
			// Keeping one unarmed Mi leaves type 13 the only weapon core.
			s.all(EntityMi.class).stream().skip(1).forEach(EntityMi::func_70106_y);
			s.run("data 0 64 0 {Resources:150}", "tick 101");
			armed = s.all(EntityMi.class).stream().filter(mi -> mi.Weapon != "").findFirst().orElse(null);
		}
		assertNotNull(armed);
		assertTrue(armed.Weapon == "SpearMiridium" || armed.Weapon == "Pistol", armed.Weapon);
		assertTrue(armed.func_184614_ca().func_77973_b() == ModItems.MIRIDIUM_SPEAR.get()
				|| armed.func_184592_cb().func_77973_b() == ModItems.MIRIDIUM_PISTOL.get());
		assertTrue(armed.MiridiumArmor);
	}
}
