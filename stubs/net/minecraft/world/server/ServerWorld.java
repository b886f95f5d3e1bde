// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.world.server;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerWorld extends World implements IServerWorld {
    public ServerWorld() { }
    public ServerWorld(RegistryKey<World> dimension) { dimensionKey = dimension; }

    public List<ServerPlayerEntity> func_217369_A() { return alive(ServerPlayerEntity.class); }
    public void func_242417_l(Entity e) {
        func_217376_c(e);
        for (Entity p : e.func_184188_bt()) func_242417_l(p);
    }

    public void tick() {
        gameTime++;
        dayTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(this, TickEvent.Phase.START));
        for (TileEntity te : new ArrayList<>(field_147482_g))
            if (te instanceof ITickableTileEntity && func_175625_s(te.func_174877_v()) == te) ((ITickableTileEntity) te).func_73660_a();
        for (Entity e : getEntities()) {
            if (e.field_70128_L || e.func_184187_bx() != null) continue;
            if (e instanceof MobEntity) ((MobEntity) e).func_70623_bb();
            if (e.field_70128_L) continue;
            e.func_70071_h_();
            tickPassengers(e);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(this, TickEvent.Phase.END));
        for (Iterator<Entity> it = entities.values().iterator(); it.hasNext(); ) {
            Entity e = it.next();
            if (!e.field_70128_L) continue;
            it.remove();
            System.out.println("[entity-] " + e.func_145782_y() + " " + ForgeRegistries.ENTITIES.getKey(e.func_200600_R()));
        }
    }
    private void tickPassengers(Entity vehicle) {
        for (Entity p : new ArrayList<>(vehicle.func_184188_bt())) {
            if (p.field_70128_L || p.func_184187_bx() != vehicle) continue;
            p.func_70098_U();
            tickPassengers(p);
        }
    }
}
