// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.CooldownTracker;
import net.minecraft.stats.Stat;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public PlayerEntity(World world) { super((EntityType<? extends LivingEntity>) null, (World) null); }
    public PlayerInventory field_71071_by;
    public PlayerAbilities field_71075_bZ;
    public boolean func_184812_l_() { return false; }
    public CooldownTracker func_184811_cZ() { return null; }
    public void func_71029_a(Stat<?> stat) { }
}
