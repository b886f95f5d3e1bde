package entities;

import block.BlockMi_Beacon;
import block.MinfestedBlock;
import block.ModBlocks;
import com.mialliance.ModSounds;
import item.ModItems;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    private int shield = 0;
    /**
     * Chosen once per mob: 0, 1 or 2 picks which effect set Shield applies.
     */
    private int shieldType = field_70146_Z.nextInt(3);
    /**
     * The pistol leap fires only after this drops below 1.
     */
    protected int attackCool = 60;

    /**
     * Sets the shield counter to 120, or 180 for type 2. Effect durations are in ticks; the third
     * EffectInstance argument is the amplifier.
     */
    public void Shield() {
        shield = 120;
        switch (shieldType) {
            case 0:
                func_195064_c(new EffectInstance(Effects.field_76429_m, 60, 9));
                func_195064_c(new EffectInstance(Effects.field_188423_x, 60, 1));
                func_195064_c(new EffectInstance(Effects.field_76426_n, 60, 1));
                break;
            case 1:
                func_195064_c(new EffectInstance(Effects.field_76441_p, 80, 1, false, false));
                func_195064_c(new EffectInstance(Effects.field_76444_x, 80, 0, false, false));
                break;
            case 2:
                func_195064_c(new EffectInstance(Effects.field_188424_y, 60, 4));
                func_195064_c(new EffectInstance(Effects.field_204839_B, 120, 1));
                shield = 180;
                break;
        }
        func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM.get()));
        // Pitch is 1/(r*0.4+0.8) for r in [0,1), so it lies between about 0.83 and 1.25. At r =
        // 0.5 it is 1.0.
        func_184185_a(SoundEvents.field_206933_aM, 1.0F, 1.0F / (func_70681_au().nextFloat() * 0.4F + 0.8F));
    }

    static class GetTrained extends Goal {
        private final EntityMi mob;

        public GetTrained(EntityMi p_i1630_1_) {
            this.mob = p_i1630_1_;
        }

        public boolean func_75250_a() {
            // Fires when the current target is a player within 5 blocks. The cast in start relies
            // on this instanceof check.
            if (this.mob.Weapon == "Train" && this.mob.func_70638_az() != null) {
                return this.mob.func_70638_az() instanceof PlayerEntity && this.mob.func_70032_d(this.mob.func_70638_az()) < 5f;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            if (this.mob.Weapon == "Train" && this.mob.func_70638_az() != null) {
                return this.mob.func_70638_az() instanceof PlayerEntity && this.mob.func_70032_d(this.mob.func_70638_az()) < 5f;
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {
            // Clearing Weapon makes canContinue fail on the next check, so the goal stops and stop
            // drops the target.
            this.mob.field_70699_by.func_75499_g();
            this.mob.setOrderedToSit(false);
            this.mob.Objective = "";
            this.mob.Weapon = "";
            this.mob.tame((PlayerEntity) this.mob.func_70638_az());
        }

        @Override
        public void func_75251_c() {
            this.mob.func_70624_b((LivingEntity) null);
        }
    }

    static class DeliverLetter extends Goal {
        private final EntityMi mob;

        public DeliverLetter(EntityMi p_i1630_1_) {
            this.mob = p_i1630_1_;
        }

        public boolean func_75250_a() {
            if (this.mob.MissionType == "Message" && this.mob.func_70638_az() != null) {
                return this.mob.func_70638_az() instanceof PlayerEntity && this.mob.func_70032_d(this.mob.func_70638_az()) < 5f;
            } else {
                return false;
            }
        }

        @Override
        public boolean func_75253_b() {
            if (this.mob.MissionType == "Message" && this.mob.func_70638_az() != null) {
                return this.mob.func_70638_az() instanceof PlayerEntity && this.mob.func_70032_d(this.mob.func_70638_az()) < 5f;
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {
            // Every messenger that reaches a player ends here, but only the patrol leader drops
            // the letter and plays the sound.
            if (mob.isPatrolLeader()) {
                this.mob.func_184185_a(ModSounds.MUSIC_THREAT.get(), 1.0F, 1.0F);
                this.mob.field_70170_p.func_217376_c(new ItemEntity(this.mob.field_70170_p, this.mob.func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_226281_cx_(), ModItems.THREATENING_LETTER.get().func_190903_i()));
            }
            this.mob.func_70656_aK();
            this.mob.func_70106_y();
        }

        @Override
        public void func_75251_c() {
            this.mob.func_70624_b((LivingEntity) null);
        }
    }

    static class LeapAtTargetGoal extends Goal {
        private final EntityMi mob;
        private LivingEntity target;
        private final float yd;
        private int sound = 0;

        public LeapAtTargetGoal(EntityMi p_i1630_1_, float p_i1630_2_) {
            this.mob = p_i1630_1_;
            this.yd = p_i1630_2_;
            this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Flag.MOVE));
        }

        public boolean func_75250_a() {
            if (this.mob.canAttack && !this.mob.isObject()) {
            } else {
                return false;
            }
            if (!this.mob.func_70644_a(Effects.field_76444_x) && this.mob.Weapon != "Train" && this.mob.func_200600_R() != ModEntities.INCINERATOR.get()) {
            } else {
                return false;
            }
            this.target = this.mob.func_70638_az();
            if (this.target == null) {
                return false;
            } else if (this.target.func_233643_dh_()) {
                return false;
            } else {
                // d0 is a squared distance, so 6..24 means about 2.45 to 4.9 blocks, and 600 means
                // about 24.5 blocks. A loaded pistol skips the range and scaffolding checks.
                double d0 = this.mob.func_70068_e(this.target);
                if (this.mob.Weapon == "Pistol" && this.mob.attackCool < 1) {
                    return d0 < 600D;
                } else if (d0 < 6D || d0 > 24D) {
                    return false;
                } else {
                    if (this.mob.func_233570_aj_() && this.mob.field_70170_p.func_180495_p(this.mob.func_233580_cy_().func_177977_b()) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
                        // On valid ground the leap fires on only 1 in 5 checks, so it stays
                        // occasional.
                        return this.mob.func_70681_au().nextInt(5) == 0;
                    } else {
                        return false;
                    }
                }
            }
        }

        @Override
        public boolean func_75253_b() {
            // Runs until the same ground check that canUse requires turns true again, which means
            // until the leap lands.
            return !this.mob.func_233570_aj_();
        }

        @Override
        public void func_75249_e() {
            // Horizontal push toward the target: the unit direction scaled by 0.6 plus 0.3 of the
            // current velocity. A target 3 blocks due east with the mob at rest gives (0.6, 0, 0).
            // The y of this vector is never used; the vertical speed always comes from move.
            Vector3d vector3d = this.mob.func_213322_ci();
            Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D, this.target.func_226281_cx_() - this.mob.func_226281_cx_());
            // Normalizing a near-zero vector would divide by almost nothing, so a target directly
            // above or below keeps the raw zero offset.
            if (vector3d1.func_189985_c() > 1.0E-7D) {
                vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
            }
            // Pistol leap fires first, then reverses and stretches the push, so the mob hops away:
            // (0.6, 0, 0) becomes (-0.72, 0, 0).
            if (this.mob.Weapon == "Pistol" && this.mob.attackCool < 1) {
                this.mob.shootGun(this.mob.func_70638_az());
                vector3d1 = vector3d1.func_216372_d(-1.2, 0, -1.2);
            }
            // The && binds tighter than ||, so this runs for a wild mob under that effect chasing
            // a player, or for any mob holding that item, or for any "Gem" mob. In each case it
            // retreats at 0.7 of the push.
            if (this.mob.func_70644_a(Effects.field_76429_m) && this.mob.func_70638_az() instanceof PlayerEntity && !this.mob.isTame() || this.mob.func_184614_ca().func_77973_b() == Items.field_151031_f || this.mob.Weapon == "Gem") {
                vector3d1 = vector3d1.func_216372_d(-0.7, 0, -0.7);
                if (this.mob.Weapon == "Gem" && this.mob.shield == 0) {
                    this.mob.Shield();
                }
            }
            float move = this.yd;
            // The slowing effect halves both the push and the jump height, unless the effect
            // checked on line 210 is also active.
            if (!this.mob.func_70644_a(Effects.field_76429_m) && this.mob.func_70644_a(Effects.field_76421_d)) {
                vector3d1 = vector3d1.func_216372_d(0.5, 0.5, 0.5);
                move = move / 2;
            }
            // A "Bow" mob that may not move only hops in place. This runs before the
            // "ForgottenArt" scaling, so that scaling still applies to the zeroed push.
            if (!this.mob.allowMove && this.mob.Weapon == "Bow") {
                vector3d1 = new Vector3d(0, 0.3, 0);
            }
            if (this.mob.Weapon == "ForgottenArt") {
                vector3d1 = vector3d1.func_216372_d(2.0, 1.0, 2.0);
            }
            this.mob.func_213293_j(vector3d1.field_72450_a, move, vector3d1.field_72449_c);
            // The attack sound plays on the first leap, then skips the next 2 to 5 leaps.
            if (this.sound == 0) {
                this.mob.func_184185_a(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.4F + 0.8F));
                this.sound = 2 + this.mob.func_70681_au().nextInt(4);
            } else {
                --this.sound;
            }
            // Within 5 blocks (25 squared) of its target block, a wild "Operate" mob breaks it
            // without drops and drops the objective. ObjectiveTarget must be set whenever
            // Objective is "Operate".
            if (this.mob.Objective == "Operate" && !this.mob.isTame()) {
                BlockPos o = this.mob.ObjectiveTarget;
                if (this.mob.func_70092_e(o.func_177958_n(), o.func_177956_o(), o.func_177952_p()) < 25f) {
                    this.mob.field_70170_p.func_175655_b(o, false);
                    this.mob.Objective = null;
                    this.mob.ObjectiveTarget = null;
                }
            }
        }
    }

    public class HurtGoal extends TargetGoal {
        private final EntityPredicate HURT_BY_TARGETING = (new EntityPredicate()).func_221014_c().func_221010_e();
        private boolean alertSameType;
        private int timestamp;
        private final Class<?>[] toIgnoreDamage;
        private Class<?>[] toIgnoreAlert;

        public HurtGoal(CreatureEntity p_i50317_1_, Class<?>... p_i50317_2_) {
            super(p_i50317_1_, true);
            this.toIgnoreDamage = p_i50317_2_;
            this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean func_75250_a() {
            if (((EntityMi) this.field_75299_d).MissionType == "Message"
            || ((EntityMi) this.field_75299_d).Weapon == "Train") {
                return false;
            }
            if (!((EntityMi) this.field_75299_d).isTame() && this.field_75299_d.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL) {
                return false;
            } else {
                int i = this.field_75299_d.func_142015_aE();
                LivingEntity livingentity = this.field_75299_d.func_70643_av();
                if (livingentity instanceof EntityMi) {
                    EntityMi other = (EntityMi) livingentity;
                    // Attackers with the same owner are ignored. That includes two wild mobs,
                    // whose owners are both null.
                    if (((EntityMi) field_75299_d).getOwner() == other.getOwner()) {
                        return false;
                    }
                    // aggroID 1 never retaliates against tamed mobs of this type or against
                    // players.
                    if (other.isTame() && ((EntityMi) field_75299_d).aggroID == 1) {
                        return false;
                    }
                }
                // The hurt-by timestamp changes only on a new hit. Comparing it to the one stored
                // on start keeps one hit from retargeting again and again.
                if (i != this.timestamp && livingentity != null) {
                    if (((EntityMi) this.field_75299_d).aggroID == 1 && livingentity instanceof PlayerEntity) {
                        return false;
                    }
                    // One entity type is skipped while the game rule checked here is on.
                    if (livingentity.func_200600_R() == EntityType.field_200729_aH && this.field_75299_d.field_70170_p.func_82736_K().func_223586_b(GameRules.field_234896_G_)) {
                        return false;
                    } else {
                        for(Class<?> oclass : this.toIgnoreDamage) {
                            if (oclass.isAssignableFrom(livingentity.getClass())) {
                                return false;
                            }
                        }

                        return this.func_220777_a(livingentity, this.HURT_BY_TARGETING);
                    }
                } else {
                    return false;
                }
            }
        }

        public HurtGoal setAlertOthers(Class<?>... p_220794_1_) {
            this.alertSameType = true;
            this.toIgnoreAlert = p_220794_1_;
            return this;
        }

        @Override
        public void func_75249_e() {
            this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
            this.field_188509_g = this.field_75299_d.func_70638_az();
            this.timestamp = this.field_75299_d.func_142015_aE();
            this.field_188510_h = 300;
            if (this.alertSameType) {
                this.alertOthers();
            }
            // A "Gem" mob raises its shield when first hit, but only if no shield is active.
            if (((EntityMi) this.field_75299_d).Weapon == "Gem" && ((EntityMi) this.field_75299_d).shield == 0) {
                ((EntityMi) this.field_75299_d).Shield();
            }
            super.func_75249_e();
        }

        protected void alertOthers() {
            double d0 = this.func_111175_f();
            // The search box reaches the follow range sideways and 15 blocks up and down.
            AxisAlignedBB axisalignedbb = AxisAlignedBB.func_241549_a_(this.field_75299_d.func_213303_ch()).func_72314_b(d0, 15.0D, d0);
            List<MobEntity> list = this.field_75299_d.field_70170_p.func_225317_b(this.field_75299_d.getClass(), axisalignedbb);

            for(MobEntity mobentity : list) {
                // Only idle mobs with the same owner that are not allied with the attacker get
                // alerted. Classes in toIgnoreAlert must match exactly; subclasses are still
                // alerted.
                if (this.field_75299_d != mobentity && mobentity.func_70638_az() == null && ((EntityTrain) this.field_75299_d).getOwner() == ((EntityTrain) mobentity).getOwner() && !mobentity.func_184191_r(this.field_75299_d.func_70643_av())) {
                    if (this.toIgnoreAlert != null) {
                        boolean flag = false;

                        for(Class<?> oclass : this.toIgnoreAlert) {
                            if (mobentity.getClass() == oclass) {
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            continue;
                        }
                    }

                    this.alertOther(mobentity, this.field_75299_d.func_70643_av());
                }
            }
        }
        protected void alertOther(MobEntity p_220793_1_, LivingEntity p_220793_2_) {
            p_220793_1_.func_70624_b(p_220793_2_);
        }

    }

    public class OwnerStrikeGoal extends TargetGoal {
        private final EntityMi tameAnimal;
        private LivingEntity ownerLastHurt;
        private int timestamp;

        public OwnerStrikeGoal(EntityMi p_i1668_1_) {
            super(p_i1668_1_, false);
            this.tameAnimal = p_i1668_1_;
            this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        }

        public boolean func_75250_a() {
            if (this.tameAnimal.func_70638_az() == null && this.tameAnimal.isTame() && !this.tameAnimal.isOrderedToSit()) {
                LivingEntity livingentity = this.tameAnimal.getOwner();
                if (livingentity == null) {
                    return false;
                } else {
                    this.ownerLastHurt = livingentity.func_110144_aD();
                    int i = livingentity.func_142013_aG();
                    // The owner's last-hurt timestamp stops one owner attack from being answered
                    // twice. It is stored in start, not here.
                    if (i != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a)) {
                        if (this.ownerLastHurt instanceof EntityMi) {
                            if (this.tameAnimal.aggroID == 1) {
                                EntityMi mi = (EntityMi) this.ownerLastHurt;
                                if (mi.isTame()) {
                                    return false;
                                }
                            }
                            // The mob joins the owner's attack on a mob of this type only if that
                            // mob has a different owner, so it never attacks its own side.
                            if (((EntityMi) this.ownerLastHurt).getOwner() != livingentity) {
                                return true;
                            }
                            return false;
                        } else {
                            // aggroID 1 does not help attack players, matching the rule in
                            // HurtGoal.
                            if (this.tameAnimal.aggroID == 1 && this.ownerLastHurt instanceof PlayerEntity) {
                                return false;
                            }
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {
            this.field_75299_d.func_70624_b(this.ownerLastHurt);
            LivingEntity livingentity = this.tameAnimal.getOwner();
            if (livingentity != null) {
                this.timestamp = livingentity.func_142013_aG();
            }
            super.func_75249_e();
        }
    }

    static class SummonSilverfishGoal extends Goal {
        private final EntityMi silverfish;
        private int lookForFriends;

        public SummonSilverfishGoal(EntityMi p_i45826_1_) {
            this.silverfish = p_i45826_1_;
        }

        public void notifyHurt() {
            // Starts a 20-tick delay only if none is running and the mob is wild. Repeated hits
            // during the delay do not reset it.
            if (this.lookForFriends == 0 && !this.silverfish.isTame()) {
                this.lookForFriends = 20;
            }
        }

        public boolean func_75250_a() {
            return this.lookForFriends > 0;
        }

        @Override
        public void func_75246_d() {
            --this.lookForFriends;
            if (this.lookForFriends <= 0) {
                World world = this.silverfish.field_70170_p;
                Random random = this.silverfish.func_70681_au();
                BlockPos blockpos = this.silverfish.func_233580_cy_();

                // Each offset steps outward from the mob: 0, 1, -1, 2, -2, ...
                for(int i = 0; i <= 5 && i >= -5; i = (i <= 0 ? 1 : 0) - i) {
                    for(int j = 0; j <= 10 && j >= -10; j = (j <= 0 ? 1 : 0) - j) {
                        for(int k = 0; k <= 10 && k >= -10; k = (k <= 0 ? 1 : 0) - k) {
                            BlockPos blockpos1 = blockpos.func_177982_a(j, i, k);
                            BlockState blockstate = world.func_180495_p(blockpos1);
                            Block block1 = blockstate.func_177230_c();
                            if (block1 instanceof MinfestedBlock) {
                                // With mob griefing allowed, infested blocks are broken with
                                // drops. Otherwise they are swapped back to their host block.
                                // Beacons are never broken here.
                                if (ForgeEventFactory.getMobGriefingEvent(world, this.silverfish) && !(block1 instanceof BlockMi_Beacon)) {
                                    world.func_225521_a_(blockpos1, true, this.silverfish);
                                } else {
                                    world.func_180501_a(blockpos1, ((MinfestedBlock) block1).getHostBlock().func_176223_P(), 3);
                                }
                                // Each block that is triggered has a 50% chance to end the scan,
                                // so one call wakes a random number of nearby blocks.
                                if (random.nextBoolean()) {
                                    return;
                                }
                            } else if (block1 instanceof BlockMi_Beacon) {
                                BlockMi_Beacon block3 = (BlockMi_Beacon) block1;
                                // A beacon spawns once and is then replaced by its inactive form,
                                // so it cannot be used again.
                                block3.spawnInfestation(world, blockpos1, this.silverfish.func_233580_cy_());
                                this.silverfish.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.silverfish.func_70681_au().nextFloat() * 0.1F + 0.95F));
                                world.func_180501_a(blockpos1, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
                                if (random.nextBoolean()) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static class FollowOrder extends Goal {
        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private final float startDistance;

        private Path path;

        public FollowOrder(EntityMi p_i225711_1_, double p_i225711_2_, float p_i225711_4_, float p_i225711_5_, boolean p_i225711_6_) {
            this.tamable = p_i225711_1_;
            this.speedModifier = p_i225711_2_;
            this.navigation = p_i225711_1_.func_70661_as();
            this.startDistance = p_i225711_4_;
            this.stopDistance = p_i225711_5_;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            LivingEntity livingentity = this.tamable.getOwner();
            if (livingentity == null) {
                return false;
            } else if (livingentity.func_175149_v()) {
                return false;
            } else if (this.tamable.Objective != "Follow") {
                return false;
            } else if (this.tamable.func_70068_e(livingentity) < (double)(this.startDistance * this.startDistance) && !this.tamable.func_184218_aH()) {
                return false;
            } else {
                this.owner = livingentity;
                return true;
            }
        }

        @Override
        public boolean func_75253_b() {
            if (!this.navigation.func_75500_f() && this.tamable.getOwner() != null) {
                if (this.tamable.Objective != "Follow") {
                    return false;
                } else {
                    // Keeps following until within stopDistance, but never stops while riding.
                    return !(this.tamable.func_70068_e(this.owner) <= (double)(this.stopDistance * this.stopDistance)) || this.tamable.func_184218_aH();
                }
            } else {
                return false;
            }
        }

        @Override
        public void func_75249_e() {
            this.timeToRecalcPath = 0;
        }

        @Override
        public void func_75251_c() {
            this.owner = null;
            this.navigation.func_75499_g();
        }

        @Override
        public void func_75246_d() {
            this.tamable.func_70671_ap().func_75651_a(this.owner, 90.0F, 90.0F);
            // The path is recomputed every 10 ticks, not every tick.
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 10;
                if (!this.tamable.isObject()) {
                    // The mob dismounts when the owner is on foot, and boards the owner's vehicle
                    // when the owner rides one within 8 blocks and it can be ridden.
                    if (!this.tamable.getOwner().func_184218_aH() && this.tamable.func_184218_aH()) {
                        this.tamable.func_184210_p();
                    }
                    if (this.tamable.getOwner().func_184218_aH() && !this.tamable.func_184218_aH() && this.tamable.func_70032_d(this.tamable.getOwner()) < 8f && this.tamable.func_184228_n(this.tamable.getOwner().func_184187_bx())) {
                        this.tamable.func_184220_m(this.tamable.getOwner().func_184187_bx());
                    }
                }
                if (!this.tamable.func_110167_bD()) {
                    this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);
                    this.navigation.func_75484_a(this.path, this.speedModifier);
                    // A pending action is cleared once the owner is within about 11 blocks (120
                    // squared). Because action becomes null, the sounds play only once.
                    if (this.tamable.action != null && this.tamable.func_70068_e(this.owner) < 120) {
                        this.tamable.action = null;
                        this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                        this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
                    }
                }
            }
        }
    }
    public static class FollowCommanderOrder extends Goal {
        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;

        private Path path;

        public FollowCommanderOrder(EntityMi p_i225711_1_, double p_i225711_2_) {
            this.tamable = p_i225711_1_;
            this.speedModifier = p_i225711_2_;
            this.navigation = p_i225711_1_.func_70661_as();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean func_75250_a() {
            return tamable.Objective == "Commander";
        }

        @Override
        public boolean func_75253_b() {
            return this.func_75250_a();
        }

        @Override
        public void func_75249_e() {
            this.timeToRecalcPath = 0;
        }

        @Override
        public void func_75251_c() {
            this.navigation.func_75499_g();
        }

        @Override
        public void func_75246_d() {
            // The mob rechecks its commander every 30 ticks. A missing commander makes it wait. A
            // dead commander clears Objective, which ends this goal on its next check.
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 30;
                if (this.tamable.ObjectiveCommander == null) {
                    return;
                }
                if (!this.tamable.ObjectiveCommander.func_70089_S()) {
                    this.tamable.Objective = null;
                    return;
                }
                EntityMi c = this.tamable.ObjectiveCommander;

                // Within 4 blocks the mob stops moving instead of crowding the commander.
                if (this.tamable.func_70032_d(c) < 4f) {
                    this.tamable.func_70661_as().func_75499_g();
                } else {
                    this.path = this.tamable.func_70661_as().func_75494_a(c, 0);
                    this.navigation.func_75484_a(this.path, this.speedModifier);
                }
            }
        }
    }
}
