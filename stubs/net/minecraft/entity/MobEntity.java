// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ShootableItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event;

public abstract class MobEntity extends LivingEntity {
    public GoalSelector field_70714_bg;
    public GoalSelector field_70715_bh;
    public PathNavigator field_70699_by;
    public JumpController field_70767_i;
    public int field_70728_aV;
    private final LookController lookController;
    private final MovementController moveController;
    private final EntitySenses senses;
    private final float[] dropChances = new float[EquipmentSlotType.values().length];
    private LivingEntity attackTarget;
    private boolean aggroed, persistent;
    private int livingSoundTime;

    public MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        java.util.Arrays.fill(dropChances, 0.085F);
        field_70714_bg = new GoalSelector();
        field_70715_bh = new GoalSelector();
        lookController = new LookController(this);
        moveController = new MovementController(this);
        field_70767_i = new JumpController(this);
        senses = new EntitySenses(this);
        field_70699_by = func_175447_b(world);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    /** Base attributes of a mob (called as MonsterEntity.func_233666_p_()). */
    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        // The game's mob base map only adds follow range 16 and attack knockback to the
        // living-entity attributes, and attack damage 2.0 comes from the monster map. This stub
        // puts health, speed, armor and attack damage here directly and has no attack knockback.
        return new AttributeModifierMap.MutableAttribute().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233815_a_(Attributes.field_233819_b_, 16.0D)
            .func_233815_a_(Attributes.field_233820_c_, 0.0D).func_233815_a_(Attributes.field_233821_d_, 0.7D).func_233815_a_(Attributes.field_233826_i_, 0.0D)
            .func_233815_a_(Attributes.field_233823_f_, 2.0D);
    }

    protected void func_184651_r() { }
    protected PathNavigator func_175447_b(World world) { return new GroundPathNavigator(this, world); }
    public PathNavigator func_70661_as() { return field_70699_by; }
    public LookController func_70671_ap() { return lookController; }
    public MovementController func_70605_aq() { return moveController; }
    public JumpController func_70683_ar() { return field_70767_i; }
    public EntitySenses func_70635_at() { return senses; }
    public LivingEntity func_70638_az() { return attackTarget; }
    public void func_70624_b(LivingEntity target) { attackTarget = target; }
    /** setAIMoveSpeed: also the forward walk input. */
    public void func_70659_e(float speed) { super.func_70659_e(speed); field_191988_bg = speed; }

    public void func_70625_a(Entity e, float maxYaw, float maxPitch) {
        double dx = e.func_226277_ct_() - func_226277_ct_(), dz = e.func_226281_cx_() - func_226281_cx_(), dy = e.func_226280_cw_() - func_226280_cw_();
        field_70177_z = MovementController.turn(field_70177_z, (float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F, maxYaw);
        field_70125_A = MovementController.turn(field_70125_A, (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI), maxPitch);
    }

    public void func_213395_q(boolean aggro) { aggroed = aggro; }
    /**
     * Always false in this stub; the game reports whether a leash holder is set.
     */
    public boolean func_110167_bD() { return false; }
    public boolean func_82171_bF() { return func_184179_bs() instanceof PlayerEntity; }
    public void func_70656_aK() { field_70170_p.func_195594_a(ParticleTypes.field_197594_E, func_226277_ct_(), func_226283_e_(0.5D), func_226281_cx_(), 0, 0, 0); }
    public void func_184642_a(EquipmentSlotType slot, float chance) { dropChances[slot.ordinal()] = chance; }
    /**
     * Returns the data unchanged; the game also adds a random follow-range bonus and may make the
     * mob left-handed.
     */
    public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data, CompoundNBT tag) { return data; }

    /** checkDespawn: the Forge event first; then a mob the nearest player is over 128 blocks from (or, idle, over 32 with a 1/800 chance) goes if func_213397_c agrees. */
    public void func_70623_bb() {
        if (func_104002_bU() || func_213392_I()) { field_70708_bq = 0; return; }
        Entity p = field_70170_p.func_217362_a(this, -1.0D);
        Event.Result r = ForgeEventFactory.canEntityDespawn(this);
        if (r == Event.Result.DENY) { field_70708_bq = 0; return; }
        if (r == Event.Result.ALLOW) { func_70106_y(); return; }
        if (p == null) return;
        double d = p.func_70068_e(this);
        if (d > 128 * 128 && func_213397_c(d)) func_70106_y();
        else if (field_70708_bq > 600 && field_70146_Z.nextInt(800) == 0 && d > 32 * 32 && func_213397_c(d)) func_70106_y();
        else if (d < 32 * 32) field_70708_bq = 0;
    }

    public boolean func_213397_c(double distSqToPlayer) { return true; }
    public boolean func_104002_bU() { return persistent || getCustomName() != null; }
    public boolean func_213392_I() { return func_184218_aH(); }
    public int func_70627_aG() { return 80; }
    protected SoundEvent func_184639_G() { return null; }
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }
    public boolean func_184652_a(PlayerEntity player) { return false; }
    public boolean func_230280_a_(ShootableItem item) { return false; }

    /** attackEntityAsMob: hits the target for the ATTACK_DAMAGE attribute. */
    public boolean func_70652_k(Entity target) { return target.func_70097_a(DamageSource.func_76358_a(this), (float) func_233637_b_(Attributes.field_233823_f_)); }

    /** One AI step: targets, goals, navigator, controllers, ambient sound. */
    protected void aiStep() {
        field_70708_bq++;
        field_70715_bh.tick();
        field_70714_bg.tick();
        field_70699_by.tick();
        moveController.tick();
        lookController.tick();
        field_70767_i.tick();
        if (field_70146_Z.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -func_70627_aG();
            SoundEvent s = func_184639_G();
            if (s != null) func_184185_a(s, 1.0F, pitch());
        }
    }

    /** Drops each equipped item with its drop chance. */
    protected void func_213337_cE() {
        // The game drops only if a player hit the mob recently or the chance exceeds 1. It also
        // skips vanishing-cursed items, adds looting to the roll and randomly damages the drop;
        // this stub just rolls the chance.
        for (EquipmentSlotType s : EquipmentSlotType.values())
            if (field_70146_Z.nextFloat() < dropChances[s.ordinal()]) dropStack(func_184582_a(s));
    }

    protected void writeBase(CompoundNBT nbt) {
        super.writeBase(nbt);
        nbt.func_74757_a("PersistenceRequired", persistent);
    }

    protected void readBase(CompoundNBT nbt) {
        super.readBase(nbt);
        persistent = nbt.func_74767_n("PersistenceRequired");
    }
}
