// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private static final EquipmentSlotType[] HANDS = {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND};
    private static final EquipmentSlotType[] ARMOR = {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD};
    public float field_191988_bg;
    public float moveStrafing;
    public float field_70761_aq;
    public float field_70760_ar;
    public float field_70759_as;
    public float field_70747_aH;
    public int field_70737_aN;
    public int field_70708_bq;
    protected int deathTime;
    protected boolean isJumping;
    private final Map<Attribute, ModifiableAttributeInstance> attributes;
    private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final CombatTracker combatTracker = new CombatTracker(this);
    private float health, aiMoveSpeed;
    private boolean dead;
    private LivingEntity revengeTarget, lastAttacked;
    private int revengeTimer, lastAttackedTime, jumpTicks, useTicks;
    private Hand activeHand;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_(type);
        attributes = map == null ? new HashMap<>() : map.createInstances();
        health = func_110138_aP();
        field_70138_W = 0.6F;
    }

    public Random func_70681_au() { return field_70146_Z; }

    // ---- health and attributes
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
    public void func_70691_i(float amount) { if (health > 0) func_70606_j(health + amount); }
    public ModifiableAttributeInstance func_110148_a(Attribute attr) { return attributes.computeIfAbsent(attr, ModifiableAttributeInstance::new); }
    public double func_233637_b_(Attribute attr) { return func_110148_a(attr).func_111126_e(); }
    public boolean func_233643_dh_() { return health <= 0.0F; }
    public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    // ---- effects
    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }
    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = effects.get(effect.func_188419_a());
        if (old == null || effect.func_76458_c() > old.func_76458_c() || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() > old.func_76459_b())
            effects.put(effect.func_188419_a(), effect);
        return true;
    }
    private int amp(Effect e) { EffectInstance i = effects.get(e); return i == null ? -1 : i.func_76458_c(); }

    // ---- combat
    public LivingEntity func_70643_av() { return revengeTarget; }
    public void func_70604_c(LivingEntity e) { revengeTarget = e; revengeTimer = ticksExisted; }
    public int func_142015_aE() { return revengeTimer; }
    public LivingEntity func_110144_aD() { return lastAttacked; }
    public int func_142013_aG() { return lastAttackedTime; }
    public CombatTracker func_110142_aN() { return combatTracker; }

    /** canEntityBeSeen: no solid block on the line between the eyes. */
    public boolean func_70685_l(Entity e) {
        // Samples about four points per block along the eye line and fails on any block whose
        // material is solid, so a slab blocks its whole cell, while the game ray-traces against
        // block collision shapes instead. For eyes 2.5 apart, n is 11 and points 1 to 10 are
        // tested.
        double x = func_226277_ct_(), y = func_226280_cw_(), z = func_226281_cx_();
        double dx = e.func_226277_ct_() - x, dy = e.func_226280_cw_() - y, dz = e.func_226281_cx_() - z;
        int n = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
        for (int i = 1; i < n; i++) {
            BlockPos p = new BlockPos(x + dx * i / n, y + dy * i / n, z + dz * i / n);
            if (field_70170_p.func_180495_p(p).func_185904_a().func_76220_a()) return false;
        }
        return true;
    }

    public boolean func_70097_a(DamageSource src, float amount) {
        if (func_180431_b(src) || field_70170_p.field_72995_K || dead || func_233643_dh_()) return false;
        Entity attacker = src.func_76346_g();
        if (amount > 0 && attacker != null && func_184585_cz()) {
            Vector3d look = func_70676_i(1.0F);
            if ((attacker.func_226277_ct_() - func_226277_ct_()) * look.field_72450_a + (attacker.func_226281_cx_() - func_226281_cx_()) * look.field_72449_c > 0) {
                func_184185_a(SoundEvents.field_187767_eL, 1.0F, pitch());
                return false;
            }
        }
        amount *= 1.0F - (float) Math.min(20.0D, func_233637_b_(Attributes.field_233826_i_)) / 25.0F;
        if (func_70644_a(Effects.field_76429_m)) amount *= Math.max(0.0F, 1.0F - 0.2F * (amp(Effects.field_76429_m) + 1));
        field_70737_aN = 10;
        if (attacker instanceof LivingEntity) {
            func_70604_c((LivingEntity) attacker);
            ((LivingEntity) attacker).lastAttacked = this;
            ((LivingEntity) attacker).lastAttackedTime = attacker.ticksExisted;
        }
        if (attacker != null) knockBack(0.4F, attacker.func_226277_ct_() - func_226277_ct_(), attacker.func_226281_cx_() - func_226281_cx_());
        combatTracker.func_76335_a(src, health, amount);
        func_70606_j(health - amount);
        if (func_233643_dh_()) func_70645_a(src);
        else { SoundEvent s = func_184601_bQ(src); if (s != null) func_184185_a(s, 1.0F, pitch()); }
        return true;
    }

    private void knockBack(float strength, double dx, double dz) {
        strength *= 1.0D - func_233637_b_(Attributes.field_233820_c_);
        double len = Math.sqrt(dx * dx + dz * dz);
        if (strength <= 0 || len < 1.0E-4D) return;
        Vector3d m = func_213322_ci();
        field_70160_al = true;
        func_213293_j(m.field_72450_a / 2 - dx / len * strength, field_70122_E ? Math.min(0.4D, m.field_72448_b / 2 + strength) : m.field_72448_b, m.field_72449_c / 2 - dz / len * strength);
    }

    protected float pitch() { return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F; }

    /** onDeath: death sound, drops, then the entity is removed. */
    public void func_70645_a(DamageSource cause) {
        if (field_70128_L || dead) return;
        dead = true;
        // The game plays the death sound in the damage path just before calling onDeath, not
        // inside onDeath itself.
        SoundEvent s = func_184615_bR();
        if (s != null) func_184185_a(s, 1.0F, pitch());
        if (!field_70170_p.field_72995_K) func_213337_cE();
        // In the game onDeath leaves the entity in place until the tick's death count reaches
        // twenty; here it is removed at once whenever health is gone.
        if (func_233643_dh_()) func_70106_y(); // called with health left, the caller removes it
    }

    public void func_174812_G() { func_70606_j(0.0F); func_70645_a(DamageSource.field_76377_j); }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        int d = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        return d > 0 && func_70097_a(DamageSource.field_76377_j, d);
    }

    protected void func_213337_cE() { }
    protected void dropStack(ItemStack stack) {
        if (!stack.func_190926_b()) field_70170_p.func_217376_c(new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack));
    }

    // ---- equipment and hands
    public ItemStack func_184582_a(EquipmentSlotType slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }
    public boolean func_190630_a(EquipmentSlotType slot) { return !func_184582_a(slot).func_190926_b(); }
    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }
    public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }
    public ItemStack func_184586_b(Hand hand) { return hand == Hand.OFF_HAND ? func_184592_cb() : func_184614_ca(); }
    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; }
    public boolean func_184587_cr() { return activeHand != null; }
    public void func_184602_cy() { activeHand = null; useTicks = 0; }
    public void func_184598_c(Hand hand) { if (!func_184586_b(hand).func_190926_b() && activeHand == null) { activeHand = hand; useTicks = 0; } }
    public int func_184612_cw() { return activeHand == null ? 0 : useTicks; }
    public boolean func_233634_a_(Predicate<Item> pred) { return pred.test(func_184614_ca().func_77973_b()) || pred.test(func_184592_cb().func_77973_b()); }
    public ItemStack func_213356_f(ItemStack weapon) { return weapon.func_77973_b() instanceof ShootableItem ? new ItemStack(Items.field_151032_g) : ItemStack.field_190927_a; }
    public boolean func_184585_cz() { return activeHand != null && useTicks >= 5 && func_184586_b(activeHand).func_77973_b() == Items.field_185159_cQ; }
    public void func_213361_c(EquipmentSlotType slot) { }

    // ---- movement
    public void func_181013_g(float yaw) { field_70761_aq = yaw; }
    public void func_70659_e(float speed) { aiMoveSpeed = speed; }
    public float func_70689_ay() { return aiMoveSpeed; }
    /** setJumping */
    public void func_70637_d(boolean jumping) { isJumping = jumping; }
    public void func_233629_a_(LivingEntity e, boolean flying) { }

    public void func_70071_h_() {
        super.func_70071_h_();
        field_70760_ar = field_70761_aq;
        if (field_70737_aN > 0) field_70737_aN--;
        for (EffectInstance e : new ArrayList<>(effects.values())) {
            Effect t = e.func_188419_a();
            int a = e.func_76458_c();
            if (t == Effects.field_76428_l && ticksExisted % Math.max(1, 50 >> a) == 0) func_70691_i(1.0F);
            if (t == Effects.field_82731_v && ticksExisted % Math.max(1, 40 >> a) == 0) func_70097_a(DamageSource.field_76376_m, 1.0F);
            if (!e.tick() && effects.get(t) == e) effects.remove(t);
        }
        if (activeHand != null) useTicks++;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || ticksExisted - revengeTimer > 100)) revengeTarget = null;
        if (func_233643_dh_() && ++deathTime >= 20) func_70106_y();
        if (!field_70128_L) func_70636_d();
    }

    /** livingTick: the AI step (server side, while alive), then travel unless riding. */
    public void func_70636_d() {
        if (jumpTicks > 0) jumpTicks--;
        net.minecraft.util.math.vector.Vector3d v = func_213322_ci(); // the game drops motion below 0.003 a tick
        func_213293_j(Math.abs(v.field_72450_a) < 0.003D ? 0 : v.field_72450_a, Math.abs(v.field_72448_b) < 0.003D ? 0 : v.field_72448_b, Math.abs(v.field_72449_c) < 0.003D ? 0 : v.field_72449_c);
        if (func_233643_dh_()) { field_191988_bg = moveStrafing = 0; isJumping = false; }
        else if (!field_70170_p.field_72995_K) aiStep();
        // The game damps both walk inputs by 0.98 each tick before passing them to travel; here
        // they go on unchanged.
        if (!func_184218_aH()) func_213352_e(new net.minecraft.util.math.vector.Vector3d(moveStrafing, 0.0D, field_191988_bg));
    }

    /** travel: moves by the walk input; ridden vehicles override it to steer. */
    public void func_213352_e(net.minecraft.util.math.vector.Vector3d input) { travel(); }

    protected void aiStep() { }

    /** Moves by the walk input (forward/strafe in blocks a tick, turned by yaw), jumps, then physics. */
    protected void travel() {
        // The walk input becomes the horizontal velocity outright, scaled only by two effect
        // levels, whereas the game adds the input times a speed from the movement attribute and
        // slipperiness to the old velocity, and jumps from livingTick rather than travel. With
        // forward 0.5, no strafe, yaw 0 and neither effect, m is 1 and velocity z becomes 0.5; one
        // level of the first effect raises m to 1.2.
        boolean fluids = func_241208_cS_();
        if (isJumping) {
            if (fluids && isInWater()) func_213293_j(func_213322_ci().field_72450_a, func_213322_ci().field_72448_b + 0.04D, func_213322_ci().field_72449_c);
            else if (field_70122_E && jumpTicks == 0) { func_213293_j(func_213322_ci().field_72450_a, 0.42D, func_213322_ci().field_72449_c); jumpTicks = 10; }
        } else jumpTicks = 0;
        float f = field_191988_bg, s = moveStrafing;
        if (f != 0 || s != 0) {
            double m = (1.0D + 0.2D * (amp(Effects.field_76424_c) + 1)) * Math.max(0.0D, 1.0D - 0.15D * (amp(Effects.field_76421_d) + 1));
            double r = field_70177_z * Math.PI / 180, sin = Math.sin(r), cos = Math.cos(r);
            func_213293_j((s * cos - f * sin) * m, func_213322_ci().field_72448_b, (f * cos + s * sin) * m);
        }
        physics(field_70122_E ? 0.546D : 0.91D, fluids ? func_189749_co() : 0.0D);
    }

    protected double gravity() {
        if (func_70644_a(Effects.field_188424_y)) return -(0.05D * (amp(Effects.field_188424_y) + 1) - func_213322_ci().field_72448_b) * 0.2D;
        if (func_70644_a(Effects.field_204839_B) && func_213322_ci().field_72448_b <= 0) { fallDistance = 0; return func_189652_ae() ? 0.0D : 0.01D; }
        return super.gravity();
    }

    // ---- overridable hooks
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
    public boolean func_70648_aU() { return false; }
    protected float func_189749_co() { return 0.8F; }
    protected SoundEvent func_184601_bQ(DamageSource src) { return null; }
    protected SoundEvent func_184615_bR() { return null; }
    public boolean func_213336_c(LivingEntity target) { return !(target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_()); }
    protected boolean func_241208_cS_() { return true; }

    // ---- saving: Health, HandItems [main, off], ArmorItems [feet, legs, chest, head]
    protected void writeBase(CompoundNBT nbt) {
        nbt.func_74776_a("Health", health);
        nbt.func_218657_a("HandItems", items(HANDS));
        nbt.func_218657_a("ArmorItems", items(ARMOR));
        if (effects.isEmpty()) return;
        ListNBT l = new ListNBT();
        for (EffectInstance e : effects.values()) l.add(e.func_82719_a(new CompoundNBT()));
        nbt.func_218657_a("ActiveEffects", l);
    }

    protected void readBase(CompoundNBT nbt) {
        if (nbt.func_74764_b("Health")) func_70606_j(nbt.func_74760_g("Health"));
        readItems(nbt, "HandItems", HANDS);
        readItems(nbt, "ArmorItems", ARMOR);
    }

    private ListNBT items(EquipmentSlotType[] slots) {
        ListNBT l = new ListNBT();
        for (EquipmentSlotType s : slots) l.add(func_184582_a(s).func_190926_b() ? new CompoundNBT() : func_184582_a(s).func_77955_b(new CompoundNBT()));
        return l;
    }

    private void readItems(CompoundNBT nbt, String key, EquipmentSlotType[] slots) {
        if (!(nbt.func_74781_a(key) instanceof ListNBT)) return;
        ListNBT l = (ListNBT) nbt.func_74781_a(key);
        for (int i = 0; i < slots.length && i < l.size(); i++)
            func_184201_a(slots[i], l.func_150305_b(i).func_74764_b("id") ? ItemStack.func_199557_a(l.func_150305_b(i)) : ItemStack.field_190927_a);
    }
}
