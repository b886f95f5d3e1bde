// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.Block;
import net.minecraft.util.SoundEvent;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;

public class ForgeRegistries {
    public static IForgeRegistry<Block> BLOCKS;
    public static IForgeRegistry<SoundEvent> SOUND_EVENTS;
    public static IForgeRegistry<EntityType<?>> ENTITIES;
    public static IForgeRegistry<Item> ITEMS;
    public static IForgeRegistry<TileEntityType<?>> TILE_ENTITIES;
}
