// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public MobEntity(EntityType<? extends MobEntity> type, World world) { super((EntityType<? extends LivingEntity>) null, (World) null); }
    public GoalSelector field_70714_bg;
    public GoalSelector field_70715_bh;
    public PathNavigator field_70699_by;
    public JumpController field_70767_i;
    public int field_70728_aV;
    public static AttributeModifierMap.MutableAttribute func_233666_p_() { return null; }
    protected void func_184651_r() { }
    protected PathNavigator func_175447_b(World world) { return null; }
    public PathNavigator func_70661_as() { return null; }
    public LookController func_70671_ap() { return null; }
    public MovementController func_70605_aq() { return null; }
    public JumpController func_70683_ar() { return null; }
    public EntitySenses func_70635_at() { return null; }
    public LivingEntity func_70638_az() { return null; }
    public void func_70624_b(LivingEntity target) { }
    public void func_70625_a(Entity e, float maxYaw, float maxPitch) { }
    public void func_213395_q(boolean aggro) { }
    public boolean func_110167_bD() { return false; }
    public boolean func_82171_bF() { return false; }
    public void func_70656_aK() { }
    public void func_184642_a(EquipmentSlotType slot, float chance) { }
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data, CompoundNBT tag) { return null; }
    public void func_70623_bb() { }
    public boolean func_213397_c(double distSqToPlayer) { return false; }
    public boolean func_104002_bU() { return false; }
    public boolean func_213392_I() { return false; }
    public int func_70627_aG() { return 0; }
    protected SoundEvent func_184639_G() { return null; }
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return null; }
    public boolean func_184652_a(PlayerEntity player) { return false; }
    public boolean func_230280_a_(ShootableItem item) { return false; }
}
