// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.util.SoundEvent;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;

public class ForgeRegistries {
    public static IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
    public static IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>();
    public static IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>();
}
