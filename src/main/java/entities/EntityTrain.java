/*
 * Base for hostile mob units that a player can own, used by the entity classes that the spawn
 * helpers below create. Two synced data entries, registered in func_70088_a, hold a flag byte (bit
 * 4 tame, bit 1 sitting pose) and an optional owner UUID. isTame, getOwner and the team, ally,
 * death-message and sound-category overrides all read these entries, so an owned unit takes on its
 * owner's team and allies. The NBT write and read methods store mission, facility, armor and cargo
 * fields under matching keys, and the read method also turns a name-only Owner entry into a UUID.
 * Each spawn helper creates a unit from an EntityType, casts it to EntityPatrollus, sets its
 * mission fields and position, and usually initializes it through func_213386_a and adds it to the
 * world.
 */
package entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityTrain extends MonsterEntity {

    /**
     * Synced bit flags: bit 4 is the tame flag read by isTame and bit 1 is the sitting pose flag,
     * and each setter changes only its own bit.
     */
    protected static final DataParameter<Byte> DATA_FLAGS_ID = EntityDataManager.func_187226_a(
            EntityTrain.class, DataSerializers.field_187191_a);
    /**
     * The owner is held as an Optional, so "no owner" is the empty value; getOwnerUUID turns that
     * into null.
     */
    protected static final DataParameter<Optional<UUID>> DATA_OWNERUUID_ID = EntityDataManager.func_187226_a(
            EntityTrain.class, DataSerializers.field_187203_m);

    /**
     * Plain field that is neither synced nor saved to NBT, and separate from the sitting pose bit
     * in DATA_FLAGS_ID.
     */
    private boolean orderedToSit;
    /**
     * After an NBT read this holds one of the names listed in func_70037_a, or null.
     */
    public String Objective = null;

    /**
     * Scratch code for the objective name in func_70037_a, where it is set from the name and reset
     * to 0 once the name has been checked.
     */
    protected int ObjectiveSet;
    public EntityMi ObjectiveCommander = null;

    /**
     * Saved under ObjectiveT. spawnUnit, spawnMiTarget and spawnFriendlyUnit set it on the units
     * they create, and spawnMount copies it.
     */
    public BlockPos ObjectiveTarget;
    public BlockPos CheckObjective;
    public BlockPos ObjectiveTarget2;
    public BlockPos CheckObjective2;
    public BlockPos ChestTarget;

    /**
     * Set together with TacticPos by spawnReinforces from its type argument; neither is saved to
     * NBT.
     */
    public String Tactic = "";

    public BlockPos TacticPos = null;
    public int TacticTimer = 0;
    public LivingEntity TacticTarget = null;

    /**
     * Saved as a float and copied to mounts by spawnMount.
     */
    public float ObjectiveDirection;
    public int ObjectiveProgress;

    public boolean allowMove = true;
    public boolean canAttack = true;

    /**
     * Saved under Reactor, while action and reactorLoad are not part of the NBT data.
     */
    public BlockPos homereactor = null;
    public BlockPos expeditionTarget = null;
    public BlockPos action = null;
    /**
     * Saved to NBT and copied onto new units by spawnMount and spawnTurret.
     */
    public int PowerLevel;
    public boolean reactorLoad = false;
    /**
     * friendlyHome is set from the home argument by spawnFriendlyUnit; missionID is saved as
     * FriendlyMissionID and friendlyFacilityID as FriendlyFacilityID.
     */
    public BlockPos friendlyHome = null; public int missionID = 0; public boolean isFriendlyLeader = false; public int friendlyFacilityID = 0;

    public int aggroID = 0;

    protected int carrySeeds = 0;
    /**
     * Nine slots with one NBT key per index, CarryUpgrades0 to CarryUpgrades8, so changing the
     * array length changes which keys are written and read.
     */
    protected int[] carryUpgrades = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    public boolean MiridiumArmor = false;
    public boolean ForgottenArmor = false;

    /**
     * Saved under Drops.
     */
    public boolean doDrops = true;

    /**
     * reassessTameGoals runs here, during the superclass part of any subclass's construction, so
     * an override runs before the subclass's own field initializers.
     */
    protected EntityTrain(EntityType<? extends EntityTrain> entityType, World world) {
        super((EntityType<? extends MonsterEntity>) entityType, world);
        this.reassessTameGoals();
    }

    @Override
    protected void func_70088_a() {
        // The super call must come first so the base entries are registered. The two defaults mean
        // a new unit starts untamed, not sitting and without an owner.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DATA_FLAGS_ID, (byte) 0);
        this.field_70180_af.func_187214_a(DATA_OWNERUUID_ID, Optional.empty());
    }

    /**
     * Optional positions and the objective are written only when they are non-null, so the read
     * side can tell them apart from absent keys.
     */
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);

        if (this.getOwnerUUID() != null) {
            nbt.func_186854_a("Owner", this.getOwnerUUID());
        }

        nbt.func_74768_a("ObjectiveProgress", this.ObjectiveProgress);
        nbt.func_74768_a("PowerLevel", this.PowerLevel);
        nbt.func_74757_a("isFriendlyLeader", this.isFriendlyLeader);

        nbt.func_74757_a("Miridium", this.MiridiumArmor);
        nbt.func_74757_a("Forgotten", this.ForgottenArmor);

        nbt.func_74757_a("Drops", this.doDrops);

        nbt.func_74768_a("FriendlyFacilityID", this.friendlyFacilityID);
        nbt.func_74768_a("FriendlyMissionID", this.missionID);

        nbt.func_74768_a("AggroID", this.aggroID);

        nbt.func_74776_a("ObjectiveDirection", this.ObjectiveDirection);

        nbt.func_74768_a("CarrySeed", this.carrySeeds);

        // One int per upgrade slot, keyed by its index; for example, slot 3 goes to
        // CarryUpgrades3.
        for (int i = 0; i < this.carryUpgrades.length; i++) {
            nbt.func_74768_a("CarryUpgrades" + i, this.carryUpgrades[i]);
        }

        // Objective is written as text under ObjectiveA, and func_70037_a keeps it only if it is
        // one of the names in its switch.
        if (this.Objective != null) { nbt.func_74778_a("ObjectiveA", this.Objective); }
        if (this.ObjectiveTarget != null) {
            nbt.func_218657_a("ObjectiveT", NBTUtil.func_186859_a(this.ObjectiveTarget));
        }
        if (this.ObjectiveTarget2 != null) {
            nbt.func_218657_a("ObjectiveT2", NBTUtil.func_186859_a(this.ObjectiveTarget2));
        }
        if (this.CheckObjective != null) {
            nbt.func_218657_a("CheckO", NBTUtil.func_186859_a(this.CheckObjective));
        }
        if (this.CheckObjective2 != null) {
            nbt.func_218657_a("CheckO2", NBTUtil.func_186859_a(this.CheckObjective2));
        }
        if (this.ChestTarget != null) {
            nbt.func_218657_a("Chest", NBTUtil.func_186859_a(this.ChestTarget));
        }
        if (this.homereactor != null) {
            nbt.func_218657_a("Reactor", NBTUtil.func_186859_a(this.homereactor));
        }
        if (this.friendlyHome != null) {
            nbt.func_218657_a("FriendlyReactor", NBTUtil.func_186859_a(this.friendlyHome));
        }
        if (this.expeditionTarget != null) {
            nbt.func_218657_a("ExpeditionTarget", NBTUtil.func_186859_a(this.expeditionTarget));
        }
    }

    /**
     * Reads back what func_213281_b writes. Owner is taken as a UUID when stored as one; otherwise
     * the stored string is treated as a player name and resolved through PreYggdrasilConverter
     * against the server from func_184102_h.
     */
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        UUID uuid;

        if (nbt.func_186855_b("Owner")) {
            uuid = nbt.func_186857_a("Owner");
        } else {
            String name = nbt.func_74779_i("Owner");
            uuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), name);
        }

        // A resolved owner also marks the unit tame. If either call throws, the unit is left
        // untamed, though the UUID may already have been set.
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable ex) {
                this.setTame(false);
            }
        }

        // Keys missing from nbt read as zero or false; for example, a tag without Drops leaves
        // doDrops false instead of keeping its default of true.
        this.ObjectiveDirection = nbt.func_74760_g("ObjectiveDirection");
        this.ObjectiveProgress = nbt.func_74762_e("ObjectiveProgress");
        this.PowerLevel = nbt.func_74762_e("PowerLevel");
        this.friendlyFacilityID = nbt.func_74762_e("FriendlyFacilityID");
        this.missionID = nbt.func_74762_e("FriendlyMissionID");
        this.isFriendlyLeader = nbt.func_74767_n("isFriendlyLeader");

        this.MiridiumArmor = nbt.func_74767_n("Miridium");
        this.ForgottenArmor = nbt.func_74767_n("Forgotten");

        this.doDrops = nbt.func_74767_n("Drops");

        this.aggroID = nbt.func_74762_e("AggroID");

        this.carrySeeds = nbt.func_74762_e("CarrySeed");
        for (int i = 0; i < this.carryUpgrades.length; i++) {
            this.carryUpgrades[i] = nbt.func_74762_e("CarryUpgrades" + i);
        }

        // Only known objective names are kept; anything else clears the objective
        if (nbt.func_74779_i("ObjectiveA") != null) {
            this.Objective = nbt.func_74779_i("ObjectiveA");
            this.ObjectiveSet = 0;
            // The first switch maps the name to a code and the second maps the code back to the
            // same name, so a known name comes out unchanged; codes 14 and 15 have no name.
            switch (Objective) {
                case "Point": this.ObjectiveSet = 1; break;
                case "Guard": this.ObjectiveSet = 2; break;
                case "Patrol": this.ObjectiveSet = 3; break;
                case "Follow": this.ObjectiveSet = 4; break;
                case "Tunnel": this.ObjectiveSet = 5; break;
                case "TunnelUp": this.ObjectiveSet = 6; break;
                case "Path": this.ObjectiveSet = 7; break;
                case "Wall": this.ObjectiveSet = 8; break;
                case "Road": this.ObjectiveSet = 9; break;
                case "Colony": this.ObjectiveSet = 10; break;
                case "Alarm": this.ObjectiveSet = 11; break;
                case "Scout": this.ObjectiveSet = 12; break;
                case "Operate": this.ObjectiveSet = 13; break;
                case "FacilityScout": this.ObjectiveSet = 16; break;
                case "FacilityGroup": this.ObjectiveSet = 17; break;
                case "Assassinate": this.ObjectiveSet = 18; break;
                case "Snipers": this.ObjectiveSet = 19; break;
            }
            if (this.ObjectiveSet > 0) {
                switch (this.ObjectiveSet) {
                    case 1: this.Objective = "Point"; break;
                    case 2: this.Objective = "Guard"; break;
                    case 3: this.Objective = "Patrol"; break;
                    case 4: this.Objective = "Follow"; break;
                    case 5: this.Objective = "Tunnel"; break;
                    case 6: this.Objective = "TunnelUp"; break;
                    case 7: this.Objective = "Path"; break;
                    case 8: this.Objective = "Wall"; break;
                    case 9: this.Objective = "Road"; break;
                    case 10: this.Objective = "Colony"; break;
                    case 11: this.Objective = "Alarm"; break;
                    case 12: this.Objective = "Scout"; break;
                    case 13: this.Objective = "Operate"; break;
                    case 16: this.Objective = "FacilityScout"; break;
                    case 17: this.Objective = "FacilityGroup"; break;
                    case 18: this.Objective = "Assassinate"; break;
                    case 19: this.Objective = "Snipers"; break;
                }
                // ObjectiveSet always ends at 0 here, so within this method the code only tests
                // whether the name is known.
                this.ObjectiveSet = 0;
            } else {
                this.Objective = null;
            }
        } else {
            this.Objective = null;
        }
        // Each position is rebuilt from the compound that NBTUtil wrote in func_213281_b, and a
        // missing key resets the field to null.
        if (nbt.func_74764_b("ObjectiveT")) {
            this.ObjectiveTarget = NBTUtil.func_186861_c(nbt.func_74775_l("ObjectiveT"));
        } else {
            this.ObjectiveTarget = null;
        }
        if (nbt.func_74764_b("ObjectiveT2")) {
            this.ObjectiveTarget2 = NBTUtil.func_186861_c(nbt.func_74775_l("ObjectiveT2"));
        } else {
            this.ObjectiveTarget2 = null;
        }
        if (nbt.func_74764_b("CheckO")) {
            this.CheckObjective = NBTUtil.func_186861_c(nbt.func_74775_l("CheckO"));
        } else {
            this.CheckObjective = null;
        }
        if (nbt.func_74764_b("CheckO2")) {
            this.CheckObjective2 = NBTUtil.func_186861_c(nbt.func_74775_l("CheckO2"));
        } else {
            this.CheckObjective2 = null;
        }
        if (nbt.func_74764_b("Chest")) {
            this.ChestTarget = NBTUtil.func_186861_c(nbt.func_74775_l("Chest"));
        } else {
            this.ChestTarget = null;
        }
        // Unlike the five targets above, these three keep their current value when the key is
        // missing rather than being cleared.
        if (nbt.func_74764_b("Reactor")) {
            this.homereactor = NBTUtil.func_186861_c(nbt.func_74775_l("Reactor"));
        }
        if (nbt.func_74764_b("FriendlyReactor")) {
            this.friendlyHome = NBTUtil.func_186861_c(nbt.func_74775_l("FriendlyReactor"));
        }
        if (nbt.func_74764_b("ExpeditionTarget")) {
            this.expeditionTarget = NBTUtil.func_186861_c(nbt.func_74775_l("ExpeditionTarget"));
        }
    }

    /**
     * Returns false whatever the player.
     */
    public boolean func_184652_a(PlayerEntity player) {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    protected void spawnTamingParticles(boolean hearts) {
        // Seven particles, hearts or else smoke, appear at a random height on the hitbox raised
        // by 0.5, each with a small random Gaussian drift of about 0.02 per axis.
        for (int i = 0; i < 7; ++i) {
            double dx = this.field_70146_Z.nextGaussian() * 0.02D;
            double dy = this.field_70146_Z.nextGaussian() * 0.02D;
            double dz = this.field_70146_Z.nextGaussian() * 0.02D;
            this.field_70170_p.func_195594_a(
                    hearts ? ParticleTypes.field_197633_z : ParticleTypes.field_197601_L,
                    this.func_226282_d_(1.0D),
                    this.func_226279_cv_() + 0.5D,
                    this.func_226287_g_(1.0D),
                    dx, dy, dz);
        }
    }

    /**
     * Acts only when both stacks are non-empty and other holds Items.field_185159_cQ. The chance
     * is 0.25 plus 0.05 per point from EnchantmentHelper.func_185293_e, so 2 points give 0.35. On
     * success the player's func_184811_cZ() tracker is given that item and 100, and
     * world.func_72960_a is called with the player and byte 30.
     */
    protected void func_233655_a_(PlayerEntity player, ItemStack stack, ItemStack other) {
        if (!stack.func_190926_b() && !other.func_190926_b() &&
                other.func_77973_b() == Items.field_185159_cQ) {
            float chance = 0.25F + EnchantmentHelper.func_185293_e(this) * 0.05F;
            if (this.field_70146_Z.nextFloat() < chance) {
                player.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                this.field_70170_p.func_72960_a(player, (byte) 30);
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte id) {
        // Byte 7 shows the heart particles and byte 6 the other kind; every other id goes to the
        // superclass.
        if (id == 7) { this.spawnTamingParticles(true); }
        else if (id == 6) { this.spawnTamingParticles(false); }
        else { super.func_70103_a(id); }
    }


    public boolean isTame() {
        // Tests bit 4 of the flag byte; for example, flags 5 (bits 4 and 1) means tame and
        // sitting.
        return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 4) != 0;
    }

    public void setTame(boolean tame) {
        byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
        if (tame) {
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte) (flags | 4));
        } else {
            // -5 has every bit set except 4, so only the tame bit clears; for example, flags 5
            // becomes 1 and keeps the sitting bit.
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte) (flags & -5));
        }
        // Runs on every change so subclasses can update their goals; the base body is empty.
        this.reassessTameGoals();
    }

    protected void reassessTameGoals() {
    }

    public boolean isInSittingPose() {
        return (this.field_70180_af.func_187225_a(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setInSittingPose(boolean sitting) {
        byte flags = this.field_70180_af.func_187225_a(DATA_FLAGS_ID);
        if (sitting) {
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte) (flags | 1));
        } else {
            // -2 clears bit 1 alone; for example, flags 5 becomes 4.
            this.field_70180_af.func_187227_b(DATA_FLAGS_ID, (byte) (flags & -2));
        }
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.field_70180_af.func_187225_a(DATA_OWNERUUID_ID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        this.field_70180_af.func_187227_b(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    /**
     * The tame bit is set before the owner, so reassessTameGoals runs while the previous owner
     * UUID is still stored.
     */
    public void tame(PlayerEntity player) {
        this.setTame(true);
        this.setOwnerUUID(player.func_110124_au());
    }

    @Nullable
    public LivingEntity getOwner() {
        // Returns null when no UUID is stored or when the world's func_217371_b lookup throws
        // IllegalArgumentException; otherwise returns whatever that lookup yields.
        try {
            UUID uuid = this.getOwnerUUID();
            return uuid == null ? null : this.field_70170_p.func_217371_b(uuid);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * The owner is never accepted as a target here; all other entities go to the superclass check.
     */
    public boolean func_213336_c(LivingEntity target) {
        return this.isOwnedBy(target) ? false : super.func_213336_c(target);
    }

    /**
     * Compares by reference with getOwner, so when no owner is loaded only a null argument
     * matches.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return entity == this.getOwner();
    }

    /**
     * Returns true for every pair of entities.
     */
    public boolean wantsToAttack(LivingEntity target, LivingEntity other) {
        return true;
    }

    /**
     * Returns false for every player.
     */
    public boolean func_230292_f_(PlayerEntity player) {
        return false;
    }

    /**
     * A tame unit whose owner is loaded reports the owner's team; any other unit reports its own
     * team from the superclass.
     */
    public Team func_96124_cp() {
        if (this.isTame()) {
            LivingEntity owner = this.getOwner();
            if (owner != null) {
                return owner.func_96124_cp();
            }
        }
        return super.func_96124_cp();
    }

    /**
     * For a tame unit the owner counts as allied, and if the owner is loaded the owner's own check
     * decides for every other entity. Untamed units, and tame ones whose owner is null, fall back
     * to the superclass check.
     */
    public boolean func_184191_r(Entity entity) {
        if (this.isTame()) {
            LivingEntity owner = this.getOwner();
            if (entity == owner) {
                return true;
            }
            if (owner != null) {
                return owner.func_184191_r(entity);
            }
        }
        return super.func_184191_r(entity);
    }

    /**
     * The owner gets the message only when field_72995_K is false, game rule field_223609_l is on
     * and the owner is a ServerPlayerEntity. EntityBombimi and EntityTorpimi units send nothing,
     * and the superclass runs afterwards in every case.
     */
    public void func_70645_a(DamageSource source) {
        if (!this.field_70170_p.field_72995_K
                && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223609_l)
                && this.getOwner() instanceof ServerPlayerEntity) {
            if (!(this instanceof EntityBombimi || this instanceof EntityTorpimi))
                this.getOwner().func_145747_a(this.func_110142_aN().func_151521_b(), Util.field_240973_b_);
        }
        super.func_70645_a(source);
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    public void setOrderedToSit(boolean sit) {
        this.orderedToSit = sit;
    }

    /**
     * The created entity must be an EntityPatrollus. It gets the Structure mission, no ammo, the
     * given weapon and objective, and an ObjectiveTarget from pos.func_177977_b(). It is placed at
     * the centre of the block column, so pos (10, 64, -3) gives (10.5, 64.0, -2.5). Returns false
     * only when the type creates no entity.
     */
    public boolean spawnUnit(EntityType<?> unit, String type, String weapons, World world, BlockPos pos, boolean flag) {
        EntityPatrollus spawned = (EntityPatrollus) unit.func_200721_a(world);
            if (spawned != null) {
                spawned.MissionType = "Structure";
                spawned.Ammo = 0;
                spawned.Weapon = weapons;
                spawned.Objective = type;
                spawned.ObjectiveTarget = pos.func_177977_b();
                spawned.func_70107_b(
                        pos.func_177958_n() + 0.5,
                        (double) pos.func_177956_o(),
                        pos.func_177952_p() + 0.5);
                // world must be a ServerWorld for this cast. Initialization with reason STRUCTURE
                // comes after positioning, and the unit is added to the world last.
                spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos),
                        SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);
                world.func_217376_c(spawned);
            } else {
                return false;
            }
        return true;
    }

    /**
     * Same setup as spawnUnit, except the mission type is copied from this unit, which must
     * therefore be an EntityMi, and the reason is PATROL. Returns the new unit, or null when the
     * type creates none.
     */
    public EntityMi spawnMiTarget(EntityType<?> unit, String type, String weapons, World world, BlockPos pos, boolean flag) {
        EntityPatrollus spawned = (EntityPatrollus) unit.func_200721_a(world);
        if (spawned != null) {
            spawned.MissionType = ((EntityMi) this).MissionType;
            spawned.Ammo = 0;
            spawned.Weapon = weapons;
            spawned.Objective = type;
            spawned.ObjectiveTarget = pos.func_177977_b();
            spawned.func_70107_b(
                    pos.func_177958_n() + 0.5,
                    (double) pos.func_177956_o(),
                    pos.func_177952_p() + 0.5);
            spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos),
                    SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
            world.func_217376_c(spawned);
        } else {
            return null;
        }
        return (EntityMi) spawned;
    }

    /**
     * Creates a BILLOO unit only when world.func_226660_f_ holds for both pos.func_177981_b(5) and
     * pos.func_177981_b(70). It is placed 70 above pos and centred on the block, so a pos at y 64
     * gives a height of 134.0. It gets pos as its pickup point and Peace set to true. Returns null
     * when either check fails or no entity is created.
     */
    public EntityBilloo spawnEvacuation(World world, BlockPos pos) {
        EntityBilloo spawned = (EntityBilloo) ((EntityType<?>) ModEntities.BILLOO.get()).func_200721_a(world);
            if (spawned != null && world.func_226660_f_(pos.func_177981_b(5)) && world.func_226660_f_(pos.func_177981_b(70))) {
                spawned.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 70.0, pos.func_177952_p() + 0.5);
                spawned.setPickup(pos);
                spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos), SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
                spawned.Peace = true;
                world.func_217376_c(spawned);
            } else {
                return null;
            }
        return spawned;
    }

    /**
     * Places the new unit exactly at position, with no block centering and no func_213386_a call.
     * An EntityTorpimi records spawner as its shooter. A tame spawner with a loaded owner passes
     * that owner on through tame, which requires the owner to be a PlayerEntity.
     */
    public EntityMi spawnMiProjectile(EntityType<?> unit, World world, Vector3d position, EntityMi spawner) {
        EntityPatrollus spawned = (EntityPatrollus) unit.func_200721_a(world);
            if (spawned != null) {
                spawned.func_70107_b(position.field_72450_a, position.field_72448_b, position.field_72449_c);
                if (spawned instanceof EntityTorpimi) {
                    ((EntityTorpimi) spawned).shooter = spawner;
                }
                if (spawner.isTame() && spawner.getOwner() != null) {
                    spawned.tame((PlayerEntity) spawner.getOwner());
                }
                world.func_217376_c(spawned);
            } else {
                return null;
            }
        return (EntityMi) spawned;
    }

    /**
     * This unit must be an EntityPatrollus. The new unit copies its mission type, power level,
     * objective, objective target and direction, and is placed at the block corner of this unit's
     * func_233580_cy_ position, without the 0.5 offsets. It is added to the world before this
     * unit's func_184220_m is called with it.
     */
    public boolean spawnMount(EntityType<?> unit, World world, boolean flag) {
        EntityPatrollus mi = (EntityPatrollus) this;
        BlockPos pos = mi.func_233580_cy_();
        EntityPatrollus spawned = (EntityPatrollus) unit.func_200721_a(world);
            if (spawned != null) {
                spawned.MissionType = mi.MissionType;
                spawned.Ammo = 0;
                spawned.PowerLevel = mi.PowerLevel;
                spawned.Objective = mi.Objective;
                spawned.ObjectiveTarget = mi.ObjectiveTarget;
                spawned.ObjectiveDirection = mi.ObjectiveDirection;
                spawned.func_70107_b(
                        (double) pos.func_177958_n(),
                        (double) pos.func_177956_o(),
                        (double) pos.func_177952_p());
                spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos),
                        SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
                world.func_217376_c(spawned);
                mi.func_184220_m(spawned);
            } else {
                return false;
            }
        return true;
    }

    /**
     * Placed like spawnMount, but the link runs the other way: the new unit calls func_184220_m on
     * this unit, and no func_217376_c call is made here.
     */
    public boolean spawnTurret(EntityType<?> unit, World world, boolean boss) {
        EntityPatrollus mi = (EntityPatrollus) this;
        BlockPos pos = mi.func_233580_cy_();
        EntityPatrollus spawned = (EntityPatrollus) unit.func_200721_a(world);
            if (spawned != null) {
                spawned.MissionType = (mi).MissionType;
                // The mission type copied above is replaced by FighterSquadron for an EntityPlane,
                // which also gets Flying false and setPatrolLeader(true) when boss is set. An
                // EntityTonkTurret gets setCannon(true) only with boss, and a unit of type MI gets
                // the Bow weapon.
                if (spawned instanceof EntityPlane) {
                    spawned.MissionType = "FighterSquadron";
                    ((EntityPlane)spawned).Flying = false;
                    if (boss) {
                        spawned.setPatrolLeader(true);
                    }
                }
                if (spawned instanceof EntityTonkTurret && boss) {
                    ((EntityTonkTurret)spawned).setCannon(true);
                }
                if (spawned.func_200600_R() == ModEntities.MI.get()) { spawned.Weapon = "Bow"; }
                spawned.Ammo = 0;
                spawned.PowerLevel = mi.PowerLevel;
                spawned.func_70107_b(
                        (double) pos.func_177958_n(),
                        (double) pos.func_177956_o(),
                        (double) pos.func_177952_p());
                spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos),
                        SpawnReason.PATROL, (ILivingEntityData) null, (CompoundNBT) null);
                spawned.func_184220_m(mi);
            } else {
                return false;
            }
        return true;
    }

    /**
     * Three checks must pass in order: WorldEntitySpawner.func_234968_a_ for the MI type at pos
     * with its block and fluid state; a non-null unit while this unit's owner is a PlayerEntity;
     * and ForgeHooks.canEntitySpawn not returning -1. Any failure returns false, and a unit
     * rejected by the Forge hook is dropped without being added.
     */
    public boolean spawnFriendlyUnit(EntityType<?> unit, String weapons, World world, BlockPos pos, BlockPos home) {
        BlockState blockstate = world.func_180495_p(pos);
        if (!WorldEntitySpawner.func_234968_a_(world, pos, blockstate, blockstate.func_204520_s(), ModEntities.MI.get())) {
            return false;
        } else {
            EntityPatrollus spawned = (EntityPatrollus)unit.func_200721_a(world);
                if (spawned != null && this.getOwner() instanceof PlayerEntity) {
                    spawned.Ammo = 0;
                    spawned.Weapon = weapons;
                    // The unit is sent to home with a FacilityGroup objective and remembers home
                    // as friendlyHome. After initialization it is tamed to this unit's owner, so
                    // it shares that owner's team and allies.
                    spawned.Objective = "FacilityGroup";
                    spawned.ObjectiveTarget = home;
                    spawned.friendlyHome = home;
                    spawned.func_70107_b(
                            pos.func_177958_n() + 0.5,
                            (double)pos.func_177956_o(),
                            pos.func_177952_p() + 0.5);
                    if (ForgeHooks.canEntitySpawn(spawned, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.STRUCTURE) == -1) {
                        return false;
                    }
                    spawned.func_213386_a((ServerWorld)world, world.func_175649_E(pos), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
                    spawned.tame((PlayerEntity)this.getOwner());
                    world.func_217376_c(spawned);
                } else {
                    return false;
                }
            return true;
        }
    }

    /**
     * Same checks as spawnFriendlyUnit but without the owner requirement. The unit gets the Scout
     * mission, takes type as its Tactic and pos as its TacticPos, and stays untamed.
     */
    public boolean spawnReinforces(EntityType<?> unit, String type, String weapons, World world, BlockPos pos, boolean flag) {
        BlockState blockstate = world.func_180495_p(pos);
        if (!WorldEntitySpawner.func_234968_a_(world, pos, blockstate, blockstate.func_204520_s(), ModEntities.MI.get())) {
            return false;
        } else {
            EntityPatrollus spawned = (EntityPatrollus)unit.func_200721_a(world);
                if (spawned != null) {
                    spawned.MissionType = "Scout";
                    spawned.Ammo = 0;
                    spawned.Weapon = weapons;
                    spawned.Tactic = type;
                    spawned.TacticPos = pos;
                    spawned.func_70107_b(
                            pos.func_177958_n() + 0.5,
                            (double)pos.func_177956_o(),
                            pos.func_177952_p() + 0.5);
                    if (ForgeHooks.canEntitySpawn(spawned, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), null, SpawnReason.STRUCTURE) == -1) {
                        return false;
                    }
                    spawned.func_213386_a((ServerWorld) world, world.func_175649_E(pos),
                            SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);
                    world.func_217376_c(spawned);
                } else {
                    return false;
                }
            return true;
        }
    }

    /**
     * Tame units play in the NEUTRAL category and all others in HOSTILE.
     */
    public SoundCategory func_184176_by() {
        if (this.isTame()) {
            return SoundCategory.NEUTRAL;
        } else {
            return SoundCategory.HOSTILE;
        }
    }
}
