// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public LivingEntity(EntityType<? extends LivingEntity> type, World world) { super((EntityType<?>) null, (World) null); }
    public float field_191988_bg;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70747_aH;
    public int field_70737_aN;
    public int field_70708_bq;
    public Random func_70681_au() { return null; }
    public float func_110143_aJ() { return 0.0F; }
    public float func_110138_aP() { return 0.0F; }
    public void func_70606_j(float health) { }
    public void func_70691_i(float amount) { }
    public ModifiableAttributeInstance func_110148_a(Attribute attr) { return null; }
    public double func_233637_b_(Attribute attr) { return 0.0D; }
    public boolean func_70644_a(Effect effect) { return false; }
    public boolean func_195064_c(EffectInstance effect) { return false; }
    public LivingEntity func_70643_av() { return null; }
    public void func_70604_c(LivingEntity e) { }
    public int func_142015_aE() { return 0; }
    public LivingEntity func_110144_aD() { return null; }
    public int func_142013_aG() { return 0; }
    public CombatTracker func_110142_aN() { return null; }
    public boolean func_70685_l(Entity e) { return false; }
    public ItemStack func_184582_a(EquipmentSlotType slot) { return null; }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { }
    public boolean func_190630_a(EquipmentSlotType slot) { return false; }
    public ItemStack func_184614_ca() { return null; }
    public ItemStack func_184592_cb() { return null; }
    public ItemStack func_184586_b(Hand hand) { return null; }
    public Hand func_184600_cs() { return null; }
    public boolean func_184587_cr() { return false; }
    public void func_184602_cy() { }
    public void func_184598_c(Hand hand) { }
    public int func_184612_cw() { return 0; }
    public boolean func_233634_a_(Predicate<Item> pred) { return false; }
    public ItemStack func_213356_f(ItemStack weapon) { return null; }
    public void func_181013_g(float yaw) { }
    public void func_70659_e(float speed) { }
    public float func_70689_ay() { return 0.0F; }
    public void func_233629_a_(LivingEntity e, boolean flying) { }
    public boolean func_233643_dh_() { return false; }
    public void func_213361_c(EquipmentSlotType slot) { }
    public void func_70636_d() { }
    public void func_70645_a(DamageSource cause) { }
    protected void func_213337_cE() { }
    public CreatureAttribute func_70668_bt() { return null; }
    public boolean func_70648_aU() { return false; }
    protected float func_189749_co() { return 0.0F; }
    protected SoundEvent func_184601_bQ(DamageSource src) { return null; }
    protected SoundEvent func_184615_bR() { return null; }
    public boolean func_213336_c(LivingEntity target) { return false; }
    protected boolean func_241208_cS_() { return false; }
    public boolean func_184585_cz() { return false; }
}
