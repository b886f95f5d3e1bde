/*
 * Defines a mob that is either hostile or tamed, picks its fighting style from the items it holds,
 * and runs nested goals for patrol tactics, officer squads, guarding, tunnelling, colony building,
 * device operation and friendly facilities. The goals work together mainly through shared entity
 * fields such as Objective, ObjectiveTarget, ObjectiveProgress, CheckObjective, Tactic,
 * TacticTimer, scan and scan2. One goal or scan writes a value, and another goal's canUse tests it
 * later. Equipment changes rebuild the weapon goals. The tick method runs animation, healing and
 * opportunistic block work. Five synced integers carry the beam target, squish, stretch, colour
 * and blocking time to clients.
 */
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
import com.mialliance.ModSounds;
import java.util.EnumSet;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BannerItem;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import block.MinfestedBlock;
import block.ModBlocks;
import block.TileEntityFriendlyCore;
import block.TileEntityReactor;
import com.mialliance.MiConfigCommon;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraftforge.event.ForgeEventFactory;
import block.BlockMi_Beacon;
import java.util.Iterator;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.GameRules;
import net.minecraftforge.fluids.IFluidBlock;
import block.TileEntityCore;
import net.minecraft.block.FallingBlock;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.gen.Heightmap;
import block.TileEntityBeacon;
import java.util.ArrayList;
import net.minecraft.world.Explosion;
import net.minecraft.potion.Potions;
import block.TileEntityAnchor;
import block.TileEntityDispatch;
import block.TileEntityRadar;
import item.ItemMiSeed;
import item.ItemRecruitArcher;
import item.ItemRecruitArmor;
import item.ItemRecruitCommando;
import item.ItemRecruitForgottenArmor;
import item.ItemRecruitForgottenArt;
import item.ItemRecruitGoobie;
import item.ItemRecruitLegionnaire;
import item.ItemRecruitLegionnaire2;
import item.ItemRecruitWizard;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.BoneMealItem;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import block.TileEntityFriendlyBeacon;
import net.minecraft.world.biome.Biome;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob {
    private final ITextComponent[] messages = new ITextComponent[]{new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};
    /**
     * Entity id of the beam or turret target, synced to clients, with 0 meaning none. It is
     * written by MiMageBeam and by the turret branch of func_82196_d, and resolved back to an
     * entity by getActiveAttackTarget.
     */
    private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    /**
     * Ticks left of the squash animation. While it is positive, the tick method holds targetSquish
     * at -1 and lowers the count by one per tick.
     */
    private static final DataParameter<Integer> DATA_ID_SQUISHING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    /**
     * Ticks left of the stretch animation. It is only checked when no squash is running; it then
     * holds targetSquish at 4.5 and drops by one per tick.
     */
    private static final DataParameter<Integer> DATA_ID_STRETCHING = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    /**
     * Colour index. It is saved under the "Color" key, and an officer copies its own value onto
     * each recruit it spawns.
     */
    private static final DataParameter<Integer> DATA_ID_COLOR = EntityDataManager.func_187226_a(EntityMi.class, DataSerializers.field_187192_b);
    /**
     * Ticks of blocking left, reported by func_184585_cz and lowered once per tick. A random spear
     * block in the damage handler sets 20, and the Shield tactic sets 200.
     */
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
    private EntityCommando.LeapAtTargetGoal commandoLeapGoal;
    private HurtGoal hurtGoal;
    private OwnerStrikeGoal ownerStrikeGoal;
    private DeliverLetter messageGoal;
    /**
     * Ranged goal that reassessWeaponGoal adds at priority 5, only for bow holders that are not
     * commandos. The same call also sets its minimum shot interval from the difficulty.
     */
    protected MiRangedGoal<EntityMi> bowGoal = new MiRangedGoal<>(this, 0.5D, 50, 35F);
    /**
     * Removed together with the bow goal each time the weapon is reassessed, so a stale melee goal
     * never outlives a weapon change.
     */
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.0F, false);
    /**
     * Beam goal added at priority 5 whenever reassessWeaponGoal finds a MITOPIUM_GEM in the main
     * hand.
     */
    private final MiMageBeam beamGoal = new MiMageBeam(this);
    /**
     * Beam charge counter kept in step with MiMageBeam.attackTime. It is -20 at start and after
     * each shot, rises by one per tick, and is zeroed when the synced target id changes.
     */
    private int laser = 0;
    /**
     * Ticks left in the state started by Shield(). The tick method counts it down and puts the gem
     * back at 60. Types 0 and 1 start at 120, so they keep the swapped item for 60 ticks; type 2
     * starts at 180 and keeps it for 120. LeapAtTargetGoal and HurtGoal only call Shield() again
     * once this is back to 0.
     */
    private int shield = 0;
    /**
     * Countdown shared by ScanTactic and ScanOfficer. Each of their canUse calls lowers it by one,
     * and the goal starts once it is below 1. Each decision resets it to a value between 100 for a
     * routine scan and 14400 after a surrender or retreat, which spaces later decisions out. The
     * greeting in tick also sets it to 100.
     */
    public int scan = 40;
    /**
     * Countdown for ScanTravel, lowered by one per canUse call while a leader qualifies.
     * ScanOfficer adds 100 per run and 1200 per bone meal instead. Once the value passes 2400,
     * ScanOfficer spends a seed on a recruit and resets it to 0.
     */
    private int scan2 = 600;
    /**
     * Drawn once per entity from 0 to 2 and never changed afterwards. Each Mi therefore always
     * gets the same one of the three effect sets in Shield().
     */
    private int shieldType = this.field_70146_Z.nextInt(3);
    /**
     * Client-side cache of the entity behind DATA_ID_ATTACK_TARGET. func_184206_a clears it
     * whenever that parameter changes, so an old entity is never returned for a new id.
     */
    private LivingEntity clientSideCachedAttackTarget;
    /**
     * Throttle for block work in tick. Taking damage sets it to 10 and a jump-climb sets it to 20.
     * While it is above 10, the chase branch puts scaffolding into an empty cell under the mob,
     * which turns each jump into one step of a pillar. It is lowered only inside the branch that
     * chases a player target.
     */
    private int BuildCooldown;
    /**
     * Ticks lived by a "MetalliumGreatsword" Mi. A value of 0 marks its first tick, and once it is
     * past 140 the mob drops its blade and removes itself.
     */
    private int lifeTimer = 0;
    /**
     * Heal counter. It gains 20 per 21-tick pass while the Mi is tamed, not recently hurt and
     * below full health, and is reset to 0 otherwise.
     */
    private int outofcombat = 0;
    /**
     * Value the squish eases toward. Landing, take-off and the squish and stretch counters set it,
     * and it is multiplied by 0.6 at the end of every tick so it fades toward 0.
     */
    public float targetSquish;
    /**
     * Current squash or stretch amount, moved halfway to targetSquish each tick. Negative values
     * squash and positive values stretch.
     */
    public float squish;
    public float oSquish;
    /**
     * On-ground flag from the previous tick. Comparing it with the current flag detects landing
     * (targetSquish -0.5) and take-off (1.0).
     */
    private boolean wasOnGround;
    public boolean moveFirst = true;
    /**
     * Gun cooldown in ticks, lowered by 20 on each 21-tick pass of tick. shootGun sets it to
     * 140..199 and shootRifle to 300, and the pistol leap only fires once it is below 1. It starts
     * at 60, so a new pistol Mi waits three passes before its first shot.
     */
    protected int attackCool = 60;
    /**
     * Countdown for the throttled block in tick. That block runs when the value is 0 and then
     * resets it to 20, which gives one pass every 21 ticks.
     */
    private int peritick = 0;

    public EntityMi(EntityType<? extends EntityMi> entityType, World world) {
        super(entityType, world);
    }

    /**
     * Registers the five synced integers, each defaulting to 0, after the parent's own entries.
     * Every getter and setter below depends on these entries existing before the first read or
     * write.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
        this.field_70180_af.func_187214_a(DATA_ID_SQUISHING, 0);
        this.field_70180_af.func_187214_a(DATA_ID_STRETCHING, 0);
        this.field_70180_af.func_187214_a(DATA_ID_COLOR, 0);
        this.field_70180_af.func_187214_a(DATA_ID_BLOCKING, 0);
    }

    /**
     * Writes the entity id that clients resolve in getActiveAttackTarget; 0 clears it.
     */
    protected void setActiveAttackTarget(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, p_175409_1_);
    }

    public boolean hasActiveAttackTarget() {
        return this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET) != 0;
    }

    /**
     * Sets squish and oSquish to -1 at once, so the squash shows at full depth from the first
     * frame. It then stores how many ticks the squash lasts.
     */
    protected void setSquishing(int p_175409_1_) {
        this.squish = this.oSquish = -1.0F;
        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, p_175409_1_);
    }

    /**
     * Lowers the synced squish count by one. The tick method calls this once per tick while the
     * count is positive, so setSquishing(15) lasts 15 ticks.
     */
    protected void reduceSquishing() {
        this.field_70180_af.func_187227_b(DATA_ID_SQUISHING, this.field_70180_af.func_187225_a(DATA_ID_SQUISHING) - 1);
    }

    public boolean isSquishing() {
        return this.field_70180_af.func_187225_a(DATA_ID_SQUISHING) > 0;
    }

    /**
     * Sets squish to 4.5 at once for an instant stretch and stores the duration. A stretch only
     * shows while no squish count runs, because tick tests squishing first.
     */
    protected void setStretching(int p_175409_1_) {
        this.squish = 4.5F;
        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, p_175409_1_);
    }

    protected void reduceStretching() {
        this.field_70180_af.func_187227_b(DATA_ID_STRETCHING, this.field_70180_af.func_187225_a(DATA_ID_STRETCHING) - 1);
    }

    public boolean isStretching() {
        return this.field_70180_af.func_187225_a(DATA_ID_STRETCHING) > 0;
    }

    public void setColor(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_COLOR, p_175409_1_);
    }

    public int getColor() {
        return this.field_70180_af.func_187225_a(DATA_ID_COLOR);
    }

    protected void setBlocking(int p_175409_1_) {
        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, p_175409_1_);
    }

    /**
     * Lowers the blocking count by one; tick calls this every tick while func_184585_cz is true.
     */
    protected void reduceBlocking() {
        this.field_70180_af.func_187227_b(DATA_ID_BLOCKING, this.field_70180_af.func_187225_a(DATA_ID_BLOCKING) - 1);
    }

    /**
     * True while the blocking count is positive, so setBlocking(20) gives exactly 20 ticks of
     * true.
     */
    public boolean func_184585_cz() {
        return this.field_70180_af.func_187225_a(DATA_ID_BLOCKING) > 0;
    }

    @Nullable
    public LivingEntity getActiveAttackTarget() {
        // On the server this simply returns the current target. On clients the synced id is looked
        // up once and cached until func_184206_a clears the cache. If the id does not resolve to a
        // living entity, the method returns null without caching, so the lookup runs again on the
        // next call.
        if (!this.hasActiveAttackTarget()) {
            return null;
        } else if (this.field_70170_p.field_72995_K) {
            if (this.clientSideCachedAttackTarget != null) {
                return this.clientSideCachedAttackTarget;
            } else {
                Entity entity = this.field_70170_p.func_73045_a(this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET));
                if (entity instanceof LivingEntity) {
                    this.clientSideCachedAttackTarget = (LivingEntity)entity;
                    return this.clientSideCachedAttackTarget;
                } else {
                    return null;
                }
            }
        } else {
            return this.func_70638_az();
        }
    }

    /**
     * Reacts to synced data changes. A new attack-target id restarts the beam counter and drops
     * the cached entity, so the next getActiveAttackTarget call resolves the new id.
     */
    public void func_184206_a(DataParameter<?> key) {
        super.func_184206_a(key);
        if (DATA_ID_ATTACK_TARGET.equals(key)) {
            this.laser = 0;
            this.clientSideCachedAttackTarget = null;
        }

    }

    /**
     * Builds every goal and adds it to the selectors; lower numbers win when goals share flags.
     * Training, letters and the hurt reaction (1) beat leaping, swimming, calling for help and
     * owner strikes (2). Those beat tactic execution (3), scans (4), weapon goals added later at
     * 5, attacks (6), the order goals (7), patrolling (8) and hiding in stone (9). Only
     * MiSearchGoal goes into the target selector, even though HurtGoal and OwnerStrikeGoal also
     * set targets.
     */
    protected void func_184651_r() {
        this.friendsGoal = new SummonSilverfishGoal(this);
        this.trainGoal = new GetTrained(this);
        this.tacticScan = new ScanTactic(this, 1.0F);
        this.tacticScanTravel = new ScanTravel(this, 1.0F);
        this.tacticExecute = new ExecuteTactic(this, 1.0F);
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
        // Commandos get the commando leap goal and leave leapGoal null. Every other type gets the
        // leap goal nested in this class.
        if(this.func_200600_R() == ModEntities.COMMANDO.get()){
            commandoLeapGoal = new EntityCommando.LeapAtTargetGoal(this, 0.3F);
            this.field_70714_bg.func_75776_a(2, commandoLeapGoal);
        }else{
            this.leapGoal = new LeapAtTargetGoal(this, 0.3F);
            this.field_70714_bg.func_75776_a(2, leapGoal);
        }
        // setAlertOthers makes each new hurt reaction also hand the attacker to idle mobs of the
        // same class nearby that share this Mi's owner.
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
        this.field_70714_bg.func_75776_a(8, new PatrolGoal<EntityMi>(this, 1.0F, 0.85));
        this.field_70714_bg.func_75776_a(9, new HideInStoneGoal(this));
        this.field_70714_bg.func_75776_a(1, this.hurtGoal);
        this.field_70714_bg.func_75776_a(2, this.ownerStrikeGoal);
        // Target search over all living entities, with every candidate filtered by TargetPredicate
        // below.
        this.field_70715_bh.func_75776_a(2, new MiSearchGoal<>(this, LivingEntity.class, 10, true, false, new EntityMi.TargetPredicate(this)));
    }

    /**
     * Decides which living entities a Mi may target. Trainees and letter carriers only ever accept
     * players. A tamed Mi accepts untamed non-trainee Mi, hostile mobs within 10 blocks of its
     * owner and EntityRelicoid. In aggro mode 2 it also accepts Mi of another owner and non-owner
     * players. An untamed Mi accepts tamed Mi, players, EntityRelicoid and nearby creatures; on
     * peaceful difficulty it refuses all of them except tamed Mi.
     */
    static class TargetPredicate implements Predicate<LivingEntity> {
        private final EntityMi guardian;

        public TargetPredicate(EntityMi selfEntity) {
            this.guardian = selfEntity;
        }

        public boolean test(@Nullable LivingEntity p_test_1_) {
            // Trainee and letter-carrying Mi skip every rule below and reach the final else, which
            // accepts only players.
            if(this.guardian.Weapon != "Train" && this.guardian.MissionType != "Message"){
                if (this.guardian.isTame()) {
                    if(p_test_1_ instanceof EntityMi) {
                        EntityMi mirror = (EntityMi) p_test_1_;
                        // A tamed Mi never targets a Mi whose targetMi is false, which is the case
                        // for one at peace after surrendering.
                        if (!mirror.targetMi()) {
                            return false;
                        }
                        if(!mirror.isTame() && mirror.Weapon != "Train"){
                            return true;
                        }if (mirror.isTame() && this.guardian.aggroID == 2 && this.guardian.getOwner() != null && mirror.getOwner() != this.guardian.getOwner() && mirror.Weapon != "Train") {
                            // In aggro mode 2, a tamed Mi with an owner also attacks Mi that
                            // belong to a different owner, but still never trainees.
                            return true;
                        }
                    }else if(guardian.getOwner() != null){
                        // Hostile mobs count only within 10 blocks of the owner (squared distance
                        // under 100), so a tamed Mi guards its owner rather than hunting far away.
                        if (p_test_1_ instanceof IMob && p_test_1_.func_70068_e(guardian.getOwner()) < 100) {
                            return true;
                        }if (guardian.aggroID == 2 && p_test_1_ instanceof PlayerEntity  && this.guardian.getOwner() != p_test_1_) {
                            return true;
                        }
                    }if(p_test_1_ instanceof EntityRelicoid){
                        return true;
                    }return false;
                } if(p_test_1_ instanceof EntityMi){
                    // From here on the Mi is untamed. Any Mi candidate is accepted exactly when it
                    // is tamed, and this test comes before the difficulty check, so wild Mi fight
                    // tamed ones even on peaceful.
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

    /**
     * Runs on the server only. It removes the melee and bow goals, then maps the held items to a
     * Weapon name and adds the bow or beam goal at priority 5 for those weapons. Branches are
     * tried in order and the first match wins. A main-hand spear or pickaxe therefore outranks an
     * off-hand pistol, and the pistol is the only weapon read from the off hand.
     */
    public void reassessWeaponGoal() {
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
            this.field_70714_bg.func_85156_a(this.meleeGoal);
            this.field_70714_bg.func_85156_a(this.bowGoal);
            ItemStack itemstack = this.func_184586_b(this.func_184600_cs());
            ItemStack offhandStack = this.func_184586_b(Hand.OFF_HAND);
            // Cleared first (a loaded trainee keeps "Train"): a held item that matches no branch leaves the weapon empty.
            if (this.Weapon != "Train") this.Weapon = "";
            if (itemstack.func_77973_b() == Items.field_151031_f) {
                // Sets a minimum of 35 ticks between shots on hard and 50 on every other
                // difficulty.
                int i = 35;
                if (this.field_70170_p.func_175659_aa() != Difficulty.HARD) {
                    i = 50;
                }
                // A commando holding a bow gets no bow goal and keeps the cleared weapon name, so
                // its own goals handle its bow.
                if(!(this instanceof EntityCommando)) {
                    this.bowGoal.setMinAttackInterval(i);
                    this.field_70714_bg.func_75776_a(5, this.bowGoal);
                    this.Weapon = "Bow";
                }
            } else if (itemstack.func_77973_b() == ModItems.MITOPIUM_GEM.get()) {
                this.Weapon = "Gem";
                this.field_70714_bg.func_75776_a(5, this.beamGoal);
            } else if (itemstack.func_77973_b() == ModItems.MISTRUM_SPEAR.get()) {
                // With Items.field_185159_cQ in the off hand the spear counts as "Spear", the name
                // that the damage handler and the Shield tactic test for blocking. Any other
                // off-hand item gives "Rider".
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
                // A rifle also switches the Objective to "Snipers", replacing whatever objective
                // was set before.
                this.Objective = "Snipers";
            }
        }

    }

    /**
     * Fires an arrow at livingEntity. The projectile comes from the hand holding a bow, and a
     * main-hand bow may customise it. x and z are the horizontal offsets, y the rise from the
     * arrow to a third of the target's height, and g the horizontal distance. a is the distance to
     * the current target divided by 80, and b a factor from the gap in foot height. The turret,
     * EntityBilloo and all other Mi then use different lift, speed and spread.
     */
    public void func_82196_d(LivingEntity livingEntity, float distanceFactor) {
        ItemStack itemstack = this.func_213356_f(this.func_184586_b(ProjectileHelper.getWeaponHoldingHand(this, (p_213624_0_) -> {
            return p_213624_0_ instanceof BowItem;
        })));
        AbstractArrowEntity abstractarrowentity = this.getArrow(itemstack, distanceFactor);
        if (this.func_184614_ca().func_77973_b() instanceof BowItem) {
            abstractarrowentity = ((BowItem)this.func_184614_ca().func_77973_b()).customArrow(abstractarrowentity);
        }

        double x = livingEntity.func_226277_ct_() - this.func_226277_ct_();
        double y = livingEntity.func_226283_e_(0.3333333333333333D) - abstractarrowentity.func_226278_cu_();
        double z = livingEntity.func_226281_cx_() - this.func_226281_cx_();
        double g = (double)MathHelper.func_76133_a(x * x + z * z);
        // a is measured to the current target, not to livingEntity, so a current target must be
        // set when this runs. The turret branch also reads that target for its synced id.
        double a = this.func_70032_d(this.func_70638_az()) / 80;
        //The aim is raised with the distance to the target and scaled by the height difference, to make up for the arrow's arc.
        double b = 1+ (livingEntity.func_226278_cu_() - this.func_226278_cu_()) * 0.05D;
        float v = 1.6F;
        if (this instanceof EntityTonkTurret){
            //Turret projectiles travel much faster.
            v = 3F;
            //The turret aims at the target's feet height, lifted by a distance-based offset.
            y = livingEntity.func_226278_cu_() - this.func_226278_cu_();
            // Turret example: a target 20 blocks away gives a = 0.25 * 10 - 0.25 = 2.25, which is
            // added to the gap between the two foot heights. If the target is lower, that negative
            // gap is first made 1.2 times larger.
            a = (a*10) - 0.25;
            if(y < 0){
                y = y * 1.2;
            }
            // Turret spread is 7 minus twice the difficulty id, which gives 1 on hard and 5 on
            // easy, at speed 3.
            abstractarrowentity.func_70186_c(x, y+a, z, v, (float)(7 - this.field_70170_p.func_175659_aa().func_151525_a() * 2));
            if (!(this.func_70638_az() instanceof PlayerEntity)) {
                // Turret arrows deal base damage 6 to non-players and 4 to players.
                abstractarrowentity.func_70239_b(6.0D);
            } else {
                abstractarrowentity.func_70239_b(4.0D);
            }
            this.func_184185_a(SoundEvents.field_187539_bB, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            // Sends the turret's target id to clients through the synced parameter.
            this.setActiveAttackTarget(this.func_70638_az().func_145782_y());
        }else if(this instanceof EntityBilloo){
            //When well above the target, the arrow starts from a scattered position
            if(this.func_226278_cu_() - 1 > this.func_70638_az().func_226278_cu_()){
                abstractarrowentity.func_225653_b_(abstractarrowentity.func_226277_ct_() - 2F + field_70146_Z.nextFloat() * 4F, abstractarrowentity.func_226278_cu_() - 0.5D, abstractarrowentity.func_226281_cx_() - 2F + field_70146_Z.nextFloat() * 4F);
            }
            //For the Billoo, the height difference changes the aim less than for others
            b = 1+ (livingEntity.func_226278_cu_() - this.func_226278_cu_()) * 0.02D;
            // Billoo example: a target 20 blocks away and 5 blocks lower gives a = 0.25 and b = 1
            // - 0.1 = 0.9. The lift is then 20 * 0.25 * 0.9 + 0.1 = 4.6, with a fixed spread of
            // 14.
            abstractarrowentity.func_70186_c(x, y + g * a * b + 0.1D, z, v, 14.0F);
            this.func_184185_a(SoundEvents.field_187578_au, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        }else{
            // Default example: a target 20 blocks away on level ground gives g = 20, a = 0.25 and
            // b = 1, so the aim is raised by 5. The spread is 14 minus 4 per difficulty id, which
            // is 2 on hard.
            abstractarrowentity.func_70186_c(x, y + g * a * b, z, v, (float)(14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4));
            this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        }

        // The arrow is added to the world once, after whichever of the three branches ran.
        this.field_70170_p.func_217376_c(abstractarrowentity);
    }

    /**
     * Overridable hook so subclasses can supply a different arrow; this version uses
     * ProjectileHelper.
     */
    protected AbstractArrowEntity getArrow(ItemStack p_213625_1_, float p_213625_2_) {
        return ProjectileHelper.func_221272_a(this, p_213625_1_, p_213625_2_);
    }

    /**
     * Instant pistol shot with no projectile. The cooldown is set to 140 to 199 ticks. missChance
     * starts at three times the target's summed absolute velocity, gains 0.1 and loses 0.25 over
     * the square root of the distance. It is then clamped to 0..0.9, with an extra 0.3 once it is
     * above 0.3. Example: a still target 4 blocks away gives 0.1 - 0.125, clamped to 0, and a hit
     * for 6 + 7/2 = 9.5.
     */
    public void shootGun(LivingEntity livingEntity) {
        Random random = this.field_70146_Z;
        this.attackCool = 140 + random.nextInt(60);
        // The shot only lands when a random float exceeds missChance.
        float sped = (float) (Math.abs(livingEntity.func_213322_ci().field_72450_a) + Math.abs(livingEntity.func_213322_ci().field_72448_b) + Math.abs(livingEntity.func_213322_ci().field_72449_c));
        float missChance = sped * 3F;
        func_184185_a(SoundEvents.field_187523_aM, 1.5F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
        missChance += 0.1D;

        missChance -= 0.25D / (float) Math.sqrt(livingEntity.func_70032_d(this));
        if (missChance < 0) {
            missChance = 0.0F;
        }
        // Above 0.3 the chance jumps by another 0.3, so 0.35 becomes 0.65 and anything from 0.6 up
        // ends at the 0.9 cap. A running target is therefore much harder to hit than a walking
        // one.
        if (missChance > 0.3F) {
            missChance += 0.3F;
        }
        if (missChance > 0.9F) {
            missChance = 0.9F;
        }

        if (random.nextFloat() > missChance) {
            // Damage falls with distance and with missChance: at 16 blocks with missChance 0.2 it
            // is 6 + 7/4 - 0.6 = 7.15.
            float dmg = 6.0F + 7.0F / (float) Math.sqrt(livingEntity.func_70032_d(this)) - missChance * 3F;
            livingEntity.func_70097_a(DamageSource.func_76358_a(this), dmg);
        }
    }

    /**
     * Instant rifle shot with a fixed 300-tick cooldown. Its missChance has no base or distance
     * term but uses the same clamps as shootGun. Damage grows with range, 6 + sqrt(distance * 0.5)
     * - 4 * missChance, and is cut to 70% beyond 75 blocks. A still target 32 blocks away takes 6
     * + 4 = 10; one 98 blocks away takes (6 + 7) * 0.7 = 9.1.
     */
    public void shootRifle(LivingEntity livingEntity) {
        Random random = this.field_70146_Z;
        this.attackCool = 300;
        float sped = (float) (Math.abs(livingEntity.func_213322_ci().field_72450_a) + Math.abs(livingEntity.func_213322_ci().field_72448_b) + Math.abs(livingEntity.func_213322_ci().field_72449_c));
        float missChance = sped * 3F;
        func_184185_a(SoundEvents.field_187619_bk, 8.0F, this.func_70681_au().nextFloat() * 0.3F + 0.7F);
        // A second sound plays at the target's position for all nearby listeners, since no player
        // is excluded.
        this.field_70170_p.func_184133_a(null, livingEntity.func_233580_cy_(), SoundEvents.field_187628_bn, SoundCategory.HOSTILE, 1.0F, this.func_70681_au().nextFloat() * 0.3F + 0.7F);

        if (missChance < 0) {
            missChance = 0.0F;
        }
        if (missChance > 0.3F) {
            missChance += 0.3F;
        }
        if (missChance > 0.9F) {
            missChance = 0.9F;
        }

        if (random.nextFloat() > missChance) {
            // The distance is halved inside the square root, so 8 blocks adds 2 and 50 blocks adds
            // 5.
            float dmg = 6.0F + (float) (Math.sqrt(livingEntity.func_70032_d(this) * 0.5D)) - missChance * 4F;
            //If the target is too far away, reduce damage
            if(this.func_70032_d(livingEntity) > 75F){
                dmg *= 0.7F;
            }
            livingEntity.func_70097_a(DamageSource.func_76358_a(this), dmg);
        }
    }

    /**
     * Subclasses return true to skip leaping, owner-mount following and some scaffold building;
     * here it is always false.
     */
    public boolean isObject(){
        return false;
    }

    /**
     * Only a plain bow counts as a usable ranged weapon.
     */
    public boolean func_230280_a_(ShootableItem shootable) {
        return shootable == Items.field_151031_f;
    }



    /**
     * Gem attack. The Mi stops moving, stares at the target and charges for 80 ticks (attackTime
     * -20 to 60). It then hits once with indirect magic damage, applies Effects.field_76419_f and
     * clears the target, so the goal ends until a new target search restarts it. It needs
     * canAttack and a visible target closer than 30 blocks.
     */
    static class MiMageBeam extends Goal {
        private final EntityMi guardian;
        public int attackTime;

        public MiMageBeam(EntityMi guardian) {
            this.guardian = guardian;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean func_75250_a() {
            LivingEntity livingentity = this.guardian.func_70638_az();
            if (!guardian.canAttack)
                return false;
            else
                return livingentity != null && livingentity.func_70089_S() ? (this.guardian.func_70685_l(this.guardian.func_70638_az())
                        && this.guardian.func_70032_d(this.guardian.func_70638_az()) < 30) : false;
        }

        /**
         * Continues while the parent allows, a target exists and the target is more than 1 block
         * away (squared distance above 1).
         */
        public boolean func_75253_b() {
            return super.func_75253_b() && this.guardian.func_70638_az() != null
                    && this.guardian.func_70068_e(this.guardian.func_70638_az()) > 1.0D;
        }

        /**
         * Both counters start at -20. The synced target id, which lets clients begin drawing the
         * beam, is therefore sent only 20 ticks in, when attackTime reaches 0.
         */
        public void func_75249_e() {
            this.attackTime = -20;
            this.guardian.laser = -20;
            this.guardian.func_70661_as().func_75499_g();
            if (this.guardian.func_70638_az() != null) {
                this.guardian.func_70671_ap().func_75651_a(this.guardian.func_70638_az(), 90.0F, 90.0F);
            }

            this.guardian.field_70160_al = true;
        }

        /**
         * Clearing the synced id on stop ends the beam on clients even if the shot never fired.
         */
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
                    // At attackTime 0 the target id is published, so clients can resolve the
                    // target and draw the beam from then on.
                    this.guardian.setActiveAttackTarget(this.guardian.func_70638_az().func_145782_y());
                } else if (this.attackTime >= 60) {
                    // The shot fires at attackTime 60, 80 ticks after the start. Both counters go
                    // back to -20, so each new cycle repeats the same timing.
                    this.attackTime = -20;
                    this.guardian.laser = -20;
                    int i = 0;
                    if (this.guardian.field_70170_p.func_175659_aa() == Difficulty.HARD) {
                        // On hard the effect lasts 160 ticks instead of 120.
                        i += 40;
                    }
                    this.guardian.func_184185_a(SoundEvents.field_187853_gC, 1.0F,
                            1.0F / (this.guardian.func_70681_au().nextFloat() * 0.4F + 0.8F));
                    if (livingentity instanceof PlayerEntity) {
                        // Players take 4 damage and everything else 7, both through an indirect
                        // magic source that names this Mi as cause and source.
                        livingentity.func_70097_a(DamageSource.func_76354_b((LivingEntity) this.guardian, guardian), 4);
                    }
                    else
                        livingentity.func_70097_a(DamageSource.func_76354_b((LivingEntity) this.guardian, guardian), 7);
                    livingentity.func_195064_c(new EffectInstance(Effects.field_76419_f, 120 + i, 3));
                    // The target and the synced id are cleared after each shot, so each acquired
                    // target gets one beam. The search goal must pick a target again before the
                    // next charge.
                    this.guardian.func_70624_b((LivingEntity) null);
                    this.guardian.setActiveAttackTarget(0);
                }
            }
            super.func_75246_d();
        }
    }

    /**
     * Adds the colour to the saved data; the weapon is not saved here.
     */
    public void func_213281_b(CompoundNBT pCompound) {
        super.func_213281_b(pCompound);
        pCompound.func_74768_a("Color", this.getColor());
    }

    public void func_70037_a(CompoundNBT pCompound) {
        super.func_70037_a(pCompound);
        this.setColor(pCompound.func_74762_e("Color"));
        // Weapon goals are not stored, so they are rebuilt from the loaded equipment.
        reassessWeaponGoal();
    }

    /**
     * Every equipment change on the server rebuilds the weapon goals. This is how Shield()'s item
     * swap, surrender drops and equipSelf take effect at once.
     */
    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        super.func_184201_a(slotIn, stack);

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

    /**
     * Monster attributes with this mob's base values, including a follow range of 45 that
     * StructureOrder later lowers to 30.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233823_f_, 2.0D)
                .func_233815_a_(Attributes.field_233825_h_, 1.0D)
                .func_233815_a_(Attributes.field_233819_b_, 45.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25F)
                .func_233815_a_(Attributes.field_233820_c_, 0.2F)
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
        // Silent while under Effects.field_76441_p, so an invisible Mi (shield type 1) does not
        // give itself away.
        return this.func_70644_a(Effects.field_76441_p) ? null : ModSounds.MI_AMBIENT.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource pDamageSource) {
        // Under Effects.field_76429_m, as during shield type 0 or a spear block, the hurt sound
        // changes to the vanilla event.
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

    /**
     * Filters friendly fire before the normal damage path. A tamed Mi ignores hits from any Mi
     * with the same owner and takes a quarter of its owner's damage. An untamed Mi ignores hits
     * from untamed Mi. Entity or field_76376_m damage then calls for help and may start a 20-tick
     * spear block (1 in 4) or a 10-tick stretch (1 in 5). It also sets BuildCooldown to 10, so no
     * scaffolding is placed right away.
     */
    public boolean func_70097_a(DamageSource pSource, float pAmount) {

        if (isTame()) {
            if (pSource.func_76346_g() instanceof EntityMi) {
                EntityMi mi = (EntityMi) pSource.func_76346_g();
                if (mi.getOwner() == getOwner())
                    return false;
            }
            else if (pSource.func_76346_g() != null && pSource.func_76346_g() == getOwner()) {
                PlayerEntity p = (PlayerEntity) pSource.func_76346_g();
                // An owner hitting with an empty main hand is taken as an order to stand down, so
                // the target is cleared.
                if (p.func_184614_ca().func_190926_b())
                    func_70624_b(null);
                // Example: an 8-point hit from the owner becomes 2.
                pAmount = pAmount / 4;
            }
        }
        else {
            if (pSource.func_76346_g() instanceof EntityMi) {
                EntityMi mi = (EntityMi) pSource.func_76346_g();
                if (!mi.isTame())
                    return false;
            }
        }

        // Suffocation damage is ignored while riding.
        if (pSource == DamageSource.field_76368_d && this.func_184218_aH()) {
            return false;
        } else if (this.func_180431_b(pSource)) {
            return false;
        } else {
            // notifyHurt only starts the call for help if the Mi is untamed and no call is already
            // counting down.
            if ((pSource instanceof EntityDamageSource || pSource == DamageSource.field_76376_m) && friendsGoal != null) {
                friendsGoal.notifyHurt();
                // The spear block gives Effects.field_76429_m at level 4 and Effects.field_76421_d
                // at level 7 for 20 ticks. It never triggers for fire or func_82725_o sources.
                if ((Weapon == "Spear" || Weapon == "SpearMiridium") && this.field_70146_Z.nextInt(4) == 0 && !pSource.func_76347_k() && !pSource.func_82725_o()) {
                    this.func_195064_c(new EffectInstance(Effects.field_76429_m, 20, 3, false, false));
                    this.func_195064_c(new EffectInstance(Effects.field_76421_d, 20, 6, false, false));
                    setBlocking(20);
                }
                if (this.func_70681_au().nextInt(5) == 0) {
                    setStretching(10);
                }
                BuildCooldown = 10;
            }

            return super.func_70097_a(pSource, pAmount);
        }
    }

    /**
     * Allows one ambient sound attempt per 160 ticks on average.
     */
    public int func_70627_aG() {
        return 160;
    }

    public boolean isFood(ItemStack pStack) {
        return pStack.func_77973_b().func_219971_r();
    }

    /**
     * False while Peace is set, which the Surrender tactic does; other Mi then stop targeting this
     * one.
     */
    public boolean targetMi() {
        return !Peace ? true : false;
    }

    /**
     * Right-click handling. On clients a tamed Mi consumes the click and others pass. On the
     * server a tamed Mi below full health eats any edible item and heals twice its nutrition, so
     * 6-point food heals 12. It uses up one item unless the player builds instantly; in every
     * other case the method returns PASS.
     */
    public ActionResultType func_230254_b_(PlayerEntity pPlayer, Hand pHand) {
        ItemStack itemstack = pPlayer.func_184586_b(pHand);
        Item item = itemstack.func_77973_b();

        if (this.field_70170_p.field_72995_K) {
            return this.isTame() ? ActionResultType.CONSUME : ActionResultType.PASS;
        }

        if (this.isTame()) {

            if (this.isFood(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
                if (!pPlayer.field_71075_bZ.field_75098_d) {
                    itemstack.func_190918_g(1);
                }
                this.func_70691_i((float) item.func_219967_s().func_221466_a() * 2.0F);
                return ActionResultType.SUCCESS;
            }

            // Only the owner can give a patrol leader a banner. A copy goes on its head, the
            // player's stack is left unchanged and the result is still PASS.
            if (this.isPatrolLeader() && item instanceof BannerItem && this.getOwner() == pPlayer) {
                this.func_184201_a(EquipmentSlotType.HEAD, itemstack.func_77946_l());
            }
        }

        return ActionResultType.PASS;
    }

	  
	  /**
	   * Per-tick logic around the base tick. Every tick it counts down blocking, turns the body
	   * when still and runs the shield timer and the greatsword lifetime. Every 21 ticks it
	   * registers with a home, greets, cleans up targets, clears hazards, damages boats and heals.
	   * It then tries scaffolding and digging, and after the base tick updates the squash
	   * animation.
	   */
	  public void func_70071_h_() {
		  if(func_184585_cz())reduceBlocking();
		  // A ground walker that is not moving sideways turns its body to field_70177_z, so a
		  // standing Mi faces where it looks.
		  if(!isFlyer() && !isSpecialMover() && this.func_213322_ci().field_72450_a== 0.0D && this.func_213322_ci().field_72449_c == 0.0D) {
		      this.field_70761_aq = this.field_70177_z;
		   }
		  if(shield>0) {
			  shield--;
			  if(shield==60)this.func_184201_a(EquipmentSlotType.MAINHAND,new ItemStack(ModItems.MITOPIUM_GEM.get()));
		  }
		  
		  if(!field_70170_p.func_201670_d() && this.Weapon == "MetalliumGreatsword") {
			// On the first tick the held blade gets a drop chance of 1.0 and an attack sound
			// plays.
			if(lifeTimer == 0) {
				this.func_184642_a(EquipmentSlotType.MAINHAND, 1.0F);
				this.func_184185_a(ModSounds.MI_ATTACK.get(), 3.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
			}
	        // lifeTimer is tested before it is raised, so the check first passes when it reads
	        // 141, on the 142nd tick; a dying Mi drops at once. A copy of the blade then drops at
	        // the owner, or at the Mi if it has no owner, before the Mi vanishes.
	        if(lifeTimer++ > 140 || this.func_233643_dh_()) {
	        	double sx = this.func_226277_ct_();
	        	double sy = this.func_226278_cu_();
	        	double sz = this.func_226281_cx_();
				if(this.getOwner()!=null) {
					sx = this.getOwner().func_226277_ct_();
		        	sy = this.getOwner().func_226278_cu_();
		        	sz = this.getOwner().func_226281_cx_();
				}
				field_70170_p.func_217376_c(new ItemEntity(field_70170_p, sx, sy, sz, this.func_184614_ca().func_77946_l()));
				this.func_70656_aK();
				this.func_70106_y();
			}
		  }
		  
		  // checks below run once every 21 ticks
		  if(peritick--<1) {
			  peritick = 20;
				
			  // Lowered by 20 per 21-tick pass, close to one per tick; the rifle's 300 needs 15
			  // passes, about 315 ticks.
			  if(attackCool>0)attackCool-=20;
			  
			  // reactorLoad is set on the first successful registration, so each Mi joins only one
			  // home's denizens list, and only once. When both homes are set, the reactor is
			  // checked first and wins.
			  if(this.homereactor != null && !reactorLoad && field_70170_p.func_180495_p(homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())) {
				((TileEntityReactor) field_70170_p.func_175625_s(homereactor)).denizens.add(this);
				reactorLoad = true;
			  }
			  if(this.friendlyHome != null && !reactorLoad && field_70170_p.func_180495_p(friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
				((TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome)).denizens.add(this);
				reactorLoad = true;
			  }
			  
			  if(this.func_70638_az() instanceof PlayerEntity) {
					// Greeting fires only once. The first time a player is targeted, the Mi plays
					// the opening sound, sets scan to 100 ahead of its first tactic, stops and
					// jumps. Hunters also start hunt music.
					if(Greeting) {
						Greeting = false;
						this.func_184185_a(ModSounds.MI_OPENING.get(), 4.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    scan = 100;
						field_70699_by.func_75499_g();
						field_70767_i.func_75660_a();
						if(MissionType == "Hunt") {
							this.func_184185_a(ModSounds.MUSIC_HUNT.get(), 4.0F, 1.0F);
					    }
				    }
					
					// Aggro mode 1 means players are never kept as targets; they are dropped at
					// every pass.
					if(aggroID == 1) this.func_70624_b(null);
			  }
			  
			  if(this.func_70638_az() instanceof EntityMi) {
				  EntityMi mi = (EntityMi) this.func_70638_az();
				  // A Mi target is dropped when it is at peace, when this Mi is in aggro mode 1
				  // and the target is tamed, or when this Mi is tamed and the target is a trainee.
				  if(!mi.targetMi() || (aggroID == 1 && mi.isTame()) || (this.isTame() && mi.Weapon == "Train")) {
					  this.func_70624_b(null);
				  }
			  }
			   // Removes Blocks.field_196553_aF or Blocks.field_150480_ab from the Mi's own cell
			   // without drops.
			   if(field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_196553_aF) || field_70170_p.func_180495_p(this.func_233580_cy_()).func_203425_a(Blocks.field_150480_ab)) {
			  		field_70170_p.func_175655_b(this.func_233580_cy_(), false);
			   }
			  
			  if(!this.isTame() && this.func_184187_bx() instanceof BoatEntity) {
				  // An untamed Mi in a boat hits the boat for 25 generic damage on each pass.
				  this.func_184187_bx().func_70097_a(DamageSource.field_76377_j, 25.0F);
			  }
			  // tamed Mi slowly heal while not being hurt
			  if(this.isTame()) {
				  // Heal example: while unhurt and below full health, the counter gains 20 per
				  // pass, so the first heal comes after 20 passes (about 420 ticks). The counter
				  // then drops back to 360, so each later heal takes 2 passes. Any recent hurt
				  // resets it to 0.
				  if(this.field_70737_aN<1 && this.func_110143_aJ() < this.func_110138_aP()) {
					  outofcombat += 20;
					  if(outofcombat > 399) {
						  outofcombat = 360;
						  this.func_70691_i(1);
					  }
				  }else {
					  outofcombat = 0;
				  }
			  }
		  }
			
		    // Block work runs while patrolling without an objective, outside Scout missions, for
		    // builder types that are not riding. The first branch bridges fluid, the second lights
		    // dark routes while exploring, and the third handles ledges and the chase after a
		    // player.
		    if(this.isPatrolling() && MissionType != "Scout" && Objective == null && isBuilder() && !this.func_184218_aH()) {
		      BlockPos check = this.func_233580_cy_().func_177977_b();
		      BlockPos check2 = this.func_233580_cy_().func_177984_a();
		        // If the cell below holds fluid and the Mi's own cell is dry air, scaffolding
		        // replaces the fluid under it, which lets the Mi walk across water.
		        if(field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() &&
		        	field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() &&
		        	field_70170_p.func_180495_p(check.func_177984_a()) == Blocks.field_150350_a.func_176223_P() && BuildCooldown<1) {
		        	
		        	field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
		        }else if(this.func_70638_az()==null && MissionType == "Explore") {
		        	// On Explore with no target, a cell that is dark (block light under 3) and
		        	// dry, with a solid-blocking floor that is not scaffolding, gets a torch in
		        	// the Mi's own cell.
		        	if(field_70170_p.func_226658_a_(LightType.BLOCK, this.func_233580_cy_()) < 3 &&
		        			field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f() &&
		        			field_70170_p.func_180495_p(check).func_185904_a().func_76218_k() && 
		        			field_70170_p.func_180495_p(check) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
		        		
		        			field_70170_p.func_180501_a(this.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
		        	}
		        }else if(this.canAttack && this.Objective == null && !isObject()) {
		        // Three air cells below the feet, with at least one solid side next to the block
		        // below, mean the Mi stands at a drop edge. Scaffolding then fills the cell under
		        // it and BuildCooldown becomes 7.
		        if( BuildCooldown < 1 &&
		          field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P() &&
		          field_70170_p.func_180495_p(check.func_177977_b()) == Blocks.field_150350_a.func_176223_P() &&
		          field_70170_p.func_180495_p(check.func_177979_c(2)) == Blocks.field_150350_a.func_176223_P() &&
		          (field_70170_p.func_180495_p(check.func_177982_a(1,0,0)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(-1,0,0)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(0,0,1)) != Blocks.field_150350_a.func_176223_P() ||
		          field_70170_p.func_180495_p(check.func_177982_a(0,0,-1)) != Blocks.field_150350_a.func_176223_P())) {
		        	
		        		field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
	        			BuildCooldown=7;
		        }
		      		// While chasing a player on these missions, a Mi that is neither a commando
		      		// nor riding builds and digs toward the target.
		      		if(this.func_70638_az() instanceof PlayerEntity && !this.func_184218_aH() && !(this instanceof EntityCommando) && 
		     			(MissionType=="Hunt" || MissionType=="Miners" || MissionType == "Guardian" || MissionType == "Expedition")){
		            
		          if(BuildCooldown > 0) BuildCooldown--;
		          double deltaX = Math.abs(this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_());
		          double deltaY = Math.abs(this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_());
		          boolean Ydir = (this.func_70638_az().func_226278_cu_() - this.func_233580_cy_().func_177956_o()) > 0;
		          double deltaZ = Math.abs(this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_());
		          double Disxz = Math.sqrt(Math.pow(deltaX,2)+Math.pow(deltaZ,2));
		          // dig towards a nearby target that cannot be seen
		          if(!this.func_70685_l(this.func_70638_az()) && Disxz < 8) {
			          BlockPos point = this.func_233580_cy_().func_177972_a(this.func_174811_aO());
			          boolean canmine = false;
			          // Digging is allowed if the cell above the one ahead is solid, or the cell
			          // above the Mi is solid; either means something blocks the way at head
			          // height.
			          if(field_70170_p.func_180495_p(point.func_177984_a()).func_185904_a().func_76220_a()) {
			        	  canmine = true;
			          }else if(field_70170_p.func_180495_p(this.func_233580_cy_().func_177984_a()).func_185904_a().func_76220_a()) {
		        		  canmine = true;
		        	  }
			          // The block ahead is broken with drops only if the mob griefing rule allows
			          // it and its harvest level is below 3.
			          if(canmine && ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && field_70170_p.func_180495_p(point).getHarvestLevel() < 3){
				          field_70170_p.func_225521_a_(point, true, this);
		        	  }
		          }
			      Direction Axisdir = Direction.NORTH;
			      if(BuildCooldown<1) {
		          // The build direction follows the larger horizontal gap, so a target 10 blocks
		          // east and 3 north gives EAST.
		          if(deltaX > deltaZ) {
		        	  if((double)this.func_233580_cy_().func_177958_n() - this.func_70638_az().func_226277_ct_() < 0){
		        		  Axisdir = Direction.EAST;
		        	  }else{
		        		  Axisdir = Direction.WEST;
		        	  }
		          }else {
		        	  if((double)this.func_233580_cy_().func_177952_p() - this.func_70638_az().func_226281_cx_() < 0){
		        		  Axisdir = Direction.SOUTH;
		        	  }else{
		        		  Axisdir = Direction.NORTH;
		        	  }
		          }
		          double distance = Math.sqrt(deltaX*deltaX + deltaZ*deltaZ);
		          // true when nothing but air or scaffolding surrounds the Mi and lies below it
		          boolean alone = (field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177978_c()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get())) 
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177968_d()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177976_e()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177974_f()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()))
		        		  && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(Blocks.field_150350_a) || field_70170_p.func_180495_p(this.func_233580_cy_().func_177979_c(2)).func_203425_a(ModBlocks.MI_SCAFFOLDING.get()));
		          // Bridging: on the ground, within 2 blocks of the target's height, with nothing
		          // solid around and more than 1 block away, the Mi places scaffolding one step
		          // ahead and one down, then waits 5 ticks.
		          if(this.func_233570_aj_() && deltaY < 2 && alone && distance > 1) {
		        	  BuildCooldown = 5;
		        	  field_70170_p.func_180501_a(this.func_233580_cy_().func_177972_a(Axisdir).func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
		          }else if(this.func_233570_aj_() && ((deltaY > 5 && distance < 6) || (deltaY > 2 && distance < 2 && this.func_70638_az().func_233570_aj_()) || (deltaY > 1 && alone))) {
		        	  BlockPos point = this.func_233580_cy_().func_177984_a();
		        	  if(!Ydir) {
		        		  point = this.func_233580_cy_().func_177977_b();
		        	  }else if(BuildCooldown < 1 && (field_70170_p.func_180495_p(check2) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && (field_70170_p.func_180495_p(check2.func_177984_a()) == Blocks.field_150350_a.func_176223_P() || field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) && (field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a())) {
		        		  // Climbing needs two free cells above (air or scaffolding) and a solid
		        		  // floor; the Mi then leaps 0.7 up and clears any scaffolding overhead.
		        		  // The 20-tick cooldown set here lets the pillar branch fill the cell
		        		  // under the Mi while the cooldown is still above 10. A lower target
		        		  // instead makes the Mi dig the block under itself.
		        		  BuildCooldown = 20;
		        		  this.func_213293_j(0, 0.7, 0);
		        		  if(field_70170_p.func_180495_p(check2) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) field_70170_p.func_175655_b(check2, false);
		        		  if(field_70170_p.func_180495_p(check2.func_177984_a()) == ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) field_70170_p.func_175655_b(check2.func_177984_a(), false);
			          }
		        	  // Breaks the cell above or below only if it is solid-blocking, below harvest
		        	  // level 3, and GRIEFING_AGGRESSION is on in the config.
		        	  if(field_70170_p.func_180495_p(point).func_185904_a().func_76218_k() && field_70170_p.func_180495_p(point).getHarvestLevel() < 3 && MiConfigCommon.GRIEFING_AGGRESSION.get()) {
			        		  field_70170_p.func_225521_a_(point, true, this);
		        	  }
		          }else if(ForgeEventFactory.getMobGriefingEvent(field_70170_p, this) && distance < 8 && this.func_233580_cy_().func_177956_o() - this.func_70638_az().func_226278_cu_() > 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()).getHarvestLevel() < 3 && field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P()) {
		        	  // Descent: if griefing is allowed and the Mi is within 8 blocks and more
		        	  // than 3 above the target, the block underfoot is broken when its harvest
		        	  // level is below 3. A 10-tick wait follows.
		        	  field_70170_p.func_175655_b(this.func_233580_cy_().func_177977_b(), false);
		        	  BuildCooldown = 10;
		          }
			      }else if(BuildCooldown > 10) {
			    	  // During the first ticks after a climb or a hit, while the cooldown is above
			    	  // 10, any empty cell below gets scaffolding, which forms the pillar.
			    	  if(field_70170_p.func_180495_p(check) == Blocks.field_150350_a.func_176223_P()) field_70170_p.func_180501_a(check, ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
			      }
		      	}
		        }
		    }
		        
	    // squish moves halfway to targetSquish each tick; heading for 4.5 from 0, it reads 2.25,
	    // then about 3.4.
	    this.squish += (this.targetSquish - this.squish) * 0.5F;
	    this.oSquish = this.squish;
		super.func_70071_h_();
		// Squish counts win over stretch counts, and both win over landing and take-off, which
		// only set targetSquish once.
		if(this.isSquishing()) {
			this.targetSquish = -1;
			this.reduceSquishing();
		} else if(this.isStretching()){
			this.targetSquish = 4.5F;
			this.reduceStretching();
		}else if (this.field_70122_E && !this.wasOnGround) {
            targetSquish = -0.5F;
        }else if(!this.field_70122_E && this.wasOnGround){
            targetSquish = 1.0F;
        }
		this.wasOnGround = this.field_70122_E;
	    // Applied after the base tick, so every target set above fades by a factor of 0.6 per
	    // tick: -0.5 on landing becomes -0.3, then -0.18.
	    this.decreaseSquish();
	  }

	  protected void decreaseSquish() {
		    this.targetSquish *= 0.6F;
	  }

	/**
	 * A Mi on a Guard objective that stands still keeps its body yaw, so a posted guard does not
	 * turn. Any motion, or any other objective, applies the yaw to field_70177_z and to the parent
	 * as usual.
	 */
	public void func_181013_g(float yaw) {
		if(!this.func_213322_ci().equals(Vector3d.field_186680_a) || Objective != "Guard") {
			this.field_70177_z = yaw;
			super.func_181013_g(yaw);
		}
	}
	
	/**
	 * Overridable switch for the patrol building code in tick; here it is always true.
	 */
	protected boolean isBuilder() {
		return true;
	}
	  
	  public boolean func_70648_aU() {
	    return true;
	  }
	  
		/**
		 * Gives host blocks that MinfestedBlock can infest a walk score of 10, so idle Mi drift
		 * toward places where HideInStoneGoal can merge.
		 */
		public float func_205022_a(BlockPos pos, IWorldReader worldIn){
			return MinfestedBlock.isCompatibleHostBlock(worldIn.func_180495_p(pos.func_177977_b())) ? 10.0f : super.func_205022_a(pos, worldIn);
		}
		
		/**
		 * Spawning needs the base monster spawn check to pass and no player within 5 blocks of the
		 * block centre.
		 */
		public static boolean checkSliverfishSpawnRules(EntityType<EntityMi> p_223330_0_, IWorld p_223330_1_, SpawnReason reason, BlockPos p_223330_3_, Random p_223330_4_) {
		      if (func_223324_d(p_223330_0_, p_223330_1_, reason, p_223330_3_, p_223330_4_)) {
		         return p_223330_1_.func_217366_a((double)p_223330_3_.func_177958_n() + 0.5D, (double)p_223330_3_.func_177956_o() + 0.5D, (double)p_223330_3_.func_177952_p() + 0.5D, 5.0D, true) == null;
		      } else {
		         return false;
		      }
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}
	  
	  /**
	   * On death the Mi leaves its home. A reactor removes it from denizens and gains one unit of
	   * stock of its kind: commando, goob and tonk by type, all others by weapon name, and weapons
	   * outside the five listed names add nothing. A friendly core only removes it from denizens.
	   * Mi on a Structure mission, or with doDrops off, vanish with particles instead of the
	   * normal death.
	   */
	  public void func_70645_a(DamageSource cause) {
		  if(this.homereactor != null && field_70170_p.func_180495_p(this.homereactor).func_203425_a(ModBlocks.MI_REACTOR.get())) {
			  TileEntityReactor rec = (TileEntityReactor) field_70170_p.func_175625_s(this.homereactor);
			  rec.denizens.remove(this);
			  if(this instanceof EntityCommando) {
				  rec.miCommandos++;
			  }else if(this instanceof EntityGoob) {
				  rec.miGoobs++;
			  }else if(this instanceof EntityTonk) {
				  rec.miTonks++;
			  }else {
			    switch(Weapon) {
			    case "":
			    	rec.miNormals++;
			    	break;
			    case "Spear":
			    	rec.miSpears++;
			    	break;
			    case "Pickaxe":
			    	rec.miPickaxes++;
			    	break;
			    case "Bow":
			    	rec.miBows++;
			    	break;
			    case "Gem":
			    	rec.miGems++;
			    	break;
			    }
			  }
		  }
		  if(this.friendlyHome != null && field_70170_p.func_180495_p(this.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get())) {
			TileEntityFriendlyCore core = (TileEntityFriendlyCore) field_70170_p.func_175625_s(friendlyHome);
			if(core != null)
				core.denizens.remove(this);
		  }
		  if(this.MissionType != "Structure" && this.doDrops) {
	        super.func_70645_a(cause);
		  }else {
			  this.func_70656_aK();
			  this.func_70106_y();
		  }
	  }
	  
	  /**
	   * Extra loot after the base drops. Miridium armour gives scrap half the time and Forgotten
	   * armour gives runed metal a quarter of the time. Bow or gun users drop up to two arrows or
	   * bullets, from independent 1-in-3 and 1-in-4 rolls.
	   */
	  protected void func_213337_cE() {
			super.func_213337_cE();
			
			if(this.MiridiumArmor && this.field_70146_Z.nextInt(2)==0) {
				this.func_199703_a(ModItems.MIRID_SCRAP.get());
			}
			if(this.ForgottenArmor && this.field_70146_Z.nextInt(4)==0) {
				this.func_199703_a(ModItems.RUNED_METAL.get());
			}
			if(this.Weapon=="Bow") {
				if(this.field_70146_Z.nextInt(3)==0) {
					this.func_199703_a(Items.field_151032_g);
				}
				if(this.field_70146_Z.nextInt(4)==0) {
					this.func_199703_a(Items.field_151032_g);
				}
			}else if(this.Weapon=="Pistol"||this.Weapon=="Rifle") {
				if(this.field_70146_Z.nextInt(3)==0) {
					this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
				}
				if(this.field_70146_Z.nextInt(4)==0) {
					this.func_199703_a(ModItems.MIRIDIUM_BULLET.get());
				}
			}
		}
	  
	  /**
	   * Idle behaviour. An untamed Mi with no target, free movement and a finished path may merge
	   * into an adjacent infestable block, turning it into its MinfestedBlock form and removing
	   * itself. Facility, incinerator, goob, commando and patrol-leader Mi never merge and fall
	   * back to the parent's random walk.
	   */
	  static class HideInStoneGoal extends MiWalkingGoal {
		    private Direction selectedDirection;
		    private boolean doMerge;

		    public HideInStoneGoal(EntityMi mi) {
		       super(mi, 1.0D, 10);
		       this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		    }

		    public boolean func_75250_a() {
		       if (this.mob.func_70638_az() != null) {
		          return false;
		       } else if(!mob.allowMove) {
		       	  return false;
		       } else if (!this.mob.func_70661_as().func_75500_f()) {
		          return false;
		       } else {
		          Random random = this.mob.func_70681_au();
		          // A merge is tried 1 time in 10, only if the mob griefing rule allows it, toward
		          // one random direction at mid-body height.
		          if (ForgeEventFactory.getMobGriefingEvent(this.mob.field_70170_p, this.mob) && random.nextInt(10) == 0) {
		             this.selectedDirection = Direction.func_239631_a_(random);
		             BlockPos blockpos = (new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_())).func_177972_a(this.selectedDirection);
		             BlockState blockstate = this.mob.field_70170_p.func_180495_p(blockpos);
		             if (MinfestedBlock.isCompatibleHostBlock(blockstate) && mob.Weapon != "Train" && !mob.isTame() ) {
		            	// These types stay mobile and take a normal random walk instead.
		            	if(mob.MissionType == "Facility" || mob.func_200600_R() == ModEntities.INCINERATOR.get() || mob.func_200600_R() == ModEntities.GOOB.get() || mob.func_200600_R() == ModEntities.COMMANDO.get() || ((EntityPatrollus)mob).isPatrolLeader()) {
		             	    this.doMerge = false;
					        return super.func_75250_a();
		            	}else {
		             	  	this.doMerge = true;
		              		// Returns true without the parent's checks, because the whole merge
		              		// happens in start.
		              		return true;
		            	}
		             }
		          }

		          this.doMerge = false;
		          return super.func_75250_a();
		       }
		    }

		    public boolean func_75253_b() {
		       // A merge is a one-shot action and never continues; walks continue as the parent
		       // decides.
		       return this.doMerge ? false : super.func_75253_b();
		    }

		    public void func_75249_e() {
		       if (!this.doMerge) {
		          super.func_75249_e();
		       } else {
		          IWorld iworld = this.mob.field_70170_p;
		          BlockPos blockpos = (new BlockPos(this.mob.func_226277_ct_(), this.mob.func_226278_cu_() + 0.5D, this.mob.func_226281_cx_())).func_177972_a(this.selectedDirection);
		          BlockState blockstate = iworld.func_180495_p(blockpos);
		          if (MinfestedBlock.isCompatibleHostBlock(blockstate)) {
		             iworld.func_180501_a(blockpos, MinfestedBlock.stateByHostBlock(blockstate.func_177230_c()), 3);
		             this.mob.func_70656_aK();
			    	 this.mob.func_70106_y();
		          }
	        
		       }
		    }
		 }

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
        func_184185_a(SoundEvents.field_206933_aM, 1.0F, 1.0F / (func_70681_au().nextFloat() * 0.4F + 0.8F));
    }

    static class GetTrained extends Goal {
        private final EntityMi mob;

        public GetTrained(EntityMi p_i1630_1_) {
            this.mob = p_i1630_1_;
        }

        public boolean func_75250_a() {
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
                double d0 = this.mob.func_70068_e(this.target);
                if (this.mob.Weapon == "Pistol" && this.mob.attackCool < 1) {
                    return d0 < 600D;
                } else if (d0 < 6D || d0 > 24D) {
                    return false;
                } else {
                    if (this.mob.func_233570_aj_() && this.mob.field_70170_p.func_180495_p(this.mob.func_233580_cy_().func_177977_b()) != ModBlocks.MI_SCAFFOLDING.get().func_176223_P()) {
                        return this.mob.func_70681_au().nextInt(5) == 0;
                    } else {
                        return false;
                    }
                }
            }
        }

        @Override
        public boolean func_75253_b() {
            return !this.mob.func_233570_aj_();
        }

        @Override
        public void func_75249_e() {
            Vector3d vector3d = this.mob.func_213322_ci();
            Vector3d vector3d1 = new Vector3d(this.target.func_226277_ct_() - this.mob.func_226277_ct_(), 0.0D, this.target.func_226281_cx_() - this.mob.func_226281_cx_());
            if (vector3d1.func_189985_c() > 1.0E-7D) {
                vector3d1 = vector3d1.func_72432_b().func_186678_a(0.6D).func_178787_e(vector3d.func_186678_a(0.3D));
            }
            if (this.mob.Weapon == "Pistol" && this.mob.attackCool < 1) {
                this.mob.shootGun(this.mob.func_70638_az());
                vector3d1 = vector3d1.func_216372_d(-1.2, 0, -1.2);
            }
            if (this.mob.func_70644_a(Effects.field_76429_m) && this.mob.func_70638_az() instanceof PlayerEntity && !this.mob.isTame() || this.mob.func_184614_ca().func_77973_b() == Items.field_151031_f || this.mob.Weapon == "Gem") {
                vector3d1 = vector3d1.func_216372_d(-0.7, 0, -0.7);
                if (this.mob.Weapon == "Gem" && this.mob.shield == 0) {
                    this.mob.Shield();
                }
            }
            float move = this.yd;
            // The slowing effect halves both the push and the jump height, unless the
            // field_76429_m effect checked above is also active.
            if (!this.mob.func_70644_a(Effects.field_76429_m) && this.mob.func_70644_a(Effects.field_76421_d)) {
                vector3d1 = vector3d1.func_216372_d(0.5, 0.5, 0.5);
                move = move / 2;
            }
            if (!this.mob.allowMove && this.mob.Weapon == "Bow") {
                vector3d1 = new Vector3d(0, 0.3, 0);
            }
            if (this.mob.Weapon == "ForgottenArt") {
                vector3d1 = vector3d1.func_216372_d(2.0, 1.0, 2.0);
            }
            this.mob.func_213293_j(vector3d1.field_72450_a, move, vector3d1.field_72449_c);
            if (this.sound == 0) {
                this.mob.func_184185_a(ModSounds.MI_ATTACK.get(), 1.0F, 1.0F / (this.mob.func_70681_au().nextFloat() * 0.4F + 0.8F));
                this.sound = 2 + this.mob.func_70681_au().nextInt(4);
            } else {
                --this.sound;
            }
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
                    if (((EntityMi) field_75299_d).getOwner() == other.getOwner()) {
                        return false;
                    }
                    if (other.isTame() && ((EntityMi) field_75299_d).aggroID == 1) {
                        return false;
                    }
                }
                if (i != this.timestamp && livingentity != null) {
                    if (((EntityMi) this.field_75299_d).aggroID == 1 && livingentity instanceof PlayerEntity) {
                        return false;
                    }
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
            if (((EntityMi) this.field_75299_d).Weapon == "Gem" && ((EntityMi) this.field_75299_d).shield == 0) {
                ((EntityMi) this.field_75299_d).Shield();
            }
            super.func_75249_e();
        }

        protected void alertOthers() {
            double d0 = this.func_111175_f();
            AxisAlignedBB axisalignedbb = AxisAlignedBB.func_241549_a_(this.field_75299_d.func_213303_ch()).func_72314_b(d0, 15.0D, d0);
            List<MobEntity> list = this.field_75299_d.field_70170_p.func_225317_b(this.field_75299_d.getClass(), axisalignedbb);

            for(MobEntity mobentity : list) {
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
                    if (i != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a)) {
                        if (this.ownerLastHurt instanceof EntityMi) {
                            if (this.tameAnimal.aggroID == 1) {
                                EntityMi mi = (EntityMi) this.ownerLastHurt;
                                if (mi.isTame()) {
                                    return false;
                                }
                            }
                            if (((EntityMi) this.ownerLastHurt).getOwner() != livingentity) {
                                return true;
                            }
                            return false;
                        } else {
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
                                if (ForgeEventFactory.getMobGriefingEvent(world, this.silverfish) && !(block1 instanceof BlockMi_Beacon)) {
                                    world.func_225521_a_(blockpos1, true, this.silverfish);
                                } else {
                                    world.func_180501_a(blockpos1, ((MinfestedBlock) block1).getHostBlock().func_176223_P(), 3);
                                }
                                if (random.nextBoolean()) {
                                    return;
                                }
                            } else if (block1 instanceof BlockMi_Beacon) {
                                BlockMi_Beacon block3 = (BlockMi_Beacon) block1;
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
            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 10;
                if (!this.tamable.isObject()) {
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
                    // A pending action is cleared once the owner is within about 11 blocks (squared
                    // 120). Because action becomes null, the sounds play only once.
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

                if (this.tamable.func_70032_d(c) < 4f) {
                    this.tamable.func_70661_as().func_75499_g();
                } else {
                    this.path = this.tamable.func_70661_as().func_75494_a(c, 0);
                    this.navigation.func_75484_a(this.path, this.speedModifier);
                }
            }
        }
    }

  public static class GuardOrder extends Goal {
      private final EntityMi tamable;
      private LivingEntity owner;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private final float stopDistance;
      private final float startDistance;
      private Path path;
      private int sound;
      private double go;

      public GuardOrder(EntityMi entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.startDistance = 3.0f;
          this.stopDistance = 2.0f;
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective == "Patrol" && tamable.ObjectiveTarget2 == null) return false;
          else if (tamable.Objective != "Patrol" && tamable.Objective != "Guard" && tamable.Objective != "Point" && tamable.Objective != "Alarm" &&
            tamable.Objective != "Run" || tamable.ObjectiveTarget == null) return false;
          else if (tamable.Objective != "Patrol" && tamable.func_70092_e(
            tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(),
            tamable.ObjectiveTarget.func_177952_p()) < (this.startDistance * this.startDistance)) return false;
          else return true;
      }
      public boolean func_75253_b() {
          if (navigation.func_75500_f() && tamable.Objective != "Alarm" && tamable.Objective != "Run") return false;
          else if (tamable.Objective == "Patrol") return true;
          else if (tamable.ObjectiveTarget != null && tamable.Objective != "Guard" && tamable.Objective != "Point" &&
            tamable.Objective != "Alarm" && tamable.Objective != "Run" || tamable.ObjectiveTarget == null) return false;
          else if (tamable.ObjectiveTarget != tamable.CheckObjective && tamable.Objective != "Run") return false;
          else if (tamable.Objective == "Alarm" || tamable.Objective == "Run") return true;
          else return !(tamable.func_70092_e(
            tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o(),
            tamable.CheckObjective.func_177952_p()) <= (this.stopDistance * this.stopDistance));
      }
      public void func_75249_e() {
          this.owner = tamable.getOwner();
          this.timeToRecalcPath = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          sound = 0;
          go = speedModifier;
          if (tamable.Objective == "Patrol") go = speedModifier * 0.75;
          if (tamable.Objective == "Run") go = speedModifier * 1.1;
          if (tamable.Objective == "Guard" || tamable.Objective == "Alarm") tamable.allowMove = false;
          if (tamable.Objective == "Alarm" || tamable.Objective == "Run") tamable.canAttack = false;
      }
      public void func_75251_c() {
          if (tamable.Objective == "Guard") { }
          else if (tamable.Objective == "Alarm") { }
          else if (tamable.Objective == "Run") { }
          else {
              tamable.allowMove = true;
              tamable.canAttack = true;
          }
      }
      
      public void func_75246_d() {
          if (--this.timeToRecalcPath <= 0) {
              this.timeToRecalcPath = 40;
              if (tamable.func_110167_bD()) {
              } else {
                  if (tamable.Objective == "Patrol") {
                      if (tamable.func_70092_e(tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o(),
                         tamable.CheckObjective.func_177952_p()) < 25) {
                          if (tamable.CheckObjective == tamable.ObjectiveTarget) tamable.CheckObjective = tamable.ObjectiveTarget2; 
                          else tamable.CheckObjective = tamable.ObjectiveTarget;
                      } 
                  } else if (tamable.ObjectiveProgress == 0 && tamable.Objective == "Alarm") {
                      // Alarm
                      List<EntityMi> enemy = alertTargets();
                      if (!enemy.isEmpty()) tamable.ObjectiveProgress = 1;
                  }
                  if (tamable.Objective == "Alarm" && tamable.ObjectiveProgress == 1) {
                      // Travel to owner
                      path = tamable.func_70661_as().func_75494_a(owner, 0);
                      this.navigation.func_75484_a(this.path, this.speedModifier * 1.5d);
                      this.timeToRecalcPath = 10;
                      if (tamable.func_70068_e(owner) < 50) {
                          // Allow attacking once near the owner
                          tamable.canAttack = true;
                          List<EntityMi> enemy = alertTargets();
                          if (enemy.isEmpty()) {
                              tamable.canAttack = false;
                              tamable.ObjectiveProgress = 0;
                          }
                      } else if (--sound <= 0) {
                          sound = 50;
                          tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3, 1f / (tamable.func_70681_au().nextFloat() * 0.4f + 0.8f));
                      }
                  } else {
                      // Goto Guard Location
                      if (tamable.Objective == "Run" && tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(),
                        tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 50) tamable.ObjectiveProgress = 1;
                      if (tamable.ObjectiveProgress == 1) tamable.CheckObjective = tamable.ObjectiveTarget2;
                      if (tamable.CheckObjective != null) {
                            path = tamable.func_70661_as().func_225466_a(tamable.CheckObjective.func_177958_n(), tamable.CheckObjective.func_177956_o() + 1, tamable.CheckObjective.func_177952_p(), 0);
                            this.navigation.func_75484_a(this.path, this.go);
                            if (tamable.Objective == "Run") {
                                if (tamable.field_70170_p.func_226660_f_(tamable.func_233580_cy_())) {
                                    // Mi surfaced, start scouting
                                    tamable.Objective = null;
                                    tamable.MissionType = "Scout";
                                    tamable.setPatrolling(true);
                                    if (tamable.field_70146_Z.nextInt(5) == 0) {
                                        tamable.patrolLeader = true;
                                        tamable.findPatrolTarget();
                                    }
                                }
                            }
                        }
                      
                  }
              }
          }
      }
      private List<EntityMi> alertTargets() {
          return tamable.field_70170_p.func_175647_a(EntityMi.class, tamable.func_174813_aQ().func_186662_g(45D),
            (target) -> {return target.getOwner() == null && target.Weapon != "Train";});
      }
  }

  public static class TunnelOrder extends Goal {
      private final EntityTrain tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private int digState;
      private int torch;
      private boolean down;

      public TunnelOrder(EntityTrain entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Tunnel" && tamable.Objective != "TunnelUp") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else {
              if (tamable.Objective == "TunnelUp") down = false;
              else down = true;
              return true;
          }
      }
      public boolean func_75253_b() {
          // down was fixed when the goal started. If the objective changes between Tunnel and
          // TunnelUp while the goal runs, it must stop so it can restart in the new direction.
          if (tamable.ObjectiveTarget != tamable.CheckObjective || (tamable.Objective != "Tunnel" && tamable.Objective != "TunnelUp")) return false;
          else if ((tamable.Objective == "Tunnel") != down) return false;
          else return true;
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          digState = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          position = tamable.CheckObjective;
      }
      public void func_75251_c() {
      }
      public void func_75246_d() {
          if (--timeToRecalcPath <= 0) {
              timeToRecalcPath = 10;
              if (tamable.func_110167_bD()) { }
              else {
                    path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                    navigation.func_75484_a(path, speedModifier);
                  if (tamable.ObjectiveProgress > -1 && tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
                    position.func_177952_p()) < 4) {
                      // The goal stops digging below y 11, after a block of harvest level 3 or
                      // more was met (digState is 1), or after 28 steps for an untamed one.
                      // ObjectiveProgress -1 turns off the mining branch, so a tamed one walks
                      // back to CheckObjective and stays.
                      if (position.func_177956_o() < 11 || digState == 1 || (!tamable.isTame() && tamable.ObjectiveProgress > 27)) {
                          // Goto Mining Location
                          position = tamable.CheckObjective;
                          tamable.ObjectiveProgress = -1;
                          if (!tamable.isTame()) tamable.Objective = null;
                      } else {
                          // Start mining
                          digState = 0;
                          while (digState == 0) {
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a().func_177984_a();
                              if (!tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      this.timeToRecalcPath += 50;
                                  } else digState = 1;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              if (!tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      this.timeToRecalcPath += 50;
                                  } else digState = 1;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
                              if (!tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) {
                                      tamable.field_70170_p.func_175655_b(mineblock, false);
                                      this.timeToRecalcPath += 50;
                                      if (torch > 5) {
                                          // Torch holder
                                          tamable.field_70170_p.func_180501_a(mineblock, Blocks.field_150478_aa.func_176223_P(), 3);
                                          torch = 0;
                                      }
                                  } else digState = 1;
                                  break;
                              }
                              if (down) position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177977_b();
                              else position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              // Brick path if hole
                              mineblock = position.func_177977_b().func_177977_b();
                              if (tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() || tamable.field_70170_p.func_180495_p(mineblock).func_177230_c() instanceof IFluidBlock) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 30;
                                  break;
                              }
                              tamable.ObjectiveProgress++;
                              torch++;
                          }
                      }
                  }
              }
          }
      }
  }

  public static class PathOrder extends Goal {
      private final EntityTrain tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private int digState, i, torch;
      private int stuck = 0;

      public PathOrder(EntityTrain entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Path") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else return true;
      }
      public boolean func_75253_b() {
          if (tamable.ObjectiveTarget != tamable.CheckObjective || tamable.Objective != "Path") return false;
          else return true;
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          digState = 0;
          tamable.CheckObjective = tamable.ObjectiveTarget;
          tamable.ObjectiveProgress = 0;
          position = tamable.CheckObjective;
      }
      public void func_75251_c() {
      }
      public void func_75246_d() {
          if (--timeToRecalcPath <= 0) {
              timeToRecalcPath = 10;
              if (tamable.func_110167_bD()) { }
              else {
                    path = tamable.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                    navigation.func_75484_a(path, speedModifier);
                  if (tamable.ObjectiveProgress > -1 && tamable.func_70092_e(position.func_177958_n(), position.func_177956_o(),
                    position.func_177952_p()) < 4) {
                      if (tamable.ObjectiveProgress > 100 || digState == 1 || (!tamable.isTame() && tamable.ObjectiveProgress > 25)) {
                          // Goto Mining Location
                          position = tamable.CheckObjective;
                          tamable.ObjectiveProgress = -1;
                          if (!tamable.isTame()) tamable.Objective = null;
                      } else {
                          // Start mining
                          digState = 0;
                          while (digState == 0) {
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a().func_177984_a();
                              if (!tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) tamable.field_70170_p.func_175655_b(mineblock, false);
                                  else digState = 1;
                                  timeToRecalcPath += 50;
                                  break;
                              }
                              mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection)).func_177984_a();
                              if (!tamable.field_70170_p.func_180495_p(mineblock).func_196958_f() && tamable.field_70170_p.func_180495_p(mineblock) != Blocks.field_150478_aa.func_176223_P() &&
                                  tamable.field_70170_p.func_204610_c(mineblock) == Fluids.field_204541_a.func_207188_f()) {
                                  if (tamable.field_70170_p.func_180495_p(mineblock).getHarvestLevel() < 3) tamable.field_70170_p.func_175655_b(mineblock, false);
                                  else digState = 1;
                                  this.timeToRecalcPath += 50;
                                  break;
                              }
                              // Advance and wall in both sides
                              position = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection));
                              for (i = 0; i < 4; i++) {
                                  mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection - 90)).func_177981_b(i);
                                  if (tamable.field_70170_p.func_180495_p(mineblock).func_196958_f()) {
                                      tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                      this.timeToRecalcPath += 20;
                                  }
                                  mineblock = position.func_177972_a(Direction.func_176733_a(tamable.ObjectiveDirection + 90)).func_177981_b(i);
                                  if (tamable.field_70170_p.func_180495_p(mineblock).func_196958_f()) {
                                      tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                      this.timeToRecalcPath += 20;
                                  }
                              }
                              mineblock = position;
                              if (torch > 5) {
                                  // Torch holder
                                  torch = 0;
                                  tamable.field_70170_p.func_180501_a(mineblock.func_177984_a(), Blocks.field_150478_aa.func_176223_P(), 3);
                              }
                              // Brick path if hole
                              if (tamable.field_70170_p.func_180495_p(mineblock).func_196958_f()) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 20;
                                  // A value of -1 ends the loop for this tick but still counts the
                                  // step. digState is reset to 0 before the next pass, so only 1
                                  // stops the path for good.
                                  digState = -1;
                              }
                              mineblock = position.func_177981_b(3);
                              // Brick ceiling if hole
                              if (tamable.field_70170_p.func_180495_p(mineblock).func_196958_f()) {
                                  tamable.field_70170_p.func_180501_a(mineblock, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                  this.timeToRecalcPath += 20;
                                  digState = -1;
                              }
                              tamable.ObjectiveProgress++;
                              torch++;
                          }
                      }
                  }
              }
          }
      }
  }

  protected float func_189749_co() {  // Slowdown factor while moving in water
      return 0.96F;
  }

  /**
   * The "Colony" objective: the Mi works for the colony core at its ObjectiveTarget, or the
   * nearest one.
   */
  public static class StructureOrder extends Goal {
      private final EntityMi tamable;
      private final double speedModifier;
      private final PathNavigator navigation;
      private int timeToRecalcPath;
      private Path path;
      private BlockPos position = null;
      private BlockPos mineblock;
      private String mission;
      private int Quota = 0;
      private int stuck = 0, trapType = 0;

      public StructureOrder(EntityMi entity, double speed) {
          tamable = entity;
          speedModifier = speed;
          navigation = entity.func_70661_as();
          this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
      }
      public boolean func_75250_a() {
          if (tamable.Objective != "Colony") return false;
          else if (tamable.ObjectiveTarget == null) return false;
          else return true;
      }
      public boolean func_75253_b() {
          return tamable.Objective == "Colony";
      }
      public void func_75249_e() {
          timeToRecalcPath = 0;
          tamable.ObjectiveProgress = 0;
          position = tamable.ObjectiveTarget;
          mission = tamable.Objective;
          tamable.func_110148_a(Attributes.field_233819_b_).func_111128_a(30); // Follow range
      }
      public void func_75251_c() {
      }
        @Override
        public void func_75246_d() {
            World world = tamable.field_70170_p;
            Random random = tamable.func_70681_au();

            // while on a mini building order, pave a platform when standing on a fluid surface
            if (tamable.ObjectiveProgress == 8) {
                // base material in water
            	BlockPos check = tamable.func_233580_cy_().func_177977_b();
                if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                	tamable.field_70170_p.func_180501_a(check, ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                	check = tamable.func_233580_cy_().func_177977_b().func_177978_c();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177974_f();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177968_d();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                	check = tamable.func_233580_cy_().func_177977_b().func_177976_e();
                    if (tamable.field_70170_p.func_204610_c(check) != Fluids.field_204541_a.func_207188_f() && tamable.field_70170_p.func_204610_c(check.func_177984_a()) == Fluids.field_204541_a.func_207188_f()) {
                    	tamable.field_70170_p.func_180501_a(check, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                    }
                }
            }

            if (--this.timeToRecalcPath <= 0) {
                this.timeToRecalcPath = 40;
                EntityMi mi = this.tamable;
                TileEntity tileEntity;

                if (mi.ObjectiveTarget == null) {
                    mi.ObjectiveTarget = mi.func_233580_cy_();
                }
                
                // if the target isn't a core, find a nearby one
                tileEntity = world.func_175625_s(mi.ObjectiveTarget);
                if (!(tileEntity instanceof TileEntityCore)) {
                    TileEntityCore colonyBase = nearbyColonyBase();

                    if (colonyBase == null) {
                        mi.Objective = null;
                        return;
                    } else {
                        mi.ObjectiveTarget = colonyBase.func_174877_v();
                        tileEntity = world.func_175625_s(mi.ObjectiveTarget);
                    }
                }

                // DEFENCE
                if (mi.func_70638_az() instanceof PlayerEntity) {
                    if (mi.func_200600_R() == ModEntities.MI.get() && mi.Weapon == "") {
                        position = mi.ObjectiveTarget;

                        // play an alert sound if invasion is starting
                        if (mi.canAttack) {
                        	tamable.func_184185_a(ModSounds.MI_ALERT.get(), 3.0F, 1.0F / (tamable.func_70681_au().nextFloat() * 0.4F + 0.8F));
                            mi.canAttack = false;
                        }

                        // if it's close to the core, release it to defend
                        if (mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 64) {
                            mi.canAttack = true;
                            mi.ObjectiveProgress = 0;
                            mi.ObjectiveTarget2 = null;
                            mi.CheckObjective = null;
                            mi.CheckObjective2 = null;
                            mi.func_70624_b(null);
                            Quota = 0;
                        }
                        else {
                            path = mi.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                            navigation.func_75484_a(path, 1.5D);
                        }
                    }
                }

                // CONSTRUCTION
                else {
                    TileEntityCore core = (TileEntityCore)tileEntity;
                    mi.canAttack = true;

                    // if it's building the base
                    if (mi.ObjectiveProgress == 0) {
                        position = tamable.ObjectiveTarget;


                        if (core.Tier > 0) {
                            position = position.func_177981_b(5);
                        }

                        // if it's close to site, just build
                        if (core.Done == false && mi.func_70092_e(position.func_177958_n(), mi.func_233580_cy_().func_177956_o(), position.func_177952_p()) < 49) {
                            path = mi.func_70661_as().func_179680_a(tamable.func_233580_cy_().func_177967_a(Direction.func_239631_a_(random), 3), 0);
                            // contribute
                            core.construction();
                        }

                        // if it's far from site, move towards it
                        else {
                            path = mi.func_70661_as().func_225466_a((double)position.func_177958_n() + (double)random.nextInt(5) - 2D, position.func_177956_o(), (double)position.func_177952_p() + (double)random.nextInt(5) - 2D, 0);
                            
                            if (mi.func_110138_aP() > mi.func_110143_aJ()) {
                            	mi.func_70691_i(1);
                            }

                            // small chance to randomly move to neighbor if it's nowhere near a construction site
                            if (random.nextInt(8) == 0) {
                                TileEntityCore take = nearbyColonyRandom();

                                if (take != null && take.func_174877_v() != null) {
                                    tamable.ObjectiveTarget = take.func_174877_v();
                                }
                            }
                        }

                        navigation.func_75484_a(path, 0.8D);
                    } else {

                        BlockPos pos = null;
                        boolean chop;
                        int y;
                        int dx;
                        int dy;
                        int dz;
                        Block block;

                        boolean Checkout = false;
                        boolean Move = true;

                        position = tamable.ObjectiveTarget2;

                        // carry out the current order
                        switch (mi.ObjectiveProgress) {

                        // if it's digging a mine
                        case 1:
                            if (mi.CheckObjective == null) {
                                Quota = 0;

                                makeRoad();

                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 25) {
                                    mi.CheckObjective = mi.ObjectiveTarget2;
                                }
                            }
                            else if (mi.CheckObjective2 == null) {

                                for (y = -1; y < 4; y++) {
                                    if (y < 1) {
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                    }
                                    else {
                                        if (world.func_180495_p(mi.ObjectiveTarget2.func_177981_b(y)).func_185904_a().func_76220_a()) {
                                            world.func_175655_b(mi.ObjectiveTarget2.func_177981_b(y), false);
                                            // sometimes leave a torch behind
                                            if (y == 1 && random.nextInt(4) == 0) {
                                                world.func_180501_a(mi.ObjectiveTarget2.func_177981_b(y), Blocks.field_150478_aa.func_176223_P(), 3);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // if there's space above
                                if (y > 3) {

                                    boolean dirx = (Math.abs(mi.ObjectiveTarget2.func_177958_n() - mi.ObjectiveTarget.func_177958_n()) > Math.abs(mi.ObjectiveTarget2.func_177952_p() - mi.ObjectiveTarget.func_177952_p()));
                                    int posx = ((mi.ObjectiveTarget2.func_177958_n() > mi.ObjectiveTarget.func_177958_n()) == true ? 1 : -1);
                                    int posz = ((mi.ObjectiveTarget2.func_177952_p() > mi.ObjectiveTarget.func_177952_p()) == true ? 1 : -1);

                                    // move in 1 direction
                                    BlockPos transpose = mi.ObjectiveTarget2.func_177982_a(posx, -1, 0);

                                    // or the other
                                    if (!dirx) {
                                        transpose = mi.ObjectiveTarget2.func_177982_a(0, -1, posz);
                                    }

                                    mi.ObjectiveTarget2 = transpose;
                                    Quota = 0;

                                    // once it's below y 50, start tunnelling from here
                                    if (mi.ObjectiveTarget2.func_177956_o() < 50) {
                                        mi.CheckObjective2 = mi.ObjectiveTarget2;
                                        for (y = 1; y < 4; y++) {
                                            if (world.func_180495_p(mi.ObjectiveTarget2.func_177981_b(y)).func_185904_a().func_76218_k()) {
                                                world.func_175655_b(mi.ObjectiveTarget2.func_177981_b(y), false);
                                            }
                                        }
                                        break;
                                    }

                                    // hit a fluid? drop this mine
                                    if (!world.func_204610_c(transpose).func_206888_e()) {
                                        core.mines.remove(mi.CheckObjective);
                                        Quota = 12;
                                        mi.CheckObjective2 = mi.func_233580_cy_();
                                    }
                                }
                            }
                            // if it's carving a tunnel
                            else {

                                if (Quota < 12) {
                                    pos = mi.ObjectiveTarget2.func_177981_b(1 + random.nextInt(3));
                                    chop = false;

                                    // The pick drifts one random step in x and z each try, at a
                                    // random height 1..3 above the tunnel point. It ends once it
                                    // hits a solid block below harvest level 3, or after 1000 steps
                                    // (the next pass tries again). Mistrum brick is skipped so the
                                    // stair floor is never mined away.
                                    for (int tries = 0; !chop && tries < 1000; tries++) {
                                        pos = pos.func_177982_a(random.nextInt(3) - 1, 0, random.nextInt(3) - 1);

                                        if (!world.func_180495_p(pos).func_203425_a(ModBlocks.MISTRUM_BRICK.get())) {
                                            if (world.func_180495_p(pos).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos).getHarvestLevel() < 3) {
                                                    chop = true;
                                                    Quota++;
                                                    world.func_175655_b(pos, false);
                                                    position = pos;
                                                }
                                            }
                                        }
                                    }

                                    if (Quota == 12) {
                                        mi.ObjectiveTarget2 = mi.CheckObjective2;
                                    }
                                }

                                else {
                                    // retrace the way back to the base
                                    if (mi.func_70092_e(mi.CheckObjective2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.CheckObjective2.func_177952_p()) < 4) {
                                        mi.ObjectiveTarget2 = mi.CheckObjective;
                                    }
                                    if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                        mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                    }
                                    Checkout = true;
                                }
                            }
                            break;

                        // if it's clearing or harvesting plants
                        case 2:
                            if (Quota > 20) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // scan once it's close
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    Quota++;

                                    // 11x11 square
                                    for (dx = -5; dx < 6; dx++) {
                                        for (dz = -5; dz < 6; dz++) {
                                            pos = mi.ObjectiveTarget2.func_177982_a(dx, 0, dz);
                                            block = world.func_180495_p(pos).func_177230_c();

                                            if (block.func_203417_a(BlockTags.field_200031_h) && !block.func_235332_a_(ModBlocks.MITREAN_LOG.get())) {
                                                world.func_175655_b(pos, false);
                                                // clear the rest of the trunk above it
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                Quota += 2;
                                                while (block.func_203417_a(BlockTags.field_200031_h) && !block.func_235332_a_(ModBlocks.MITREAN_LOG.get())) {
                                                    world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                                                    pos = pos.func_177984_a();
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                }
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_222434_lW) {
                                                world.func_180501_a(pos, Blocks.field_222434_lW.func_176223_P(), 3);
                                                Quota += 3;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block.func_203417_a(BlockTags.field_226152_ab_)) {
                                                world.func_180501_a(pos, block.func_176223_P(), 3);
                                                Quota += 3;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_196555_aI) {
                                                world.func_175655_b(pos, false);
                                                Quota++;
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_196608_cF) {
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                while (block == Blocks.field_196608_cF) {
                                                    world.func_175655_b(pos, false);
                                                    pos = pos.func_177984_a();
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                    Quota += 3;
                                                }
                                                dx = 99;
                                                dz = 99;
                                            }
                                            else if (block == Blocks.field_150434_aF) {
                                                pos = pos.func_177984_a();
                                                block = world.func_180495_p(pos).func_177230_c();
                                                if (block == Blocks.field_150434_aF) {
                                                    world.func_175655_b(pos, false);
                                                    block = world.func_180495_p(pos).func_177230_c();
                                                    pos = pos.func_177984_a();
                                                    Quota += 3;
                                                }
                                                dx = 99;
                                                dz = 99;
                                            }
                                        }
                                    }
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(21) - 10, 3, random.nextInt(21) - 10));
                                }
                            }
                            break;

                        // if it's pillaring up on logs
                        case 3:
                            if (Quota > 89) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;

                                if (world.func_180495_p(mi.func_233580_cy_().func_177977_b()).func_203425_a(ModBlocks.MITREAN_LOG.get())) {
                                    Move = false;
                                    world.func_175655_b(mi.func_233580_cy_().func_177977_b(), false);
                                    stuck = 0;
                                    timeToRecalcPath = 20;
                                }
                                else {
                                	mi.allowMove = true;
                                }
                            }
                            else {
                                // once it's close to the spot
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    // if it hasn't started yet or the spot is over a fluid, pick a new spot
                                    if (Quota == 0 || !world.func_204610_c(mi.ObjectiveTarget2.func_177977_b()).func_206888_e()) {
                                        mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(21) - 10, 3, random.nextInt(21) - 10));
                                        Quota = 1;
                                    }
                                    else {
                                        if (Quota < 29) {
                                            Quota++;
                                            // stand still, jump and place a log underneath
                                            Move = false;
                                            mi.allowMove = false;
                                            mi.field_70767_i.func_75660_a();
                                            timeToRecalcPath = 8;

                                            if (!mi.func_233570_aj_()) {
                                                world.func_180501_a(mi.func_233580_cy_().func_177977_b(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                            }
                                            stuck = 0;
                                        }
                                        else {
                                            Quota++;
                                            stuck = 0;
                                            Move = false;
                                        }
                                    }
                                }
                            }
                            break;

                        // if it's building a bridge
                        case 4:
                            if (Quota > 120) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // if it's reached its target, pick the next end point
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 4 && mi.func_233580_cy_().func_177956_o() == mi.ObjectiveTarget2.func_177956_o()) {
                                    Quota += 15;
                                    int offsetDist = random.nextInt(10) + 20;
                                    if (random.nextBoolean()) {
                                        offsetDist *= -1;
                                    }
                                    boolean alongX = random.nextBoolean();
                                    pos = alongX ? mi.ObjectiveTarget2.func_177982_a(offsetDist, 3, 0) : mi.ObjectiveTarget2.func_177982_a(0, 3, offsetDist);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

                                    if (alongX) {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                    }
                                    else {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                    }

                                    mi.CheckObjective = mi.func_233580_cy_();
                                    position = mi.CheckObjective;
                                }
                                else {
                                    if (Quota > 0) {
                                        Quota++;
                                        if (mi.CheckObjective == null) {
                                            mi.CheckObjective = position;
                                        }

                                        // if close to where it last built, extend the bridge one block forward
                                        if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                            core.bridgeBlocks++;
                                            mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                            if (!world.func_204610_c(mi.CheckObjective.func_177984_a()).func_206888_e()) {
                                                mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                            }
                                            // ramp towards the target's height
                                            if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.CheckObjective.func_177956_o() - mi.ObjectiveTarget2.func_177956_o() + 1) {
                                                mi.CheckObjective = mi.CheckObjective.func_177977_b();
                                            }
                                            if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.ObjectiveTarget2.func_177956_o() - mi.CheckObjective.func_177956_o() + 1) {
                                                mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                            }

                                            // make a floor and carve a path
                                        	pos = mi.CheckObjective;
                                            if (!world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                                                world.func_180501_a(pos.func_177977_b(), ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                                            }
                                            if (world.func_180495_p(pos).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos).getHarvestLevel() < 3) {
                                                    world.func_175655_b(pos, false);
                                                }
                                            }
                                            if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
                                                if (world.func_180495_p(pos.func_177984_a()).getHarvestLevel() < 3) {
                                                    world.func_175655_b(pos.func_177984_a(), false);
                                                }
                                            }
                                            if (world.func_180495_p(pos.func_177981_b(2)).func_177230_c() instanceof FallingBlock) {
                                                world.func_180501_a(pos.func_177981_b(2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                            }
                                        }
                                        position = mi.CheckObjective;
                                        timeToRecalcPath = 20;
                                    }
                                }
                            }
                            makeRoad();
                            break;

                        // if it's placing beacons
                        case 5:
                            if (Quota > 11) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    Quota++;

                                    // if the area has no other beacons, place one
                                    if (!nearbyBeacons()) {
                                        Quota += 2;
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MI_BEACON.get().func_176223_P(), 3);
                                        world.func_180501_a(mi.ObjectiveTarget2.func_177984_a(), Blocks.field_222384_bX.func_176223_P(), 3);

                                        SignTileEntity sign = (SignTileEntity)world.func_175625_s(mi.ObjectiveTarget2.func_177984_a());
                                        if (sign != null) {
                                        	sign.func_212365_a(0, new StringTextComponent("========="));
                                        	this.randomSign(sign);
                                        	sign.func_212365_a(3, new StringTextComponent("========="));
                                        }
                                    }

                                    // pick a new spot 15 to 24 blocks further out
                                    pos = random.nextBoolean() ? mi.ObjectiveTarget2.func_177982_a(random.nextInt(10) + 15, 3, random.nextInt(41) - 20) : mi.ObjectiveTarget2.func_177982_a(random.nextInt(41) - 20, 3, random.nextInt(10) + 15);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
                                }
                            }

                            // place a torch where it's dark
                            if (world.func_226658_a_(LightType.BLOCK, mi.func_233580_cy_()) < 3) {
                                if (world.func_204610_c(mi.func_233580_cy_()) == Fluids.field_204541_a.func_207188_f()) {
                                    if (world.func_180495_p(mi.func_233580_cy_().func_177977_b()).func_185904_a().func_76218_k()) {
                                        world.func_180501_a(mi.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                                    }
                                }
                            }
                            break;

                        // if it's resting at the base
                        case 6:
                            if (Quota > 100) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                            	Quota++;
                                if (core.Tier > 0) {
                                    position = position.func_177981_b(5);
                                }
                                // stop once it's reached the spot
                                if (mi.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < 1) {
                                    // Within 1 block (squared distance under 1) of the rest spot
                                    // this calls stop, which is empty in this goal.
                                    this.func_75251_c();
                                }
                                // heal while resting
                                if (mi.func_110138_aP() > mi.func_110143_aJ()) {
                                	mi.func_70691_i(1);
                                }
                                if (random.nextInt(8) == 0) {
                                    TileEntityCore take = nearbyColonyRandom();
                                    if (take != null && take.func_174877_v() != null) {
                                        tamable.ObjectiveTarget = take.func_174877_v();
                                    }
                                }
                            }
                            break;

                        // if it's laying barbs or mines
                        case 7:
                            if (Quota > 60) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 9) {
                                    Quota += 15;
                                    trapType = random.nextInt(2);
                                    int offsetDist = random.nextInt(10) + 20;
                                    if (random.nextBoolean()) {
                                        offsetDist *= -1;
                                    }
                                    boolean alongX = random.nextBoolean();
                                    pos = alongX ? mi.ObjectiveTarget2.func_177982_a(offsetDist, 3, 0) : mi.ObjectiveTarget2.func_177982_a(0, 3, offsetDist);
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

                                    if (alongX) {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                    }
                                    else {
                                        mi.ObjectiveDirection = (offsetDist > 0 ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                    }

                                    mi.CheckObjective = mi.func_233580_cy_();
                                    position = mi.CheckObjective;
                                }
                                else {
                                    if (Quota > 0) {
                                        if (trapType == 0) {
                                            Quota++;
                                            if (mi.CheckObjective == null) {
                                                mi.CheckObjective = position;
                                            }
                                            if (!world.func_204610_c(mi.CheckObjective.func_177977_b()).func_206888_e()) {
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                            }
                                            if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 25) {
                                                core.defenseBlocks++;
                                                mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
                                                // place metallium barb
                                                pos = mi.CheckObjective;
                                                if (!world.func_180495_p(pos).func_185904_a().func_76220_a() && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_MINE.get()) && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_BARBS.get())) {
                                                    world.func_180501_a(pos, ModBlocks.METALLIUM_BARBS.get().func_176223_P(), 3);
                                                }
                                            }
                                            position = mi.CheckObjective;
                                            timeToRecalcPath = 20;
                                        }
                                        else if (trapType == 1) {
                                            Quota++;
                                            if (mi.CheckObjective == null) {
                                                mi.CheckObjective = position;
                                            }
                                            if (!world.func_204610_c(mi.CheckObjective.func_177977_b()).func_206888_e()) {
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                            }
                                            if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 25) {
                                                mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                                mi.CheckObjective = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
                                                // mines are only placed now and then
                                                pos = mi.CheckObjective;
                                                if (random.nextInt(7) == 0) {
                                                    if (!world.func_180495_p(pos).func_185904_a().func_76220_a() && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_MINE.get()) && !world.func_180495_p(pos.func_177977_b()).func_203425_a(ModBlocks.METALLIUM_BARBS.get())) {
                                                        core.defenseBlocks += 6;
                                                        world.func_180501_a(pos, ModBlocks.METALLIUM_MINE.get().func_176223_P(), 3);
                                                    }
                                                }
                                            }
                                            position = mi.CheckObjective;
                                            timeToRecalcPath = 20;
                                        }
                                    }
                                }
                            }
                            break;

                        // if it's building a mini building
                        case 8:
                            if (Quota > 40) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 100) {
                                    Quota += 21;
                                    if (Quota > 40) {
                                        core.miniStructures++;
                                        dx = 0; dy = 0; dz = 0;

                                        // pick one of four small buildings
                                        switch (random.nextInt(4)) {

                                            // 5x5 hut with ores inside
                                        case 0:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {
                                                            if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1) {
                                                                if (random.nextBoolean()) {
                                                                    world.func_180501_a(pos, Blocks.field_150366_p.func_176223_P(), 3);
                                                                }
                                                                else {
                                                                    if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, ModBlocks.MISTRUMORE.get().func_176223_P(), 3);
                                                                    }
                                                                    else if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, ModBlocks.METALLIUMORE.get().func_176223_P(), 3);
                                                                    }
                                                                    else {
                                                                        world.func_180501_a(pos, Blocks.field_150352_o.func_176223_P(), 3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 hut with supplies inside
                                        case 1:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {
                                                            if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1) {
                                                                if (random.nextInt(3) == 0) {
                                                                    world.func_180501_a(pos, ModBlocks.MI_SUPPLIES.get().func_176223_P(), 3);
                                                                }
                                                            }
                                                        }
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 plated floor with workstations
                                        case 2:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);

                                                        if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 0) {
                                                            world.func_180501_a(pos, ModBlocks.METALLIUM_PLATING.get().func_176223_P(), 3);
                                                        }
                                                        else {
                                                            if (dy < 1) {
                                                                world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                            }
                                                            else {
                                                                if (Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1 && random.nextInt(3) == 0) {
                                                                    if (random.nextBoolean()) {
                                                                        world.func_180501_a(pos, Blocks.field_150462_ai.func_176223_P(), 3);
                                                                    }
                                                                    else {
                                                                        world.func_180501_a(pos, Blocks.field_150460_al.func_176223_P(), 3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                            // 5x5 plank platform with a slab rim and a block in the centre
                                        case 3:
                                            for (dy = -1; dy < 4; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (((Math.abs(dx) < 2 && Math.abs(dz) < 2) || dy == -1) && dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
                                                        }
                                                        else if (dy < 1) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK_SLAB.get().func_176223_P(), 3);
                                                        }
                                                        else if (Math.abs(dx) < 1 && Math.abs(dz) < 1 && dy == 1) {
                                                            world.func_180501_a(pos, Blocks.field_222433_lV.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                        }
                                    }
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                }
                            }
                            break;

                        // if it's waiting out the night
                        case 20:
                            mi.ObjectiveTarget2 = mi.ObjectiveTarget;

                            if (world.func_72935_r()) {
                                Checkout = true;
                            }
                            else {
                                Move = false;
                                // keep moving only while close to the core
                                if (mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.ObjectiveTarget.func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 4) {
                                    Move = true;
                                }
                                // jump now and then
                                if (random.nextInt(6) == 0) {
                                    mi.field_70767_i.func_75660_a();
                                }
                            }
                            break;

                        // if it's building a tunnel
                        case 21:
                            if (Quota > 4) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                // done once it reaches the target
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.ObjectiveTarget2.func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 4 && mi.func_233580_cy_().func_177956_o() == mi.ObjectiveTarget2.func_177956_o()) {
                                    Quota = 5;
                                }
                                else {
                                    if (mi.CheckObjective == null) {
                                        mi.CheckObjective = mi.func_233580_cy_();
                                        boolean targetEast = mi.func_233580_cy_().func_177958_n() < mi.ObjectiveTarget2.func_177958_n();
                                        boolean targetSouth = mi.func_233580_cy_().func_177952_p() < mi.ObjectiveTarget2.func_177952_p();
                                        boolean dirx = Math.abs(mi.func_233580_cy_().func_177958_n() - mi.ObjectiveTarget2.func_177958_n()) > Math.abs(mi.func_233580_cy_().func_177952_p() - mi.ObjectiveTarget2.func_177952_p());

                                        if (dirx) {
                                            mi.ObjectiveDirection = (targetEast ? Direction.EAST.func_185119_l() : Direction.WEST.func_185119_l());
                                        }
                                        else {
                                            mi.ObjectiveDirection = (targetSouth ? Direction.SOUTH.func_185119_l() : Direction.NORTH.func_185119_l());
                                        }
                                    }

                                    // if close to where it last dug, carve one block forward
                                    if (mi.func_70092_e(mi.CheckObjective.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.CheckObjective.func_177952_p()) < 4) {
                                        mi.CheckObjective = mi.CheckObjective.func_177972_a(Direction.func_176733_a(mi.ObjectiveDirection));
                                        if (!world.func_204610_c(mi.CheckObjective.func_177984_a()).func_206888_e()) {
                                            mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                        }
                                        // ramp towards the target's height
                                        if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.CheckObjective.func_177956_o() - mi.ObjectiveTarget2.func_177956_o() + 1) {
                                            mi.CheckObjective = mi.CheckObjective.func_177977_b();
                                        }
                                        if (Math.sqrt(mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.CheckObjective.func_177956_o(), mi.ObjectiveTarget2.func_177952_p())) < mi.ObjectiveTarget2.func_177956_o() - mi.CheckObjective.func_177956_o() + 1) {
                                            mi.CheckObjective = mi.CheckObjective.func_177984_a();
                                        }

                                        // make a floor and carve a path
                                        pos = mi.CheckObjective;
                                        if (!world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) {
                                            world.func_180501_a(pos.func_177977_b(), ModBlocks.MITREAN_TILES.get().func_176223_P(), 3);
                                        }
                                        if (world.func_180495_p(pos).func_185904_a().func_76220_a() && world.func_180495_p(pos).getHarvestLevel() < 3) {
                                            world.func_175655_b(pos, false);
                                        }
                                        else {
                                            Quota++;
                                        }
                                        if (world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76220_a()) {
                                            if (world.func_180495_p(pos.func_177984_a()).getHarvestLevel() < 3) {
                                                world.func_175655_b(pos.func_177984_a(), false);
                                            }
                                        }
                                        if (world.func_180495_p(pos.func_177981_b(2)).func_177230_c() instanceof FallingBlock) {
                                            world.func_180501_a(pos.func_177981_b(2), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                        }
                                    }
                                    if (mi.ObjectiveDirection == Direction.EAST.func_185119_l() && mi.CheckObjective.func_177958_n() > mi.ObjectiveTarget2.func_177958_n()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.WEST.func_185119_l() && mi.CheckObjective.func_177958_n() < mi.ObjectiveTarget2.func_177958_n()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.SOUTH.func_185119_l() && mi.CheckObjective.func_177952_p() > mi.ObjectiveTarget2.func_177952_p()) {
                                        Quota = 5;
                                    }
                                    if (mi.ObjectiveDirection == Direction.NORTH.func_185119_l() && mi.CheckObjective.func_177952_p() < mi.ObjectiveTarget2.func_177952_p()) {
                                        Quota = 5;
                                    }

                                    position = mi.CheckObjective;
                                    timeToRecalcPath = 20;
                                }
                            }
                            break;

                        // if it's building a turret
                        case 22:
                            if (Quota > 40) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 16) {
                                    Quota += 21;
                                    if (Quota > 40) {
                                        // stop at the core's turret limit
                                        if (core.defenseTurrets >= core.turretMax) {
                                            break;
                                        }
                                        core.defenseTurrets++;
                                        dx = 0; dy = 0; dz = 0;

                                        // pick a turret base design
                                        switch (random.nextInt(3)) {

                                        case 0:
                                            // a pillar with a turret on top
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                world.func_180501_a(pos, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                if (dy == 6) {
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world, pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        case 1:
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                world.func_180501_a(pos, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
                                                if (dy == 6) {
                                                    for (dz = -1; dz < 2; dz++) {
                                                        for (dx = -1; dx < 2; dx++) {
                                                            world.func_180501_a(pos.func_177982_a(dx, 0, dz), ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world , pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        case 2:
                                            for (dy = 0; dy < 3; dy++) {
                                                for (dx = -2; dx < 3; dx++) {
                                                    for (dz = -2; dz < 3; dz++) {
                                                        pos = mi.ObjectiveTarget2.func_177982_a(dx, dy, dz);
                                                        if (dy == 0) {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
                                                        }
                                                        else if ((Math.abs(dx) <= 1 && Math.abs(dz) <= 1) || (Math.abs(dx) + Math.abs(dz) <= 2 && dy <= 1)) {}
                                                        else {
                                                            world.func_180501_a(pos, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                            for (dy = 0; dy < 7; dy++) {
                                                pos = mi.ObjectiveTarget2.func_177981_b(dy);
                                                world.func_180501_a(pos, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
                                                if (dy == 6) {
                                                    mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", world, pos.func_177984_a(), false);
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                        }
                                    }
                                    mi.ObjectiveTarget2 = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.func_177982_a(random.nextInt(42) - 20, 3, random.nextInt(42) - 20));
                                }
                            }
                            break;

                        // if it's building a core
                        case 23:
                            if (Quota > 0) {
                                mi.ObjectiveTarget2 = mi.ObjectiveTarget;
                                Checkout = true;
                            }
                            else {
                                if (mi.func_70092_e(mi.ObjectiveTarget2.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget2.func_177952_p()) < 49) {
                                    if (!world.func_180495_p(mi.ObjectiveTarget2).func_203425_a(ModBlocks.MI_CORE.get())) {
                                        world.func_180501_a(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().func_176223_P(), 3);

                                        core = (TileEntityCore)world.func_175625_s(mi.ObjectiveTarget2);
                                        core.Type_2 = 20;
                                        core.DocksDone = true;
                                        core.Tier = 1 + random.nextInt(4);
                                    }
                                    else {
                                        core = (TileEntityCore)world.func_175625_s(mi.ObjectiveTarget2);
                                    }
                                    // if it's finished
                                    if (core.Done) {
                                        Quota = 1;
                                    }
                                    // otherwise keep working on the site
                                    else {
                                        if (mi.func_70092_e(position.func_177958_n(), mi.func_233580_cy_().func_177956_o(), position.func_177952_p()) < 49) {
                                            position = tamable.func_233580_cy_().func_177967_a(Direction.func_239631_a_(random), 3);
                                            // contribute
                                            core.construction();
                                        }
                                        else {
                                            // wander around the site
                                            position = new BlockPos((double)position.func_177958_n() + (double)random.nextInt(5) - 2D, position.func_177956_o(), (double)position.func_177952_p() + (double)random.nextInt(5) - 2D);
                                        }
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                        }

                        // once the order is done and it's back near the core, check out
                        if (Checkout && mi.func_70092_e(mi.ObjectiveTarget.func_177958_n(), mi.func_233580_cy_().func_177956_o(), mi.ObjectiveTarget.func_177952_p()) < 64) {
                            mi.ObjectiveProgress = 0;
                            mi.ObjectiveTarget2 = null;
                            mi.CheckObjective = null;
                            mi.CheckObjective2 = null;

                            core.Resources += 5;
                            Quota = 0;
                        }
                        else {
                            // if it's told to move, set a path. otherwise, freeze
                            if (Move) {
                                path = mi.func_70661_as().func_225466_a(position.func_177958_n(), position.func_177956_o(), position.func_177952_p(), 0);
                                if (!navigation.func_75484_a(path, this.speedModifier)) {
                                    // if it can't path there
                                    if (mi.ObjectiveProgress > 0) {
                                        // count how long it's been standing still away from the spot
                                        if ((mi.func_213322_ci().field_72450_a + mi.func_213322_ci().field_72449_c) == 0 && mi.func_70092_e(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) > 16) {
                                            stuck++;
                                            // first try to path towards it from a different spot
                                            if (stuck > 4) {
                                                Vector3d diff = new Vector3d((double)mi.func_233580_cy_().func_177958_n() - position.func_177958_n(), (double)mi.func_233580_cy_().func_177956_o() - position.func_177956_o(), (double)mi.func_233580_cy_().func_177952_p() - position.func_177952_p()).func_72432_b().func_216372_d(10, 20, 10);
                                                path = mi.func_70661_as().func_225466_a(position.func_177958_n() + diff.field_72450_a, position.func_177956_o() + diff.field_72448_b, position.func_177952_p() + diff.field_72449_c, 0);
                                                navigation.func_75484_a(path, this.speedModifier);
                                            }
                                            // then dig a tunnel to it, or give up
                                            if (stuck > 9) {
                                                mi.ObjectiveProgress = 21;
                                                Quota = 0;
                                                stuck = 0;
                                                mi.ObjectiveTarget2 = position;
                                                mi.CheckObjective = null;
                                                if (tamable.func_200600_R() != ModEntities.MI.get() && tamable.func_200600_R() != ModEntities.COMMANDO.get()) {
                                                    mi.ObjectiveProgress = 0;
                                                }
                                            }
                                        }
                                        else {
                                            stuck = 0;
                                        }
                                    }
                                }
                                else {
                                    stuck = 0;
                                }
                            }
                            else {
                            	navigation.func_75499_g();
                            }
                        }
                    }
                }
            }
        }
		private void makeRoad()
		{
			World world = this.tamable.field_70170_p;
			BlockPos down = this.tamable.func_233580_cy_().func_177977_b();
			Block block = world.func_180495_p(down).func_177230_c();
			if (block == Blocks.field_196658_i || block == Blocks.field_196661_l || block == Blocks.field_150391_bh)
			{ world.func_180501_a(down,ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3); }
			else if (block == Blocks.field_150346_d || block == Blocks.field_150354_m || block == Blocks.field_150433_aE)
			{ world.func_180501_a(down,ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3); }
			else if (block == Blocks.field_150348_b || block == Blocks.field_150351_n)
			{ world.func_180501_a(down,ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3); }
		}

		private void randomSign(SignTileEntity sign)
		{
			switch (this.tamable.func_70681_au().nextInt(5))
			{
				case 0:
					sign.func_212365_a(1, new StringTextComponent("MI ALLIANCE"));
					sign.func_212365_a(2, new StringTextComponent("TERRITORY"));
					break;
				case 1:
					sign.func_212365_a(1, new StringTextComponent("MI BASE"));
					sign.func_212365_a(2, new StringTextComponent("STAY OUT"));
					break;
				case 2:
					sign.func_212365_a(1, new StringTextComponent("MI"));
					sign.func_212365_a(2, new StringTextComponent("mi mi Mi mi"));
					break;
				case 3:
					sign.func_212365_a(1, new StringTextComponent("NO PLAYERS"));
					sign.func_212365_a(2, new StringTextComponent("MI TERRITORY"));
					break;
				case 4:
					sign.func_212365_a(1, new StringTextComponent("MI COLONY"));
					sign.func_212365_a(2, new StringTextComponent("PROPERTY"));
					break;
				default:
					break;
			}
		}

		@Nullable
		private TileEntityCore nearbyColonyBase()
		{
	        List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        List<TileEntityCore> cores = new ArrayList<TileEntityCore>();
	        for (TileEntity tile : tiles)
	        {
	        	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    if ((tile instanceof TileEntityCore) && (distsq < 40000.0D) && ((TileEntityCore) tile).Center) {cores.add((TileEntityCore) tile);}
	        }
	        if (!cores.isEmpty())
	        {return cores.get(0);}
	        else
	        {return null;}
	    }

		private TileEntityCore nearbyColonyRandom()
		{
			List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        List<TileEntityCore> cores = new ArrayList<TileEntityCore>();
	        for (TileEntity tile : tiles)
	        {
	    	    if (tile instanceof TileEntityCore)
	    	    {
	    	    	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    	if (distsq < 22500.0D) {cores.add((TileEntityCore) tile);}
	    	    }
	        }
	        if (!cores.isEmpty())
	        {return cores.get(this.tamable.field_70146_Z.nextInt(cores.size()));}
	        else
	        {return null;}
	    }

		private boolean nearbyBeacons()
		{
			List<TileEntity> tiles = this.tamable.field_70170_p.field_147482_g;
	        for (TileEntity tile : tiles)
	        {
	        	double distsq = this.tamable.func_70092_e(tile.func_174877_v().func_177958_n(), this.tamable.func_233580_cy_().func_177956_o(), tile.func_174877_v().func_177952_p());
	    	    if (((tile instanceof TileEntityCore) || (tile instanceof TileEntityBeacon)) && (distsq < 625.0D)) {return true;}
	        }
	        return false;
	    }
  }

	public static class OperateOrder extends Goal {
		private final EntityTrain tamable;
		private LivingEntity owner;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private int exe;
		private String exeType;
		private BlockPos exePlace;
		private int bomb;
		private int mining;
		private List<ItemStack> drops = new ArrayList<ItemStack>();

		public OperateOrder(EntityTrain entity, double speed) {	
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.func_70661_as();
			func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null) {return true;} else {return false;}
		}

		public boolean func_75253_b() {
			if (this.tamable.Objective == "Operate" && this.tamable.ObjectiveTarget != null)
			{
				if (this.tamable.CheckObjective != this.tamable.ObjectiveTarget) {return false;} else {return true;}
			} else { return false; }
		}

		public void func_75249_e() {
			this.owner = this.tamable.getOwner();
			this.timeToRecalcPath = 0;
			this.tamable.CheckObjective = this.tamable.ObjectiveTarget;
			this.tamable.ObjectiveProgress = 0;
			this.tamable.allowMove = false;
			this.tamable.canAttack = false;
			this.mining = 0;
		}

		public void func_75251_c() {
			this.tamable.allowMove = true;
			this.tamable.canAttack = true;
		}

		public void func_75246_d() 
		{
			if (this.exeType != null && this.exe > 0)
			{
				this.exe--;
				if (this.exe == 80 && this.exeType == "Mortar")
				{this.tamable.field_70170_p.func_184133_a((PlayerEntity)null, this.exePlace, ModSounds.MUSIC_MORTAR.get(), SoundCategory.HOSTILE, 3.0F, 1.0F);}

				if (this.exe == 20)
				{
					switch(this.exeType)
			    	{
						case "Mortar":
							Explosion.Mode destruction = Explosion.Mode.NONE;
							if (MiConfigCommon.GRIEFING_DESTRUCTION.get()) {destruction = Explosion.Mode.DESTROY;}

							this.tamable.field_70170_p.func_217385_a((PlayerEntity)null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 3.0F, Explosion.Mode.NONE);
							this.tamable.field_70170_p.func_217398_a((PlayerEntity)null, this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p(), 1.5F, MiConfigCommon.GRIEFING_FIRE.get(), destruction);
			        		break;
					    case "Teleport":
			           		this.tamable.ObjectiveProgress = 1;
				        	this.tamable.func_70634_a((double)this.exePlace.func_177958_n(), this.exePlace.func_177956_o(), this.exePlace.func_177952_p());
			        		this.tamable.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
			        		this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
			        		break;
					    case "ControlsOn":
					    	this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    	this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P(),3);
					    	break;
					    case "ControlsOff":
					    	this.tamable.func_184185_a(ModSounds.MI_YES.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
					    	this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P(),3);
					    	break;
					}
				}

				if (this.exe == 0 && this.exeType == "Teleport")
				{
					this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 1.0F, 1.0F);
					this.exeType = null;
				}
			}
			if (!this.tamable.isTame())
			{
				if (--this.bomb <= 0)
				{
					this.bomb = 600 + this.tamable.func_70681_au().nextInt(400);
					if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P())
					{
						List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 220.0D, 48.0D, true);
						if (!targets.isEmpty()) {this.tamable.action = targets.get(this.tamable.func_70681_au().nextInt(targets.size())).func_233580_cy_();}
					}
				}
			}
        	if (--this.timeToRecalcPath <= 0)
        	{
        		if (!this.tamable.isTame() && (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P()
        								   || this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P()))
        		{
        			List<PlayerEntity> targets = ((EntityMi) this.tamable).findPlayers(this.tamable, 8.0D, 8.0D, false);
					if (!targets.isEmpty()) {this.tamable.field_70170_p.func_175655_b(this.tamable.ObjectiveTarget, false); this.tamable.Objective = null; return;}
        		}
        		this.timeToRecalcPath = 60;
        		if (!this.tamable.func_110167_bD())
        		{
    	    		if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) != ModBlocks.MITOPIUM_MINER.get().func_176223_P()
    	    		 && this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) != ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P())
    	    		{
    	    			if (this.tamable.action != null)
    	    			{
    	    				if (this.exe <= 0)
    	    				{
    	        				if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MORTAR.get().func_176223_P())
    	        				{
    	        					this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,ModBlocks.MITOPIUM_MORTAR_INACTIVE.get().func_176223_P(),3);
    	        					this.exe = 90 + this.tamable.func_70681_au().nextInt(60);
    	        					this.exeType = "Mortar";
    	        					this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(16)-8, 0, this.tamable.func_70681_au().nextInt(16)-8);
    	        					this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.WORLD_SURFACE, this.exePlace);
    	        				}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P()
            						  && this.tamable.ObjectiveProgress == 0)
            					{
            						this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,ModBlocks.MITOPIUM_PORTER_INACTIVE.get().func_176223_P(),3);
            						this.exe = 60 + this.tamable.func_70681_au().nextInt(80);
            						this.exeType = "Teleport";
            						this.exePlace = this.tamable.action.func_177982_a(this.tamable.func_70681_au().nextInt(10)-5, 0, this.tamable.func_70681_au().nextInt(10)-5);
            						this.exePlace = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, this.exePlace);
            					}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS.get().func_176223_P())
            					{
            						this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
            						this.exeType = "ControlsOff";
            					}
            					else if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_CONTROLS_INACTIVE.get().func_176223_P())
            					{
            						this.exe = 30 + this.tamable.func_70681_au().nextInt(20);
            						this.exeType = "ControlsOn";
            					}
    	    				}
    	            		this.tamable.action = null;
    	    			}
    	    		}
    	    		else
    	    		{
        				World world = this.tamable.field_70170_p;
						BlockPos here = this.tamable.func_233580_cy_();
						if (this.tamable.field_70170_p.func_180495_p(this.tamable.ObjectiveTarget) == ModBlocks.MITOPIUM_MINER.get().func_176223_P())
        				{
    	    				boolean go = true;
    	    				BlockPos chop = this.tamable.ObjectiveTarget;
    	    				// dig down below the miner until one solid block has been taken
    	    				while (go)
    	    				{
    	    					this.mining++;
    	    					chop = this.tamable.ObjectiveTarget.func_177979_c(this.mining);
    	    					if (chop.func_177956_o() < 3 || this.tamable.field_70170_p.func_180495_p(chop).getHarvestLevel() > 2 || world.func_180495_p(chop).func_203425_a(Blocks.field_150357_h)) // bdrock
    	    					{
    	    						go = false;
    	    						this.mining = 0;
    	        					this.tamable.field_70170_p.func_180501_a(this.tamable.ObjectiveTarget,ModBlocks.MITOPIUM_MINER_INACTIVE.get().func_176223_P(),3);
    	    					}
    	    					else if (this.tamable.field_70170_p.func_180495_p(chop).func_185904_a().func_76220_a())
    	    					{
	    	    					if (!this.tamable.field_70170_p.func_180495_p(chop).func_203425_a(ModBlocks.MISTRUM_SOIL.get()))
	    	    					{
	    	    						this.drops.add(this.tamable.field_70170_p.func_180495_p(chop).func_177230_c().func_199767_j().func_190903_i());
	    	    					}
	    	    					this.tamable.field_70170_p.func_180501_a(chop,ModBlocks.MISTRUM_SOIL.get().func_176223_P(),3);
	    	    					go = false;
    	    					}
    	    				}
        				}
        				if (this.owner != null && !this.drops.isEmpty() && this.tamable.func_70032_d(this.owner) < 4.0F)
        				{
        					for (ItemStack drop : this.drops) {world.func_217376_c(new ItemEntity(world, here.func_177958_n()+0.5D, here.func_177956_o(), here.func_177952_p()+0.5D, drop));}
        					this.drops = new ArrayList<ItemStack>();
        				}
    	    		}

    	    		// Progress 1 follows a teleport. Free movement and attacks resume; tame
    	    		// entities path to the owner if it was online at the start, others back to the
    	    		// target.
    	    		if (this.tamable.ObjectiveProgress == 1)
    	    		{
    	        		this.tamable.allowMove = true;
    	        		this.tamable.canAttack = true;
    	        		if (this.tamable.func_70661_as().func_75500_f())
    	        		{
    	        			if (this.tamable.isTame() && this.owner != null)
    	        			{this.path = this.tamable.func_70661_as().func_75494_a(this.owner, 0);}
    	        			else 
    	        			{this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p(), 0);}
    	        			this.navigation.func_75484_a(this.path, this.speedModifier);
    	        		}
    	        		if (this.tamable.func_70092_e(this.tamable.ObjectiveTarget.func_177958_n(), this.tamable.ObjectiveTarget.func_177956_o(), this.tamable.ObjectiveTarget.func_177952_p()) < 200.0D)
    	           		{
    	        			this.tamable.ObjectiveProgress = 0;
    	        		}
    	    		}
    	    		else
    	    		{
                		this.path = this.tamable.func_70661_as().func_225466_a(this.tamable.CheckObjective.func_177958_n(), this.tamable.CheckObjective.func_177956_o()+1.0D, this.tamable.CheckObjective.func_177952_p(), 0);
    					this.navigation.func_75484_a(this.path, this.speedModifier);
    	    		}
        		}
        	}
		}
	}

	public static class ExecuteTactic extends Goal {
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigator navigation;
		private int timeToRecalcPath;
		private Path path;
		private String executing;
		private double go;
		private boolean peace = false;
		private BlockPos targetblock;
		
		public ExecuteTactic(EntityMi entity, double speed) {
			this.tamable = entity;
			this.speedModifier = speed;
			this.navigation = entity.func_70661_as();
			func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
			if (this.tamable.Tactic == "") {return false;} else {return true;}
		}

		public boolean func_75253_b() {
			if (this.tamable.Tactic == this.executing && this.tamable.TacticTimer >= 1) {return true;} else {return false;}
		}
		
		public void func_75249_e() {
			this.timeToRecalcPath = 0;
			this.executing = this.tamable.Tactic;
			this.go = this.speedModifier * 1.3D;
			switch (this.tamable.Tactic)
    		{
    			case "Camp":
    				this.peace = true;
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0, false, false));
    				break;
    			case "Sow":
    				this.peace = true;
    				break;
    			case "Resources":
    				this.peace = true;
    				break;
    			case "Surround":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
    				this.go = this.speedModifier * 1.5D;
    				break;
    			case "PointRun":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 60, 0, false, false));
    				this.go = this.speedModifier * 1.5D;
    				this.tamable.canAttack = false;
    				break;
    			case "Evacuate":
    				this.go = this.speedModifier * 1.4D;
    				this.tamable.canAttack = false;
    				if (this.tamable.func_70638_az() != null && this.tamable.func_70032_d(this.tamable.func_70638_az()) < 10.0F)
    				{
    					this.tamable.func_70638_az().func_195064_c(new EffectInstance(Effects.field_76440_q, 80, 0, false, false));
    					this.tamable.func_184185_a(SoundEvents.field_187625_bm, 3.0F, 1.0F / (this.tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
    				}
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
    				{
    					((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
    					((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
    				}
    				break;
    			case "Escape":
    				this.go = this.speedModifier * 1.4D;
    				this.tamable.canAttack = false;
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
    				{
    					((EntityLoon) this.tamable.func_184187_bx()).Tactic = this.tamable.Tactic;
    					((EntityLoon) this.tamable.func_184187_bx()).TacticPos = this.tamable.TacticPos;
    				}
    				break;
    			case "Surrender":
    				this.tamable.Peace = true;
    				this.go = this.speedModifier * 1.0D;
    				this.tamable.canAttack = false;
    				this.tamable.field_70767_i.func_75660_a();
    				if (this.tamable.func_184582_a(EquipmentSlotType.MAINHAND) != null)
    				{
    					this.tamable.func_184602_cy();
    					this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_77973_b());
    					this.tamable.func_184582_a(EquipmentSlotType.MAINHAND).func_190918_g(1);
    				}
    				if (this.tamable.func_184582_a(EquipmentSlotType.OFFHAND) != null)
    				{
    					this.tamable.func_199703_a(this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_77973_b());
    					this.tamable.func_184582_a(EquipmentSlotType.OFFHAND).func_190918_g(1);
    				}
    				this.tamable.Weapon = "";
    				break;
    			case "Descend":
    				this.tamable.func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));
    				if (this.tamable.func_184218_aH() && this.tamable.func_184187_bx() instanceof EntityLoon)
					{((EntityLoon) this.tamable.func_184187_bx()).func_195064_c(new EffectInstance(Effects.field_204839_B, 100, 1, false, false));}
    				this.tamable.TacticTimer = 200;
    				break;
    			default:
					break;
    		}
		}
        @Override
        public void func_75251_c() {
            if(tamable.Tactic != null) {	               
    	        switch(tamable.Tactic) {
        	        case "Shield":
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76429_m, 200,3,false,false));
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 200,3,false,false));
        	        	if(tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
        	        		tamable.setBlocking(200);	        		
        	        	}
        	        	if(tamable.func_184218_aH() && tamable.func_184187_bx() instanceof EntityMi) {
            	        	EntityMi v = (EntityMi) tamable.func_184187_bx();
            	        	v.func_195064_c(new EffectInstance(Effects.field_76429_m, 200,3,false,false));
            	        	v.func_195064_c(new EffectInstance(Effects.field_76421_d, 200,3,false,false));
            	        }
        	        	if(tamable.Weapon == "Bow" && !(tamable instanceof EntityCommando)) {
        	        		break; // Breaks if bowmi
        	        	}
        	        	break;
        	        case "ChargeGo":
        	        	tamable.field_70767_i.func_75660_a();
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76424_c, 120,3,false,false));
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76444_x, 120,0,false,false));
        	        	break;
        	        case "RegroupGo":
        	        	tamable.potion(tamable,Potions.field_185222_E);
        	        	tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30,4,false,false));
        	        	break;
        	        case "PointRun":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "Evacuate":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "EvacuateCamp":
        	        	tamable.canAttack = true;
        	        	break;
        	        case "Grenade":
        	        	if(!tamable.isPatrolLeader() && tamable.field_70146_Z.nextInt(4)!=0) {
        	        		break;
        	        	}
        	        	tamable.field_70767_i.func_75660_a();
        	        	World wo = tamable.field_70170_p;
        	        	if(!wo.field_72995_K && tamable.func_70638_az() != null) {
							EntityBombimi en = ModEntities.BOMBIMI.get().func_200721_a(wo);
							Vector3d posm = tamable.func_213303_ch();
							Vector3d post = tamable.func_70638_az().func_213303_ch();
							en.func_233576_c_(posm.func_72441_c(0D,1D,0D));
							en.setGrenade();
							Vector3d move = new Vector3d(post.field_72450_a-posm.field_72450_a,post.field_72448_b-posm.field_72448_b,post.field_72449_c-posm.field_72449_c).func_216372_d(.15,.15,.15).func_72441_c(0, .2, 0);
							en.func_213317_d(move);
							wo.func_217376_c(en);
        	        	}
        	        	break;
	             }
            }
	         tamable.Tactic = "";
	     }
	     @Override
     	 public void func_75246_d(){
		 if(--this.timeToRecalcPath <= 0) {
		   this.timeToRecalcPath = 10;
		   tamable.TacticTimer -= 10;
		   double tardis = tamable.func_70092_e(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p());
		   if(!tamable.func_110167_bD()){ 
		    BlockPos mine = null;
	        switch(tamable.Tactic) {
	        case "Sow":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		for(mine = tamable.TacticPos; 
	        			!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
	        			mine = mine.func_177977_b()) {
	        			
	        		}
	        		if(tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d)
        			|| tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i)
    			    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_SOIL.get())
    			    || tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(ModBlocks.MISTRUM_GRASS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MISPOREPLANT.get().func_176223_P(), 3);
		        	}
	        	    tamable.TacticTimer = 0;
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Camp":
	        	if(tardis < 9D) {
	        		if(tamable.field_70170_p.func_180495_p(tamable.func_233580_cy_()).func_185904_a().func_76220_a()) {
	        			path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o()+3, tamable.TacticPos.func_177952_p(), 0);
			        	navigation.func_75484_a(path, go);
	        		} else {
	        		navigation.func_75499_g();
	        		}
	        		mine = tamable.TacticPos;
	        		if(!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_LOG.get())) {
	        			for(; 
			        		!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
			        		mine = mine.func_177977_b()) {
			        		
			        	}
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			tamable.field_70170_p.func_180501_a(mine.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			tamable.field_70170_p.func_180501_a(mine.func_177981_b(2), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);
	        			timeToRecalcPath += 30;
	        			if( tamable.field_70146_Z.nextInt(3) == 0) {
	        				for(int ix = -2; ix<3; ix++) {
	        					for(int iz = -2; iz<3; iz++) {
	        						if( !tamable.field_70170_p.func_180495_p(mine.func_177982_a(ix, 3, iz)).func_185904_a().func_76220_a()
	        						&& Math.abs(ix)+Math.abs(iz) < 4) {
	        							tamable.field_70170_p.func_180501_a(mine.func_177982_a(ix, 3, iz), ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
	        						}
	        					}
	        				}
	        				timeToRecalcPath += 80;
	        			}
	        			tamable.TacticTimer = 0;
	        			break;
	        		}
	        		mine = tamable.TacticPos.func_177982_a(tamable.field_70146_Z.nextInt(5)-2, 0, tamable.field_70146_Z.nextInt(5)-2);
	        		for(; 
		        		tamable.field_70170_p.func_180495_p(mine).func_185904_a().func_76220_a();
		        		mine = mine.func_177984_a()) {
		        			
		        	}
	        		for(; 
			        	!tamable.field_70170_p.func_180495_p(mine.func_177977_b()).func_185904_a().func_76220_a();
			        	mine = mine.func_177977_b()) {
			        			
			        }
	        		tamable.field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
	        		timeToRecalcPath += 70;
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
            case "Resources":
               	if(targetblock == null) {
               		for(int ix = -10; ix<11; ix++) {
               			for(int iz = -10; iz<11; iz++) {
               				for(int iy = -2; iy<6; iy++) {
               					mine = tamable.func_233580_cy_().func_177982_a(ix, iy, iz);
               					if(BlockTags.field_200031_h.func_230235_a_(tamable.field_70170_p.func_180495_p(mine).func_177230_c())
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
               						|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)) {
               						targetblock = mine;
               						ix = 11;
               						iz = 11;
               						iy = 6; //Exits the nested search once a block is found
               					}
               				}
               			}
               		}
               	}
            	if(targetblock != null) {
            		mine = targetblock;
                    if(tamable.func_70092_e((double)mine.func_177958_n(),(double)tamable.func_233580_cy_().func_177956_o(),(double)mine.func_177952_p()) < 16D) {
                        tamable.field_70170_p.func_175655_b(mine, false);
                        timeToRecalcPath += 30;
                        navigation.func_75499_g();
                        targetblock = null;
                        mine = mine.func_177984_a();
                        if( tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196621_O)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196623_P)
                    		|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196619_M)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196618_L)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196620_N)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150366_p)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150365_q)
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUMORE.get())
                			|| tamable.field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150434_aF)) {
                        	targetblock = mine;
                        }
                        break;
                    }
            		path = tamable.func_70661_as().func_225466_a(mine.func_177958_n(), mine.func_177956_o(), mine.func_177952_p(), 0);
	        		navigation.func_75484_a(path, go);
            	}
            	break;
	        case "Surrender":
	        	if(tardis < 9D) {
	        		mine = tamable.TacticPos;
	        		navigation.func_75499_g();
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	if(tamable.TacticTimer == 160 && tamable.isPatrolLeader()) {
	        		tamable.func_70604_c(null);
	                tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
		        	tamable.func_70683_ar().func_75660_a();
	        	}
	        	if(tamable.func_70643_av() instanceof PlayerEntity && (tamable.TacticTimer < 160 || tamable.TacticTimer > 400)) {
	        		tamable.Tactic = "";
			        tamable.Peace = false;
			        tamable.canAttack = true;
	        	}
	        	if(tamable.TacticTimer < 5) {
	        		tamable.field_70767_i.func_75660_a();
	        		tamable.TacticTimer = 20*60*12;
	        		if(tamable.isPatrolLeader()) {
	        			tamable.spawnEvacuation(tamable.field_70170_p, tamable.func_233580_cy_());
	        		}
	        	}
	        	break;
	        case "Descend":
	        	if(tamable.func_233570_aj_()) {
	        		tamable.TacticTimer = 0;
	                tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
	        	}
	        	break;
	        case "ChargeGo":
	        	navigation.func_75499_g();
	        	break;
	        case "RegroupGo":
	        	navigation.func_75499_g();
	        	break;
	        case "BeaconGo":
	        	navigation.func_75499_g();
	        	break;
	        case "Charge":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		tamable.TacticTimer = 30;
	        		tamable.Tactic = "ChargeGo";
	        		executing = "ChargeGo";
	        		tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 30,4,false,false));
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Beacon":
        	if(tardis < 4D) {
        		navigation.func_75499_g();
        		tamable.TacticTimer = 30;
        		tamable.Tactic = "BeaconGo";
        		executing = "BeaconGo";
        		tamable.field_70170_p.func_180501_a(tamable.TacticPos, ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(), 3);
        	} else {
        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
	        	navigation.func_75484_a(path, go);
        	}
        	break;
	        case "Regroup":
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		tamable.TacticTimer = 20;
	        		tamable.Tactic = "RegroupGo";
	        		executing = "RegroupGo";
	        		tamable.func_195064_c(new EffectInstance(Effects.field_76421_d, 20,4,false,false));
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "Evacuate":
	        	if(tardis < 50D) {
	        		mine = tamable.TacticPos;
	        		if(!tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(), 3);
	        		}
	        		tamable.TacticTimer = 20*100;
	        		tamable.Tactic = "EvacuateCamp";
	        		executing = "EvacuateCamp";
	        		if(tamable instanceof EntityLoon) {
	        			tamable.TacticTimer = 0; //Loon may not gen a camp
	        		}
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        case "EvacuateCamp":
	        	if(tardis < 9D) {
	        		mine = tamable.TacticPos;
	        		navigation.func_75499_g();
	        		if(tamable.field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MI_BEACON_DISTRESS.get())) {
	        			tamable.field_70170_p.func_180501_a(mine, ModBlocks.MI_BEACON_DISTRESS.get().func_176223_P(), 3);
		        		timeToRecalcPath = 160;
		        		// With the 10 taken at the top, each run costs 160, which matches the
		        		// 160-call wait set above. Starting from 2000, that gives about 13 runs
		        		// before the camp ends.
		        		tamable.TacticTimer -= 150;
		                tamable.func_184185_a(ModSounds.MI_CALL.get(), 3.0F, 1.0F / (tamable.field_70146_Z.nextFloat() * 0.2F + 0.9F));
		                tamable.pingRadio(ModSounds.CHATTER_EMERGENCY.get(), 3);
			        	tamable.func_70683_ar().func_75660_a();
	        		} else {
	        		tamable.TacticTimer = 0;	
	        		}
	        	} else {
	        		path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
	        	break;
	        default:
	        	if(tardis < 9D) {
	        		navigation.func_75499_g();
	        		tamable.TacticTimer = 0;
	        	} else {
	            	path = tamable.func_70661_as().func_225466_a(tamable.TacticPos.func_177958_n(), tamable.TacticPos.func_177956_o(), tamable.TacticPos.func_177952_p(), 0);
		        	navigation.func_75484_a(path, go);
	        	}
     		}
		   }
		   if(tamable.func_70638_az() != null) {
			   if(peace) {
				   tamable.TacticTimer = 0;
			   }
		   }
	   }
	}
	}
  
  public static class ScanTactic extends Goal
  {
	  private final EntityMi tamable;

	  public ScanTactic(EntityMi entity, double speed) {
	    this.tamable = entity;
      }
	  
		 @Override
		  public boolean func_75250_a() //Should Execute
		  {
			    if(this.tamable.isPatrolLeader() && 
			    	     (this.tamable.func_70638_az() instanceof PlayerEntity
			    	     || this.tamable.func_70638_az() instanceof EntityMi)
			    	&& (this.tamable.MissionType == "Hunt" || this.tamable.MissionType == "Guardian" || this.tamable.MissionType == "Explore" || this.tamable.MissionType == "Expedition"))
			    {
			      if (this.tamable.func_70638_az().func_233643_dh_()) return false;
				{

						this.tamable.scan--;
				return (this.tamable.scan < 1);
				}
		    }
			return false;
		  }
		  
		  @Override
		  public boolean func_75253_b()
		  {
		    if ((this.tamable.scan < 1) && (this.tamable.func_70638_az() instanceof PlayerEntity
		    		|| this.tamable.func_70638_az() instanceof EntityMi)) return true;
		    return false;
		  }
		  
		  @Override
		  public void func_75249_e()
		  {

			Random random = this.tamable.field_70146_Z;
			List<EntityPatrollus> team = findTeam();
		    this.tamable.scan = 100;
		    this.tamable.scan2 = 600;
		    
		    List<PlayerEntity> players = this.tamable.findPlayers(this.tamable, 64D, 16D, false);
			List<EntityMi> list = this.tamable.findTargets(this.tamable);
			List<TileEntity> supp = this.tamable.field_70170_p.field_147482_g;
			List<TileEntity> via = new ArrayList<TileEntity>();

			
			if (!team.isEmpty() && this.tamable.func_70638_az() != null) {
				
				if (!supp.isEmpty()) 
					for (TileEntity te : supp) {
						if (te instanceof TileEntityDispatch) {
							 if  (((TileEntityDispatch)te).Count == 7200) via.add(te);
						}
					}
				
				
				
				if (!list.isEmpty() && !players.isEmpty()) { //Send the found units to a nearby player
					
					this.tamable.func_184185_a(ModSounds.MI_CALL.get(), 3F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
					for (EntityMi mi : list) {
						mi.action = players.get(random.nextInt(players.size())).func_233580_cy_();
					}
				} else if (!via.isEmpty() && !players.isEmpty()) { //Ready dispatch blocks
					
					this.tamable.func_184185_a(ModSounds.MI_CALL.get(), 3F, 1.0F / (random.nextFloat() * 0.2F + 0.9F));
					for (TileEntity te : via) {
						((TileEntityDispatch)te).Dispatch(players.get(random.nextInt(players.size())).func_233580_cy_());
					}
				} else { //Pick a tactic by weighted random score
				
				int choice = 0; int highest = 0; int number = 0;
				for (int slot = 0; slot < 8; slot++) {
					number = random.nextInt(30);
					switch (slot) {
	                case 3: //Surround: only under open sky
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	break;
	                case 4: //Reinforce: only under open sky
	                	//Each call takes 8 Logistics or cannot be initiated
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	else if (this.tamable.Logistics < 8) number = 0;
	                	else number = number + 5;
	                	break;
	                case 5: //Beacon: only under open sky
	                	//Needs at least 2 Logistics, one member's cost
	                	if (!this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(5))) number = 0;
	                	else if (this.tamable.Logistics < 2) number = 0;
	                	else number = number + 5;
	                	break;
	                case 6: //Surrender or retreat
		                	number = number - 35;
		                	if (this.tamable.func_70638_az().func_110143_aJ() < 6) number -= 25;
		                	if (this.tamable.func_70638_az().func_110143_aJ() > 16) number = number + 10;
		                	if (this.tamable.func_110143_aJ() < 20) number = number + 20;
		                	if (this.tamable.findMen(this.tamable).size() < 3) number = number + 10;
		                	if (this.tamable.findMen(this.tamable).size() < 4) number = number + 10;
		                	if (this.tamable.findMen(this.tamable).size() < 5) number = number + 25;
		                	break;
	                case 7: //Grenade: only with a special gadget
		                	if (this.tamable.SpecialGadget > 0) {
		                		if (this.tamable.SpecialGadget == 1) {
		                			number = number - 5;
		                			if (this.tamable.func_70032_d(this.tamable.func_70638_az()) < 12 && this.tamable.func_70032_d(this.tamable.func_70638_az()) > 6) number = number + 10;
		                		}
		                	} else number = 0;
		                	break;	
	                case 8: //Not reached: slots run from 0 to 7
	                	number = number - 40;
		            	if (this.tamable.func_70638_az().func_110143_aJ() < 10) number = number + 15;
		            	if (this.tamable.func_70638_az().func_110143_aJ() < 6) number = number + 15;	            	
		            	if (this.tamable.findMen(this.tamable).size() > 5) number = number + 30;	
		            	if (this.tamable.findMen(this.tamable).size() > 8) number = number + 10;
		            	break;	              
	                }
					
					if (number > highest) {
						choice = slot;
						highest = number;
					}
				}		

					this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
				this.tamable.field_70699_by.func_75499_g();
				
				switch(choice) {
                case 0: //Regroup
                	this.tamable.scan = 160;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a(ModSounds.TACTIC_REGROUP.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 160;
	            		mi.Tactic = "Regroup";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;
                case 1: //Shield formation
                	this.tamable.scan = 240;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a(ModSounds.TACTIC_FORMATION.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 240;
	            		mi.Tactic = "Shield";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;	
                case 2: //Charge
                	this.tamable.scan = 240;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a(ModSounds.TACTIC_CHARGE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 240;
	            		mi.Tactic = "Charge";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 80;
	            	}
                	break;	
                case 3: //Surround the target
                	this.tamable.scan = 160;
                	for (EntityPatrollus mi : team) {
                		mi.Tactic = "Surround";
                		mi.TacticPos = this.tamable.func_70638_az().func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
                		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
                		mi.TacticTimer = 80;
                	}
                	break;
                case 4: //Reinforce	: uses 8 Logistics
                	this.tamable.scan = 160;
                	this.tamable.Logistics -= 8;
	            	this.tamable.func_184185_a(ModSounds.MI_CALL.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
	            	for (int t = 0; t < 1; t++){
	            	this.tamable.spawnReinforces(ModEntities.MI.get(), "Descend", "Spear", this.tamable.field_70170_p, 
	            			this.tamable.func_70638_az().func_233580_cy_().func_177963_a(10-random.nextInt(20), 25D, 10-random.nextInt(20)), false);
	            	}
                	
                	break;
                case 5: //Beacon
                		{
		                	this.tamable.scan = 120;
		                	// Two to four members are assigned, each costing 2 Logistics, while
		                	// Logistics can pay for one more.
		                	int max = 2 + random.nextInt(3);
	                		
			            	this.tamable.func_184185_a(ModSounds.MI_CALL.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
			            	for (EntityPatrollus mi : team) {
		                		if (max > 0 && this.tamable.Logistics >= 2) {
		                			mi.Tactic = "Beacon";
		                			this.tamable.Logistics -= 2;
		                			max--;
		                			mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
		                			mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
		                			mi.TacticTimer = 80;
		                		}
	                		}
	                	}
                	break;	
                case 6: //Surrender or retreat
	                		if (this.tamable.field_70146_Z.nextBoolean() && this.tamable.field_70170_p.func_226660_f_(this.tamable.func_233580_cy_().func_177981_b(10))) {
					        	this.tamable.scan = 14400;
	                			this.tamable.setStretching(20 );
	                			

				            	this.tamable.func_184185_a(ModSounds.MI_SURRENDER.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
		                		for (EntityPatrollus mi : team) {
		                			((EntityMi)mi).scan = 14400;
		                			mi.Tactic = "Surrender";
		                			mi.TacticPos = this.tamable.func_233580_cy_();
		                			mi.TacticTimer = 300;
		                		}
		                	} else {
		                		//run away	in random direction
		                		this.tamable.scan = 14400;
	                			this.tamable.setStretching(20);
				            	this.tamable.func_184185_a(ModSounds.MI_RETREAT.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
		                		int DirX = -1+ this.tamable.field_70146_Z.nextInt(2) *2;
		                		int DirZ = -1+ this.tamable.field_70146_Z.nextInt(2) *2;
		                		int Xgo = 60 + this.tamable.field_70146_Z.nextInt(80);
		                		int Zgo = 60 + this.tamable.field_70146_Z.nextInt(80);
		                		BlockPos run = this.tamable.func_233580_cy_().func_177982_a(Xgo*DirX, 0, Zgo*DirZ);
		                		run = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES , run);
		                		int maxrun = 2 + this.tamable.field_70146_Z.nextInt(3);	int counto = 0;
		                		for (EntityPatrollus mi : team) {
		                			counto++;
		                			((EntityMi)mi).scan = 14400;
		                			if (counto <= maxrun) {
			                			mi.Tactic = "Evacuate";
			                			mi.TacticPos = run;
			                			mi.TacticTimer = 3600;
		                			}
		                		}
		                	}
	                	break;	
                case 7: //Grenade
                	this.tamable.scan = 160;
                	this.tamable.setSquishing(15);
                	this.tamable.setStretching(30);
	            	this.tamable.func_184185_a(ModSounds.MI_GRENADE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.8F));
	            	for (EntityPatrollus mi : team) {
	            		((EntityMi)mi).scan = 160;
	            		mi.Tactic = "Grenade";
	            		mi.TacticPos = this.tamable.func_233580_cy_();
	            		mi.TacticTimer = 20 + this.tamable.func_70681_au().nextInt(40);
	            	}
                	break;
				}
			}
			}
		  }
		  
		  @Override
		  public void func_75246_d() {}
		  
		  @Override
		  public void func_75251_c() {}
		  
		  private List<EntityPatrollus> findTeam() {
			  return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(20D),
					  	(candidate) -> {	if (candidate.canJoinPatrol() && !candidate.isTame() && candidate.Weapon != "Train" &&
					  			(candidate.MissionType == this.tamable.MissionType || candidate.MissionType == "Scout")) return true;
					  		return false;
					  	});
			  } 
		  
   }  
  
 
  public static class ScanTravel extends Goal
  {
	  private final EntityMi tamable;

	  public ScanTravel(EntityMi entity, double speed) {
	    this.tamable = entity;
      }
	  
		 @Override
		  public boolean func_75250_a() //Should Execute
		  {
			    if(this.tamable.isPatrolLeader() 
			    		&& this.tamable.Logistics > 0	/* Logistics to call */
			    		&& (this.tamable.MissionType == "Scout" || this.tamable.MissionType == "Guardian" || this.tamable.MissionType == "Explore"))
			    {
				{
						this.tamable.scan2--;
					return (this.tamable.scan2 < 1);
				}
		    }
			return false;
		  }
		  
		  @Override
		  public boolean func_75253_b()
		  {
		    if (this.tamable.scan2 < 1) return true;
		    return false;
		  }
		  
		  @Override
		  public void func_75249_e()
		  {

			Random random = this.tamable.field_70146_Z;
			List<EntityPatrollus> team = findTeam();
			   
		    
			if (!team.isEmpty() ) {
							
			    this.tamable.scan2 = 200;//10 sec
				int choice = 0; int highest = 0; int number = 0; int probability = 1;
				for (int slot = 0; slot < 5; slot++) {
					number = random.nextInt(30);
					switch (slot) {
	                case 0: //None
	                	number = 0;
	                	break;
	                case 1: //Stash Resources	:Day
	                	if (!this.tamable.field_70170_p.func_72935_r()) number = 0;
	                	break;
	                case 2: //Camp		:only in a set time window
	                	if (this.tamable.field_70170_p.func_241851_ab() > 12500 && this.tamable.field_70170_p.func_241851_ab()  < 15000)
	                		number = number + 20;
	                	else number = 0;
	                	break;	
	                case 4: //Raise Beacon
	                	number = number + 5;
	                }
				if (number > highest) {
					choice = slot;
					highest = number;
					//Resources and Sow are picked less often
					if (slot == 1 || slot == 3) probability = 4; else probability = 1;
				}
				}		
				if (choice > 0 && random.nextInt(probability) == 0) {
					
					if (choice != 4)	this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
				switch(choice) {
	                case 0: //None
	                	
	                	break;
	                case 1: //Stash Resources
	                	{
		                	this.tamable.scan2 = 800;//40sec
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 800;
			            		mi.Tactic = "Resources";
			            		mi.TacticPos = this.tamable.func_233580_cy_();
			            		mi.TacticTimer = 300;
			            	}
	                	}
	                	break;
	                case 2: //Camp
	                	{
		                	this.tamable.scan2 = 2500;//2min
		                	this.tamable.Logistics--;
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 2500;
			            		mi.Tactic = "Camp";
			            		mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(6-random.nextInt(12), 3, 6-random.nextInt(12));
			            		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
			            		mi.TacticTimer = 200;
			            	}
	                	}
	                	break;	
	                case 3: //Sow
	                	{
		                	this.tamable.scan2 = 800;
		                	this.tamable.Logistics--;
							int Max = 3 + random.nextInt(3);
			            	for (EntityPatrollus mi : team) {
			            		((EntityMi)mi).scan2 = 800;
			            		if (Max > 0) { Max--;
			            		mi.Tactic = "Sow";
			            		mi.TacticPos = this.tamable.func_233580_cy_().func_177982_a(10-random.nextInt(20), 3, 10-random.nextInt(20));
			            		mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
			            		mi.TacticTimer = 100;
			            		
			            		}
			            	}
	                	}
	                	break;
	                case 4: //Raise Beacon: radar above a nearby beacon, anchor above the radar
	                	{
	                		List<TileEntity> ents = this.tamable.field_70170_p.field_147482_g;
				            BlockPos beaconPos = null;
			            	for (TileEntity bop : ents) {
			            		if (this.tamable.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())
			            				< 625D && bop instanceof TileEntityBeacon) {
			            			beaconPos = bop.func_174877_v();break;
			            		}
			            	}
			            	
			            	if (beaconPos != null) {
			            		
			            		this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
			            	
			            		this.tamable.scan2 = 800;
			            		this.tamable.Logistics--;
			            		if (this.tamable.field_70170_p.func_180495_p(beaconPos.func_177984_a()).func_203425_a(ModBlocks.MI_RADAR.get())) {
				            		int many = 0;
			            			for (TileEntity bop : ents) {
			            				if (bop instanceof TileEntityAnchor) many++;
			            			}
			            			if (many < 5) 
			            				this.tamable.field_70170_p.func_180501_a(beaconPos.func_177981_b(2), ModBlocks.MI_ANCHOR.get().func_176223_P(), 3);
			            		} else {
			            			this.tamable.field_70170_p.func_180501_a(beaconPos.func_177984_a(), ModBlocks.MI_RADAR.get().func_176223_P(), 3);
			            			((TileEntityRadar)this.tamable.field_70170_p.func_175625_s(beaconPos.func_177984_a())).Tech = this.tamable.PowerLevel;
			                		this.tamable.pingRadio(ModSounds.CHATTER_RADAR.get(), 2);
			            		}
			            	}
	                	}
	                	break;
				}
			}
			}
		  }
		  
		  @Override
		  public void func_75246_d() {}
		  
		  @Override
		  public void func_75251_c() {}
		  
		  private List<EntityPatrollus> findTeam() {
			  return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(20D),
					  	(candidate) -> {	if (candidate.canJoinPatrol() && candidate.getOwner() == null && candidate.Weapon != "Train" &&
					  			(candidate.MissionType == this.tamable.MissionType || candidate.MissionType == "Scout")) return true;
					  		return false;
					  	});
			  } 
		  
   }  
  
	
	public static class ScanOfficer extends Goal{
		private final EntityMi tamable;
		public ScanOfficer (EntityMi commander, double range) {
			this.tamable = commander;
		}
		
		public boolean func_75250_a() {
			if (this.tamable.isPatrolLeader() && this.tamable.isTame()) {
				this.tamable.scan--;
				return this.tamable.scan < 1;
			}
			else return false;
		}
		
		public boolean func_75253_b() {
			return this.tamable.scan < 1;
		}
		
		public void func_75249_e() {
			
			Random rr = this.tamable.field_70146_Z;
			List<EntityPatrollus> recus = this.findRecruits();
			List<EntityPatrollus> team = this.findTeam();
			
			//adopt loyal soldiers
			if(!recus.isEmpty()) {
				int teamSize = team.size();
				for (EntityPatrollus po : recus) {
					if (teamSize < 8) {
						po.Objective = "Commander";
						po.ObjectiveCommander = this.tamable;
						teamSize++;
					}
				}
				team = this.findTeam();
			}
			team.add(this.tamable);
			this.tamable.scan = 100;
			this.tamable.scan2 += 100;

			if (this.tamable.func_70638_az() != null) {
				if (!this.tamable.func_70638_az().func_233643_dh_()){

					List<EntityPatrollus> eniMi = this.findEnimi();
					int bestTactic = 0;
					int highest = 0;
					int number = 0;
					
					for (int tactic = 0; tactic < 4; tactic++) {
						number = rr.nextInt(30);
						switch (tactic) {
						case 0:
							//defend the team
							if (this.tamable.getOwner() != null) {
								if (this.tamable.func_70032_d(this.tamable.getOwner()) < 20 && this.tamable.getOwner().func_110143_aJ() < 12) {
									number += 5;
								}
							}
							break;
						case 1:
							//charge
							break;
						case 2:
							//surround
							break;
						case 3:
							//retreat
							if (this.tamable.getOwner() != null) {
								number -= 5;
								if (eniMi.size()-3 <= team.size() || this.tamable.func_70032_d(this.tamable.getOwner()) < 30 || team.size() > 6) {
									number = 0;
								}
							}
							else number = 0;
							break;
	
						}
						if (number > highest) {
							bestTactic = tactic;
							highest = number;
						}
					}
					
					this.tamable.func_184185_a(ModSounds.MUSIC_NOTE.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					this.tamable.field_70699_by.func_75499_g();
					
					switch (bestTactic) {
					case 0: 
						this.tamable.scan = 240;
						this.tamable.setSquishing(15);
						this.tamable.setStretching(30);
						this.tamable.func_184185_a(ModSounds.TACTIC_FORMATION.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
						BlockPos pi = this.tamable.func_233580_cy_();
						if (this.tamable.getOwner() != null) {
							if (this.tamable.func_70032_d(this.tamable.getOwner()) < 20) {
								pi = this.tamable.getOwner().func_233580_cy_();
							}
						}
						for (EntityPatrollus mi : team) {
							((EntityMi)mi).scan = 240;
							mi.Tactic = "Shield";
							mi.TacticPos = pi;
							mi.TacticTimer = 80;
						}
						break;
					case 1:
						this.tamable.scan = 240;
						this.tamable.setSquishing(15);
						this.tamable.setStretching(30);
						this.tamable.func_184185_a(ModSounds.TACTIC_CHARGE.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
						for (EntityPatrollus mi : team) {
							{
								((EntityMi)mi).scan = 240;
								mi.Tactic = "Charge";
								mi.TacticPos = this.tamable.func_233580_cy_();
								mi.TacticTimer = 80;
							}
						}
						break;
					case 2:
						this.tamable.scan = 160;
						for (EntityPatrollus mi : team) {
							{
								mi.Tactic = "Surround";
								mi.TacticPos = this.tamable.func_70638_az().func_233580_cy_().func_177982_a(10-rr.nextInt(20), 3, 10-rr.nextInt(20));
								mi.TacticPos = this.tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, mi.TacticPos);
								mi.TacticTimer = 80;
							}
						}
						break;
					case 3:
						this.tamable.scan = 2400;
						BlockPos pis = this.tamable.func_233580_cy_();
						if (this.tamable.getOwner() != null) {
							pis = this.tamable.getOwner().func_233580_cy_();
						}
						for (EntityPatrollus mi : team) {
							mi.Tactic = "OfficerRetreat";
							mi.TacticPos = pis;
							mi.TacticTimer = 2400;
						}
						break;
					}
				}
				else this.tamable.func_70624_b(null);
			}
			else {
				
				//weapon upgrading
				for (EntityPatrollus mi : team) {
					if (mi.Weapon == "" && mi.func_200600_R() == ModEntities.MI.get()) {
						for (int slot = 2; slot < 7; slot++) {
							if (this.tamable.carryUpgrades[slot] > 0) {
								this.tamable.carryUpgrades[slot]--;
								switch(slot) {
								case 2:
									mi.Weapon = "Gem";
									break;
								case 3:
									mi.Weapon = "SpearMiridium";
									break;
								case 4:
									mi.Weapon = "ForgottenArt";
									break;
								case 5:
									mi.Weapon = "Bow";
									break;
								case 6:
									mi.Weapon = "Spear";
									break;
								}
								mi.equipSelf();
								((EntityMi) mi).reassessWeaponGoal();
								// only one weapon upgrade per soldier
								slot = 6;
							}
						}
					}
					if (!mi.ForgottenArmor && !mi.MiridiumArmor) {
						if (this.tamable.carryUpgrades[7] > 0) {
							this.tamable.carryUpgrades[7]--;
							mi.equipForgotten();
						}
						else if (this.tamable.carryUpgrades[8] > 0) {
							this.tamable.carryUpgrades[8]--;
							mi.equipMiridium();
						}
					}
				}
			}
			
			for (ItemEntity itementity : this.tamable.field_70170_p.func_217357_a(ItemEntity.class, this.tamable.func_174813_aQ().func_72314_b(8.0D, 2.0D, 8.0D))) {
				if (!itementity.func_92059_d().func_190926_b() && !itementity.func_174874_s()) {
					boolean taken = false;
					
					if (itementity.func_92059_d().func_77973_b() instanceof ItemMiSeed && this.tamable.carrySeeds + team.size() < 10) {
						this.tamable.carrySeeds++;
						taken = true;
					}
					
					if (itementity.func_92059_d().func_77973_b() instanceof BoneMealItem && this.tamable.carrySeeds > 0) {
						this.tamable.scan2 += 1200;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitGoobie) {
						this.tamable.carryUpgrades[0]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitCommando) {
						this.tamable.carryUpgrades[1]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitWizard) {
						this.tamable.carryUpgrades[2]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitLegionnaire2) {
						this.tamable.carryUpgrades[3]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitForgottenArt) {
						this.tamable.carryUpgrades[4]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitArcher) {
						this.tamable.carryUpgrades[5]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitLegionnaire) {
						this.tamable.carryUpgrades[6]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitForgottenArmor) {
						this.tamable.carryUpgrades[7]++;
						taken = true;
					}
					else if (itementity.func_92059_d().func_77973_b() instanceof ItemRecruitArmor) {
						this.tamable.carryUpgrades[8]++;
						taken = true;
					}
					
					if (taken){
						this.tamable.func_184185_a(SoundEvents.field_187638_cR, 0.5F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
						itementity.func_92059_d().func_190918_g(1);
						break;
					}
				}
			}
			
			if (this.tamable.scan2 > 2400) {
				this.tamable.scan2 = 0;
				if (this.tamable.carrySeeds > 0){
					if (team.size() < 9){
						if(this.tamable.getOwner() != null) {
							EntityType spawnType = ModEntities.MI.get();
							this.tamable.carrySeeds--;
							String weapon = "";
							if (this.tamable.carryUpgrades[0] > 0) {
								spawnType = ModEntities.GOOB.get();
								this.tamable.carryUpgrades[0]--;
							}
							else if (this.tamable.carryUpgrades[1] > 0) {
								spawnType = ModEntities.COMMANDO.get();
								this.tamable.carryUpgrades[1]--;
								weapon = "Bow";
							}				
							
							if (spawnType == ModEntities.MI.get()) {
								for (int slot = 2; slot < 7; slot++) {
									if (this.tamable.carryUpgrades[slot] > 0) {
										this.tamable.carryUpgrades[slot]--;
										switch(slot) {
										case 2:
											weapon = "Gem";
											break;
										case 3:
											weapon = "SpearMiridium";
											break;
										case 4:
											weapon = "ForgottenArt";
											break;
										case 5:
											weapon = "Bow";
											break;
										case 6:
											weapon = "Spear";
											break;
										}
										slot = 6;
									}	
								}								
							}

							EntityMi mi = this.tamable.spawnMiTarget(spawnType, "Commander", weapon, this.tamable.field_70170_p, this.tamable.func_233580_cy_(), false);
							if (mi == null) this.tamable.carrySeeds++;
							else {
								this.tamable.func_184185_a(SoundEvents.field_187638_cR, 1.5F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
								mi.func_70656_aK();
					            mi.tame((PlayerEntity) this.tamable.getOwner());
								mi.aggroID = this.tamable.aggroID;
								mi.setColor(this.tamable.getColor());
								mi.ObjectiveCommander = this.tamable;
								if (this.tamable.carryUpgrades[7] > 0) {
									this.tamable.carryUpgrades[7]--;
									mi.equipForgotten();
								}
								else if (this.tamable.carryUpgrades[8] > 0) {
									this.tamable.carryUpgrades[8]--;
									mi.equipMiridium();
								}
							}
						}
					}
				}
			}
		}
			
		
		public void func_75251_c() {
		}

		public void func_75246_d() {
			return;
		}
		
		private List<EntityPatrollus> findTeam() {
			return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(20), (patrollus) -> {
				return patrollus.getOwner() == this.tamable.getOwner() && patrollus.ObjectiveCommander == this.tamable && !patrollus.isPatrolLeader();
			});
		}
		
		private List<EntityPatrollus> findEnimi() {
			return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(30), (patrollus) -> {
				return !patrollus.isTame();
			});
		}
		
		private List<EntityPatrollus> findRecruits() {
			return this.tamable.field_70170_p.func_175647_a(EntityPatrollus.class, this.tamable.func_174813_aQ().func_186662_g(30), (patrollus) -> {
				return patrollus.getOwner() == this.tamable.getOwner() && !patrollus.isPatrolLeader() && (patrollus.ObjectiveCommander == null || patrollus.Objective != "Commander") && (patrollus.Objective == null || patrollus.Objective == "" || patrollus.Objective == "Commander");
			});
		}
		
	}
	
	protected List<EntityMi> findTargets(LivingEntity cast){
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256D, 32D, 256D), (mi) -> {
			return !mi.isTame() && mi.Objective == "Operate" && cast.field_70170_p.func_180495_p(mi.ObjectiveTarget) == ModBlocks.MITOPIUM_PORTER.get().func_176223_P();
		});
	}
	
	protected List<PlayerEntity> findPlayers(LivingEntity cast, double wid, double hit, boolean sky){
		return cast.field_70170_p.func_175647_a(PlayerEntity.class, cast.func_174813_aQ().func_72314_b(wid, hit, wid), (player) -> {
			return !player.func_175149_v() && !player.func_184812_l_() && (!sky || player.field_70170_p.func_226660_f_(player.func_233580_cy_().func_177981_b(15)));
		});
	}
	
	protected void potion(LivingEntity cast, Potion potion) {
		double d0 = 0;
		double d1 = -1;
		double d2 = 0;
       float f = MathHelper.func_76133_a(d0 * d0 + d2 * d2);
       PotionEntity potionentity = new PotionEntity(this.field_70170_p, this);
       potionentity.func_213884_b(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), potion));
       potionentity.field_70125_A -= -20.0F;
       potionentity.func_70186_c(d0, d1 + (double)(f * 0.2F), d2, 0.75F, 8.0F);
       if (!this.func_174814_R()) {
          this.field_70170_p.func_184148_a((PlayerEntity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187924_gx, 
        		  this.func_184176_by(), 1.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.4F);
       }

       this.field_70170_p.func_217376_c(potionentity);
	}




    /*FACILITY SCOUT
     * Locates a spot where a beacon can be placed
     */
    public static class FacilityScoutOrder extends Goal {

        private final EntityMi tamable;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private EntityMi leader = null;
        private int Counter = 0;

        public FacilityScoutOrder(EntityMi mi, double speed) {
            this.tamable = mi;
            this.speedModifier = speed;
            this.navigation = mi.func_70661_as();
            this.rr=tamable.func_70681_au();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));

        }

        /**
         * Returns whether execution should begin. You can also read and cache
         * any state necessary for execution in this method as well.
         */
        @Override
        public boolean func_75250_a() {
            if (this.tamable.Objective=="FacilityScout"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue
         * executing
         */
        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective=="FacilityScout"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        @Override
        public void func_75249_e() {
            Counter=0;
            leader=null;

            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
        }

        /**
         * Reset the task's internal state. Called when this task is
         * interrupted by another one
         */
        @Override
        public void func_75251_c() {
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        @Override
        public void func_75246_d() {
            if (!this.tamable.field_70170_p.func_201670_d()) {
                if (this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b())!= Fluids.field_204541_a.func_207188_f()){
                    this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_().func_177977_b(), ModBlocks.MI_SCAFFOLDING.get().func_176223_P(), 3);
                }
                // Places a block at the mob's own position only when block light there is under 3,
                // that cell is the default state of Blocks.field_150350_a, and the block below
                // is dry and solid.
                if (this.tamable.field_70170_p.func_226658_a_(LightType.BLOCK, this.tamable.func_233580_cy_())<3&&this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_())== Blocks.field_150350_a.func_176223_P()&&this.tamable.field_70170_p.func_204610_c(this.tamable.func_233580_cy_().func_177977_b())== Fluids.field_204541_a.func_207188_f()&&this.tamable.field_70170_p.func_180495_p(this.tamable.func_233580_cy_().func_177977_b()).func_185904_a().func_76218_k()){
                    this.tamable.field_70170_p.func_180501_a(this.tamable.func_233580_cy_(), Blocks.field_150478_aa.func_176223_P(), 3);
                }

                if (--this.timeToRecalcPath <= 0) {
                    Counter+=3;

                    this.timeToRecalcPath = 60;
                    if (!this.tamable.func_110167_bD()) {
                        this.path=null;
                        //If I'm the leader
                        if(tamable.isFriendlyLeader) {


                            if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p())<50) {
                                //Place a beacon here if the spot fits and the core has room
                                if (tamable.isBeaconCandidate(tamable.ObjectiveTarget) && ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.size() < ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).maxSize * 3) {
                                    tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget, ModBlocks.FRIENDLY_BEACON.get().func_176223_P(), 3);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).rom.add(tamable.ObjectiveTarget);
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    ((TileEntityFriendlyBeacon) tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget)).Home = tamable.friendlyHome;
                                    tamable.Ammo -= 2;
                                }
                                tamable.Ammo--;

                                Counter=0;
                                if (tamable.Ammo < 1) {
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    //GO HOME
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) {
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;


                                } else tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                            } else if (Counter>90){
                                tamable.Ammo-=2;
                                if (tamable.Ammo < 1) {
                                    ((TileEntityFriendlyCore) tamable.field_70170_p.func_175625_s(tamable.friendlyHome)).Resources += 2;
                                    //GO HOME
                                    List<EntityMi> comrades = tamable.findMen(tamable);
                                    for (EntityMi Mi : comrades) {
                                        tamable.goHome(Mi);
                                    }
                                    tamable.goHome(tamable);
                                    tamable.ObjectiveProgress = 1;
                                    Counter=0;
                                } else  {
                                    Counter=0;
                                    tamable.ObjectiveTarget = tamable.FindScoutTarget(tamable);
                                }
                            }
                            this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);


                        }


                        if (leader==null){
                            leader=tamable.Leader(tamable);
                        }
                        if (leader!=null){
                            if (leader.Objective!=tamable.Objective){
                                //GO HOME
                                tamable.goHome(tamable);
                            } else {

                                tamable.ObjectiveTarget = leader.ObjectiveTarget;
                                if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p()) < 100) {
                                    if (tamable.func_70661_as().func_75500_f()) {

                                        BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(19) - 9, 0, rr.nextInt(19) - 9);
                                        offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);

                                        this.path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                    }
                                } else this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                            }
                        }
                        else  {
                            tamable.goHome(tamable);
                            this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);
                        }

                        if (this.path!=null){
                            this.navigation.func_75484_a(this.path, this.speedModifier);}


                    }
                }
            }
        }


    }

    /*FACILITY GROUP
     */
    public static class FacilityGroupOrder extends Goal {

        private final EntityMi tamable;
        private LivingEntity owner;
        private final double speedModifier;
        private final PathNavigator navigation;
        private int timeToRecalcPath;
        private Path path;
        private Random rr;
        private boolean patrol=false;
        private int announce=0;


        public FacilityGroupOrder(EntityMi mi, double speed) {

            this.tamable = mi;
            this.speedModifier = speed;
            this.navigation = mi.func_70661_as();
            this.rr=tamable.func_70681_au();
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));

        }

        /**
         * Returns whether execution should begin. You can also read and cache
         * any state necessary for execution in this method as well.
         */
        @Override
        public boolean func_75250_a() {
            if (this.tamable.Objective=="FacilityGroup"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue
         * executing
         */
        @Override
        public boolean func_75253_b() {
            if (this.tamable.Objective=="FacilityGroup"&&tamable.friendlyHome!=null) {
                return this.tamable.field_70170_p.func_180495_p(this.tamable.friendlyHome).func_203425_a(ModBlocks.FRIENDLY_CORE.get());}
            else return false;
        }

        /**
         * Execute a one shot task or start executing a continuous task
         */
        @Override
        public void func_75249_e() {
            this.owner=tamable.getOwner();
            this.timeToRecalcPath = 0;
            tamable.ObjectiveProgress = 0;
            patrol=false;
            announce=0;
        }

        /**
         * Reset the task's internal state. Called when this task is
         * interrupted by another one
         */
        @Override
        public void func_75251_c() {
        }

        /**
         * Keep ticking a continuous task that has already been started
         */
        @Override
        public void func_75246_d() {
            if (!this.tamable.field_70170_p.func_201670_d()) {
                if (--this.timeToRecalcPath <= 0) {


                    this.timeToRecalcPath = 60;
                    if (this.owner==null){
                        if (tamable.getOwner()!=null)
                            this.owner= tamable.getOwner();
                    }

                    if (!this.tamable.func_110167_bD()&&owner!=null) {
                        this.path=null;
                        boolean elig=true;

                        if (tamable.getOwner()==null) elig=false;
                        else if (((PlayerEntity) tamable.getOwner()).func_175149_v()||((PlayerEntity) tamable.getOwner()).func_184812_l_()||tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)>900) elig=false;
                        else if(tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)<65) elig=false;

                        if (elig&&patrol&&announce<3){
                            this.path = tamable.func_70661_as().func_225466_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), 0);
                            if (tamable.func_70092_e(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_())<25) {
                                announce++;
                                if (announce == 1)
                                    this.tamable.func_184185_a(ModSounds.MI_REINFORCE.get(), 1.0F, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.1F + 0.95F));
                            }

                        }



                        //If I'm near the objective
                        else  if (tamable.func_70092_e(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p())<100) {


                            if (!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())&&!tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_CORE.get()))
                            {

                                //GO HOME
                                tamable.goHome(tamable);
                            }else

                            {
                                boolean elig2=true;
                                if (tamable.getOwner()==null) {
                                    elig2=false;
                                }
                                else if(tamable.ObjectiveTarget.func_218140_a(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),true)<10e3) {
                                    elig2=false;
                                }

                                if (elig2) announce=0;
                                else if (announce>0)  announce=3;


                                if (tamable.func_70661_as().func_75500_f()) {

                                    BlockPos offtarget = tamable.ObjectiveTarget.func_177982_a(rr.nextInt(15) - 7, 0, rr.nextInt(15) - 7);
                                    offtarget = tamable.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, offtarget);

                                    this.path = tamable.func_70661_as().func_225466_a(offtarget.func_177958_n(), offtarget.func_177956_o(), offtarget.func_177952_p(), 0);
                                }

                                if (tamable.friendlyFacilityID>0) patrol=true;
                                else patrol=false;



                                //Adopt the beacon's facility type, or stamp ours onto it
                                if (tamable.field_70170_p.func_180495_p(tamable.ObjectiveTarget).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())){
                                    TileEntityFriendlyBeacon bec = ((TileEntityFriendlyBeacon)tamable.field_70170_p.func_175625_s(tamable.ObjectiveTarget));

                                    if (bec.TypeID>0){
                                        tamable.friendlyFacilityID=bec.TypeID;
                                    } else   bec.TypeID= tamable.friendlyFacilityID;

                                }

                                //Marker block above the target and construction by facility type
                                switch (tamable.friendlyFacilityID){

                                    case 1:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MITREAN_LOG.get().func_176223_P(), 3);

                                        tamable.Build(tamable.ObjectiveTarget, "PlaceTrees");
                                        tamable.Build(tamable.ObjectiveTarget, "CutTrees");
                                        break;
                                    case 2:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;
                                    case 3:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Greenery");
                                        break;
                                    case 4:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_ROCK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Mine");
                                        break;
                                    case 5:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), Blocks.field_150377_bs.func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;
                                    case 6:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "GoobGrow");
                                        break;
                                    case 7:
                                        tamable.field_70170_p.func_180501_a(tamable.ObjectiveTarget.func_177984_a(), ModBlocks.MISTRUM_DARKBRICK.get().func_176223_P(), 3);

                                        if (tamable.canBuild())
                                            tamable.Build(tamable.ObjectiveTarget, "Armory");
                                        break;




                                        }
                            }



                        }else this.path = tamable.func_70661_as().func_225466_a(tamable.ObjectiveTarget.func_177958_n(), tamable.ObjectiveTarget.func_177956_o(), tamable.ObjectiveTarget.func_177952_p(), 0);



                        if (this.path!=null){
                            this.navigation.func_75484_a(this.path, this.speedModifier);}


                    }
                }
            }
        }


    }




    protected List<EntityMi> findMen(EntityMi cast) {

        return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(64, 32, 64), mi -> mi.Objective==cast.Objective&&mi.missionID==cast.missionID);
    }



    protected void GenerateSupplies(BlockPos where){
        BlockPos mine=where ;
        for (int it =0;it<6;it++){
            mine = where.func_177982_a(field_70146_Z.nextInt(11) - 5, 0, field_70146_Z.nextInt(11) - 5);
            if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine,ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
            else if (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150350_a))
                field_70170_p.func_180501_a(mine.func_177977_b(),ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
            else if (field_70170_p.func_180495_p(mine.func_177984_a()).func_203425_a(Blocks.field_150350_a))

                field_70170_p.func_180501_a(mine.func_177984_a(),ModBlocks.MITREAN_PLANKS_SLAB.get().func_176223_P(), 3);
        }
    }


	/** Build types:
	PlaceTrees Plants saplings nearby unless more than three trees are already in range.
	CutTrees Fells up to five logs or leaves around the target.
	Armory, Mine, Greenery, GoobGrow Places or clears at most one block of the structure per call.
	**/
	
	protected void Build(BlockPos where, String type)
	{
		BlockPos mine = where;
  	  	boolean tooManyTrees = false;
  	  	int rep = 0;
  	  	switch(type)
  	  	{
	  	  	case "PlaceTrees":
	  			for (int by = -2; by < 3; ++by)
					for (int bx = -4; bx < 5; ++bx)
						for (int bz = -4; bz < 5; ++bz)
						{
							mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196674_t) || field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K))
							{
								if(++rep > 3)
								{tooManyTrees = true; break;}
							}
						}

	  			if(!tooManyTrees)
					for (int by = -2; by < 3; ++by)
						for (int bx = -5; bx < 6; ++bx)
							for (int bz = -5; bz < 6; ++bz)
							{
								mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
								if(field_70170_p.field_73012_v.nextInt(3) == 0 && field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) && (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) || field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i) )) //Create plant
								{
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
									if(++rep > 3) return;
								}
							}
	  		  break;
	  	  	case "CutTrees":
				for (int by = -2; by < 16; ++by)
					for (int bx = -7; bx < 8; ++bx)
						for (int bz = -7; bz < 8; ++bz)
						{
							mine = where.func_177982_a(bx , by, bz); //These are now relative range blocks to check for in-sight trees
							if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) || field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196642_W))
							{
								if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) && field_70170_p.func_175625_s(ObjectiveTarget) instanceof TileEntityFriendlyBeacon)
								{
									((TileEntityFriendlyBeacon)field_70170_p.func_175625_s(ObjectiveTarget)).Obtains++;
								}
								if (field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_196617_K) && (field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_150346_d) || field_70170_p.func_180495_p(mine.func_177977_b()).func_203425_a(Blocks.field_196658_i) ))
									field_70170_p.func_180501_a(mine, Blocks.field_196674_t.func_176223_P(), 3);
								else
									field_70170_p.func_175655_b(mine, false);
								if(++rep > 4) return;
							}
						}
				break;
	  	  	case "Armory":
	  			for (int by = -3; by < 5; ++by)
					for (int bx = -5; bx < 6; ++bx)
						for (int bz = -5; bz < 6; ++bz)
						{
							if(Math.abs(bz)+Math.abs(bx) < 9)
							{
								
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == 4)
								{
									if(Math.abs(bz)+Math.abs(bx) < 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_GLASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_GLASS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 8)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) || (bx == 0 && bz == 0)))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			GenerateSupplies(where);
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  			break;
	  	  	case "Mine":
  	  		for (int by = -6; by < 3; ++by)
				for (int bx = -6; bx < 7; ++bx)
					for (int bz = -6; bz < 7; ++bz)
					{
						if(Math.abs(bz)+Math.abs(bx) < 10)
						{
							mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
							if (by < -3)
							{
								if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
								{
									field_70170_p.func_180501_a(mine, Blocks.field_150348_b.func_176223_P(), 3);
									return;
								}
							}
							else
							{
								if(Math.abs(bz)+Math.abs(bx) == 9)
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									if(by == -3 && (Math.abs(bx) == 4 || Math.abs(bz) == 4))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else if(by == -2 && (Math.abs(bx) == 5 || Math.abs(bz) == 5))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else if(by == -1 && (Math.abs(bx) == 6 || Math.abs(bz) == 6))
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_CHISELED.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_CHISELED.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a) || (bx == 0 && bz == 0)))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
					}
  	  		GenerateSupplies(where.func_177979_c(2));
  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
	  	  	case "Greenery":
				for (int by = -3; by < 5; ++by)
					for (int bx = -4; bx < 5; ++bx)
						for (int bz = -4; bz < 5; ++bz)
						{
							if(Math.abs(bz)+Math.abs(bx) < 7)
							{
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(Math.abs(bz)+Math.abs(bx) > 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else if (by == 4 && (Math.abs(bz)+Math.abs(bx) == 6))
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 6)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)|| (bx == 0 && bz == 0) ))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
	  	  	case "GoobGrow":
				for (int by = -3; by < 7; ++by)
					for (int bx = -5; bx < 6; ++bx)
						for (int bz = -5; bz < 6; ++bz)
						{
							if(Math.abs(bz)+Math.abs(bx) < 9)
							{
								mine = where.func_177982_a(bx , by, bz); //Offset from the build centre
								if (by < -1)
								{
									if(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
								}
								else if (by == -1)
								{
									if(Math.abs(bz)+Math.abs(bx) > 4)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MITREAN_PLANKS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MITREAN_PLANKS.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_GRASS.get().func_176223_P(), 3);
											return;
										}
									}
								}
								else if (by == 6 && (Math.abs(bz)+Math.abs(bx) == 8))
								{
									if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
									{
										field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_BRICK.get().func_176223_P(), 3);
										return;
									}
								}
								else
								{
									if(Math.abs(bz)+Math.abs(bx) == 8)
									{
										if(!field_70170_p.func_180495_p(mine).func_203425_a(ModBlocks.MISTRUM_PILLAR.get()))
										{
											field_70170_p.func_180501_a(mine, ModBlocks.MISTRUM_PILLAR.get().func_176223_P(), 3);
											return;
										}
									}
									else
									{
										if(!(field_70170_p.func_180495_p(mine).func_203425_a(Blocks.field_150350_a)|| (bx == 0 && bz == 0) ))
											field_70170_p.func_175655_b(mine, false);
									}
								}
							}
						}
	  			field_70170_p.func_175655_b(where.func_177981_b(2), false); //Clear the block two above the centre
	  		break;
  	  	}
	

	}

	protected EntityMi Leader(EntityMi who)
	{
		List<EntityMi> all = findLeader(who);
		if(all.isEmpty())
		{
			return null;
		} else return all.get(0);
	}
	
	protected boolean canBuild()
	{
		return field_70170_p.func_180495_p(ObjectiveTarget.func_177981_b(2)).func_203425_a(ModBlocks.MITREAN_CORE.get());
	}
	
	protected void goHome(EntityMi Mi)
	{
		Mi.Objective = "FacilityGroup";
		Mi.ObjectiveTarget = Mi.friendlyHome;
		Mi.friendlyFacilityID = 0;
		Mi.ObjectiveProgress = 1;
	}
	
	protected BlockPos FindScoutTarget(EntityMi Mi)
	{
		BlockPos pos = Mi.func_233580_cy_();
		int x , z;
		Random rr = Mi.field_70146_Z;
		x = 0;
		z = 0;
		
		int c = 0;
		
		//Hop 25-39 blocks in a random direction, retrying a few times while the spot is ocean
		do
		{
			c++;
			x = 25 + rr.nextInt(15);
			z = 25 + rr.nextInt(15);
			if(rr.nextBoolean())
			{
				x *= -1;
			}
			if(rr.nextBoolean())
			{
				z *= -1;
			}
			pos = pos.func_177982_a(x, 0, z);
			pos = Mi.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);
		}
		while(c == 0 || (c < 6 && Mi.field_70170_p.func_226691_t_(pos).func_201856_r() == Biome.Category.OCEAN));
		return pos;
	}
	
	protected boolean isBeaconCandidate(BlockPos pos)
	{
		for(TileEntity ent : this.field_70170_p.field_147482_g)
			if(ent instanceof TileEntityFriendlyBeacon || ent instanceof TileEntityFriendlyCore)
				if(ent.func_174877_v().func_218140_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), true) < 400.0D)
					return false;
		return true;
	}
	
	protected List<EntityMi> findLeader(EntityMi cast)
	{
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(64.0D, 32.0D, 64.0D), (Mi) -> 
		{
			return Mi.Objective == cast.Objective && Mi.missionID == cast.missionID && Mi.isFriendlyLeader;
		});
	}
}
