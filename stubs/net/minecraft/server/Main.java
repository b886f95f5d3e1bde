// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

// The stand-in server: loads the mod, makes an overworld and runs console commands, one a line.
public class Main {
    private final ServerWorld world;
    private final Map<String, ServerPlayerEntity> players = new HashMap<>();

    public Main(ServerWorld world) { this.world = world; }

    /**
     * The game's Main starts a dedicated server from command-line options; this one ignores its
     * arguments, loads the mod into one overworld and runs commands read from standard input until
     * the input ends.
     */
    public static void main(String[] args) throws IOException {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        ModLoader.load();
        Main console = new Main(new ServerWorld());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
            if (!line.isBlank()) console.execute(line);
    }

    // Echoes and runs one command; false (after a one-line error) on bad input.
    public boolean execute(String line) {
        System.out.println("> " + line.trim());
        String[] a = line.trim().split("\\s+", 0);
        try {
            run(a, line.trim());
            return true;
        } catch (IllegalArgumentException e) {
            System.out.println("error: " + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
            e.printStackTrace();
        }
        return false;
    }

    private void run(String[] a, String line) {
        switch (a[0]) {
            case "player": {
                args(a, 5, 5);
                check(!players.containsKey(a[1]), "player exists: " + a[1]);
                ServerPlayerEntity p = new ServerPlayerEntity(world);
                p.setName(a[1]);
                p.func_70012_b(num(a[2]), num(a[3]), num(a[4]), 0, 0);
                world.func_217376_c(p);
                players.put(a[1], p);
                System.out.println("player " + a[1] + " is " + p.func_145782_y());
                break;
            }
            case "give": {
                args(a, 3, 5);
                ServerPlayerEntity p = player(a[1]);
                Item item = get(ForgeRegistries.ITEMS, a[2], "item");
                int count = a.length > 3 ? integer(a[3]) : 1;
                boolean off = a.length > 4 && check(a[4].equals("offhand"), "expected offhand: " + a[4]);
                // Unlike the game's give, which takes larger counts, adds them to the inventory in
                // stacks and drops what does not fit, this one allows only 1 to 64 and overwrites
                // the chosen hand slot.
                check(count >= 1 && count <= 64, "count must be 1 to 64: " + count);
                ItemStack stack = new ItemStack(item, count);
                p.func_184201_a(off ? EquipmentSlotType.OFFHAND : EquipmentSlotType.MAINHAND, stack);
                System.out.println("gave " + stack(stack) + " to " + a[1] + (off ? " (off hand)" : " (main hand)"));
                break;
            }
            case "use": {
                check(a.length == 2 || a.length == 5, "usage: use <player> [<x> <y> <z>]");
                ServerPlayerEntity p = player(a[1]);
                ItemStack held = p.func_184586_b(Hand.MAIN_HAND);
                ActionResultType r = p.func_184811_cZ().func_185141_a(held.func_77973_b()) ? ActionResultType.PASS : a.length == 2 ? held.func_77973_b().func_77659_a(world, p, Hand.MAIN_HAND).func_188397_a()
                    : held.func_77973_b().func_195939_a(new ItemUseContext(p, Hand.MAIN_HAND, pos(a, 2), Direction.UP));
                System.out.println("use: " + r);
                break;
            }
            case "move": {
                args(a, 3, 4);
                ServerPlayerEntity p = player(a[1]);
                float forward = (float) num(a[2]);
                check(forward >= -1 && forward <= 1, "forward must be -1 to 1: " + a[2]);
                p.field_191988_bg = forward;
                if (a.length > 3) p.field_70177_z = (float) num(a[3]);
                System.out.println(a[1] + " moves " + forward + " at yaw " + p.field_70177_z);
                break;
            }
            case "interact": {
                args(a, 3, 3);
                ServerPlayerEntity p = player(a[1]);
                Entity e = entity(a[2]);
                check(e instanceof MobEntity, "entity " + a[2] + " cannot be interacted with");
                System.out.println("interact: " + ((MobEntity) e).func_230254_b_(p, Hand.MAIN_HAND));
                break;
            }
            case "attack": {
                args(a, 3, 3);
                ServerPlayerEntity p = player(a[1]);
                Entity e = entity(a[2]);
                ItemStack held = p.func_184586_b(Hand.MAIN_HAND);
                // Damage is just the held item's value, or 1 bare-handed; the game's player attack
                // also weighs attributes, attack cooldown, critical hits and enchantments.
                float damage = held.func_190926_b() ? 1 : held.func_77973_b().getAttackDamage();
                boolean hit = e.func_70097_a(DamageSource.func_76365_a(p), damage);
                System.out.println("attack: " + (hit ? "hit" : "no effect") + (e instanceof LivingEntity ? ", health " + fmt(((LivingEntity) e).func_110143_aJ()) : ""));
                break;
            }
            case "summon": {
                check(a.length >= 5, "usage: summon <entity> <x> <y> <z> [<nbt>]");
                EntityType<?> type = get(ForgeRegistries.ENTITIES, a[1], "entity");
                double x = num(a[2]), y = num(a[3]), z = num(a[4]);
                String snbt = a.length > 5 ? line.split("\\s+", 6)[5] : null;
                CompoundNBT nbt = snbt == null ? null : JsonToNBT.func_180713_a(snbt);
                Entity e = type.func_200721_a(world);
                check(e != null, "cannot summon " + a[1]);
                if (nbt != null) e.load(nbt);
                e.func_70012_b(x, y, z, e.field_70177_z, e.field_70125_A);
                if (nbt == null && e instanceof MobEntity)
                    ((MobEntity) e).func_213386_a(world, world.func_175649_E(new BlockPos(x, y, z)), SpawnReason.COMMAND, null, null);
                world.func_242417_l(e);
                System.out.println("summoned " + e.func_145782_y());
                break;
            }
            case "setblock": {
                args(a, 5, 5);
                Block b = get(ForgeRegistries.BLOCKS, a[4], "block");
                world.func_180501_a(pos(a, 1), b.func_176223_P(), 3);
                System.out.println("set " + a[1] + " " + a[2] + " " + a[3] + " " + id(ForgeRegistries.BLOCKS, b));
                break;
            }
            case "fill": {
                args(a, 8, 8);
                BlockPos p1 = pos(a, 1), p2 = pos(a, 4);
                Block b = get(ForgeRegistries.BLOCKS, a[7], "block");
                long n = (long) (Math.abs(p1.func_177958_n() - p2.func_177958_n()) + 1) * (Math.abs(p1.func_177956_o() - p2.func_177956_o()) + 1) * (Math.abs(p1.func_177952_p() - p2.func_177952_p()) + 1);
                check(n <= 32768, "too many blocks (over 32768)");
                forEachIn(p1, p2, p -> world.func_180501_a(p, b.func_176223_P(), 3));
                System.out.println("filled " + n + " blocks with " + id(ForgeRegistries.BLOCKS, b));
                break;
            }
            case "data": {
                check(a.length >= 5, "usage: data <x> <y> <z> <nbt>");
                BlockPos p = pos(a, 1);
                CompoundNBT add = JsonToNBT.func_180713_a(line.split("\\s+", 5)[4]);
                TileEntity te = world.func_175625_s(p);
                check(te != null, "no tile entity at " + a[1] + " " + a[2] + " " + a[3]);
                CompoundNBT nbt = te.func_189515_b(new CompoundNBT());
                // Only top-level keys are copied, so a nested compound in the new data replaces
                // the old one whole, whereas the game's data merge combines nested compounds key
                // by key.
                for (String k : add.func_150296_c()) nbt.func_218657_a(k, add.func_74781_a(k));
                te.func_230337_a_(world.func_180495_p(p), nbt);
                te.func_70296_d();
                System.out.println("data: " + te.func_189515_b(new CompoundNBT()));
                break;
            }
            case "biome": {
                args(a, 6, 6);
                Biome.Category c = named(Biome.Category.class, a[5], "biome category");
                world.setBiomeCategory(integer(a[1]), integer(a[2]), integer(a[3]), integer(a[4]), c);
                System.out.println("biome " + c + " from " + a[1] + " " + a[2] + " to " + a[3] + " " + a[4]);
                break;
            }
            case "power": {
                args(a, 5, 5);
                check(a[4].equals("on") || a[4].equals("off"), "expected on or off: " + a[4]);
                world.setPower(pos(a, 1), a[4].equals("on"));
                System.out.println("power " + a[4] + " at " + a[1] + " " + a[2] + " " + a[3]);
                break;
            }
            case "time": {
                args(a, 3, 3);
                check(a[1].equals("set"), "usage: time set <ticks>");
                world.setDayTime(integer(a[2]));
                System.out.println("day time " + world.func_241851_ab());
                break;
            }
            case "difficulty": {
                args(a, 2, 2);
                world.setDifficulty(named(Difficulty.class, a[1], "difficulty"));
                System.out.println("difficulty " + world.func_175659_aa());
                break;
            }
            case "gamerule": {
                args(a, 3, 3);
                check(a[2].equals("true") || a[2].equals("false"), "expected true or false: " + a[2]);
                // Only boolean rules can be set here; the game's gamerule command also sets
                // integer rules and prints the current value when none is given.
                GameRules.BooleanValue v = world.func_82736_K().getRule(a[1]);
                check(v != null, "unknown game rule: " + a[1]);
                v.set(Boolean.parseBoolean(a[2]));
                System.out.println("gamerule " + a[1] + " " + a[2]);
                break;
            }
            case "tick": {
                args(a, 2, 2);
                int n = integer(a[1]);
                check(n >= 0, "tick count must not be negative");
                for (int i = 0; i < n; i++) world.tick();
                System.out.println("ticked " + n + ", game time " + world.func_82737_E());
                break;
            }
            case "list": {
                args(a, 1, 1);
                // The game's list shows online players; here it prints every entity with its id,
                // type, position, health, mount and saved data.
                for (Entity e : world.getEntities()) {
                    StringBuilder s = new StringBuilder().append(e.func_145782_y()).append(' ').append(id(ForgeRegistries.ENTITIES, e.func_200600_R()))
                        .append(' ').append(World.at(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()));
                    if (e instanceof LivingEntity) s.append(" health ").append(fmt(((LivingEntity) e).func_110143_aJ()));
                    if (e.func_184187_bx() != null) s.append(" riding ").append(e.func_184187_bx().func_145782_y());
                    System.out.println(s.append(' ').append(e.save()));
                }
                break;
            }
            case "blocks": {
                args(a, 7, 7);
                forEachIn(pos(a, 1), pos(a, 4), p -> {
                    Block b = world.func_180495_p(p).func_177230_c();
                    if (b != Blocks.field_150350_a) System.out.println(p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p() + " " + id(ForgeRegistries.BLOCKS, b));
                });
                break;
            }
            case "inventory": {
                args(a, 2, 2);
                ServerPlayerEntity p = player(a[1]);
                System.out.println("main hand: " + stack(p.func_184586_b(Hand.MAIN_HAND)));
                System.out.println("off hand: " + stack(p.func_184586_b(Hand.OFF_HAND)));
                for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
                    ItemStack s = p.field_71071_by.func_70301_a(i);
                    if (!s.func_190926_b()) System.out.println("slot " + i + ": " + stack(s));
                }
                break;
            }
            case "render": {
                args(a, 2, 2);
                net.minecraft.client.renderer.entity.EntityRendererManager.renderForStandIn(entity(a[1])).forEach(System.out::println);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown command: " + a[0]);
        }
    }

    private static void args(String[] a, int min, int max) {
        check(a.length >= min && a.length <= max, "wrong number of arguments for " + a[0]);
    }

    private static boolean check(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
        return true;
    }

    private static double num(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw new IllegalArgumentException("not a number: " + s); }
    }

    private static int integer(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new IllegalArgumentException("not an integer: " + s); }
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos((int) Math.floor(num(a[i])), (int) Math.floor(num(a[i + 1])), (int) Math.floor(num(a[i + 2])));
    }

    // Every position of the box between two corners, by x, then y, then z.
    private static void forEachIn(BlockPos p1, BlockPos p2, Consumer<BlockPos> action) {
        for (int x = Math.min(p1.func_177958_n(), p2.func_177958_n()); x <= Math.max(p1.func_177958_n(), p2.func_177958_n()); x++)
            for (int y = Math.min(p1.func_177956_o(), p2.func_177956_o()); y <= Math.max(p1.func_177956_o(), p2.func_177956_o()); y++)
                for (int z = Math.min(p1.func_177952_p(), p2.func_177952_p()); z <= Math.max(p1.func_177952_p(), p2.func_177952_p()); z++)
                    action.accept(new BlockPos(x, y, z));
    }

    private static <E extends Enum<E>> E named(Class<E> type, String name, String what) {
        for (E e : type.getEnumConstants()) if (e.name().equalsIgnoreCase(name)) return e;
        throw new IllegalArgumentException("unknown " + what + ": " + name);
    }

    private static <V> V get(IForgeRegistry<V> reg, String id, String what) {
        V v = reg.getValue(new ResourceLocation(id.contains(":") ? id : "minecraft:" + id));
        check(v != null, "unknown " + what + ": " + id);
        return v;
    }

    private static <V> String id(IForgeRegistry<V> reg, V v) { return String.valueOf(reg.getKey(v)); }

    private ServerPlayerEntity player(String name) {
        ServerPlayerEntity p = players.get(name);
        check(p != null, "unknown player: " + name);
        return p;
    }

    private Entity entity(String id) {
        Entity e = world.func_73045_a(integer(id));
        check(e != null, "unknown entity: " + id);
        return e;
    }

    private static String stack(ItemStack s) {
        return s.func_190926_b() ? "empty" : s.func_190916_E() + " " + id(ForgeRegistries.ITEMS, s.func_77973_b());
    }

    private static String fmt(double d) { return String.format(Locale.ROOT, "%.2f", d); }
}
