// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) { return null; }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) { return null; }
    public void register(IEventBus bus) { }
}
