package com.mialliance;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import block.ModBlocks;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class MiAllianceTest {
	/**
	 * Keeps the registry values whose key's func_110624_b equals MiAlliance.MODID, which leaves
	 * only this mod's entries.
	 */
	private static <V> List<V> own(IForgeRegistry<V> registry) {
		return registry.getValues().stream().filter(v -> registry.getKey(v).func_110624_b().equals(MiAlliance.MODID)).collect(Collectors.toList());
	}

	@Test
	void loadingRegistersEverythingAndTheOverworldTickRunsTheSpawners() throws Exception {
		StandInServer server = new StandInServer();
		// Each public RegistryObject field must be registered under its own name in lower case;
		// for example, a field MI_RADAR must give the key path "mi_radar".
		for (Field f : ModBlocks.class.getFields())
			if (f.getType() == RegistryObject.class)
				assertEquals(f.getName().toLowerCase(), ForgeRegistries.BLOCKS.getKey((Block) ((RegistryObject<?>) f.get(null)).get()).func_110623_a());
		assertTrue(own(ForgeRegistries.BLOCKS).size() >= 66);
		assertNotNull(ForgeRegistries.ITEMS.getValue(new net.minecraft.util.ResourceLocation(MiAlliance.MODID, "miridium_pistol")));
		assertEquals(16, own(ForgeRegistries.ENTITIES).size());
		for (EntityType<?> type : own(ForgeRegistries.ENTITIES))
			assertNotNull(type.func_200721_a(server.world), type.toString());
		List<TileEntityType<?>> tileTypes = own(ForgeRegistries.TILE_ENTITIES);
		assertEquals(31, tileTypes.size());
		int x = 0;
		// Each tile type's first valid block is placed two blocks further along x at y 70, so that
		// no two placements overlap, and the tile entity it creates must write its own registry
		// key as "id".
		for (TileEntityType<?> type : tileTypes) {
			BlockPos pos = new BlockPos(x += 2, 70, 0);
			server.world.func_180501_a(pos, type.validBlocks.iterator().next().func_176223_P(), 3);
			TileEntity te = server.world.func_175625_s(pos);
			assertEquals(ForgeRegistries.TILE_ENTITIES.getKey(type).toString(), te.func_189515_b(new CompoundNBT()).func_74779_i("id"));
		}
		MiAlliance mod = StandInServer.mod();
		// Both countdowns start from 500 so that a single tick is easy to see; the constructor had
		// parked them at 1,000,000.
		mod.squadSpawner.nextTick = 500;
		mod.tubianSpawner.nextTick = 500;
		server.run("tick 1");
		assertEquals(499, mod.squadSpawner.nextTick);
		assertEquals(499, mod.tubianSpawner.nextTick);
		// A separate world built from World.field_234919_h_ ticks without touching either
		// countdown, which stays at 499.
		new ServerWorld(World.field_234919_h_).tick();
		assertEquals(499, mod.squadSpawner.nextTick);
		assertEquals(499, mod.tubianSpawner.nextTick);
	}
}
