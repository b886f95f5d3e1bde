package com.mialliance;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.Main;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;

/**
 * Test helper: the stand-in server as a user drives it. The mod is loaded once per JVM as the
 * loader does; every instance is a fresh, seeded overworld with its own console. The mod's spawners are
 * held back unless a test sets their countdowns.
 */
public final class StandInServer {
	public final ServerWorld world;
	public final Main console;

	public StandInServer() {
		MiAlliance mod = mod();
		mod.squadSpawner.nextTick = 1_000_000;
		mod.squadSpawner.spawnCheck = 1_000_000;
		mod.tubianSpawner.nextTick = 1_000_000;
		world = new ServerWorld();
		// One seed for every test world (entities draw their own seeds from it), so that a run
		// does not depend on luck.
		world.field_73012_v.setSeed(20161);
		console = new Main(world);
	}

	public static MiAlliance mod() {
		return (MiAlliance) ModLoader.load().mod;
	}

	/** Runs console commands; each must succeed. */
	public void run(String... lines) {
		for (String line : lines)
			assertTrue(console.execute(line), line);
	}

	/** Runs a command and returns the entity it added last. */
	public Entity summon(String args) {
		int before = world.getEntities().stream().mapToInt(Entity::func_145782_y).max().orElse(0);
		run("summon " + args);
		return world.getEntities().stream().filter(e -> e.func_145782_y() > before).findFirst().orElseThrow();
	}

	public PlayerEntity player(String name, int x, int y, int z) {
		run("player " + name + " " + x + " " + y + " " + z);
		return all(PlayerEntity.class).stream().filter(p -> p.func_200200_C_().getString().equals(name)).findFirst().orElseThrow();
	}

	/** Runs world ticks until done holds (checked before each tick), at most max; returns done. */
	public boolean tickUntil(int max, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) world.tick();
		return done.getAsBoolean();
	}

	public <T extends Entity> List<T> all(Class<T> type) {
		return world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	/** What the commands print to standard output. */
	public String output(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			run(lines);
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}
}
