/*
 * Drives a submarine-like vehicle mob that sinks, steers and fights through its goals instead of
 * ground pathfinding. Goals run in this order of priority: Death takes over once health drops
 * below 20, Drive steers from the controlling rider, SubEngage fights a target, and SubPatrol
 * wanders or follows an objective when there is no target. Steering goes through SubNavigate,
 * which picks a flyTarget with SubTarget or SubTargetHead and sets velocity and yaw directly.
 * These are spots one block below a water surface whose floor is more than 3 blocks down. The
 * moveFirst flag is set again at the start of each tick and cleared by whichever goal steers, so
 * SubNavigate and the target pickers do nothing after that point in the same tick. CargoMis counts
 * the units still carried for launch; it is filled on spawn, spent by SubEngage and stored in NBT.
 */
package entities;

import block.ModBlocks;

import com.mialliance.ModSounds;

import item.ItemMiridiumController;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.Explosion;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class EntityMitopiaClass extends EntityMi {
    /**
     * CargoMis is set to 3 on a normal spawn, drops by one for each unit SubEngage launches, and
     * is saved under "Mis".
     */
    int CargoMis = 0; int GoDeploy = 0;
    public EntityMitopiaClass(EntityType<? extends EntityMitopiaClass> p_i50230_1_, World p_i50230_2_) { super(p_i50230_1_, p_i50230_2_); field_70728_aV = 150;}
    protected void func_184651_r() {
        // Only Death declares a control flag (MOVE). Drive, SubEngage and SubPatrol declare none,
        // so the goal selector does not exclude them from one another; the moveFirst flag is what
        // stops a second of them from steering in the same tick.
        this.field_70714_bg.func_75776_a(1, new Death(this)); this.field_70714_bg.func_75776_a(2, new Drive(this));
        this.field_70714_bg.func_75776_a(4, new SubEngage(this)); this.field_70714_bg.func_75776_a(6, new SubPatrol(this));
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }
    /**
     * This synced flag starts false when registered in func_70088_a. It is set once Death starts
     * and is never cleared in this class.
     */
    private static final DataParameter<Boolean> DATA_ID_SINKING = EntityDataManager.func_187226_a(EntityMitopiaClass.class, DataSerializers.field_187198_h);
    public void setDying() { field_70180_af.func_187227_b(DATA_ID_SINKING, true); }
    public boolean isDying() { return field_70180_af.func_187225_a(DATA_ID_SINKING); }
    protected void func_70088_a() { super.func_70088_a(); this.field_70180_af.func_187214_a(DATA_ID_SINKING, false); }
    public double func_70033_W() { return 0.4D; } public boolean isSpecialMover() { return true; } public boolean func_189652_ae() { return true; } public boolean isObject() { return true; }
    public boolean isFlyer() { return true; } public boolean func_205710_ba() { return true; }
    public boolean func_241849_j(Entity entityIn) { return canVehicleCollide(this, entityIn); }
    /**
     * An entity is collided with if it reports either collision property, unless
     * vehicle.func_184223_x excludes it; this matches the vanilla boat rule.
     */
    public static boolean canVehicleCollide(Entity vehicle, Entity entityIn) { return (entityIn.func_241845_aY() || entityIn.func_70104_M()) && !vehicle.func_184223_x(entityIn); }
    public boolean func_241845_aY() { return true; } public boolean func_70104_M() { return true; }
    /**
     * Restoring moveFirst before the tick runs lets exactly one steering call act in this tick.
     */
    public void func_70071_h_() { moveFirst = true; super.func_70071_h_();} //re enable pathfinding to true again
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_) { return 0.35F; }
    protected PathNavigator func_175447_b(World worldIn) { return new GroundPathNavigator(this, worldIn); }
    /**
     * With health at 140, Death starts after more than 120 damage. Movement speed is 0 because
     * every goal writes velocity directly rather than going through the navigator.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() { return MonsterEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 140.0F).func_233815_a_(Attributes.field_233826_i_, 10.0F).func_233815_a_(Attributes.field_233823_f_, 2.0F).func_233815_a_(Attributes.field_233825_h_, 1.0F).func_233815_a_(Attributes.field_233819_b_, 160.0F).func_233815_a_(Attributes.field_233821_d_, 0.0F).func_233815_a_(Attributes.field_233820_c_, 0.5D); }
    public void func_213281_b(CompoundNBT compound) { super.func_213281_b(compound); compound.func_74768_a("Mis", this.CargoMis); }
    /**
     * A save without the "Mis" key reads back as 0, so no units get launched.
     */
    public void func_70037_a(CompoundNBT compound) { super.func_70037_a(compound); this.CargoMis = compound.func_74762_e("Mis"); }
    protected SoundEvent func_184615_bR() { return SoundEvents.field_187599_cE; }
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return SoundEvents.field_187602_cF; }
    /**
     * Returning false means the vehicle takes no fall damage.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
    protected boolean func_241208_cS_() { return false; }
    public ILivingEntityData func_213386_a(IServerWorld p_213386_1_, DifficultyInstance p_213386_2_, SpawnReason p_213386_3_, @Nullable ILivingEntityData p_213386_4_, @Nullable CompoundNBT p_213386_5_) {
        // Every spawn reason except conversion gets 3 launchable units and seven spawned entities:
        // three turrets (flag true) and four MI (flag false). Seven matches the passenger limit
        // and the seven seat offsets below.
        if(p_213386_3_ != SpawnReason.CONVERSION) { this.CargoMis = 3;
        if(p_213386_3_ != SpawnReason.CONVERSION) {
            spawnTurret(ModEntities.TONK_TURRET.get(), field_70170_p, true); spawnTurret(ModEntities.TONK_TURRET.get(), field_70170_p, true); spawnTurret(ModEntities.TONK_TURRET.get(), field_70170_p, true); spawnTurret(ModEntities.MI.get(), field_70170_p, false); spawnTurret(ModEntities.MI.get(), field_70170_p, false); spawnTurret(ModEntities.MI.get(), field_70170_p, false); spawnTurret(ModEntities.MI.get(), field_70170_p, false); } }
        // The plating's drop chance is 0, so it is never dropped as equipment.
        this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack((IItemProvider)ModBlocks.MIRIDIUM_PLATING.get())); this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
        return super.func_213386_a(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_); }
    /**
     * Yaw changes only while velocity is non-zero, so a stopped vehicle keeps its last heading.
     */
    public void func_181013_g(float yaw) { if(!func_213322_ci().equals(Vector3d.field_186680_a)){ this.field_70177_z = yaw; super.func_181013_g(yaw); } }
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
    protected SoundEvent func_184639_G() { return ModSounds.TONK_DRIVE.get(); }
    public int func_70627_aG() { return 40; }
    /**
     * A player can only board with an empty main hand, while fewer than 2 passengers are aboard
     * and the vehicle is tamed. A non-owner is turned away unless aggroID is 1. For example, with
     * one turret already aboard, the owner becomes the second passenger.
     */
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        // When holding an item, the super result is returned.
        if (!player.func_184614_ca().func_190926_b()) {
            return super.func_230254_b_(player, hand);
        } else if(func_184188_bt().size() < 2) { if(this.isTame()) { if(player != this.getOwner() && aggroID != 1) { return ActionResultType.PASS; } player.func_184220_m(this); return ActionResultType.SUCCESS; } }
        return ActionResultType.PASS;
    } @Nullable public Entity func_184179_bs() { if (this.func_184188_bt().isEmpty()) { return null; } else { if(this.func_184188_bt().get(0) instanceof PlayerEntity) { if(this.func_184188_bt().get(0) != this.getOwner() && aggroID != 1) { return null; } return this.func_184188_bt().get(0); } return null; } }
    /**
     * Passengers are capped at 7, the number of seat offsets in func_184232_k.
     */
    protected boolean func_184219_q(Entity passenger) { return this.func_184188_bt().size() < 7; }
    public void func_184232_k(Entity passenger) {
        // Each passenger index maps to a forward offset f and a side offset f1, rotated by the
        // body yaw. Index 3, for example, sits 1.2 forward and 1.5 to the side. The height is the
        // mount offset plus the passenger's own y offset, or 0.01 instead of the mount offset once
        // field_70128_L is set. Any index past 6 would get offset (0, 0), but the limit prevents
        // that.
        if (this.func_184196_w(passenger)) { float f = 0.0F; float f1 = 0.0F; float transfer = (float)((this.field_70128_L ? 0.01F : func_70042_X()) + passenger.func_70033_W()); if (this.func_184188_bt().size() > 0) { switch(this.func_184188_bt().indexOf(passenger)) { case 0: f = 2.2F; f1 = 0.0F; break; case 1: f = -1.4F; f1 = 0.0F; break; case 2: f = -3.0F; f1 = 0.0F; break; case 3: f = 1.2F; f1 = 1.5F; break; case 4: f = 1.2F; f1 = -1.5F; break; case 5: f = -0.4F; f1 = 1.5F; break; case 6: f = -0.4F; f1 = -1.5F; } } Vector3d vector3d = (new Vector3d(f, 0.0D, f1)).func_178785_b(-this.field_70177_z * ((float)Math.PI / 180F) - ((float)Math.PI / 2F)); passenger.func_70107_b(this.func_226277_ct_() + vector3d.field_72450_a, this.func_226278_cu_() + transfer, this.func_226281_cx_() + vector3d.field_72449_c); } }
    /**
     * Drive steers along the rider's look direction and fires torpedoes at a target that is in
     * fluid. Ammo starts at 0, so the first check loads 3 rounds and the first shot comes 20 ticks
     * later.
     */
    static class Drive extends Goal { private final EntityMitopiaClass mob; private int Reload; private int Ammo; private LivingEntity trg;
        public Drive(EntityMitopiaClass entity) { this.mob = entity; }
        public boolean func_75250_a() { return this.mob.isTame() && this.mob.func_184207_aI() && this.mob.func_184179_bs() != null; }
        public boolean func_75253_b() { return func_75250_a(); }
        public void func_75249_e() { this.mob.flyTarget = null; }
        public void func_75246_d() {
            // Base speed is 0.3 per tick; it doubles to 0.6 while the rider holds the miridium
            // controller in the main hand.
            double spd = 0.3D; if(((LivingEntity)this.mob.func_184179_bs()).func_184614_ca().func_77973_b() instanceof ItemMiridiumController) { spd = 0.6D; }
            Vector3d go = this.mob.func_184179_bs().func_70676_i(1.0F).func_72432_b().func_216372_d(spd, spd, spd);
            // When the block above holds no fluid, vertical speed is forced to -0.2, which keeps
            // the vehicle from climbing out of the water.
            if(mob.field_70170_p.func_204610_c(mob.func_233580_cy_().func_177984_a()).func_206888_e())go = new Vector3d(go.field_72450_a, -0.2D, go.field_72449_c);
            // Yaw is derived from velocity as -atan2(x, z) in degrees, and is copied to body yaw
            // and the previous-yaw fields. Firing follows a cycle: three shots 20 ticks apart,
            // then a 340 to 419 tick wait, then one 20-tick reload that refills Ammo to 3.
            this.mob.func_213317_d(go); Vector3d vector3d = this.mob.func_213322_ci(); this.mob.field_70177_z = -((float) MathHelper.func_181159_b(vector3d.field_72450_a, vector3d.field_72449_c)) * (180F / (float)Math.PI); this.mob.field_70761_aq = this.mob.field_70177_z; this.mob.field_70126_B = this.mob.field_70177_z; this.mob.field_70760_ar = this.mob.field_70177_z; trg = this.mob.func_70638_az(); if(trg != null) { if(!mob.field_70170_p.func_204610_c(trg.func_233580_cy_()).func_206888_e()) { if(Reload-- < 1) { Reload = 20; if(Ammo > 0) { Ammo--; Reload = 20; this.mob.spawnMiProjectile(ModEntities.TORPIMI.get(), mob.field_70170_p, mob.func_213303_ch(), mob); if(Ammo == 0) { Reload = 340 + this.mob.func_70681_au().nextInt(80); }
                    } else { Ammo = 3; } } } } this.mob.moveFirst = false;
        }
        /**
         * Clearing flyTarget makes autonomous steering pick a fresh spot, and zeroing velocity
         * stops any drift left over from driving.
         */
        public void func_75251_c() { this.mob.flyTarget = null; this.mob.func_213293_j(0.0D, 0.0D, 0.0D); }
    }
    protected boolean isBuilder() { return false; }
    /**
     * The Reason string picks the search radius and centre. "Point" searches 30 blocks around
     * target, "Guard" and "Patrol" search 3, "Follow" searches 7, and any other reason ("Nav",
     * "Engage") searches 30 around the current position.
     */
    protected void SubNavigate(BlockPos target, double spd, String Reason) {
        if(!this.moveFirst)return; Random rand = this.field_70146_Z; BlockPos pos = this.func_233580_cy_(); BlockPos trt = pos; BlockPos dest = null; int searchRange = 30;
        if(Reason == "Point") { trt = target; } else if(Reason == "Guard" || Reason == "Patrol") { searchRange = 3; trt = target; } else if(Reason == "Follow") { searchRange = 7; trt = target; }
        // A new spot is chosen when there is none, or when the vehicle is within 3 blocks of the
        // current one (squared distance below 9).
        if(this.flyTarget == null) { this.flyTarget = SubTarget(trt, rand, field_70170_p, searchRange); } else { dest = this.flyTarget; if(this.func_70092_e((double)dest.func_177958_n(), (double)dest.func_177956_o(), (double)dest.func_177952_p()) < 9D){ this.flyTarget = SubTarget(trt, rand, field_70170_p, searchRange); } }
        // Speed is 0.12 times spd, so for example 1.2 gives 0.144 blocks per tick along the unit
        // vector toward the spot.
        dest = this.flyTarget; double Speed = 0.12D * spd;
        Vector3d move = (new Vector3d((double)dest.func_177958_n() - pos.func_177958_n(), (double)dest.func_177956_o() - pos.func_177956_o(), (double)dest.func_177952_p() - pos.func_177952_p())).func_72432_b().func_216372_d(Speed, Speed, Speed);
        // Out of fluid, the vehicle gets -0.3 added to vertical speed so it sinks back. When fluid
        // is two blocks above, 0.05 is added so it rises gently toward the surface.
        if(this.field_70170_p.func_204610_c(this.func_233580_cy_()).func_206888_e()){ move = move.func_72441_c(0D, -0.3D, 0D); } else { if(!this.field_70170_p.func_204610_c(this.func_233580_cy_().func_177981_b(2)).func_206888_e()){ move = move.func_72441_c(0D, 0.05D, 0D); } }
        this.func_213317_d(move); Vector3d vector3d = this.func_213322_ci(); this.field_70177_z = -((float) MathHelper.func_181159_b(vector3d.field_72450_a, vector3d.field_72449_c)) * (180F / (float)Math.PI); this.field_70761_aq = this.field_70177_z; this.field_70126_B = this.field_70177_z; this.field_70760_ar = this.field_70177_z;
    }
    /**
     * SubTarget tries random columns within plus or minus search of old, shrinking search from
     * range down to 2 (range 3 gives two tries, range 30 gives 29). It accepts the first column
     * where the ocean-floor heightmap lies more than 3 below the motion-blocking one, and returns
     * one block below that surface. When no column qualifies, it returns the last surface tried,
     * unadjusted.
     */
    protected BlockPos SubTarget(BlockPos old, Random rand, World world, int range) {
        if(!moveFirst)return null; BlockPos dest = old; BlockPos testpo = null; int diff = 0; boolean complete = false;
        for(int search = range; !complete && search > 1; search--) { dest = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, old.func_177982_a(field_70146_Z.nextInt(1 + search*2) - search, 0, field_70146_Z.nextInt(1 + search*2) - search)); testpo = world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, dest); diff = testpo.func_177956_o() - dest.func_177956_o(); if(diff < -3) { dest = dest.func_177977_b(); complete = true; } } return dest;
    }
    protected BlockPos SubTargetHead(BlockPos old, Random rand, World world, int range, BlockPos trt, String reason) { //find a spot in the direction of the target
        // SubTargetHead steps along the unit direction toward trt at distances range, range-2, and
        // so on down to 0; range 40 gives 21 tries. It takes the farthest column with more than 3
        // blocks of water. If none qualifies, the last try is at distance 0, which is the column
        // at old.
        if(!moveFirst)return null; BlockPos dest = old; BlockPos testpo = null; Vector3d there = (new Vector3d((double)trt.func_177958_n() - old.func_177958_n(), (double)trt.func_177956_o() - old.func_177956_o(), (double)trt.func_177952_p() - old.func_177952_p())).func_72432_b(); Vector3d use = null;
        int diff = 0; boolean complete = false; for(int search = range; !complete && search > -1; search-=2) { use = there.func_216372_d((double)search, (double)search, (double)search); dest = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, old.func_177963_a(use.field_72450_a, use.field_72448_b, use.field_72449_c)); testpo = world.func_205770_a(Heightmap.Type.OCEAN_FLOOR, dest); diff = testpo.func_177956_o() - dest.func_177956_o(); if(diff < -3) { dest = dest.func_177977_b(); complete = true; } } return dest;
    }
    /**
     * Death runs a 200-tick sinking sequence that ends by killing the vehicle and its living
     * passengers. Once started, it keeps running until the mob is dead, whatever its health does.
     */
    static class Death extends Goal {
        private final EntityMitopiaClass mob; private int Reco = 0;
        public Death(EntityMitopiaClass entity) { this.mob = entity; this.func_220684_a(EnumSet.of(Goal.Flag.MOVE)); }
        public boolean func_75250_a() { return this.mob.func_110143_aJ() < 20.0F && !this.mob.func_233643_dh_(); }
        public boolean func_75253_b() { return !this.mob.func_233643_dh_(); }
        /**
         * Invulnerability stays on for the whole sequence, so the vehicle cannot be killed before
         * tick 200.
         */
        public void func_75249_e() { Reco = 0; this.mob.func_184224_h(true); this.mob.setDying(); }
        public void func_75246_d() {
            Random rand = this.mob.field_70146_Z; Reco++; this.mob.func_213293_j(0.0D, -0.05D, 0.0D);
            // On each tick there is a 1 in 15 chance of a small explosion near the hull, which
            // breaks no blocks.
            if(rand.nextInt(15) == 0) { this.mob.field_70170_p.func_217385_a(this.mob, this.mob.func_226277_ct_() + (double)rand.nextFloat() - 0.5D, this.mob.func_226278_cu_() + (double)(rand.nextFloat() * 2.0F), this.mob.func_226281_cx_() + (double)rand.nextFloat() - 0.5D, 0.5F, Explosion.Mode.NONE); }
            // Five alarms fire, at ticks 20, 50, 80, 110 and 140. Each alarm spawns one MI with
            // chance 2/3 and another with chance 1/3, so 0 to 2 per alarm.
            if((Reco == 20 || Reco == 50 || Reco == 80 || Reco == 110 || Reco == 140)) { this.mob.func_184185_a(ModSounds.MI_ALERT.get(), 3.0F, 1.0F / (this.mob.field_70146_Z.nextFloat() * 0.2F + 0.9F));
                if(rand.nextInt(3) > 0) { this.mob.spawnMiTarget(ModEntities.MI.get(), null, "", this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(), false); }
                if(rand.nextInt(3) == 0) { this.mob.spawnMiTarget(ModEntities.MI.get(), null, "", this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(), false); }
            } if(Reco == 200) { this.mob.func_184224_h(false); this.mob.field_70170_p.func_217385_a(this.mob, this.mob.func_226277_ct_() + (double)rand.nextFloat() - 0.5D, this.mob.func_226278_cu_() + (double)(rand.nextFloat() * 2.0F), this.mob.func_226281_cx_() + (double)rand.nextFloat() - 0.5D, 5.0F, Explosion.Mode.NONE);
                this.mob.func_70645_a(DamageSource.field_76376_m);
                // Living passengers are killed and removed together with the vehicle; other
                // passengers are left to dismount.
                if(!this.mob.func_184188_bt().isEmpty()) { for(Entity e : this.mob.func_184188_bt()) { if(e instanceof LivingEntity) { ((LivingEntity)e).func_70645_a(DamageSource.field_76376_m); ((LivingEntity)e).func_70106_y(); } } } this.mob.func_70106_y();
            }
        }
    }
    /**
     * SubPatrol runs only while there is no target. A wild vehicle re-plans every 25 ticks, and a
     * tame one acts on its Objective whenever Reco has run out.
     */
    static class SubPatrol extends Goal { private final EntityMitopiaClass mob; private int Reco; private LivingEntity trg; private String PreviousObjective;
        public SubPatrol(EntityMitopiaClass entity) { this.mob = entity; }
        public boolean func_75250_a() { if(this.mob.func_70638_az() == null) { return true; } return false; }
        public boolean func_75253_b() { if(this.mob.func_70638_az() == null) { return true; } return false; }
        public void func_75249_e() { Reco = 0; }
        /**
         * When untamed, the nearest player at any distance (-1 means no limit) is looked up. If
         * that player is more than 100 blocks away, the vehicle heads toward them; otherwise it
         * wanders within 30 blocks of itself.
         */
        public void func_75246_d() { if(Reco-- < 1) { if(!this.mob.isTame()) { trg = this.mob.field_70170_p.func_217362_a(this.mob, -1D); Reco = 25; if(trg != null && this.mob.func_70032_d(trg) > 100F) { this.mob.flyTarget = this.mob.SubTargetHead(this.mob.func_233580_cy_(), this.mob.field_70146_Z, this.mob.field_70170_p, 40, trg.func_233580_cy_(), ""); } this.mob.SubNavigate(this.mob.func_233580_cy_(), 1.2D, "Nav"); this.mob.moveFirst = false; return; }
            // Tame behaviour runs only with an Objective set and fluid at the vehicle's block or
            // two blocks below it. A changed Objective drops the old flyTarget.
            if(this.mob.Objective != null && (!this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_()).func_206888_e() || !this.mob.field_70170_p.func_204610_c(this.mob.func_233580_cy_().func_177979_c(2)).func_206888_e())) { if(this.PreviousObjective != this.mob.Objective) { this.PreviousObjective = this.mob.Objective; this.mob.flyTarget = null; }
                // A target with no fluid both above and below it is treated as on land, and the
                // tick ends without moving.
                if(this.mob.ObjectiveTarget != null && this.mob.Objective != "Follow") { if(this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget.func_177977_b()).func_206888_e()) { return; } }
                if(this.mob.ObjectiveTarget2 != null && this.mob.Objective == "Patrol") { if(this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177984_a()).func_206888_e() && this.mob.field_70170_p.func_204610_c(this.mob.ObjectiveTarget2.func_177977_b()).func_206888_e()) { return; } }
                switch(this.mob.Objective) {
                    // Follow moves only beyond 5 blocks from the owner. Beyond 10 blocks, the spot
                    // is re-picked near the owner and the next 20 ticks are skipped.
                    case "Follow": if(this.mob.getOwner() != null && this.mob.func_70032_d(this.mob.getOwner()) > 5F) { if(this.mob.func_70032_d(this.mob.getOwner()) > 10F) { this.mob.flyTarget = null; Reco = 20; } this.mob.SubNavigate(this.mob.getOwner().func_233580_cy_(), 1.0D, "Follow"); } break;
                    case "Point": this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Point"); break;
                    // Patrol travels between the two targets and swaps ends on coming within 7
                    // blocks (squared distance below 49).
                    case "Patrol": if(this.mob.ObjectiveProgress == 0) { this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Patrol"); if(this.mob.func_70092_e((double)this.mob.ObjectiveTarget.func_177958_n(), (double)this.mob.ObjectiveTarget.func_177956_o(), (double)this.mob.ObjectiveTarget.func_177952_p()) < 49D) { this.mob.ObjectiveProgress = 1; } break; }
                        this.mob.SubNavigate(this.mob.ObjectiveTarget2, 0.8D, "Patrol"); if(this.mob.func_70092_e((double)this.mob.ObjectiveTarget2.func_177958_n(), (double)this.mob.ObjectiveTarget2.func_177956_o(), (double)this.mob.ObjectiveTarget2.func_177952_p()) < 49D) { this.mob.ObjectiveProgress = 0; } break;
                    // Guard moves back only when it is more than 7 blocks from its target.
                    case "Guard": if(this.mob.func_70092_e((double)this.mob.ObjectiveTarget.func_177958_n(), (double)this.mob.ObjectiveTarget.func_177956_o(), (double)this.mob.ObjectiveTarget.func_177952_p()) > 49D) { this.mob.SubNavigate(this.mob.ObjectiveTarget, 0.8D, "Guard"); } break; } } this.mob.moveFirst = false; } }
        public void func_75251_c() { }
    }
    /**
     * SubEngage launches carried units, closes distance and fires torpedoes while a target exists.
     * Planning runs every 20 ticks.
     */
    static class SubEngage extends Goal { private final EntityMitopiaClass mob; private int Reco; private int Reload; private int Ammo; private LivingEntity trg;
        public SubEngage(EntityMitopiaClass entity) { this.mob = entity; }
        public boolean func_75250_a() { if(this.mob.func_70638_az() != null) { return true; } return false; }
        public boolean func_75253_b() { if(this.mob.func_70638_az() != null) { return true; } return false; }
        public void func_75249_e() { Reco = 0; Reload = 20; }
        public void func_75246_d() {
            trg = this.mob.func_70638_az(); if(Reco-- < 1) { Reco = 20;
                // A unit is launched only within 12 blocks and while CargoMis is above 0. It is
                // spawned one block up carrying the "Spear" string.
                if(this.mob.func_70032_d(trg) < 12F && this.mob.CargoMis > 0) { EntityMi mi = this.mob.spawnMiTarget(ModEntities.MI.get(), null, "Spear", this.mob.field_70170_p, this.mob.func_233580_cy_().func_177984_a(), false);
                    // Launch velocity is the unit direction to the target, with x and z scaled by
                    // 1.2 and 0.7 added upward. A target due east at the same height gives (1.2,
                    // 0.7, 0).
                    Vector3d dir = (new Vector3d((double)trg.func_233580_cy_().func_177958_n() - this.mob.func_233580_cy_().func_177958_n(), (double)trg.func_233580_cy_().func_177956_o() - this.mob.func_233580_cy_().func_177956_o(), (double)trg.func_233580_cy_().func_177952_p() - this.mob.func_233580_cy_().func_177952_p())).func_72432_b().func_216372_d(1.2D, 1.0D, 1.2D).func_72441_c(0.0D, 0.7D, 0.0D);
                    // CargoMis drops only when the spawn actually returned an entity.
                    if(mi != null) { mi.func_213293_j(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c); mi.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.2F + 0.9F)); this.mob.CargoMis--; }
                } if(this.mob.func_70032_d(trg) > 140F) { this.mob.flyTarget = this.mob.SubTargetHead(this.mob.func_233580_cy_(), this.mob.field_70146_Z, this.mob.field_70170_p, 20, trg.func_233580_cy_(), ""); }
                // Beyond 140 blocks, a spot toward the target is chosen first, and the "Engage"
                // navigation then keeps using it. The navigation itself is at 0.6 speed.
                this.mob.SubNavigate(this.mob.func_233580_cy_(), 0.6D, "Engage"); this.mob.moveFirst = false; }
            // Torpedoes follow the same cycle as Drive, but the long wait is 340 to 439 ticks.
            if(!this.mob.field_70170_p.func_204610_c(trg.func_233580_cy_()).func_206888_e()) { if(Reload-- < 1) { Reload = 20;
                if(Ammo > 0) { Ammo--; Reload = 20; this.mob.spawnMiProjectile(ModEntities.TORPIMI.get(), this.mob.field_70170_p, this.mob.func_213303_ch(), this.mob);
                    if(Ammo == 0) { Reload = 340 + this.mob.field_70146_Z.nextInt(100); }
                } else { Ammo = 3; } } }
        }
        public void func_75251_c() { }
    }
}
