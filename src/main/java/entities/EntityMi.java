package entities;
import item.ModItems;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {
    private final ITextComponent[] messages = new ITextComponent[]{new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};
    private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_ID_SQUISHING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_ID_STRETCHING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_ID_COLOR = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_ID_BLOCKING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    private SummonSilverfishGoal friendsGoal;
    public LeapAtTargetGoal leapGoal;
    private GetTrained trainGoal;
    private ExecuteTactic tacticExecute;
    private ScanTactic tacticScan;
    private ScanTravel tacticScanTravel;
    private FollowOrder orderFollow;
    private GuardOrder orderGuard;
    private TunnelOrder orderTunnel;
    private PathOrder orderPath;
    private StructureOrder orderStructure;
    private OperateOrder orderOperate;
    private FacilityGroupOrder facilityGroup;
    private FacilityScoutOrder facilityScout;
    private EntityCommando.LeapAtTargetGoal leapGoal2;
    private HurtGoal hurtGoal;
    private OwnerStrikeGoal ownerStrikeGoal;
    private DeliverLetter messageGoal;
    protected MiRangedGoal<EntityMi> bowGoal = new MiRangedGoal<>(this, 0.5D, 50, 35F);
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, (double)1.0F, false);
    private final MiMageBeam beamGoal = new MiMageBeam(this);
    private int laser = 0;
    private int shield = 0;
    public int scan = 40;
    private int scan2 = 600;
    /**
     * Picked once per entity, 0 to 2.
     */
    private int shieldType = this.field_70146_Z.nextInt(3);
    private LivingEntity clientSideCachedAttackTarget;
    private int BuildCooldown;
    private int lifeTimer = 0;
    private int outofcombat = 0;
    public float targetSquish;
    public float squish;
    public float oSquish;
    private boolean wasOnGround;
    public boolean moveFirst = true;
    protected int attackCool = 60;
    private int peritick = 0;

    public EntityMi(EntityType<? extends EntityMi> entityType, World world) {
        super(entityType, world);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
        this.field_70180_af.func_187214_a(DATA_ID_SQUISHING, 0);
        this.field_70180_af.func_187214_a(DATA_ID_STRETCHING, 0);
        this.field_70180_af.func_187214_a(DATA_ID_COLOR, 0);
        this.field_70180_af.func_187214_a(DATA_ID_BLOCKING, 0);
    }

    protected void setActiveAttackTarget(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, p_175409_1_);
    }

    public boolean hasActiveAttackTarget() {
        return (Integer)this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET) != 0;
    }

    protected void setSquishing(int p_175409_1_) {
        // Both the current and previous squish values are reset so the squash starts from -1
        // without blending from the old frame.
        this.squish = this.oSquish = -1.0F;
        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, p_175409_1_);
    }

    protected void reduceSquishing() {
        // No floor at zero; isSquishing() treats zero and below as off, so extra decrements are
        // harmless.
        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, (Integer)this.field_70180_af.func_187225_a(DATA_ID_SQUISHING) - 1);
    }

    public boolean isSquishing() {
        return (Integer)this.field_70180_af.func_187225_a(DATA_ID_SQUISHING) > 0;
    }

    protected void setStretching(int p_175409_1_) {
        this.squish = 4.5F;
        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, p_175409_1_);
    }

    protected void reduceStretching() {
        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, (Integer)this.field_70180_af.func_187225_a(DATA_ID_STRETCHING) - 1);
    }

    public boolean isStretching() {
        return (Integer)this.field_70180_af.func_187225_a(DATA_ID_STRETCHING) > 0;
    }

    public void setColor(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_COLOR, p_175409_1_);
    }

    public int getColor() {
        return (Integer)this.field_70180_af.func_187225_a(DATA_ID_COLOR);
    }

    protected void setBlocking(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, p_175409_1_);
    }

    protected void reduceBlocking() {
        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, (Integer)this.field_70180_af.func_187225_a(DATA_ID_BLOCKING) - 1);
    }

    public boolean func_184585_cz() {
        return (Integer)this.field_70180_af.func_187225_a(DATA_ID_BLOCKING) > 0;
    }

    @Nullable
    public LivingEntity getActiveAttackTarget() {
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.field_70170_p.field_72995_K) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                // On the client the target comes from the synced entity id and is cached until the
                // id changes (see the data-change handler below). An id of 0 reads as "no target",
                // so an entity with id 0 can never be reported here.
                Entity entity = this.field_70170_p.func_73045_a((Integer)this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            // The server already holds the real target, so no lookup or cache is needed.
            return this.func_70638_az();
        }
    }

    public void func_184206_a(DataParameter<?> key) {
        super.func_184206_a(key);
        // A new target id drops the client cache so the next lookup resolves the new entity, and
        // restarts the laser count.
        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            this.laser = 0;
            this.clientSideCachedAttackTarget = null;
        }

    }

    protected void func_184651_r() {
        this.friendsGoal = new SummonSilverfishGoal(this);
        this.trainGoal = new GetTrained(this);
        this.tacticScan = new ScanTactic(this, (double)1.0F);
        this.tacticScanTravel = new ScanTravel(this, (double)1.0F);
        this.tacticExecute = new ExecuteTactic(this, (double)1.0F);
        this.orderFollow = new FollowOrder(this, 1.2, 5.0F, 2.0F, false);
        this.orderGuard = new GuardOrder(this, 1.2);
        this.orderTunnel = new TunnelOrder(this, 1.2);
        this.orderPath = new PathOrder(this, 1.2);
        this.orderStructure = new StructureOrder(this, 1.2);
        this.orderOperate = new OperateOrder(this, 1.2);
        this.facilityScout = new FacilityScoutOrder(this, 1.2);
        this.facilityGroup = new FacilityGroupOrder(this, 1.2);
        this.messageGoal = new DeliverLetter(this);
        this.ownerStrikeGoal = new OwnerStrikeGoal(this);
        // Commandos get their own leap goal; every other type gets the shared one. Only one of the
        // two fields is ever set.
        if(this.func_200600_R() == ModEntities.COMMANDO.get()){
            leapGoal2 = new EntityCommando.LeapAtTargetGoal(this, 0.3F);
            this.field_70714_bg.func_75776_a(2, leapGoal2);
        }else{
            this.leapGoal = new LeapAtTargetGoal(this, 0.3F);
            this.field_70714_bg.func_75776_a(2, leapGoal);
        }
        this.hurtGoal = new HurtGoal(this).setAlertOthers();
        this.field_70714_bg.func_75776_a(2, new MiSwimGoal(this));
        this.field_70714_bg.func_75776_a(2, friendsGoal);
        this.field_70714_bg.func_75776_a(1, trainGoal);
        this.field_70714_bg.func_75776_a(1, messageGoal);
        this.field_70714_bg.func_75776_a(3, tacticExecute);
        this.field_70714_bg.func_75776_a(4, new ScanOfficer(this, 1.0D));
        this.field_70714_bg.func_75776_a(4, tacticScan);
        this.field_70714_bg.func_75776_a(4, tacticScanTravel);
        this.field_70714_bg.func_75776_a(6, new MiAttackGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(7, new MiAmbushGoal(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(7, this.orderFollow);
        this.field_70714_bg.func_75776_a(7, new FollowCommanderOrder(this, 1.3));
        this.field_70714_bg.func_75776_a(7, this.orderGuard);
        this.field_70714_bg.func_75776_a(7, this.orderTunnel);
        this.field_70714_bg.func_75776_a(7, this.orderPath);
        this.field_70714_bg.func_75776_a(7, this.orderStructure);
        this.field_70714_bg.func_75776_a(7, this.orderOperate);
        this.field_70714_bg.func_75776_a(7, facilityScout);
        this.field_70714_bg.func_75776_a(7, facilityGroup);
        this.field_70714_bg.func_75776_a(7, new ExpeditionGoal<EntityMi>(this));
        this.field_70714_bg.func_75776_a(8, new PatrolGoal<EntityMi>(this, (double)1.0F, 0.85));
        this.field_70714_bg.func_75776_a(9, new HideInStoneGoal(this));
        // Added last, but the selector orders goals by priority number, not by insertion order, so
        // these run at priorities 1 and 2.
        this.field_70714_bg.func_75776_a(1, this.hurtGoal);
        this.field_70714_bg.func_75776_a(2, this.ownerStrikeGoal);
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }

    static class TargetPredicate implements Predicate<LivingEntity> {
        private final EntityMi guardian;

        public TargetPredicate(EntityMi selfEntity) {
            this.guardian = selfEntity;
        }

        /**
         * Tame or not, a holder of the "Train" weapon or a "Message" mission only ever targets
         * players; every other rule below is skipped for it.
         */
        public boolean test(@Nullable LivingEntity p_test_1_) {
            if(this.guardian.Weapon != "Train" && this.guardian.MissionType != "Message"){
                // Tame rules: another EntityMi is only a target when its targetMi() allows it, and
                // then either when it is untamed and not a trainee, or, with aggroID 2, when it is
                // tame under a different owner. Both this entity and the other must have that
                // setup for the second case.
                if (this.guardian.isTame()) {
                    if(p_test_1_ instanceof EntityMi) {
                        EntityMi mirror = (EntityMi) p_test_1_;
                        if (!mirror.targetMi()) {
                            return false;
                        }
                        if(!mirror.isTame() && mirror.Weapon != "Train"){
                            return true;
                        }if (mirror.isTame() && this.guardian.aggroID == 2 && this.guardian.getOwner() != null && mirror.getOwner() != this.guardian.getOwner() && mirror.Weapon != "Train") {
                            return true;
                        }
                    }else if(guardian.getOwner() != null){
                        // Squared distance, so 100 means hostile mobs within 10 blocks of the
                        // owner, not of this entity.
                        if (p_test_1_ instanceof IMob && p_test_1_.func_70068_e(guardian.getOwner()) < 100) {
                            return true;
                        }if (guardian.aggroID == 2 && p_test_1_ instanceof PlayerEntity  && this.guardian.getOwner() != p_test_1_) {
                            return true;
                        }
                    }if(p_test_1_ instanceof EntityRelicoid){
                        return true;
                    }return false;
                } if(p_test_1_ instanceof EntityMi){
                    EntityMi mirror = (EntityMi) p_test_1_;
                    return mirror.isTame();
                }else if(this.guardian.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL){
                    return false;
                }else if(p_test_1_ instanceof EntityMi){
                    return false;
                }else if(p_test_1_ instanceof VillagerEntity){
                    return false;
                }else if(p_test_1_ instanceof WaterMobEntity){
                    return false;
                }else if(p_test_1_ instanceof PlayerEntity){
                    return true;
                }else if (p_test_1_ instanceof EntityRelicoid) {
                    return true;
                }else if (p_test_1_ instanceof CreatureEntity && p_test_1_.func_70068_e(this.guardian) < 400) {
                        //Nearby creatures are only targeted by day or when the objective is a colony
                   return (this.guardian.field_70170_p.func_72935_r() || this.guardian.Objective == "Colony");
                } else {
                    return false;
                }
            }else{
                return p_test_1_ instanceof PlayerEntity;
            }
        }
    }

    public void reassessWeaponGoal() {
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            // Both attack goals are removed first so calling this again never leaves two copies in
            // the selector.
            this.field_70714_bg.func_85156_a(this.meleeGoal);
            this.field_70714_bg.func_85156_a(this.bowGoal);
            ItemStack itemstack = this.func_184586_b(this.func_184600_cs());
            ItemStack offhandStack = this.func_184586_b(Hand.OFF_HAND);
            // Cleared first: a held item that matches no branch leaves the weapon empty.
            this.Weapon = "";
            if (itemstack.func_77973_b() == Items.field_151031_f) {
                // The minimum interval is 35 on hard and 50 on any other difficulty.
                int i = 35;
                if (this.field_70170_p.func_175659_aa() != Difficulty.HARD) {
                    i = 50;
                }
                // Commandos holding this item get neither the ranged goal nor a weapon name.
                if(!(this instanceof EntityCommando)) {
                    this.bowGoal.setMinAttackInterval(i);
                    this.field_70714_bg.func_75776_a(5, this.bowGoal);
                    this.Weapon = "Bow";
                }
            } else if (itemstack.func_77973_b() == ModItems.MITOPIUM_GEM.get()) {
                this.Weapon = "Gem";
                this.field_70714_bg.func_75776_a(5, this.beamGoal);
            } else if (itemstack.func_77973_b() == ModItems.MISTRUM_SPEAR.get()) {
                // The off-hand item decides between the two spear roles.
                if (this.func_184586_b(Hand.OFF_HAND).func_77973_b() == Items.field_185159_cQ) {
                    this.Weapon = "Spear";
                } else {
                    this.Weapon = "Rider";
                }
            } else if (itemstack.func_77973_b() == ModItems.MISTRUM_PICKAXE.get()) {
                this.Weapon = "Pickaxe";
            } else if (itemstack.func_77973_b() == ModItems.MIRIDIUM_SPEAR.get()) {
                this.Weapon = "SpearMiridium";
            } else if (offhandStack.func_77973_b() == ModItems.MIRIDIUM_PISTOL.get()) {
                this.Weapon = "Pistol";
            } else if (itemstack.func_77973_b() == ModItems.MISTRUM_SWORD.get()) {
                this.Weapon = "Sword";
            } else if (itemstack.func_77973_b() == ModItems.FORGOTTEN_BLADE.get()) {
                this.Weapon = "ForgottenArt";
            } else if (itemstack.func_77973_b() == ModItems.METALLIUM_GREATSWORD.get()) {
                this.Weapon = "MetalliumGreatsword";
            } else if (itemstack.func_77973_b() == ModItems.MIRIDIUM_RIFLE.get()) {
                this.Weapon = "Rifle";
                // Choosing the rifle also switches the objective.
                this.Objective = "Snipers";
            }
        }

    }

    public void func_82196_d(LivingEntity livingEntity, float velocity) {
        ItemStack itemstack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, (p_213624_0_) -> {
            return p_213624_0_ instanceof BowItem;
        })));
        AbstractArrowEntity abstractarrowentity = this.getArrow(itemstack, velocity);
        // Only a bow in the main hand may replace the arrow with its custom arrow.
        if (this.func_184614_ca().func_77973_b() instanceof BowItem) {
            abstractarrowentity = ((BowItem)this.func_184614_ca().func_77973_b()).customArrow(abstractarrowentity);
        }

        double x = livingEntity.func_226277_ct_() - this.func_226277_ct_();
        double y = livingEntity.func_226283_e_(0.3333333333333333D) - abstractarrowentity.func_226278_cu_();
        double z = livingEntity.func_226281_cx_() - this.func_226281_cx_();
        double g = (double)MathHelper.func_76133_a(x * x + z * z);
        // The lift grows with distance: at 40 blocks a is 0.5, so a target 40 blocks away on level
        // ground (b = 1) adds 40 × 0.5 = 20 to the vertical aim.
        double a = this.func_70032_d(this.func_70638_az()) / 80;
        //The aim is raised with the distance to the target and scaled by the height difference, to make up for the arrow's arc.
        double b = 1+ (livingEntity.func_226278_cu_() - this.func_226278_cu_()) * 0.05D;
        float v = 1.6F;
        if (this instanceof EntityTonkTurret){
            //Turret projectiles travel much faster.
            v = 3F;
            //The turret aims at the target's feet height, lifted by a distance-based offset.
            y = livingEntity.func_226278_cu_() - this.func_226278_cu_();
            // At 40 blocks a becomes 0.5 × 10 − 0.25 = 4.75, added straight to the vertical aim
            // with no horizontal factor.
            a = (a*10) - 0.25;
            if(y < 0){
                // Targets below the turret get 20% more downward aim.
                y = y * 1.2;
            }
            // The spread falls by 2 per difficulty value step, against 4 per step for the default
            // shooter.
            abstractarrowentity.func_70186_c(x, y+a, z, v, (float)(7 - this.field_70170_p.func_175659_aa().func_151525_a() * 2));
            // Players get the lower value of 4; everything else gets 6.
            if (!(this.func_70638_az() instanceof PlayerEntity)) {
                abstractarrowentity.func_70239_b(6.0D);
            } else {
                abstractarrowentity.func_70239_b(4.0D);
            }
            this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            // Publishes the target id so clients can resolve it through getActiveAttackTarget().
            this.setActiveAttackTarget(this.func_70638_az().func_145782_y());
        }else if(this instanceof EntityBilloo){
            //When well above the target, the arrow starts from a scattered position
            if(this.func_226278_cu_() - 1 > this.func_70638_az().func_226278_cu_()){
                // The spawn point shifts up to 2 blocks either way on x and z and drops 0.5, and
                // only when this entity is more than 1 block above its target.
                abstractarrowentity.func_225653_b_(abstractarrowentity.func_226277_ct_() - 2F + field_70146_Z.nextFloat() * 4F, abstractarrowentity.func_226278_cu_() - 0.5D, abstractarrowentity.func_226281_cx_() - 2F + field_70146_Z.nextFloat() * 4F);
            }
            //For the Billoo, the height difference changes the aim less than for others
            b = 1+ (livingEntity.func_226278_cu_() - this.func_226278_cu_()) * 0.02D;
            // A fixed spread of 14 is used here whatever the difficulty.
            abstractarrowentity.func_70186_c(x, y + g * a * b + 0.1D, z, v, 14.0F);
            this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        }else{
            abstractarrowentity.func_70186_c(x, y + g * a * b, z, v, (float)(14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4));
            this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        }

        this.field_70170_p.func_217376_c(abstractarrowentity);
    }

    protected AbstractArrowEntity getArrow(ItemStack p_213625_1_, float p_213625_2_) {
        return ProjectileHelper.func_221272_a(this, p_213625_1_, p_213625_2_);
    }

    public void shootGun(LivingEntity livingEntity) {
        Random random = this.field_70146_Z;
        // Cooldown is 140 to 199 ticks.
        this.attackCool = 140 + random.nextInt(60);
        // "accuracy" is the chance to miss: the shot only lands when a random float exceeds it.
        float sped = (float) (Math.abs(livingEntity.func_213322_ci().field_72450_a) + Math.abs(livingEntity.func_213322_ci().field_72448_b) + Math.abs(livingEntity.func_213322_ci().field_72449_c));
        float accuracy = sped * 3F;
        func_184185_a(SoundEvents.field_187523_aM, 1.5F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        accuracy += 0.1D;

        // A close target raises the hit chance. A standing target at distance 4 gives 0.1 − 0.25/2
        // = −0.025, which is clamped to 0, and the damage is 6 + 7/2 = 9.5.
        accuracy -= 0.25D / (float) Math.sqrt(livingEntity.func_70032_d(this));
        if (accuracy < 0) {
            accuracy = 0.0F;
        }
        // Values above 0.3 jump by 0.3, so nothing lands between 0.3 and 0.6. A target moving 0.1
        // at distance 16 gives 0.3375, which becomes 0.6375: about a 36% hit for 6 + 7/4 − 1.91 ≈
        // 5.84.
        if (accuracy > 0.3F) {
            accuracy += 0.3F;
        }
        // Capped so at least a 10% hit chance remains.
        if (accuracy > 0.9F) {
            accuracy = 0.9F;
        }

        if (random.nextFloat() > accuracy) {
            float dmg = 6.0F + 7.0F / (float) Math.sqrt(livingEntity.func_70032_d(this)) - accuracy * 3F;
            livingEntity.func_70097_a(DamageSource.func_76358_a(this), dmg);
        }
    }

    public void shootRifle(LivingEntity livingEntity) {
        Random random = this.field_70146_Z;
        // Fixed cooldown, and unlike shootGun there is no distance term in the miss chance, so a
        // standing target is hit almost every time.
        this.attackCool = 300;
        float sped = (float) (Math.abs(livingEntity.func_213322_ci().field_72450_a) + Math.abs(livingEntity.func_213322_ci().field_72448_b) + Math.abs(livingEntity.func_213322_ci().field_72449_c));
        float accuracy = sped * 3F;
        func_184185_a(SoundEvents.field_187619_bk, 8.0F, this.func_70681_au().nextFloat() * 0.3F + 0.7F);
        // The second sound plays at the target's position, so it is heard where the shot lands.
        this.field_70170_p.func_184133_a(null, livingEntity.func_233580_cy_(), SoundEvents.field_187628_bn, SoundCategory.HOSTILE, 1.0F, this.func_70681_au().nextFloat() * 0.3F + 0.7F);

        if (accuracy < 0) {
            accuracy = 0.0F;
        }
        if (accuracy > 0.3F) {
            accuracy += 0.3F;
        }
        if (accuracy > 0.9F) {
            accuracy = 0.9F;
        }

        if (random.nextFloat() > accuracy) {
            // Damage rises with distance: at 50 blocks it is 6 + √25 = 11 against a standing
            // target.
            float dmg = 6.0F + (float) (Math.sqrt(livingEntity.func_70032_d(this) * 0.5D)) - accuracy * 4F;
            //If the target is too far away, reduce damage
            if(this.func_70032_d(livingEntity) > 75F){
                dmg *= 0.7F;
            }
            livingEntity.func_70097_a(DamageSource.func_76358_a(this), dmg);
        }
    }

    public boolean isObject(){
        return false;
    }

    public boolean func_230280_a_(ShootableItem shootable) {
        // Only this one shootable item is accepted, the same item that earns the bow goal in
        // reassessWeaponGoal().
        return shootable == Items.field_151031_f;
    }


}
