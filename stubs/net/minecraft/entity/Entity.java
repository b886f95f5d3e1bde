// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.nbt.CompoundNBT;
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
import net.minecraft.world.World;
import org.apache.logging.log4j.Logger;

public abstract class Entity {
    public Entity(EntityType<?> type, World world) { }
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
    public static Logger field_184243_a;
    protected void func_70088_a() { }
    public void func_70037_a(CompoundNBT nbt) { }
    public void func_213281_b(CompoundNBT nbt) { }
    public void func_70071_h_() { }
    public void func_70106_y() { }
    public void func_70107_b(double x, double y, double z) { }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { }
    public void func_174828_a(BlockPos pos, float yaw, float pitch) { }
    public void func_70634_a(double x, double y, double z) { }
    public void func_225653_b_(double x, double y, double z) { }
    public void func_233576_c_(Vector3d pos) { }
    public Vector3d func_213303_ch() { return null; }
    public BlockPos func_233580_cy_() { return null; }
    public double func_226277_ct_() { return 0.0D; }
    public double func_226278_cu_() { return 0.0D; }
    public double func_226281_cx_() { return 0.0D; }
    public double func_226280_cw_() { return 0.0D; }
    public double func_226282_d_(double scale) { return 0.0D; }
    public double func_226279_cv_() { return 0.0D; }
    public double func_226287_g_(double scale) { return 0.0D; }
    public double func_226283_e_(double fraction) { return 0.0D; }
    public Vector3d func_213322_ci() { return null; }
    public void func_213317_d(Vector3d motion) { }
    public void func_213293_j(double x, double y, double z) { }
    public double func_70092_e(double x, double y, double z) { return 0.0D; }
    public double func_70068_e(Entity other) { return 0.0D; }
    public float func_70032_d(Entity other) { return 0.0F; }
    public AxisAlignedBB func_174813_aQ() { return null; }
    public boolean func_70028_i(Entity other) { return false; }
    public int func_145782_y() { return 0; }
    public UUID func_110124_au() { return null; }
    public EntityType<?> func_200600_R() { return null; }
    public boolean func_70089_S() { return false; }
    public boolean func_184218_aH() { return false; }
    public Entity func_184187_bx() { return null; }
    public List<Entity> func_184188_bt() { return null; }
    public Entity func_184179_bs() { return null; }
    public boolean func_184207_aI() { return false; }
    public boolean func_184196_w(Entity e) { return false; }
    public boolean func_184220_m(Entity vehicle) { return false; }
    public void func_184210_p() { }
    public boolean func_184228_n(Entity vehicle) { return false; }
    protected boolean func_184219_q(Entity passenger) { return false; }
    public void func_184232_k(Entity passenger) { }
    public boolean func_184223_x(Entity other) { return false; }
    public double func_70042_X() { return 0.0D; }
    public double func_70033_W() { return 0.0D; }
    public boolean func_241845_aY() { return false; }
    public boolean func_241849_j(Entity other) { return false; }
    public boolean func_70104_M() { return false; }
    public Direction func_174811_aO() { return null; }
    public void func_174812_G() { }
    public boolean func_174814_R() { return false; }
    public void func_184224_h(boolean invulnerable) { }
    public boolean func_180431_b(DamageSource src) { return false; }
    public boolean func_70097_a(DamageSource src, float amount) { return false; }
    public void func_70103_a(byte id) { }
    public MinecraftServer func_184102_h() { return null; }
    public Team func_96124_cp() { return null; }
    public boolean func_184191_r(Entity other) { return false; }
    public void func_145747_a(ITextComponent msg, UUID sender) { }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }
    public SoundCategory func_184176_by() { return null; }
    public void func_200203_b(ITextComponent name) { }
    public boolean func_175149_v() { return false; }
    public Vector3d func_70676_i(float partialTicks) { return null; }
    public boolean func_233570_aj_() { return false; }
    public boolean func_225608_bj_() { return false; }
    public ItemEntity func_199703_a(IItemProvider item) { return null; }
    public boolean func_205710_ba() { return false; }
    public boolean func_189652_ae() { return false; }
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
    protected float func_213348_b(Pose pose, EntitySize size) { return 0.0F; }
    protected void func_180429_a(BlockPos pos, BlockState state) { }
    protected boolean func_225502_at_() { return false; }
    public boolean func_184186_bw() { return false; }
    public void func_184206_a(DataParameter<?> key) { }
    public Entity getEntity() { return null; }
}
