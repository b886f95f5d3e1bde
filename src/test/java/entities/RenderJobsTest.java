/*
 * Checks the render trace StandInServer prints for each vehicle type, covering texture, scale,
 * model, layers and shadow, then the friendly texture picked from the Color tag when tamed.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mialliance.StandInServer;
import org.junit.jupiter.api.Test;

class RenderJobsTest {
	/**
	 * t[4] only matters as empty or not, and t[5] is parsed as the highest Color index that keeps
	 * its own texture.
	 */
	private static final String[][] TYPES = {
		// id, untamed texture, scale, shadow, arm layer, colours with a texture of their own
		{"tonk", "tonk", "3.750 2.250 5.000", "1.00", "arm", "5"},
		{"tonk_turret", "loon", "2.250 1.250 2.250", "1.00", "", "5"},
		{"plane", "loon", "2.000 2.000 4.000", "1.00", "arm", "5"},
		{"submirine", "submirine", "5.000 3.000 10.000", "1.80", "arm", "5"},
		{"mitopia", "submirine", "9.000 3.000 17.000", "1.80", "arm", "3"}}; // no red or black Mitopia
	/**
	 * Indexed by Color from 0 to 6; 0 and 6 both map to the plain loon_friendly texture.
	 */
	private static final String[] COLOURS = {"", "_blue", "_green", "_yellow", "_red", "_black", ""};

	private static String render(StandInServer s, String summon) {
		// Summons, then renders by entity id and returns the printed trace.
		return s.output("render " + s.summon(summon).func_145782_y());
	}

	@Test
	void renderDrawsEachVehicleScaledWithItsTextureAndLayers() {
		StandInServer s = new StandInServer();
		for (String[] t : TYPES) {
			String frame = render(s, "mialliance:" + t[0] + " 0 64 0 {}");
			// The untamed prefix is shared by every type: a 0.999 scale and a 0.001 lift come
			// before the type's own scale.
			assertTrue(frame.contains("texture mialliance:textures/entity/" + t[1] + ".png (blank placeholder)\nscale 0.999 0.999 0.999\ntranslate 0.000 0.001 0.000\nscale " + t[2]
				+ "\nmodel ModelMi\nbox at "), t[0] + ":\n" + frame);
			assertTrue(frame.contains("layer ModelMiGel\nbox at "), frame);
			assertEquals(!t[4].isEmpty(), frame.contains("layer ModelMiArm\nbox at "), frame);
			assertTrue(frame.contains("layer ModelMiHead\nshadow " + t[3] + "\n"), frame);
		}
		// Without the {} tag the turret also draws a head box, and shadow 1.00 still follows.
		String turret = render(s, "mialliance:tonk_turret 0 64 0");
		assertTrue(turret.contains("layer ModelMiHead\nbox at ") && turret.contains("\nshadow 1.00"), turret);
		// A plain Mi has no renderer of its own.
		assertTrue(render(s, "mialliance:mi 0 64 0 {}").contains("no renderer"));
	}

	@Test
	void tameVehiclesWearTheFriendlyTextureOfTheirColour() {
		StandInServer s = new StandInServer();
		s.player("Steve", 0, 64, 0);
		for (String[] t : TYPES)
			for (int c = 0; c < COLOURS.length; c++)
				assertTrue(render(s, "mialliance:" + t[0] + " 0 64 0 {Owner:\"Steve\",Color:" + c + "}")
					.contains("texture mialliance:textures/entity/loon_friendly" + COLOURS[c <= Integer.parseInt(t[5]) ? c : 0] + ".png"), t[0] + " colour " + c);
	}
}
