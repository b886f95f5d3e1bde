/*
 * Reads each of the mod's 16 entity types from a table of expected width, height, classification,
 * fire immunity and tracking range. It builds one entity per type to compare its max health and
 * armour, then summons a Mi to check three more attribute values.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mialliance.StandInServer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EntityTypesTest {
	@Test
	void typesHaveTheirSizeClassFireImmunityRangeAndAttributes() {
		StandInServer server = new StandInServer();
		// id, width, height, MONSTER, fire immune, tracking range, max health, armour
		Object[][] types = {
			{"mi", .7, .7, true, false, 24, 20, 0}, {"loon", .9, .7, true, false, 24, 20, -1},
			{"billoo", 4.8, 2.6, true, false, 24, 60, -1}, {"plane", 1.4, .9, true, false, 24, -1, -1},
			{"tonk", 1.4, .7, true, false, 24, -1, -1}, {"tonk_turret", .9, .7, true, false, 24, 45, 10},
			{"carrymi", 1., 1., true, false, 24, 120, -1}, {"goob", 1.25, 1.25, true, false, 24, 50, -1},
			{"incinerator", 1.25, 1.25, true, true, 24, 85, -1}, {"commando", .8, .8, true, false, 24, 30, -1},
			{"submirine", 2.4, 1.6, true, false, 24, 40, 12}, {"mitopia", 4.8, 1.6, true, true, 24, 140, -1},
			{"torpimi", .35, .35, false, false, 24, 1, -1}, {"bombimi", .45, .45, false, false, 24, 4, -1},
			{"relicoid", .9, 2.6, false, false, 24, -1, -1}, {"legacian", .6, 1.95, false, false, 12, -1, -1}};
		for (Object[] t : types) {
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mialliance", (String) t[0]));
			String id = type.toString();
			assertEquals((double) t[1], type.getWidth(), 1e-6, id);
			assertEquals((double) t[2], type.getHeight(), 1e-6, id);
			// A true flag expects MONSTER; any other value expects MISC.
			assertEquals((boolean) t[3] ? EntityClassification.MONSTER : EntityClassification.MISC, type.getClassification(), id);
			assertEquals(t[4], type.isImmuneToFire(), id);
			assertEquals(t[5], type.getTrackingRange(), id);
			LivingEntity e = (LivingEntity) type.func_200721_a(server.world);
			// Health is compared only when the expected value is positive, while armour is
			// compared from 0 upward, so the Mi's zero armour is checked.
			if ((int) t[6] > 0) assertEquals((int) t[6], e.func_233637_b_(Attributes.field_233818_a_), id);
			if ((int) t[7] >= 0) assertEquals((int) t[7], e.func_233637_b_(Attributes.field_233826_i_), id);
		}
		// A summoned Mi, not one built from its type, must carry the three further values 2, 45
		// and 0.25 for the attributes listed next.
		LivingEntity mi = (LivingEntity) server.summon("mialliance:mi 0 64 0 {}");
		Attribute[] a = {Attributes.field_233823_f_, Attributes.field_233819_b_, Attributes.field_233821_d_};
		double[] v = {2, 45, .25};
		for (int i = 0; i < a.length; i++)
			assertEquals(v[i], mi.func_233637_b_(a[i]), 1e-6);
	}
}
