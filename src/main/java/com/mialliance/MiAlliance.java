/*
 * Wires the mod into Forge at construction and keeps the two spawners as fields of this instance,
 * so their countdowns live as long as the mod object does. Static handlers run on the mod bus: one
 * gives sixteen entity types their attributes, the other binds five renderers on client setup. The
 * single instance handler runs on the Forge bus and acts only on the server overworld's
 * end-of-tick phase.
 */
package com.mialliance;

import block.ModBlocks;
import block.ModTileEntities;

import entities.*;

import item.ModItems;

import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: attaches every register and the static listeners to the mod bus, registers
 * the common config and runs the two special spawners on each overworld tick (the Forge bus).
 */
@Mod(MiAlliance.MODID)
public class MiAlliance {
	public static final String MODID = "mialliance";

	/**
	 * Instance fields, so the countdowns inside each spawner carry over from one tick to the next.
	 */
	public final MiSquadSpawner squadSpawner = new MiSquadSpawner();
	public final TubianSpawner tubianSpawner = new TubianSpawner();

	public MiAlliance() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ModBlocks.BLOCKS.register(bus);
		ModItems.ITEMS.register(bus);
		ModSounds.SOUNDS.register(bus);
		ModEntities.register(bus);
		ModTileEntities.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MiConfigCommon.SPEC);
		// Registering the Class object subscribes only its static handlers, onAttributes and
		// onClientSetup. The instance method onWorldTick is picked up by the next line instead.
		bus.register(MiAlliance.class);
		// The Forge bus, where world tick events are posted; registering the object subscribes its
		// non-static handlers only.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public static void onAttributes(EntityAttributeCreationEvent event) {
		// The attribute event fires after the registries are filled, so get() is valid here. Each
		// type receives the completed builder from its own createAttributes.
		event.put(ModEntities.MI.get(), EntityMi.createAttributes().func_233813_a_());
		event.put(ModEntities.LOON.get(), EntityLoon.createAttributes().func_233813_a_());
		event.put(ModEntities.BILLOO.get(), EntityBilloo.createAttributes().func_233813_a_());
		event.put(ModEntities.PLANE.get(), EntityPlane.createAttributes().func_233813_a_());
		event.put(ModEntities.TONK.get(), EntityTonk.createAttributes().func_233813_a_());
		event.put(ModEntities.TONK_TURRET.get(), EntityTonkTurret.createAttributes().func_233813_a_());
		event.put(ModEntities.CARRYMI.get(), EntityCarrymi.createAttributes().func_233813_a_());
		event.put(ModEntities.GOOB.get(), EntityGoob.createAttributes().func_233813_a_());
		event.put(ModEntities.INCINERATOR.get(), EntityIncinerator.createAttributes().func_233813_a_());
		event.put(ModEntities.COMMANDO.get(), EntityCommando.createAttributes().func_233813_a_());
		event.put(ModEntities.SUBMIRINE.get(), EntitySubmirine.createAttributes().func_233813_a_());
		event.put(ModEntities.MITOPIA.get(), EntityMitopiaClass.createAttributes().func_233813_a_());
		event.put(ModEntities.TORPIMI.get(), EntityTorpimi.createAttributes().func_233813_a_());
		event.put(ModEntities.BOMBIMI.get(), EntityBombimi.createAttributes().func_233813_a_());
		event.put(ModEntities.RELICOID.get(), EntityRelicoid.createAttributes().func_233813_a_());
		event.put(ModEntities.LEGACIAN.get(), EntityLegacian.createAttributes().func_233813_a_());
	}

	/**
	 * The spawners only test their countdowns, so they are counted down here, once per overworld
	 * tick, before each call.
	 */
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		// WorldTickEvent fires in both START and END phases for every loaded world on both sides,
		// so this filter leaves one call per tick for the server overworld only.
		if (event.phase != TickEvent.Phase.END || event.world.field_72995_K || event.world.func_234923_W_() != World.field_234918_g_)
			return;
		// The cast relies on the client-side check above, since a server-side world here is a
		// ServerWorld.
		ServerWorld world = (ServerWorld) event.world;
		// False on peaceful difficulty. It is passed as the first flag to each spawner, while the
		// second is always true.
		boolean hostiles = world.func_175659_aa() != Difficulty.PEACEFUL;
		// Decremented before the call, so a countdown at 1 becomes 0 and that same call sees it
		// reach zero. Only the squad spawner also has spawnCheck counted down.
		--squadSpawner.nextTick;
		--squadSpawner.spawnCheck;
		squadSpawner.func_230253_a_(world, hostiles, true);
		// The tubian spawner has only nextTick counted down, once per overworld tick.
		--tubianSpawner.nextTick;
		tubianSpawner.func_230253_a_(world, hostiles, true);
	}

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// Runs on the client only. The five types listed get their own renderers, and no other
		// type is bound here.
		RenderingRegistry.registerEntityRenderingHandler(ModEntities.MITOPIA.get(), RenderMitopiaClass::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntities.PLANE.get(), RenderPlane::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntities.SUBMIRINE.get(), RenderSubmirine::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntities.TONK.get(), RenderTonk::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntities.TONK_TURRET.get(), RenderTonkTurret::new);
	}
}
