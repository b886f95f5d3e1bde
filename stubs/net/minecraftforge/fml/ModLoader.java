// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.IModBusEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

// Stand-in mod loader: constructs the @Mod class and fires the load-time events on its bus (once per JVM).
public class ModLoader {
    public static class ModInfo {
        public final String modId;
        public final Object mod;
        ModInfo(String modId, Object mod) { this.modId = modId; this.mod = mod; }
    }

    private static ModInfo loaded;

    public static ModInfo load() { return load(findModClass()); }

    public static synchronized ModInfo load(String modClassName) {
        // Only one mod can be loaded per JVM in this stub, so a different class name throws,
        // unlike Forge, which loads every mod it discovers.
        if (loaded != null) {
            if (!loaded.mod.getClass().getName().equals(modClassName)) throw new IllegalStateException("another mod is loaded: " + loaded.modId);
            return loaded;
        }
        ClassLoader cl = loader();
        try {
            for (String vanilla : new String[] { "net.minecraft.block.Blocks", "net.minecraft.item.Items", "net.minecraft.util.SoundEvents", "net.minecraft.entity.EntityType" })
                Class.forName(vanilla, true, cl);
            Class<?> c = Class.forName(modClassName, false, cl);
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) throw new IllegalArgumentException(modClassName + " is not annotated @Mod");
            IEventBus bus = new EventBus(IModBusEvent.class);
            FMLJavaModLoadingContext.setModEventBus(bus);
            Object instance = c.getDeclaredConstructor().newInstance();
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
            // Only config files that already exist are read, and only COMMON ones; Forge also
            // reads CLIENT configs from the config folder and writes a default file when one is
            // missing.
            for (ModConfig config : ModLoadingContext.get().configs) {
                Path file = Paths.get("config", mod.value() + "-" + config.getType().name().toLowerCase() + ".toml");
                if (config.getType() == ModConfig.Type.COMMON && Files.exists(file)) config.getSpec().load(file);
            }
            bus.post(new EntityAttributeCreationEvent());
            bus.post(new FMLCommonSetupEvent());
            // This stub always posts client setup, whereas Forge fires FMLClientSetupEvent only on
            // the physical client.
            bus.post(new FMLClientSetupEvent());
            return loaded = new ModInfo(mod.value(), instance);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("cannot load mod " + modClassName, e);
        }
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ModLoader.class.getClassLoader();
    }

    // The first class annotated @Mod in the directory entries of the class path (host packages skipped).
    static String findModClass() {
        ClassLoader cl = loader();
        try {
            for (URL url : Collections.list(cl.getResources(""))) {
                if (!url.getProtocol().equals("file")) continue;
                Path root = Paths.get(url.toURI());
                List<String> names;
                try (Stream<Path> files = Files.walk(root)) {
                    names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                        .filter(n -> n.endsWith(".class") && !n.contains("-") && !n.startsWith("net/minecraft") && !n.startsWith("com/mojang"))
                        .sorted().collect(Collectors.toList());
                }
                for (String n : names) {
                    String name = n.substring(0, n.length() - 6).replace('/', '.');
                    try {
                        if (Class.forName(name, false, cl).isAnnotationPresent(Mod.class)) return name;
                    } catch (Throwable e) { }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot scan the class path", e);
        }
        throw new IllegalStateException("no @Mod class on the class path");
    }
}
