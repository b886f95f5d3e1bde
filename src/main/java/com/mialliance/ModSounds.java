/*
 * Registers 35 sound events through a deferred register that MiAlliance attaches to the mod event
 * bus, so none exist until the registry event runs. sound() builds every event, using its id both
 * as the registry name and as the sound's location under the mod id. Playing an event looks up a
 * sound definition under that same key, for example mialliance:mi_call for MI_CALL.
 */
package com.mialliance;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's sound events, each registered under its own id. get() returns the one registered
 * instance, so sounds may be compared by identity.
 */
public class ModSounds {
	/**
	 * Holds each event only as a supplier until the register is attached and the registry event
	 * fires.
	 */
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MiAlliance.MODID);

	/**
	 * Ids are kept in alphabetical order and grouped by prefix; a new id must not repeat one
	 * already registered here.
	 */
	public static final RegistryObject<SoundEvent> CHATTER_ASSASSIN = sound("chatter_assassin");
	public static final RegistryObject<SoundEvent> CHATTER_BEACON = sound("chatter_beacon");
	public static final RegistryObject<SoundEvent> CHATTER_BILLOO = sound("chatter_billoo");
	public static final RegistryObject<SoundEvent> CHATTER_BUILD = sound("chatter_build");
	public static final RegistryObject<SoundEvent> CHATTER_CARRIER = sound("chatter_carrier");
	public static final RegistryObject<SoundEvent> CHATTER_EMERGENCY = sound("chatter_emergency");
	public static final RegistryObject<SoundEvent> CHATTER_EXPLORE = sound("chatter_explore");
	public static final RegistryObject<SoundEvent> CHATTER_HUNT = sound("chatter_hunt");
	public static final RegistryObject<SoundEvent> CHATTER_MINERS = sound("chatter_miners");
	public static final RegistryObject<SoundEvent> CHATTER_NIGHT = sound("chatter_night");
	public static final RegistryObject<SoundEvent> CHATTER_PLANES = sound("chatter_planes");
	public static final RegistryObject<SoundEvent> CHATTER_RADAR = sound("chatter_radar");
	public static final RegistryObject<SoundEvent> CHATTER_STATIC = sound("chatter_static");
	public static final RegistryObject<SoundEvent> CHATTER_SUBMARINE = sound("chatter_submarine");
	public static final RegistryObject<SoundEvent> MI_ALERT = sound("mi_alert");
	public static final RegistryObject<SoundEvent> MI_AMBIENT = sound("mi_ambient");
	public static final RegistryObject<SoundEvent> MI_ATTACK = sound("mi_attack");
	public static final RegistryObject<SoundEvent> MI_CALL = sound("mi_call");
	public static final RegistryObject<SoundEvent> MI_DEATH = sound("mi_death");
	public static final RegistryObject<SoundEvent> MI_GRENADE = sound("mi_grenade");
	public static final RegistryObject<SoundEvent> MI_HURT = sound("mi_hurt");
	public static final RegistryObject<SoundEvent> MI_OPENING = sound("mi_opening");
	public static final RegistryObject<SoundEvent> MI_REINFORCE = sound("mi_reinforce");
	public static final RegistryObject<SoundEvent> MI_RETREAT = sound("mi_retreat");
	public static final RegistryObject<SoundEvent> MI_SURRENDER = sound("mi_surrender");
	public static final RegistryObject<SoundEvent> MI_YES = sound("mi_yes");
	/**
	 * The music_ entries are registered like every other sound event, and nothing in this code
	 * gives them a category of their own.
	 */
	public static final RegistryObject<SoundEvent> MUSIC_HUNT = sound("music_hunt");
	public static final RegistryObject<SoundEvent> MUSIC_MORTAR = sound("music_mortar");
	public static final RegistryObject<SoundEvent> MUSIC_NOTE = sound("music_note");
	public static final RegistryObject<SoundEvent> MUSIC_THREAT = sound("music_threat");
	public static final RegistryObject<SoundEvent> SFX_TRANSCEIVER = sound("sfx_transceiver");
	public static final RegistryObject<SoundEvent> TACTIC_CHARGE = sound("tactic_charge");
	public static final RegistryObject<SoundEvent> TACTIC_FORMATION = sound("tactic_formation");
	public static final RegistryObject<SoundEvent> TACTIC_REGROUP = sound("tactic_regroup");
	public static final RegistryObject<SoundEvent> TONK_DRIVE = sound("tonk_drive");

	/**
	 * The lambda captures id, so the SoundEvent is created at registration with the location
	 * mialliance:<id>, the same name DeferredRegister registers it under.
	 */
	private static RegistryObject<SoundEvent> sound(String id) {
		return SOUNDS.register(id, () -> new SoundEvent(new ResourceLocation(MiAlliance.MODID, id)));
	}
}
