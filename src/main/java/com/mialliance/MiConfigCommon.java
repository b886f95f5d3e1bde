/*
 * Builds one Forge config spec from static fields, which Java initialises top to bottom, so each
 * define lands in the section pushed just before it. The sections are general, missions, units and
 * rates. Switches default to on via on(), except force_phase_two, and rates default to 1.0 via
 * rate(). SPEC must stay after every field, or any key defined after it is missing from the built
 * spec.
 */
package com.mialliance;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;

/**
 * The common config. Fields are built in the order written, so the push and pop blocks group
 * the keys that follow them.
 */
public class MiConfigCommon {
	/**
	 * Shared by every define below and used only while this class initialises.
	 */
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	static { BUILDER.push("general"); }
	public static final BooleanValue GRIEFING_AGGRESSION = on("griefing_aggression");
	public static final BooleanValue GRIEFING_DESTRUCTION = on("griefing_destruction");
	public static final BooleanValue GRIEFING_FIRE = on("griefing_fire");
	public static final BooleanValue BEACON_RADARS = on("beacon_radars");
	public static final BooleanValue RADIO_NOISE = on("radio_noise");
	/**
	 * The only switch that defaults to off; its comment is written to the config file with the
	 * key.
	 */
	public static final BooleanValue FORCE_PHASE_TWO = BUILDER.comment("Start in phase two").define("force_phase_two", false);

	static { BUILDER.pop().push("missions"); }
	public static final BooleanValue MI_SPAWN = on("mi_spawn");
	public static final BooleanValue MI_SPAWN_AIRSTRIKE = on("mi_spawn_airstrike");
	public static final BooleanValue MI_SPAWN_ARMY = on("mi_spawn_army");
	public static final BooleanValue MI_SPAWN_ASSASSINS = on("mi_spawn_assassins");
	public static final BooleanValue MI_SPAWN_BUILDERS = on("mi_spawn_builders");
	public static final BooleanValue MI_SPAWN_EXPLORERS = on("mi_spawn_explorers");
	public static final BooleanValue MI_SPAWN_GUARDIANS = on("mi_spawn_guardians");
	public static final BooleanValue MI_SPAWN_HUNTERS = on("mi_spawn_hunters");
	public static final BooleanValue MI_SPAWN_MINERS = on("mi_spawn_miners");

	static { BUILDER.pop().push("units"); }
	public static final BooleanValue MI_UNIT_BATTLECRUISER = on("mi_unit_battlecruiser");
	public static final BooleanValue MI_UNIT_BILLOOS = on("mi_unit_billoos");
	public static final BooleanValue MI_UNIT_CARRYMI = on("mi_unit_carrymi");
	public static final BooleanValue MI_UNIT_COMMANDOS = on("mi_unit_commandos");
	public static final BooleanValue MI_UNIT_GUNSLINGERS = on("mi_unit_gunslingers");
	public static final BooleanValue MI_UNIT_INCINERATORS = on("mi_unit_incinerators");
	public static final BooleanValue MI_UNIT_RIDERS = on("mi_unit_riders");
	public static final BooleanValue MI_UNIT_SNIPERS = on("mi_unit_snipers");
	public static final BooleanValue MI_UNIT_SUBMIRINE = on("mi_unit_submirine");
	public static final BooleanValue MI_UNIT_TONKS = on("mi_unit_tonks");
	public static final BooleanValue MI_UNIT_WIZARDS = on("mi_unit_wizards");

	static { BUILDER.pop().push("rates").comment("Multipliers: 2.0 doubles the rate, 0.5 halves it"); }
	public static final DoubleValue MI_SPAWNRATE = rate("mi_spawnrate");
	public static final DoubleValue MI_SPAWNSIZE = rate("mi_spawnsize");
	public static final DoubleValue MI_UPGRADE_TIME = rate("mi_upgrade_time");
	public static final DoubleValue MI_COLONY_GROWTH = rate("mi_colony_growth");
	public static final DoubleValue TUBIAN_SPAWNRATE = rate("tubian_spawnrate");

	public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

	private static BooleanValue on(String key) {
		return BUILDER.define(key, true);
	}

	private static DoubleValue rate(String key) {
		// Defaults to 1.0, and the spec accepts only values from 0.01 to 100. A rate can therefore
		// shrink to a hundredth or grow a hundredfold: for example, 0.01 gives 1% of normal.
		return BUILDER.defineInRange(key, 1.0D, 0.01D, 100.0D);
	}
}
