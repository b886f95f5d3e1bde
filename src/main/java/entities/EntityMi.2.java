package entities;
import com.mialliance.ModSounds;
import java.util.EnumSet;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BannerItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {

    private SummonSilverfishGoal friendsGoal;
    private int laser = 0;
    private int BuildCooldown;

    static class MiMageBeam extends Goal {
        private final EntityMi guardian;
        public int attackTime;

        public MiMageBeam(EntityMi guardian) {
            this.guardian = guardian;
            // MOVE and LOOK are both claimed, so other goals needing either flag cannot run
            // alongside the beam.
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean func_75250_a() {
            LivingEntity livingentity = this.guardian.func_70638_az();
            // canAttack is checked before the target, so a mob with canAttack off never starts the
            // beam.
            if (!guardian.canAttack)
                return false;
            else
                return livingentity != null && livingentity.func_70089_S() ? (this.guardian.func_70685_l(this.guardian.func_70638_az())
                        && this.guardian.func_70032_d(this.guardian.func_70638_az()) < 30) : false;
        }

        public boolean func_75253_b() {
            // The beam keeps running only while a target exists and the value from func_70068_e
            // stays above 1.0.
            return super.func_75253_b() && this.guardian.func_70638_az() != null
                    && this.guardian.func_70068_e(this.guardian.func_70638_az()) > 1.0D;
        }

        public void func_75249_e() {
            this.attackTime = -20;
            // laser mirrors attackTime, from the same start value and the same per-tick increment,
            // so both counters stay in step.
            this.guardian.laser = -20;
            this.guardian.func_70661_as().func_75499_g();
            if (this.guardian.func_70638_az() != null) {
                this.guardian.func_70671_ap().func_75651_a(this.guardian.func_70638_az(), 90.0F, 90.0F);
            }

            this.guardian.field_70160_al = true;
        }

        public void func_75251_c() {
            this.guardian.laser = 0;
            this.guardian.setActiveAttackTarget(0);
        }

        public void func_75246_d() {
            LivingEntity livingentity = this.guardian.func_70638_az();
            if (livingentity != null) {
                this.guardian.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
                ++this.attackTime;
                ++this.guardian.laser;
                if (this.attackTime == 0) {
                    // The beam cycle takes 80 ticks. The counter starts at -20 and counts up each
                    // tick. At 0 the target becomes the active beam target, and at 60 the beam
                    // fires and the counter resets to -20.
                    this.guardian.setActiveAttackTarget(this.guardian.func_70638_az().func_145782_y());
                } else if (this.attackTime >= 60) {
                    this.attackTime = -20;
                    this.guardian.laser = -20;
                    int i = 0;
                    // On HARD the effect lasts 160 ticks instead of 120.
                    if (this.guardian.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                        i += 40;
                    }
                    this.guardian.func_184185_a(SoundEvents.field_187853_gC, 1.0F,
                            1.0F / (this.guardian.func_70681_au().nextFloat() * 0.4F + 0.8F));
                    // Players take 4 damage from the beam. Any other living target takes 7.
                    if (livingentity instanceof PlayerEntity) {
                        livingentity.func_70097_a(DamageSource.func_76354_b((LivingEntity) this.guardian, guardian), 4);
                    }
                    else
                        livingentity.func_70097_a(DamageSource.func_76354_b((LivingEntity) this.guardian, guardian), 7);
                    livingentity.func_195064_c(new EffectInstance(Effects.field_76419_f, 120 + i, 3));
                    // After firing, the current target and the active beam target are both
                    // cleared.
                    this.guardian.func_70624_b((LivingEntity) null);
                    this.guardian.setActiveAttackTarget(0);
                }
            }
            super.func_75246_d();
        }
    }

    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        pCompound.func_74768_a("Color", this.getColor());
    }

    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        this.setColor(pCompound.func_74762_e("Color"));
        // The weapon goal is rebuilt after loading so it matches the equipment that was just read
        // back.
        reassessWeaponGoal();
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        super.func_184201_a(slotIn, stack);

        // The weapon goal is only reassessed when field_72995_K is false.
        if (!this.field_70170_p.field_72995_K) {
            reassessWeaponGoal();
        }
    }

    public double func_70033_W() {
        return 0.3D;
    }

    protected float func_213348_b(Pose pPose, EntitySize pSize) {
        return 0.35F;
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233823_f_, 2.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 45.0D)
                .func_233815_a_(Attributes.field_233821_d_, (double) 0.25F)
                .func_233815_a_(Attributes.field_233820_c_, (double) 0.2F)
                .func_233815_a_(Attributes.field_233830_m_, 1.5D)
                .func_233815_a_(Attributes.field_233826_i_, 0D);
    }

    protected boolean func_225502_at_() {
        return false;
    }

    protected PathNavigator func_175447_b(World pLevel) {
        return new GroundPathNavigator(this, pLevel);
    }

    @Override
    protected SoundEvent func_184639_G() {
        return this.func_70644_a(Effects.field_76441_p) ? null : ModSounds.MI_AMBIENT.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource pDamageSource) {
        return this.func_70644_a(Effects.field_76429_m)
                ? SoundEvents.field_187767_eL
                : ModSounds.MI_HURT.get();
    }

    protected SoundEvent func_184615_bR() {
        return ModSounds.MI_DEATH.get();
    }

    protected void func_180429_a(BlockPos pPos, BlockState pBlock) {
        this.func_184185_a(SoundEvents.field_187852_fb, 0.15F, 1.0F);
    }

    public boolean func_70097_a(DamageSource pSource, float pAmount) {

        // The friendly-fire checks run first. Ignored hits return false without notifying
        // friendsGoal or reaching the super call.
        if (isTame()) {
            if (pSource.func_76346_g() instanceof EntityMi) {
                EntityMi mi = (EntityMi) pSource.func_76346_g();
                // A tame mob ignores hits from another EntityMi that has the same owner.
                if (mi.getOwner() == getOwner())
                    return false;
            }
            else if (pSource.func_76346_g() == getOwner()) {
                PlayerEntity p = (PlayerEntity) pSource.func_76346_g();
                if (p.func_184614_ca().func_190926_b())
                    func_70624_b(null);
                // Hits from the owner do a quarter of the damage, so 8 becomes 2.
                pAmount = pAmount / 4;
            }
        }
        else {
            // An untamed mob ignores hits from any untamed EntityMi.
            if (pSource.func_76346_g() instanceof EntityMi) {
                EntityMi mi = (EntityMi) pSource.func_76346_g();
                if (!mi.isTame())
                    return false;
            }
        }

        if (pSource == DamageSource.field_76368_d && this.func_184218_aH()) {
            return false;
        } else if (this.func_180431_b(pSource)) {
            return false;
        } else {
            // friendsGoal reacts only to entity-caused damage and to the one listed source, and
            // only when friendsGoal is set.
            if ((pSource instanceof EntityDamageSource || pSource == DamageSource.field_76376_m) && friendsGoal != null) {
                friendsGoal.notifyHurt();
                // A spear holder gets a one-in-four chance of a 20-tick block, except against the
                // two flagged source kinds.
                if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.field_70146_Z.nextInt(4) == 0 && !pSource.func_76347_k() && !pSource.func_82725_o()) {
                    this.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 3, false, false));
                    this.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 6, false, false));
                    setBlocking(20);
                }
                // There is a one-in-five chance of stretching for 10 ticks on each qualifying hit.
                if (this.func_70681_au().nextInt(5) == 0) {
                    setStretching(10);
                }
                BuildCooldown = 10;
            }

            return super.func_70097_a(pSource, pAmount);
        }
    }

    public int func_70627_aG() {
        return 160;
    }

    public boolean isFood(ItemStack pStack) {
        Item item = pStack.func_77973_b();
        return item.func_219971_r();
    }

    public boolean targetMi() {
        return !Peace ? true : false;
    }

    public ActionResultType func_230254_b_(PlayerEntity pPlayer, Hand pHand) {
        ItemStack itemstack = pPlayer.func_184586_b(pHand);
        Item item = itemstack.func_77973_b();

        // When field_72995_K is set, the method only reports CONSUME for tame mobs and PASS
        // otherwise, and changes nothing.
        if (this.field_70170_p.field_72995_K) {
            boolean flag = this.isTame();
            return flag ? ActionResultType.CONSUME : ActionResultType.PASS;
        }

        if (this.isTame()) {

            if (this.isFood(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
                if (!pPlayer.field_71075_bZ.field_75098_d) {
                    itemstack.func_190918_g(1);
                }
                // Healing is twice the food's value, so a value of 4 heals 8.
                this.func_70691_i((float) item.func_219967_s().func_221466_a() * 2.0F);
                return ActionResultType.SUCCESS;
            }

            if (this.isPatrolLeader() && item instanceof BannerItem && this.getOwner() == pPlayer) {
                // A copy of the banner goes to the head slot. The held stack is not reduced, and
                // the method still returns PASS.
                this.func_184201_a(EquipmentSlotType.HEAD, itemstack.func_77946_l());
            }
        }

        return ActionResultType.PASS;
    }

}
