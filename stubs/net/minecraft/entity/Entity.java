// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Entity {
    public static Logger field_184243_a = LogManager.getLogger();
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final Random SEEDS = new Random(0);
    private static int nextId;

    private final EntityType<?> type;
    private final int id = ++nextId;
    private UUID uuid;
    public World field_70170_p;
    public Random field_70146_Z;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70138_W;
    public boolean field_70160_al;
    public EntityDataManager field_70180_af;
    protected int ticksExisted;
    protected float fallDistance;
    protected boolean collidedHorizontally;
    private double posX, posY, posZ;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private Entity vehicle;
    private List<Entity> passengers = Collections.emptyList();
    private ITextComponent customName;
    private boolean invulnerable, silent, sneaking, noGravity;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.field_70146_Z = new Random(world != null && world.field_73012_v != null ? world.field_73012_v.nextLong() : SEEDS.nextLong());
        this.uuid = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected void func_70088_a() { }
    public void func_70037_a(CompoundNBT nbt) { }
    public void func_213281_b(CompoundNBT nbt) { }

    /**
     * Only the age count and previous yaw update here, where the game's tick runs baseTick with
     * its fire, water and portal handling.
     */
    public void func_70071_h_() {
        ticksExisted++;
        field_70126_B = field_70177_z;
    }

    /** updateRidden: a passenger's tick, then its vehicle seats it. */
    public void func_70098_U() {
        func_213317_d(new Vector3d(0, 0, 0));
        func_70071_h_();
        if (vehicle != null) vehicle.func_184232_k(this);
    }

    /** remove: marked removed; its riders get off, and it gets off its vehicle. */
    public void func_70106_y() {
        field_70128_L = true;
        for (Entity p : passengers) p.func_184210_p();
        func_184210_p();
    }

    // ---- position and movement
    public void func_70107_b(double x, double y, double z) { posX = x; posY = y; posZ = z; }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = field_70126_B = yaw;
        field_70125_A = pitch;
    }
    public void func_174828_a(BlockPos pos, float yaw, float pitch) { func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch); }
    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
        for (Entity p : passengers) func_184232_k(p);
    }
    public void func_225653_b_(double x, double y, double z) { func_70107_b(x, y, z); }
    public void func_233576_c_(Vector3d pos) { func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c); }
    public Vector3d func_213303_ch() { return new Vector3d(posX, posY, posZ); }
    public BlockPos func_233580_cy_() { return new BlockPos(posX, posY, posZ); }
    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    public double func_226280_cw_() { return posY + func_213348_b(Pose.STANDING, getSize()); }
    public double func_226282_d_(double scale) { return posX + getWidth() * (2.0D * field_70146_Z.nextDouble() - 1.0D) * scale; }
    public double func_226279_cv_() { return posY + getHeight() * field_70146_Z.nextDouble(); }
    public double func_226287_g_(double scale) { return posZ + getWidth() * (2.0D * field_70146_Z.nextDouble() - 1.0D) * scale; }
    public double func_226283_e_(double fraction) { return posY + getHeight() * fraction; }
    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d motion) { this.motion = motion; }
    public void func_213293_j(double x, double y, double z) { motion = new Vector3d(x, y, z); }
    public double func_70092_e(double x, double y, double z) { double dx = posX - x, dy = posY - y, dz = posZ - z; return dx * dx + dy * dy + dz * dz; }
    public double func_70068_e(Entity other) { return func_70092_e(other.posX, other.posY, other.posZ); }
    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_70068_e(other)); }
    public AxisAlignedBB func_174813_aQ() {
        double w = getWidth() / 2;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + getHeight(), posZ + w);
    }
    public float getWidth() { return type == null ? 0.25F : type.getWidth(); }
    public float getHeight() { return type == null ? 0.25F : type.getHeight(); }
    public EntitySize getSize() { return new EntitySize(getWidth(), getHeight()); }

    /** Gravity, a move by motion that stops on solid blocks, and drag; in water (when waterDrag > 0) things sink slowly. */
    protected void physics(double drag, double waterDrag) {
        boolean water = waterDrag > 0 && isInWater();
        if (water) fallDistance = 0;
        Vector3d done = move(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        double g = gravity(), h = water ? waterDrag : drag, v = water ? 0.8D : 0.98D;
        motion = new Vector3d(done.field_72450_a * h, (done.field_72448_b - (water ? Math.min(g, 0.02D) : g)) * v, done.field_72449_c * h);
    }

    protected double gravity() { return func_189652_ae() ? 0.0D : 0.08D; }

    /** Moves by (dx, dy, dz), axis by axis; returns the motion kept (blocked axes become 0). Inside blocks, it climbs out. */
    protected Vector3d move(double dx, double dy, double dz) {
        // Collision here tests whole block cells with solid material, not the block shapes the
        // game's movement uses.
        boolean wasOnGround = field_70122_E;
        field_70122_E = false;
        collidedHorizontally = false;
        if (collides(posX, posY, posZ)) { posY = Math.floor(posY) + 1; return new Vector3d(0, 0, 0); }
        if (dy < 0) {
            for (int l = (int) Math.floor(posY) - 1; l >= (int) Math.floor(posY + dy); l--)
                if (layerSolid(posX, l, posZ)) { dy = 0; posY = l + 1; field_70122_E = true; break; }
        } else if (dy > 0) {
            for (int l = (int) Math.floor(posY + getHeight()); l <= (int) Math.floor(posY + getHeight() + dy); l++)
                if (layerSolid(posX, l, posZ)) { dy = 0; posY = l - getHeight(); break; }
        }
        posY += dy;
        if (dy < 0) fallDistance -= dy;
        if (dx != 0 && collides(posX + dx, posY, posZ)) {
            // Steps up one whole block, and only when stepHeight is at least 1; the game steps any
            // height up to stepHeight.
            if (wasOnGround && field_70138_W >= 1.0F && !collides(posX + dx, Math.floor(posY) + 1, posZ)) posY = Math.floor(posY) + 1;
            else { dx = contact(true, dx); collidedHorizontally = true; }
        }
        posX += dx;
        if (dz != 0 && collides(posX, posY, posZ + dz)) {
            if (wasOnGround && field_70138_W >= 1.0F && !collides(posX, Math.floor(posY) + 1, posZ + dz)) posY = Math.floor(posY) + 1;
            else { dz = contact(false, dz); collidedHorizontally = true; }
        }
        posZ += dz;
        if (field_70122_E) {
            if (fallDistance > 0) func_225503_b_(fallDistance, 1.0F);
            fallDistance = 0;
        }
        return new Vector3d(dx, dy, dz);
    }

    /** How far a blocked move along one axis gets: up to the face of the block it hits (0 if that is not clear). */
    private double contact(boolean xAxis, double d) {
        double p = xAxis ? posX : posZ, w = getWidth() / 2;
        double c = d > 0 ? Math.floor(p + w + d) - w - 1e-7 : Math.floor(p - w + d) + 1 + w + 1e-7;
        double step = d > 0 ? Math.max(0, c - p) : Math.min(0, c - p);
        return step != 0 && !(xAxis ? collides(posX + step, posY, posZ) : collides(posX, posY, posZ + step)) ? step : 0;
    }

    private boolean collides(double x, double y, double z) {
        for (int l = (int) Math.floor(y); l <= (int) Math.floor(y + getHeight() - 1e-7); l++) if (layerSolid(x, l, z)) return true;
        return false;
    }

    private boolean layerSolid(double x, int y, double z) {
        if (field_70170_p == null) return false;
        double w = getWidth() / 2;
        for (int bx = (int) Math.floor(x - w); bx <= (int) Math.floor(x + w - 1e-7); bx++)
            for (int bz = (int) Math.floor(z - w); bz <= (int) Math.floor(z + w - 1e-7); bz++) {
                BlockState s = field_70170_p.func_180495_p(new BlockPos(bx, y, bz));
                if (s != null && s.func_185904_a().func_76220_a()) return true;
            }
        return false;
    }

    /**
     * Only the fluid in the block at the feet counts here, where the game tests fluid across the
     * bounding box each tick.
     */
    public boolean isInWater() { return field_70170_p != null && !field_70170_p.func_204610_c(func_233580_cy_()).func_206888_e(); }

    public boolean func_70028_i(Entity other) { return other == this; }
    public int func_145782_y() { return id; }
    public UUID func_110124_au() { return uuid; }
    /** setUniqueId */
    public void func_184221_a(UUID id) { uuid = id; }
    public EntityType<?> func_200600_R() { return type; }
    public boolean func_70089_S() { return !field_70128_L; }

    // ---- riding
    public boolean func_184218_aH() { return vehicle != null; }
    public Entity func_184187_bx() { return vehicle; }
    public List<Entity> func_184188_bt() { return passengers; }
    public Entity func_184179_bs() { return null; }
    public boolean func_184207_aI() { return !passengers.isEmpty(); }
    public boolean func_184196_w(Entity e) { return passengers.contains(e); }
    public boolean func_184220_m(Entity v) {
        if (v == null || v == vehicle || v == this) return false;
        for (Entity e = v; e != null; e = e.vehicle) if (e == this) return false;
        if (!func_184228_n(v) || !v.func_184219_q(this)) return false;
        if (vehicle != null) func_184210_p();
        vehicle = v;
        List<Entity> l = new ArrayList<>(v.passengers);
        l.add(this);
        v.passengers = Collections.unmodifiableList(l);
        v.func_184232_k(this);
        return true;
    }
    public void func_184210_p() {
        if (vehicle == null) return;
        List<Entity> l = new ArrayList<>(vehicle.passengers);
        l.remove(this);
        vehicle.passengers = Collections.unmodifiableList(l);
        vehicle = null;
    }
    /**
     * The ride cooldown the game also checks is not kept here; only sneaking blocks mounting.
     */
    public boolean func_184228_n(Entity vehicle) { return !sneaking; }
    protected boolean func_184219_q(Entity passenger) { return passengers.isEmpty(); }
    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) passenger.func_70107_b(posX, posY + func_70042_X() + passenger.func_70033_W(), posZ);
    }
    public boolean func_184223_x(Entity other) { return lowestRidden() == other.lowestRidden(); }
    private Entity lowestRidden() { Entity e = this; while (e.vehicle != null) e = e.vehicle; return e; }
    public double func_70042_X() { return getHeight() * 0.75D; }
    public double func_70033_W() { return 0.0D; }
    public boolean func_241845_aY() { return false; }
    public boolean func_241849_j(Entity other) { return other.func_241845_aY() && !func_184223_x(other); }
    public boolean func_70104_M() { return false; }

    // ---- state
    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }
    public void func_174812_G() { func_70106_y(); }
    public boolean func_174814_R() { return silent; }
    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * The source is ignored here; in the game invulnerability does not cover the void or
     * creative-mode players.
     */
    public boolean func_180431_b(DamageSource src) { return invulnerable; }
    public boolean func_70097_a(DamageSource src, float amount) { return false; }
    public void func_70103_a(byte id) { }
    /**
     * One server shared by all entities here; the game returns the server of the entity's world.
     */
    public MinecraftServer func_184102_h() { return SERVER; }
    /**
     * Always null here, so isOnSameTeam below is never true; the game looks the entity up on the
     * scoreboard.
     */
    public Team func_96124_cp() { return null; }
    public boolean func_184191_r(Entity other) { Team t = func_96124_cp(); return t != null && t == other.func_96124_cp(); }
    public void func_145747_a(ITextComponent msg, UUID sender) { }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent && field_70170_p != null) field_70170_p.func_184148_a(null, posX, posY, posZ, sound, func_184176_by(), volume, pitch);
    }
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    public void func_200203_b(ITextComponent name) { customName = name; }
    public ITextComponent getCustomName() { return customName; }
    /** getName: the custom name, else the type's id. */
    public ITextComponent func_200200_C_() { return customName != null ? customName : new StringTextComponent(String.valueOf(type)); }
    public boolean func_175149_v() { return false; }
    /**
     * partialTicks is ignored and the current angles used; the game blends previous and current
     * angles by it.
     */
    public Vector3d func_70676_i(float partialTicks) {
        double p = field_70125_A * Math.PI / 180, y = -field_70177_z * Math.PI / 180;
        return new Vector3d(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public boolean func_233570_aj_() { return field_70122_E; }
    public boolean func_225608_bj_() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public ItemEntity func_199703_a(IItemProvider item) {
        // No empty-stack or client-side check and no pickup delay here; the game returns null in
        // those cases and sets the default delay.
        ItemEntity e = new ItemEntity(field_70170_p, posX, posY, posZ, new ItemStack(item));
        field_70170_p.func_217376_c(e);
        return e;
    }
    public boolean func_205710_ba() { return true; }
    public boolean func_189652_ae() { return noGravity; }
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
    protected float func_213348_b(Pose pose, EntitySize size) { return size.height * 0.85F; }
    protected void func_180429_a(BlockPos pos, BlockState state) { }
    protected boolean func_225502_at_() { return true; }
    public boolean func_184186_bw() { return field_70170_p != null && !field_70170_p.field_72995_K; }
    public void func_184206_a(DataParameter<?> key) { }
    public Entity getEntity() { return this; }

    // ---- saving and loading (the console's list and summon)
    /** Saves: id, Pos, Motion, Rotation, the base state, then the entity's writeAdditional. */
    public CompoundNBT save() {
        // Only part of the game's tags is written; fall distance, fire, air, on-ground and portal
        // cooldown are left out.
        CompoundNBT nbt = new CompoundNBT();
        if (type != null) nbt.func_74778_a("id", String.valueOf(type));
        nbt.func_218657_a("Pos", doubles(posX, posY, posZ));
        nbt.func_218657_a("Motion", doubles(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c));
        nbt.func_218657_a("Rotation", floats(field_70177_z, field_70125_A));
        nbt.func_186854_a("UUID", uuid);
        // Plain text here; the game stores the custom name as JSON text.
        if (customName != null) nbt.func_74778_a("CustomName", customName.getString());
        if (noGravity) nbt.func_74757_a("NoGravity", true);
        if (invulnerable) nbt.func_74757_a("Invulnerable", true);
        writeBase(nbt);
        func_213281_b(nbt);
        return nbt;
    }

    /** Loads: Pos, Motion, Rotation, the base state, then the entity's readAdditional. */
    public void load(CompoundNBT nbt) {
        double[] p = doubles(nbt, "Pos"), m = doubles(nbt, "Motion"), r = doubles(nbt, "Rotation");
        if (p.length == 3) func_70107_b(p[0], p[1], p[2]);
        if (m.length == 3) func_213293_j(m[0], m[1], m[2]);
        if (r.length == 2) func_70012_b(posX, posY, posZ, (float) r[0], (float) r[1]);
        if (nbt.func_186855_b("UUID")) uuid = nbt.func_186857_a("UUID");
        if (nbt.func_74764_b("CustomName")) customName = new StringTextComponent(nbt.func_74779_i("CustomName"));
        noGravity = nbt.func_74767_n("NoGravity");
        invulnerable = nbt.func_74767_n("Invulnerable");
        readBase(nbt);
        func_70037_a(nbt);
    }

    protected void writeBase(CompoundNBT nbt) { }
    protected void readBase(CompoundNBT nbt) { }

    private static ListNBT doubles(double... vs) {
        ListNBT l = new ListNBT();
        CompoundNBT t = new CompoundNBT();
        for (double v : vs) { t.func_74780_a("v", v); l.add(t.func_74781_a("v")); }
        return l;
    }

    private static ListNBT floats(float... vs) {
        ListNBT l = new ListNBT();
        CompoundNBT t = new CompoundNBT();
        for (float v : vs) { t.func_74776_a("v", v); l.add(t.func_74781_a("v")); }
        return l;
    }

    private static double[] doubles(CompoundNBT nbt, String key) {
        if (!(nbt.func_74781_a(key) instanceof ListNBT)) return new double[0];
        ListNBT l = (ListNBT) nbt.func_74781_a(key);
        double[] out = new double[l.size()];
        CompoundNBT t = new CompoundNBT();
        for (int i = 0; i < out.length; i++) { t.func_218657_a("v", l.get(i)); out[i] = t.func_74769_h("v"); }
        return out;
    }

    /**
     * Only class name and id here; the game's text also gives the name, world and coordinates.
     */
    public String toString() { return getClass().getSimpleName() + "#" + id; }
}
