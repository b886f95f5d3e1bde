/*
 * Base class for mod units that travel in patrols, where a leader picks targets and hands them to
 * nearby companions. At spawn a leader gets a random name, a head item and a health floor that
 * depend on MissionType, and every unit is then equipped from its Weapon string. PatrolGoal,
 * registered at priority 5, drives both ground and air patrols through findPatrolTarget, and
 * places beacons or a core when the leader arrives. ExpeditionGoal drives Expedition units, which
 * PatrolGoal refuses to handle, and FlightNavigate steers flyers by setting their motion toward a
 * cached waypoint. The goals, the spawn code and the save and load code all share patrolTarget,
 * MissionType, Ammo and patroltime.
 */
package entities;

import block.ModBlocks;
import block.TileEntityBeacon;
import block.TileEntityCore;
import block.TileEntityForgottenAltar;
import block.TileEntityRadio;
import block.TileEntityRax;

import com.mialliance.ModSounds;

import item.ModItems;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.gen.Heightmap.Type;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.Event.Result;

public abstract class EntityPatrollus extends EntityTrain {
	/**
	 * Block the unit is heading to; null means none. PatrolGoal's start check calls
	 * findPatrolTarget whenever it is null, so leaders and followers alike can pick their own.
	 */
	private BlockPos patrolTarget;
	/**
	 * Leaders choose targets and push them to companions; both companion filters reject leaders,
	 * so a leader never follows another leader.
	 */
	public boolean patrolLeader;
	/**
	 * Set by setPatrolTarget, setPatrolLeader and findPatrolTarget. In this class it is read only
	 * by func_213397_c and the save code; isPatrolling ignores it.
	 */
	private boolean patrolling;

	/**
	 * Countdown used by PatrolGoal and FlightNavigate. Failed ground paths take 20, successful
	 * leader legs take 50 and each patrol flight step takes 40. Arriving or having no companions
	 * resets it to 1200. Below 1, a leader whose path fails is moved to its target together with
	 * its companions.
	 */
	protected int patroltime = 1200;
	/**
	 * Number of beacons a leader may still place; each beacon placed takes one.
	 */
	public int Ammo = 3;
	public int Logistics = 0;
	/**
	 * Selects most of the behaviour below and is saved as a numeric ID from 1 to 15.
	 */
	public String MissionType = "Scout";
	/**
	 * Loadout key for equipSelf; the empty string equips nothing. Only the Train value survives a
	 * save, as a boolean.
	 */
	public String Weapon = "";
	
	/**
	 * Set on each companion by the leader's PatrolGoal tick.
	 */
	public EntityPatrollus leader = null;

	/**
	 * Waypoint cached by FlightNavigate. It is replaced when null or once the unit is within 4
	 * blocks of it (squared distance under 16).
	 */
	public BlockPos flyTarget = null; //for flight
	public boolean Greeting = false; 
	public boolean Peace = false;
	/**
	 * Saved under the key Gadget; equipMiridium sets it to 1 for leaders that get the 55 health
	 * upgrade.
	 */
	public int SpecialGadget = 0;
	
	protected EntityPatrollus(EntityType<? extends EntityPatrollus> entityTypeIn, World worldIn) {
		super(entityTypeIn, worldIn);
	}

	/**
	 * Follower speed 1.0 and leader speed 0.85, so followers can catch up with a leader that keeps
	 * moving.
	 */
	protected void func_184651_r() {
		super.func_184651_r();
        this.field_70714_bg.func_75776_a(5, new EntityPatrollus.PatrolGoal<>(this, 1.0D, 0.85D));
	}

	/**
	 * MissionType is written both as a string and as an ID, but loading reads only the ID.
	 * Example: Recon is written as 15 and comes back as Recon; an unlisted name is written as 0
	 * and comes back as Scout.
	 */
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		if (this.patrolTarget != null) {
			compound.func_218657_a("PatrolTarget", NBTUtil.func_186859_a(this.patrolTarget));
		}
		if (this.MissionType!= null) {
			compound.func_74778_a("MissionType", this.MissionType);
			switch (MissionType) {
				case "Scout": compound.func_74768_a("MissionTypeID", 1); break;
				case "Alone":compound.func_74768_a("MissionTypeID", 2); break;
				case "Explore":compound.func_74768_a("MissionTypeID", 3); break;
				case "Hunt":compound.func_74768_a("MissionTypeID", 4); break;
				case "Miners":compound.func_74768_a("MissionTypeID", 5); break;
				case "Build":compound.func_74768_a("MissionTypeID", 6); break;
				case "Assassinate":compound.func_74768_a("MissionTypeID", 7); break;
				case "Structure":compound.func_74768_a("MissionTypeID", 8); break;
				case "Message":compound.func_74768_a("MissionTypeID", 9); break;
				case "Guardian":compound.func_74768_a("MissionTypeID", 10); break;
				case "FighterSquadron":compound.func_74768_a("MissionTypeID", 11); break;
				case "Expedition":compound.func_74768_a("MissionTypeID", 12); break;
				case "Airstrike":compound.func_74768_a("MissionTypeID", 13); break;
				case "Snipers":compound.func_74768_a("MissionTypeID", 14); break;
				case "Recon":compound.func_74768_a("MissionTypeID", 15); break;
				default: compound.func_74768_a("MissionTypeID", 0); break;
			}
		}
		else {
			// No ID is written in this case, so loading leaves MissionType at its field default of
			// Scout.
			compound.func_74778_a("MissionType", "None");
		}
		compound.func_74757_a("PatrolLeader", this.patrolLeader);
		compound.func_74757_a("Patrolling", this.patrolling);
		compound.func_74757_a("Greeting", this.Greeting);
		compound.func_74757_a("Peace", this.Peace);
		compound.func_74768_a("Ammo", this.Ammo);
		compound.func_74768_a("Logistics", this.Logistics);
		compound.func_74768_a("Gadget", this.SpecialGadget);
		// Any Weapon other than Train is not saved, so after a load it stays at whatever the
		// constructor gave it.
		if (this.Weapon=="Train") compound.func_74757_a("Train", true); else		compound.func_74757_a("Train", false);
	}

	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		if (compound.func_74764_b("PatrolTarget")) {
			this.patrolTarget = NBTUtil.func_186861_c(compound.func_74775_l("PatrolTarget"));
		}
		if (compound.func_74764_b("MissionType")) {
		}
		// MissionType is restored from this ID alone, since the MissionType string key is never
		// read back.
		if (compound.func_74764_b("MissionTypeID")) {
			switch (compound.func_74762_e("MissionTypeID")) {
				case 1: MissionType="Scout"; break;
				case 2: MissionType="Alone"; break;
				case 3: MissionType="Explore"; break;
				case 4: MissionType="Hunt"; break;
				case 5: MissionType="Miners"; break;
				case 6: MissionType="Build"; break;
				case 7: MissionType="Assassinate"; break;
				case 8: MissionType="Structure"; break;
				case 9: MissionType="Message"; break;
				case 10: MissionType="Guardian"; break;
				case 11: MissionType="FighterSquadron"; break;
				case 12: MissionType="Expedition"; break;
				case 13: MissionType="Airstrike"; break;
				case 14: MissionType="Snipers"; break;
				case 15: MissionType="Recon"; break;
				default: MissionType="Scout"; break;
			}
		}

		// Missing keys read back as false or 0. A save without Ammo therefore loads with 0
		// beacons, not the field default of 3.
		this.patrolLeader = compound.func_74767_n("PatrolLeader");
		this.patrolling = compound.func_74767_n("Patrolling");
		this.Greeting = compound.func_74767_n("Greeting");
		this.Peace = compound.func_74767_n("Peace");
		this.Ammo = compound.func_74762_e("Ammo");
		this.Logistics = compound.func_74762_e("Logistics");
		this.SpecialGadget = compound.func_74762_e("Gadget");
		// Weapon is only ever set to Train here and is never cleared.
		if (compound.func_74764_b("Train")) if (compound.func_74767_n("Train")) Weapon="Train";
	}

	public boolean canBeLeader() {
		return true;
	}

	/**
	 * Spawn setup: it sets patrol flags, and for leaders a name, a mission head item, a health
	 * floor and a first target. It then equips the unit from Weapon before handing over to the
	 * parent's setup.
	 */
	@Nullable
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)

	{
		// Spawns from any reason other than PATROL or STRUCTURE start out patrolling.
		if (reason != SpawnReason.PATROL && reason != SpawnReason.STRUCTURE) {
			this.setPatrolling(true);
			if (reason != SpawnReason.CONVERSION && reason != SpawnReason.SPAWN_EGG && this.field_70146_Z.nextFloat() < 0.0F && this.canBeLeader()) {
				this.patrolLeader = true;
				this.findPatrolTarget();
			}
		}

		//Flags+Equipment based on Mission
		if (this.isPatrolLeader()) {
			// Explore, Hunt and Guardian leaders are marked as tacticians for the health floor
			// below. Message leaders are also made peaceful.
			this.func_200203_b(this.randomLeaderName());
			boolean tactician=false;
			String weapon=this.Weapon; // the head item below reassesses the still empty hands
			switch (this.MissionType) {
			case "Explore": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196195_ek)); tactician=true; break;
			case "Hunt": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196205_eu)); tactician=true; break;
			case "Message": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196196_el)); this.Peace=true; break;
			case "Build":this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196202_er)); break;
			case "Miners": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196198_en)); break;
			case "Expedition": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196203_es)); break;
			case "Guardian": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196192_eh)); tactician=true;  break;
			case "Scout": this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_196191_eg)); break;
			}
			this.Weapon=weapon;
			
			if (tactician) {
				// The floor only raises health. Example: a base maximum of 20 becomes 40 with full
				// health, while a maximum of 50 is left alone.
				if (this.func_233637_b_(Attributes.field_233818_a_)<40) {
					this.func_110148_a(Attributes.field_233818_a_).func_111128_a(40);
					this.func_70606_j(40);
				}
			}
			
			// Billoo leaders on any mission except Alone start with CargoMis and CargoBombs at
			// zero.
			if (this instanceof EntityBilloo) {
				if (MissionType!="Alone") {
					((EntityBilloo)this).CargoMis=0;
					((EntityBilloo)this).CargoBombs=0;
				}
			}
			
			this.func_184642_a(EquipmentSlotType.HEAD, 0.0F);
			this.setPatrolling(true);
			// Airstrike, Hunt, Message and Miners leaders get no target here. PatrolGoal's start
			// check calls findPatrolTarget later, when it finds the target still null.
			if (this.MissionType!="Airstrike" && this.MissionType!="Hunt" && this.MissionType!="Message" && this.MissionType!="Miners") {
				this.findPatrolTarget();
			}
		}
		// After this line every spawn reason except STRUCTURE leaves the unit patrolling,
		// including the reasons skipped at the top of the method.
		if (reason != SpawnReason.STRUCTURE) setPatrolling(true);
		// Only Message units spawned by these four reasons get the two attribute bases of 0.45 and
		// 128.
		if (reason==SpawnReason.PATROL || reason == SpawnReason.SPAWN_EGG || reason == SpawnReason.COMMAND || reason == SpawnReason.MOB_SUMMONED) {
			if (this.MissionType=="Message") {
				this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.45D);
				this.func_110148_a(Attributes.field_233819_b_).func_111128_a(128.0D);
			}
		}
		// Equipment comes after the mission switch, so a leader's mission head item is already in
		// place when equipMiridium checks the head slot.
		this.equipSelf();
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	/**
	 * Checks the stack in the hand named by func_184600_cs; either mitopium item counts.
	 */
	public boolean isWizard() {
		return (func_184586_b(func_184600_cs()).func_77973_b()==ModItems.MITOPIUM_GEM.get() || func_184586_b(func_184600_cs()).func_77973_b()==ModItems.MITOPIUM.get());
	}
	/**
	 * Narrower than isWizard: only the plain MITOPIUM item counts.
	 */
	public boolean isShielding() {
		return (func_184586_b(func_184600_cs()).func_77973_b()==ModItems.MITOPIUM.get());
	}

	/**
	 * Equips the item for the Weapon key. Spear, SpearMiridium, Pickaxe, Sword, Bow, Rider and
	 * RiderBow set the local weapon flag; Pistol, Rifle and Gem do not. Rider and RiderBow also
	 * spawn a LOON mount through spawnMount, and unknown keys equip nothing.
	 */
	public void equipSelf() {
		boolean weapon=false;
		switch (this.Weapon) {
		case "Spear":  this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get())); this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ)); weapon=true; break;
		case "SpearMiridium": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MIRIDIUM_SPEAR.get())); this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ)); weapon=true; break;
		case "Pickaxe": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_PICKAXE.get())); this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_221657_bQ)); weapon=true; break;
		case "Sword": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get())); weapon=true; break;
		case "Pistol":  this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SWORD.get())); this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(ModItems.MIRIDIUM_PISTOL.get()));  break;
		case "Rifle": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MIRIDIUM_RIFLE.get())); break; 
		case "Bow": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f)); weapon=true; break;
		case "Gem": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get())); break;
		case "Rider": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get())); spawnMount(ModEntities.LOON.get(), field_70170_p,false); weapon=true; break;
		case "RiderBow": this.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f)); spawnMount(ModEntities.LOON.get(), field_70170_p,false); weapon=true; break;
		}
		// Plating and health come before the enchant roll below, so the two are independent.
		if (this.PowerLevel>2) {
			this.equipMiridium(); //Equip miridium plating
		}
		if (weapon) {
			// A 1 in 2 chance of enchanting the main hand at level 12 + 2 * nextInt(8), which is
			// an even number from 12 to 26. Example: a roll of 3 gives level 18.
			if (this.PowerLevel>2 && this.field_70146_Z.nextInt(2)==0) {
				func_184201_a(EquipmentSlotType.MAINHAND, EnchantmentHelper.func_77504_a(this.field_70146_Z, this.func_184614_ca(), (int)(12.0F + 2.0F * this.field_70146_Z.nextInt(8)),false));
			}
		}
	}
	
	/**
	 * Only the first matching instanceof branch below applies. The subclass branches set health
	 * outright, so they can lower it, while the last two branches only raise it.
	 */
	public void equipMiridium() {
		boolean weapon=false;
		if (Weapon=="Gem") {} //no armor for gem users
		else if (Weapon!="" || (this instanceof EntityGoob)) weapon=true;
		// Plating goes only on armed non-leaders with an empty head slot, so a leader's mission
		// head item is never replaced. Assassins never get it.
		if (!this.func_190630_a(EquipmentSlotType.HEAD) && !this.isPatrolLeader() && weapon) {
			if (MissionType!="Assassinate") this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
		}
		// MiridiumArmor is set even when no plating was placed.
		this.MiridiumArmor=true;
		// Subclass values come first, so a Tonk leader gets 75 and never gets the gadget from the
		// leader branch.
		if (this instanceof EntityGoob) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50);
			this.func_70606_j(50);
		}
		else if (this instanceof EntityTonk) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(75);
			this.func_70606_j(75);
		}
		else if (this instanceof EntityTonkTurret) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(55);
			this.func_70606_j(55);
		}
		else if (this instanceof EntityBilloo) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(80);
			this.func_70606_j(80);
		}
		else if (this instanceof EntitySubmirine) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50);
			this.func_70606_j(50);
		}
		else if (this instanceof EntityIncinerator) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(85);
			this.func_70606_j(85);
		}
		else if (this instanceof EntityCommando) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(30);
			this.func_70606_j(30);
		}
		else if (this.isPatrolLeader() && this.func_233637_b_(Attributes.field_233818_a_)<55 && MissionType!="Assassinate" && MissionType!="Snipers" && MissionType!="Scout") {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(55);
			this.SpecialGadget=1;
			this.func_70606_j(55);
		}
		else if (this.func_233637_b_(Attributes.field_233818_a_)<25){
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(25);
			this.func_70606_j(25);
		}
	}
	
	/**
	 * Same structure as equipMiridium, but with forgotten bricks, larger numbers and branches for
	 * planes and Carrymi. Unlike equipMiridium, a Goob never counts as armed here, so it never
	 * gets the head block.
	 */
	public void equipForgotten() {
		boolean weapon=false;
		if (Weapon=="Gem") {}
		else if (Weapon!="" && !(this instanceof EntityGoob)) weapon=true;
		
		if (!this.func_190630_a(EquipmentSlotType.HEAD) && !this.isPatrolLeader() && weapon) {
			if (MissionType!="Assassinate") this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModBlocks.FORGOTTEN_BRICKS.get()));
		}
		// ForgottenArmor is set whether or not a head block was placed.
		this.ForgottenArmor=true;
		if (this instanceof EntityGoob) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(60);
			this.func_70606_j(60);
		}
		else if (this instanceof EntityTonk) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
			this.func_70606_j(100);
		}
		else if (this instanceof EntityTonkTurret) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(70);
			this.func_70606_j(70);
		}
		else if (this instanceof EntityBilloo) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
			this.func_70606_j(100);
		}
		else if (this instanceof EntitySubmirine) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(60);
			this.func_70606_j(60);
		}
		else if (this instanceof EntityCommando) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(45);
			this.func_70606_j(45);
		}
		else if (this instanceof EntityPlane) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(50);
			this.func_70606_j(50);
		}
		else if (this instanceof EntityCarrymi) {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(120);
			this.func_70606_j(120);
		}
		else if (this.isPatrolLeader() && this.func_233637_b_(Attributes.field_233818_a_)<70 && MissionType!="Assassinate" && MissionType!="Scout") {
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(70);
			this.func_70606_j(70);
		}
		else if (this.func_233637_b_(Attributes.field_233818_a_)<35){
			this.func_110148_a(Attributes.field_233818_a_).func_111128_a(35);
			this.func_70606_j(35);
		}
	}
	
	/**
	 * Removal check. Units that are tame, have an Objective, are on any mission but Scout, or meet
	 * either func_ check are never removed here, and their field_70708_bq counter is reset to 0.
	 */
	@Override
	public void func_70623_bb() {
		if (this.func_104002_bU() || this.func_213392_I() || this.isTame() || this.Objective!=null || this.MissionType!="Scout") {
			this.field_70708_bq = 0;
		} else {
			Entity entity = this.field_70170_p.func_217362_a(this, -1.0D);
			// The Forge event overrides the distance rules: DENY resets the counter, ALLOW removes
			// the unit at once. Both null the entity so the checks below are skipped.
			Result result = ForgeEventFactory.canEntityDespawn(this);
			if (result == Result.DENY) {
				this.field_70708_bq = 0;
				entity = null;
			} else if (result == Result.ALLOW) {
				this.func_70106_y();
				entity = null;
			}

			if (entity != null) {
				double d0 = entity.func_70032_d(this);
				// 32 * 15 is 480. Beyond this distance, removal still needs func_213397_c to
				// agree.
				if (d0 > 32 * 15 && this.func_213397_c(d0 * d0)) {
					this.func_70106_y();
				}

				// 400 blocks. Because d0 must exceed 400, which is past the 128 blocks that
				// func_213397_c requires of a patrolling unit, the random removal depends only on
				// the counter and the 1 in 800 roll. Example: an entity 450 blocks away only ever
				// triggers this random path, while one 500 blocks away triggers the earlier check.
				int j = 16 * 25;
				if (this.field_70708_bq > 600 && this.field_70146_Z.nextInt(800) == 0 && d0 > j && this.func_213397_c(d0 * d0)) {
					this.func_70106_y();
				} else if (d0 < j) {
					// An entity within 400 blocks resets the counter, so the random removal needs
					// more than 600 checks in a row with nothing that close.
					this.field_70708_bq = 0;
				}
			}
		}
	}

	/**
	 * Places no limits of its own; any spawn it is asked about passes.
	 */
	public static boolean checkPatrollingMonsterSpawnRules(EntityType<? extends EntityPatrollus> p_223315_0_, IWorld p_223315_1_, SpawnReason p_223315_2_, BlockPos p_223315_3_, Random p_223315_4_) {
		return true;
	}

	/**
	 * A non-patrolling unit can always be removed; a patrolling one only beyond 128 blocks,
	 * compared on the square (16384).
	 */
	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return !this.patrolling || distanceToClosestPlayer > 128 * 128;
	}

	/**
	 * Even a null target sets patrolling; ExpeditionGoal clears targets this way.
	 */
	public void setPatrolTarget(BlockPos pos) {
		this.patrolTarget = pos;
		this.patrolling = true;
	}
	
	public BlockPos getPatrolTarget() {
		return this.patrolTarget;
	}
	
	/**
	 * Horizontal distance to the target, with Y ignored; it returns 0 when there is no target.
	 * Example: target x 10, z 0, with the unit at x 7, z 4, gives sqrt(9 + 16) = 5.
	 */
	public double getPatrolTargetDistanceNoY() {
		if (this.patrolTarget == null) return 0.0D;
		double xx=Math.abs(patrolTarget.func_177958_n() - this.func_226277_ct_())*Math.abs(patrolTarget.func_177958_n() - this.func_226277_ct_());
		double zz=Math.abs(patrolTarget.func_177952_p() - this.func_226281_cx_())*Math.abs(patrolTarget.func_177952_p() - this.func_226281_cx_());
		return Math.sqrt(xx + zz);
	}
	public boolean hasPatrolTarget() {
		return this.patrolTarget != null;
	}

	/**
	 * Changing the leader flag in either direction also marks the unit as patrolling.
	 */
	public void setPatrolLeader(boolean leader) {
		this.patrolLeader = leader;
		this.patrolling = true;
	}

	public boolean isPatrolLeader() {
		return this.patrolLeader;
	}

	/**
	 * Both companion filters require this to be true.
	 */
	public boolean canJoinPatrol() {
		return true;
	}

	/**
	 * Sets patrolTarget according to the mission. Build targets the unit's own position. Guardian
	 * and Expedition may return early, as may a unit that wears the Expedition head item. Every
	 * other case falls through to a random land point.
	 */
	public void findPatrolTarget() {
		this.patrolling = true;

		// Build leaders target their own block, so PatrolGoal's arrival branch places the core
		// right away.
		if (this.MissionType=="Build") {
			this.patrolTarget = this.func_233580_cy_();
			return;
		}
		
		// Scans every tile entity in the world's field_147482_g list, keeping beacons, cores and
		// Rax blocks whose func_70092_e result is under 22500 (150 squared). If none qualify,
		// control falls through to the later checks.
		if (this.MissionType=="Guardian") {
			List<TileEntity> ents=field_70170_p.field_147482_g;
			List<TileEntity> hobs=new ArrayList<TileEntity>();
			for (TileEntity bop : ents) {
				if (this.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())<22500)
				if ( (bop instanceof TileEntityBeacon) || (bop instanceof TileEntityCore) || (bop instanceof TileEntityRax) ) {
					hobs.add(bop);						
				}
			}
			if (!(hobs.isEmpty())) {
				this.patrolTarget=hobs.get(this.field_70146_Z.nextInt(hobs.size())).func_174877_v();
				return;
			}
		}

		// Without a valid altar the unit switches to Hunt and returns with no target; the start
		// check then retries findPatrolTarget as a Hunt unit.
		if (this.MissionType=="Expedition") {
			if (expeditionTarget==null) { //backup in case stuff is broken
				this.MissionType="Hunt";
				return;
			}
			if (!(field_70170_p.func_175625_s(expeditionTarget) instanceof TileEntityForgottenAltar)) {
				this.MissionType="Hunt";
				return;
			}
			TileEntityForgottenAltar altar=(TileEntityForgottenAltar)field_70170_p.func_175625_s(expeditionTarget);
			List<BlockPos> poses=altar.romos;
			// When the altar's romos list is empty, a leader switches to Hunt and targets the
			// position of the entity from func_217362_a, if there is one. Followers just return.
			if (poses.isEmpty()) {
				if (this.field_70170_p.func_217362_a(this, -1.0D)!=null) {
					if (this.isPatrolLeader()) {
						this.MissionType="Hunt";
						this.patrolTarget=this.field_70170_p.func_217362_a(this, -1.0D).func_233580_cy_();
					}
				}
				return;
			}
			BlockPos destos=null;
			double maxy=0;
			// Picks the position with the greatest Y; on a tie the first one is kept.
			for (BlockPos po : poses) {
				if (po.func_177956_o()>maxy) {
					maxy=po.func_177956_o();
					destos=po;
				}
			}			
			// The target is one block above and one block to negative X of the chosen point.
			// Example: romos holding (0,64,0) and (5,70,2) gives a target of (4,71,2).
			this.patrolTarget=destos.func_177982_a(-1,1,0);
			// Only the leader removes the point, so each leader call takes a fresh one while
			// followers reuse the highest point left.
			if (this.isPatrolLeader()) altar.romos.remove(destos);
			return;
		}

		// Reached by a unit whose expeditionTarget is set but whose mission is no longer
		// Expedition, for example after the switch to Hunt. If it wears the Expedition head item,
		// it chases the entity from func_217362_a or keeps its old target.
		if (this.expeditionTarget!=null) {
			if (this.func_184582_a(EquipmentSlotType.HEAD).func_77973_b()==Items.field_196203_es) {
				if (this.field_70170_p.func_217362_a(this, -1.0D)!=null) {
					this.patrolTarget=this.field_70170_p.func_217362_a(this, -1.0D).func_233580_cy_();
				}
				return;				
			}
		}
		
		// Up to 15 random offsets of -50 to 49 on X and Z, stopping at the first one not in an
		// ocean biome. If all 15 land in ocean, the last one is kept.
		int tries=0;
		while (tries<15) {
			tries+=1;
			this.patrolTarget = this.func_233580_cy_().func_177982_a(-50 + this.field_70146_Z.nextInt(100), 0, -50 + this.field_70146_Z.nextInt(100));
			Biome biome = this.field_70170_p.func_226691_t_(patrolTarget);
			Biome.Category category = biome.func_201856_r();
			if (category!=Category.OCEAN) {
				tries=15;
			}
		}
		// The Y coordinate is replaced by the top of the column, ignoring leaves.
		this.patrolTarget = this.field_70170_p.func_205770_a(Type.MOTION_BLOCKING_NO_LEAVES, this.patrolTarget);
	}

	/**
	 * Patrolling as far as the goals care means only not tame; the patrolling field plays no part.
	 */
	protected boolean isPatrolling() {
		return !this.isTame();
	}

	public void setPatrolling(boolean patrol) {
		this.patrolling = patrol;
	}

    /**
     * Moves Expedition units that have no attack target between altar points. The leader consumes
     * points and pulls its companions along with it.
     */
    public static class ExpeditionGoal<T extends EntityPatrollus> extends Goal {
    private final EntityPatrollus mob;
    /**
     * Cooldown in ticks. With 40 the goal acts once every 41 ticks; with 1 it acts again two ticks
     * later.
     */
    private int reco=0;
    /**
     * Leader cycles since the last new target. More than 15 of them sends the whole group to the
     * target.
     */
    private int underway=0;

    public ExpeditionGoal(T entity) {
         this.mob = entity;
         this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }
    
    public boolean func_75250_a() {
    	return this.mob.func_70638_az()==null && (this.mob.MissionType=="Expedition");
   }
    
    /**
     * Running continues under exactly the start condition.
     */
    public boolean func_75253_b() {
    	return this.func_75250_a();
    }
    
    public void func_75246_d() {
    // The post-decrement means the counter runs down past 0 to -1 before the body runs again.
    if (reco-->0)
    return;
    reco=40;
    BlockPos blockpos;
    if (this.mob.isPatrolLeader()) {
    	underway+=1;
    	
    	// A leader without a target picks one, and gives up this cycle if findPatrolTarget sets
    	// none, as it does after a switch to Hunt.
    	if (!this.mob.hasPatrolTarget()) {
       	 	this.mob.findPatrolTarget();
            if (!this.mob.hasPatrolTarget()) {
           	 	return;
           	}

            underway=0;
        	// Companions within 64 blocks get the new target. Any that are more than 24 blocks
        	// (4*4*1.5) from the leader are moved to the leader's position first.
        	List<EntityPatrollus> list = findPatrolCompanions();
        	for (EntityPatrollus mi : list) {
        		mi.setPatrolTarget(this.mob.patrolTarget);
        		if (mi.func_70032_d(this.mob)> 4*4*1.5F) {
        			mi.func_70634_a(this.mob.func_226277_ct_(), this.mob.func_226278_cu_(), this.mob.func_226281_cx_());
        		}
        	}
        	
        	// findPatrolTarget may have switched the leader to Hunt. If so, the leader is
        	// teleported to the altar's entros, and the companions found around it before it leaves
        	// are switched to Hunt and teleported too.
        	if (this.mob.MissionType=="Hunt") {
        		// Casts the block entity at expeditionTarget to an altar, so that block is
        		// expected to still be an altar here.
        		BlockPos eyo=((TileEntityForgottenAltar)this.mob.field_70170_p.func_175625_s(this.mob.expeditionTarget)).entros;
           		list = findPatrolCompanions();
        		this.mob.func_70634_a(eyo.func_177958_n(), eyo.func_177956_o(), eyo.func_177952_p());
        		for (EntityPatrollus mi : list) {
        			mi.MissionType="Hunt";
        			mi.func_70634_a(eyo.func_177958_n(), eyo.func_177956_o(), eyo.func_177952_p());
        		}
        	}
    	}
           	
       	// Within 8 blocks (squared distance under 64) the target counts as reached. It is cleared,
       	// and reco of 1 makes the next cycle come two ticks later.
       	if (this.mob.func_70092_e(this.mob.patrolTarget.func_177958_n(),this.mob.patrolTarget.func_177956_o(), this.mob.patrolTarget.func_177952_p()) < 64.0D) {
       		this.mob.setPatrolTarget((BlockPos)null);
       		reco=1;
       		return;
       	}
    } else {
         	 	// A follower chooses a target only when it has none. The arrival check runs only
         	 	// right after choosing, so a follower never clears a target it already holds in
         	 	// this goal.
         	 	if (!this.mob.hasPatrolTarget()) {
                	 	this.mob.findPatrolTarget();
	                   if (!this.mob.hasPatrolTarget()) {
	                  	 	return;
	                   }
	               	 	if (this.mob.func_70092_e(this.mob.patrolTarget.func_177958_n(),this.mob.patrolTarget.func_177956_o(), this.mob.patrolTarget.func_177952_p()) < 64.0D) {
	               	 		this.mob.setPatrolTarget((BlockPos)null);
	               	 		reco=1;
	               	 		return;
	               	 	}
             	 	}
    }
    	
    // The path is rebuilt every cycle at speed 1.2, with accuracy 0.
    if (this.mob.hasPatrolTarget()) {
    		blockpos = this.mob.patrolTarget;
    		Path path=this.mob.field_70699_by.func_179680_a(blockpos, 0);
    		this.mob.field_70699_by.func_75484_a(path, 1.2D);
    		// About 16 cycles of 41 ticks (roughly 656 ticks) without a new target moves the
    		// leader and its companions to the target.
    		if (this.underway>15 && this.mob.isPatrolLeader() && this.mob.Objective!="Hunt") moveThere(findPatrolCompanions());
    }

    }
    
	/**
	 * Non-leader, untamed Expedition units within 64 blocks on each axis, excluding this mob by
	 * func_70028_i and any with the Train weapon.
	 */
	private List<EntityPatrollus> findPatrolCompanions() {
		return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(64.0D, 64D, 64.0D), (companion) -> {
			return companion.canJoinPatrol() && !companion.func_70028_i(this.mob) && !companion.isPatrolLeader() && !companion.isTame() && companion.Weapon!="Train" && companion.MissionType=="Expedition";
		});
	}
	
	/**
	 * Places the leader at the target's block coordinates first, then every listed companion at
	 * the same spot.
	 */
	private boolean moveThere(List list) {
	      this.mob.func_70634_a(this.mob.getPatrolTarget().func_177958_n(),this.mob.getPatrolTarget().func_177956_o(),this.mob.getPatrolTarget().func_177952_p());
	      Iterator iter = list.iterator();
		      while(iter.hasNext()) {
		         EntityPatrollus ent = (EntityPatrollus) iter.next();
		         ent.func_70634_a(this.mob.getPatrolTarget().func_177958_n(),this.mob.getPatrolTarget().func_177956_o(),this.mob.getPatrolTarget().func_177952_p());
		       }
	       return true;
	}
    }

	/**
	 * Ground and air patrol for every mission except Expedition. Leaders walk or fly toward
	 * patrolTarget on a curving route, hand waypoints to companions, and act on arrival.
	 */
	public static class PatrolGoal<T extends EntityPatrollus> extends Goal {
		private final T mob;
	    private double leaderSpeedModifier;
	    private double speedModifier;
	    /**
	     * World game time before which the goal will not start; 0 never blocks, because of the
	     * cooldownUntil > 1 test.
	     */
	    private long cooldownUntil = 0L;

		/**
		 * speedModifier is the follower speed and leaderSpeedModifier the leader speed. It is
		 * registered with 1.0 and 0.85, so followers walk faster than leaders and can keep up.
		 * Incinerators always use 1.4 as their follower speed.
		 */
		public PatrolGoal(T entity, double speedModifier, double leaderSpeedModifier) {
			// Incinerators always follow at 1.4, whatever speed they are given.
			this.mob = entity;
			if (entity instanceof EntityIncinerator) speedModifier = 1.4D;
			this.speedModifier = speedModifier;
			this.leaderSpeedModifier = leaderSpeedModifier;
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
		}

		public boolean func_75250_a() {
            boolean flag = this.mob.field_70170_p.func_82737_E() < this.cooldownUntil && cooldownUntil>1;
            if (this.mob.MissionType=="Expedition") return false;
            // Checking the start condition has a side effect: a unit without a target picks one
            // here.
            if (!this.mob.hasPatrolTarget()) this.mob.findPatrolTarget();
			// A non-empty Objective, for example Colony after a Build, stops the patrol.
			return (this.mob.Objective == null || this.mob.Objective=="") && this.mob.isPatrolling() && this.mob.hasPatrolTarget() && !flag && !this.mob.isTame();
		}

		public void func_75249_e() {
		}

		public void func_75251_c() {
		}

		/**
		 * Acts only when func_75500_f is true on the navigator, or on every tick for flyers.
		 */
		public void func_75246_d() {
			boolean flag = this.mob.isPatrolLeader();
			PathNavigator pathnavigator = this.mob.func_70661_as();
			if (pathnavigator.func_75500_f() || this.mob.isFlyer()) {
				List<EntityPatrollus> list = this.findPatrolCompanions();
				// Planes accept only companions on the same mission; the normal filter also lets
				// Scout units join.
				if (this.mob instanceof EntityPlane) list = this.findPatrolCompanionsSpecific(); 

				// Alone leaders do not recruit, so their followers look for targets on their own.
				if (flag && !list.isEmpty() && this.mob.MissionType!="Alone") { //alone needs to find beacons without leader help
					for (EntityPatrollus patrollerentity : list) {
						patrollerentity.leader = this.mob;
						if (patrollerentity.patrolTarget == null) {
							patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());
						}
					}
				}

				// Because of this branch's order, a ground unit with no eligible companions in
				// range never paths toward its target here. It only waits out 50-tick cooldowns.
				if (this.mob.isPatrolling() && list.isEmpty() && !this.mob.isFlyer()) {
					this.mob.patroltime=1200;
					this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 50L;
				}else if (flag && (this.mob.Objective == null || this.mob.Objective=="") && this.mob.getPatrolTargetDistanceNoY() < 5.0D) {
					this.mob.patroltime=1200;
					// Acts when it has ammo or it is rest time, the target block is not already a
					// beacon in either state, and the mission is not Guardian.
					if ((this.mob.Ammo>0||shouldRest()) && this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget())!=ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P() && this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget())!=ModBlocks.MI_BEACON.get().func_176223_P() && this.mob.MissionType!="Guardian") {
						
							if (this.mob.MissionType=="Build") {
									List<TileEntity> cols=mob.field_70170_p.field_147482_g;
									boolean Go=true;
									BlockPos corePos=null;
									for (TileEntity p : cols) {
										// Looks for an existing Center core within 300 blocks and
										// joins it instead of placing a new one.
										if (p instanceof TileEntityCore && this.mob.func_70092_e(p.func_174877_v().func_177958_n(), p.func_174877_v().func_177956_o(), p.func_174877_v().func_177952_p())<300*300) {
											if (((TileEntityCore)p).Center) {
													Go=false;
													corePos=p.func_174877_v();
													break;
											}
										}
									}
									// Once Objective is set, the start check fails, so the leader
									// and the companions given the same Objective leave the
									// patrol.
									this.mob.Objective="Colony";
									if (Go) {
										corePos=this.mob.getPatrolTarget();
										this.mob.field_70170_p.func_180501_a(corePos, ModBlocks.MI_CORE.get().func_176223_P(),3);
										TileEntityCore co=(TileEntityCore)mob.field_70170_p.func_175625_s(corePos);
										co.Center=true;
										// Starting resources: on easy 150 + PowerLevel * 100,
										// otherwise 200 + PowerLevel * 250. Example: PowerLevel 2
										// on normal gives 700.
										if (mob.field_70170_p.func_175659_aa() == Difficulty.EASY) {
											co.Resources=3*50;
											co.Resources+=mob.PowerLevel*100;
										} else {
											co.Resources=4*50;
											co.Resources+=mob.PowerLevel*250;
										}
									}
									
									this.mob.ObjectiveTarget=corePos;
									for (EntityPatrollus patrollerentity : list) { //herd along
										patrollerentity.Objective=this.mob.Objective;
										patrollerentity.ObjectiveTarget=corePos;
									}
							} else {
								this.mob.Ammo-=1;
								this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget(), ModBlocks.MI_BEACON_INACTIVE.get().func_176223_P(),3);
								// At rest time the field_222433_lV block also goes above the
								// beacon, and radios hear the night chatter at priority 2.
								if (this.shouldRest() && this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget().func_177984_a())!=Blocks.field_222433_lV.func_176223_P()) {
									this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget().func_177984_a(), Blocks.field_222433_lV.func_176223_P(),3);
									this.mob.pingRadio(ModSounds.CHATTER_NIGHT.get(), 2);
								}
							}						
						// pingRadio only replaces lower priorities, so this priority 1 ping never
						// overwrites a night ping from the same tick.
						this.mob.pingRadio(ModSounds.CHATTER_BEACON.get(), 1);
					}
					// When it is not rest time, the block left above the target is cleared to
					// field_150350_a, and the leader and its companions move on to a fresh target.
					if (!this.shouldRest()) {
						if (this.mob.field_70170_p.func_180495_p(this.mob.getPatrolTarget().func_177984_a())== Blocks.field_222433_lV.func_176223_P()) {
							this.mob.field_70170_p.func_180501_a(this.mob.getPatrolTarget().func_177984_a(), Blocks.field_150350_a.func_176223_P(),3);
						}
						this.mob.findPatrolTarget();
						for (EntityPatrollus patrollerentity : list) {
							patrollerentity.setPatrolTarget(this.mob.getPatrolTarget());
						}
					} else {
						// At rest time the leader stops and each companion targets the leader's
						// own position.
						this.mob.field_70699_by.func_75499_g(); //stop
						for (EntityPatrollus patrollerentity : list) {
							patrollerentity.setPatrolTarget(this.mob.func_233580_cy_());
						}
					}
				} else {
					// Curving approach: the unit-to-target offset is turned 90 degrees, scaled to
					// 0.4 and added to the target, and the unit steps 10 blocks toward that point.
					// Example: unit at x 0, target 100 blocks along X; the aim point lies 40
					// blocks to the side of the target, giving a step of about 9.3 forward and 3.7
					// sideways.
					BlockPos blockpos = null;
					Vector3d targetVec=Vector3d.func_237492_c_(this.mob.getPatrolTarget());
					Vector3d mobPos=this.mob.func_213303_ch();
					Vector3d offset=mobPos.func_178788_d(targetVec);
					offset = offset.func_178785_b(90.0F); //rotate 90 degrees
					offset = offset.func_186678_a(0.4D);
					targetVec = targetVec.func_178787_e(offset);
					Vector3d stepPos = targetVec.func_178788_d(mobPos).func_72432_b().func_186678_a(10).func_178787_e(mobPos);
					
					blockpos = new BlockPos(stepPos);
					// Snaps the step to the surface so the ground path ends on solid ground.
					blockpos = this.mob.field_70170_p.func_205770_a(Type.MOTION_BLOCKING_NO_LEAVES, blockpos);
					
					// Flyers skip the step and aim at the surface above the target, raised to the
					// target's Y when the target is higher.
					if (this.mob.isFlyer()) { //air patrol
						blockpos = this.mob.field_70170_p.func_205770_a(Type.MOTION_BLOCKING, this.mob.getPatrolTarget());
						if (this.mob instanceof EntityPlane) {
							EntityPlane plane=(EntityPlane)this.mob;
							// Planes only patrol once both moveFirst and Flying are set.
							if (!plane.moveFirst || !plane.Flying) return;
						}
						if (this.mob.getPatrolTarget().func_177956_o()>blockpos.func_177956_o()){
							blockpos=blockpos.func_177981_b(this.mob.getPatrolTarget().func_177956_o()-blockpos.func_177956_o());
						}
						this.mob.FlightNavigate(blockpos, 1, "Patrol");
					}
					else			
					if (!pathnavigator.func_75492_a((double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p(), flag ? this.leaderSpeedModifier : this.speedModifier)) {
						// On a failed path, a leader out of patroltime with no attack target moves
						// its group to the target; otherwise the unit wanders. Either way it waits
						// 20 ticks and loses 20 patroltime.
						if (this.mob.patroltime<1 && flag && this.mob.func_70638_az()==null) {
							this.moveThere(list);
						} else
						moveRandomly();
						this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 20L;
						this.mob.patroltime-=20;
					} else if (flag) {
						// A successful leader leg waits 50 ticks. Companions get the intermediate
						// step as their target, so they follow the leader's waypoints rather than
						// the final target.
						this.cooldownUntil = this.mob.field_70170_p.func_82737_E() + 50L;
						this.mob.patroltime-=50;
						for (EntityPatrollus patrollerentity : list)
							patrollerentity.setPatrolTarget(blockpos);
					}
				}
			}
		}

		/**
		 * Rest time: func_72935_r and the dimension's func_241514_p_ are both false, and the
		 * mission is not Airstrike.
		 */
		private boolean shouldRest() {
			return !this.mob.field_70170_p.func_72935_r()
					&& !this.mob.field_70170_p.func_230315_m_().func_241514_p_()
					    && (this.mob.MissionType!="Airstrike")

					;
		}

		/**
		 * A box of 35 blocks horizontally and 64 vertically; Scout units join any mission.
		 */
		private List<EntityPatrollus> findPatrolCompanions() {
			return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(35.0D, 64D, 35.0D), (companion) -> {
				return companion.canJoinPatrol() && !companion.func_70028_i(this.mob) && !companion.isPatrolLeader() && !companion.isTame() && companion.Weapon!="Train" && (companion.MissionType==this.mob.MissionType || companion.MissionType=="Scout");
			});
		}

		private List<EntityPatrollus> findPatrolCompanionsSpecific() {
			return this.mob.field_70170_p.func_175647_a(EntityPatrollus.class, this.mob.func_174813_aQ().func_72314_b(35.0D, 64D, 35.0D), (companion) -> {
				return companion.canJoinPatrol() && !companion.func_70028_i(this.mob) && !companion.isPatrolLeader() && !companion.isTame() && companion.Weapon!="Train" && (companion.MissionType==this.mob.MissionType);
			});
		}
		
		/**
		 * Same placement as ExpeditionGoal's moveThere, using this goal's companion list.
		 */
		private boolean moveThere(List list) {
		      this.mob.func_70634_a(this.mob.getPatrolTarget().func_177958_n(),this.mob.getPatrolTarget().func_177956_o(),this.mob.getPatrolTarget().func_177952_p());
		      Iterator iter = list.iterator();
			      while(iter.hasNext()) {
			         EntityPatrollus ent = (EntityPatrollus) iter.next();
			         ent.func_70634_a(this.mob.getPatrolTarget().func_177958_n(),this.mob.getPatrolTarget().func_177956_o(),this.mob.getPatrolTarget().func_177952_p());
			       }
		       return true;
		}

		/**
		 * At rest time wandering just stops the navigator and reports success.
		 */
		private boolean moveRandomly() {
			if (!this.shouldRest()) {
				Random random = this.mob.func_70681_au();
				// A random surface point -8 to 7 blocks away on X and Z, walked at follower speed
				// even by leaders.
				BlockPos blockpos = this.mob.field_70170_p.func_205770_a(Type.MOTION_BLOCKING_NO_LEAVES,this.mob.func_233580_cy_().func_177982_a(-8 + random.nextInt(16), 0, -8 + random.nextInt(16)));			
				return this.mob.func_70661_as().func_75492_a((double)blockpos.func_177958_n(), (double)blockpos.func_177956_o(), (double)blockpos.func_177952_p(), this.speedModifier);
			} else {
				this.mob.func_70661_as().func_75499_g();
				return true;
			}
		}
	}
	
	/**
	 * Steers a flyer by setting its motion toward flyTarget. Reason selects the heights and the
	 * end action: Patrol, Point, Strafe, PrepareStrafe, Land, Dock, Pickup, Descend, Crash or
	 * Escape.
	 */
	protected void FlightNavigate(BlockPos targetPos, double speed, String Reason) { //airflight
		if (this instanceof EntityMi) {
			if (!((EntityMi)this).moveFirst) return;
		}
		
		// TargetHeight is the cruise height above the target's surface, TargetLift is the minimum
		// height above the ground below the unit, and RadFly is the jitter radius.
		Random random = this.field_70146_Z;
		int TargetHeight=20;     //height over target
		int TargetLift=15;     //height over ground if not in proper ZoneType
		int RadFly=5;          //random move radius
		
		// The && parts bind first, so any unit given Point gets the 30-block radius, and planes
		// get it on Patrol unless they are FighterSquadron or Airstrike.
		if (this instanceof EntityPlane && this.MissionType!="FighterSquadron" && this.MissionType!="Airstrike" && Reason=="Patrol" || Reason=="Point") {
			RadFly=30;
		}
		
		BlockPos groundpos = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, this.func_233580_cy_());
				
		BlockPos approachPos=null;
		BlockPos pos = this.func_233580_cy_();
		BlockPos dest=null;
		int dx = targetPos.func_177958_n() - pos.func_177958_n();
		int dz = targetPos.func_177952_p() - pos.func_177952_p();
		boolean findTarget = false;

		// A negative lift means the climb boost below applies only when the unit is more than 5
		// blocks under the top of its column. The landing values need dx² + dz² under 110, about
		// 10.5 blocks.
		if (Reason=="Patrol") {
			TargetLift=15;
			TargetHeight = 25; 
			if (this.MissionType=="Airstrike") {
				TargetLift=40;
				TargetHeight = 50;
			}
		} else if (Reason=="Escape") {TargetLift = 90; TargetHeight = 150;
		} else if (Reason=="Crash") {TargetLift = -5; TargetHeight = 0; RadFly=5;
		} else if ((Reason=="Dock" || Reason=="Land" || Reason=="Pickup" || Reason=="Descend") && (dx * dx + dz * dz) < 110) {TargetLift = -5; TargetHeight = 0; RadFly=1;
		}
		
		// The cached waypoint is kept until the unit comes within 4 blocks of it.
		if (this.flyTarget == null) {
			findTarget=true;
		} else {
			dest = this.flyTarget;
			if (this.func_70092_e(dest.func_177958_n(), dest.func_177956_o(), dest.func_177952_p())<16) {
				findTarget=true;
			}
		}

		int Diff=5; //difference to go up over point
		
		if (findTarget) {
			switch (Reason) {
				// Example: target surface 64 with Diff 5 gives 69. A unit at Y 90 over a surface
				// of 70 raises it by 20 to 89, and it is finally lifted to at least the target's
				// Y.
				case "Strafe":
					TargetLift=0;
					if (this.MissionType=="Airstrike") Diff=15;
					dest = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, targetPos).func_177981_b(Diff);
					if (dest.func_177956_o() < (field_70170_p.func_205770_a(Type.MOTION_BLOCKING, this.func_233580_cy_())).func_177956_o()) {
						dest=dest.func_177981_b(this.func_233580_cy_().func_177956_o()-(field_70170_p.func_205770_a(Type.MOTION_BLOCKING, this.func_233580_cy_())).func_177956_o());
					}
					if (dest.func_177956_o()<targetPos.func_177956_o()) dest=dest.func_177981_b(targetPos.func_177956_o()-dest.func_177956_o());
					break;
				// Approach from 30 blocks out on one axis and -20 to 19 on the other, with random
				// signs.
				case "PrepareStrafe":
					TargetLift=8;
					int modX=30;
					int modZ=random.nextInt(40)-20;
					if (random.nextBoolean()) {modZ=30;modX=random.nextInt(40)-20;}
					if (random.nextBoolean()) modX*=-1;
					if (random.nextBoolean()) modZ*=-1;
					dest = targetPos.func_177982_a(modX, 0, modZ);
					Diff=12;
					if (this.MissionType=="Airstrike") Diff=20;
					// The approach sits Diff above the surface and at least Diff above the target.
					// Example: surface 60 gives 72; a target at Y 70 raises it by 12 + 70 - 72 =
					// 10, to 82.
					approachPos = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, dest).func_177981_b(Diff);
					if (targetPos.func_177956_o() > (approachPos.func_177956_o()-Diff)) {
						approachPos = approachPos.func_177981_b(Diff+targetPos.func_177956_o()-approachPos.func_177956_o());
					}
					dest=approachPos;
					break;
				// Same pattern as PrepareStrafe, but from 70 blocks out and 7 above the surface.
				// Example: surface 60 gives 67; a target at Y 80 gives 60 + 7 + 80 - 67 = 80.
				case "Land":
					TargetLift=4;
					int modeX=70;
					int modeZ=random.nextInt(80)-40;
					if (random.nextBoolean()) {modeZ=70;modeX=random.nextInt(80)-40;} 
					if (random.nextBoolean()) modeX*=-1;
					if (random.nextBoolean()) modeZ*=-1;
					dest = targetPos.func_177982_a(modeX, 0, modeZ);
					approachPos = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, dest).func_177981_b(7);
					if (targetPos.func_177956_o() > (approachPos.func_177956_o())) {
						approachPos = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, dest).func_177981_b(7+targetPos.func_177956_o()-approachPos.func_177956_o());
					}
					dest=approachPos;
					break;
				default:
					// Beyond 128 blocks the waypoint is 64 blocks along the straight line to the
					// target.
					if (this.func_70092_e(targetPos.func_177958_n(),targetPos.func_177956_o(),targetPos.func_177952_p())>128*128) {
						Vector3d gro=new Vector3d(targetPos.func_177958_n() - pos.func_177958_n(), targetPos.func_177956_o() - pos.func_177956_o(), targetPos.func_177952_p() - pos.func_177952_p());
						gro=gro.func_72432_b().func_216372_d(64.0D, 64.0D, 64.0D);
						dest=new BlockPos(pos.func_177958_n()+gro.field_72450_a,pos.func_177956_o()+gro.field_72448_b,pos.func_177952_p()+gro.field_72449_c);
					}
					else if (field_70170_p.func_205770_a(Type.MOTION_BLOCKING, targetPos).func_177956_o() + TargetHeight < targetPos.func_177956_o()){
						// A target more than TargetHeight above its surface is already in the air,
						// so the waypoint jitters around it directly, by up to RadFly horizontally
						// and from -3 to 3 vertically.
						dest = targetPos.func_177982_a((random.nextInt(1+RadFly*2)-RadFly), (random.nextInt(7)-3), (random.nextInt(1+RadFly*2)-RadFly));
					}
					else {
					// Otherwise the waypoint is TargetHeight above the target's surface, with the
					// same jitter.
					dest = field_70170_p.func_205770_a(Type.MOTION_BLOCKING, targetPos).func_177981_b(TargetHeight).func_177982_a((random.nextInt(1+RadFly*2)-RadFly), (random.nextInt(7)-3), (random.nextInt(1+RadFly*2)-RadFly));
					}
					break;
			}
			this.flyTarget=dest;
		}
		
		// Height of the unit above the top block of its own column.
		int Height = pos.func_177956_o() - groundpos.func_177956_o();
		double Speed = 0.15D * speed;
		Vector3d move=null;
		// Base speed is 0.15 per unit of speed, with 0.8 to 1.2 random scaling on each axis.
		// Planes and Airstrike units use 0.35 with 0.95 to 1.05, and every flyer gets a slight
		// 0.005 lift.
		if (! (this instanceof EntityPlane) && this.MissionType!="Airstrike") {
		move = new Vector3d(dest.func_177958_n() - pos.func_177958_n(), dest.func_177956_o() - pos.func_177956_o(), dest.func_177952_p() - pos.func_177952_p());
		move = move.func_72432_b().func_216372_d(Speed, Speed, Speed).func_216372_d(0.8D+(field_70146_Z.nextFloat())*0.4D, 0.8D+(field_70146_Z.nextFloat())*0.4D, 0.8D+(field_70146_Z.nextFloat())*0.4D).func_72441_c(0.0D, 0.005D, 0.0D);
		} else {
			Speed = 0.35D * speed;
			move = new Vector3d(dest.func_177958_n() - pos.func_177958_n(), dest.func_177956_o() - pos.func_177956_o(), dest.func_177952_p() - pos.func_177952_p());
			move = move.func_72432_b().func_216372_d(Speed, Speed, Speed).func_216372_d(0.95D+(field_70146_Z.nextFloat())*0.1D, 0.95D+(field_70146_Z.nextFloat())*0.1D, 0.95D+(field_70146_Z.nextFloat())*0.1D).func_72441_c(0.0D, 0.005D, 0.0D);
		}
		// Under TargetLift the motion is halved and climbs by twice Speed, 0.3 at speed 1, which
		// takes priority over every case below.
		if (Height < TargetLift) {move=move.func_216372_d(0.5D, 0.5D, 0.5D);move=move.func_72441_c(0.0D, Speed*2, 0.0D);}
		else if (Reason=="Strafe" && this.func_226278_cu_()>dest.func_177956_o()) {move=move.func_72441_c(0.0D, -0.5D, 0.0D);}
		else if (Reason=="Escape") {this.func_70656_aK();this.func_70106_y();}
		
		else if (Reason=="Crash" || Reason=="Land" || Reason=="Dock" || Reason=="Pickup") {
			// For Crash, Land, Dock and Pickup, dx and dz are recomputed against the waypoint
			// rather than the target.
			dx = dest.func_177958_n() - pos.func_177958_n();
			dz = dest.func_177952_p() - pos.func_177952_p();
			// A crashing unit over a solid block calls func_174812_G.
			if (Reason=="Crash" && this.field_70170_p.func_180495_p(func_233580_cy_().func_177977_b()).func_185904_a().func_76220_a()) {
				this.func_174812_G();
			} else
			if (Reason=="Land" && (dx * dx + dz * dz) < 16) {
				// Land and Dock cast to EntityPlane, so only planes may pass those reasons.
				EntityPlane plane=(EntityPlane)this;
				plane.Flying=false;
				plane.Escape();
			}	
			else if (Reason=="Dock") {
				EntityPlane plane=(EntityPlane)this;
				// Docking needs a homeo within 12 blocks; the plane then calls func_184220_m with
				// it.
				if (plane.homeo!=null && plane.func_70032_d(plane.homeo)<12.0F) {
					plane.Flying=false;
					plane.func_184220_m(plane.homeo);
				}
			}
			else if (Reason=="Pickup") {
				// Pickup fires within 4 blocks horizontally once the unit is below the target's Y
				// + 8; evacuateLads casts this unit to EntityBilloo.
				if ((dx * dx + dz * dz) < 16 && targetPos.func_177956_o()+8>this.func_226278_cu_()) evacuateLads();
			}
		}
		
		// After func_213317_d takes the motion, every yaw field is set from its X and Z so the
		// model faces the direction of travel. Example: motion along +Z gives 0 degrees, along +X
		// gives -90.
		this.func_213317_d(move);
		Vector3d velocity =  func_213322_ci();
		this.field_70177_z=-(float)MathHelper.func_181159_b(velocity.field_72450_a, velocity.field_72449_c) * (180F / (float)Math.PI);
		this.field_70761_aq=this.field_70177_z;
		this.field_70126_B=this.field_70177_z;
		this.field_70760_ar=this.field_70177_z;
		// Each patrol flight step costs 40 patroltime.
		if (Reason=="Patrol") {
			this.patroltime-=40;
		}
	}
	
	/**
	 * Removes every EntityMi with the Surrender tactic within 24 blocks horizontally and 48
	 * vertically, after func_70656_aK on each. It logs the count and clears this unit's
	 * PickupQuest.
	 */
	private void evacuateLads() {
		List<EntityMi> Evacs=evacuateLadsTargets();
		field_184243_a.info(Evacs.size());
		for (EntityMi mi : Evacs) {
			mi.func_70656_aK();
			mi.func_70106_y();
		}
		
		((EntityBilloo)this).PickupQuest=null;
		
	}
	private List<EntityMi> evacuateLadsTargets() {
		return this.field_70170_p.func_175647_a(EntityMi.class, this.func_174813_aQ().func_72314_b(24.0D, 48D, 24.0D), (companion) -> {
			return companion.Tactic=="Surrender";
		});
	}
	
	/**
	 * PatrolGoal uses this to pick flight over ground pathing.
	 */
	public boolean isFlyer() {
		return false;
	}
	public boolean isSpecialMover() {
		return false;
	}
	
	/**
	 * Every radio among the loaded tile entities within 300 blocks takes the sound if its current
	 * pri is lower. Example: a radio at 1 ignores a priority 1 ping but takes a priority 2 one.
	 */
	public void pingRadio(SoundEvent soundalert, int priority) {
		List<TileEntity> ents = this.field_70170_p.field_147482_g;
		for (TileEntity bop : ents) { 
			if (bop instanceof TileEntityRadio) {
				if (this.func_70092_e(bop.func_174877_v().func_177958_n(), bop.func_174877_v().func_177956_o(), bop.func_174877_v().func_177952_p())<300*300) {
					if (((TileEntityRadio)bop).pri<priority) {
						((TileEntityRadio)bop).snd=soundalert;
						((TileEntityRadio)bop).pri=priority;
					}
				}
			}
		}		
	}
	   
	private ITextComponent randomLeaderName() {
			String rank=null;
			String givenName=null;
			// Ten ranks, each ending in a space, for each possible nextInt value, so rank is never
			// left null.
			switch (this.func_70681_au().nextInt(10)) {
			case 0: rank="Sergeant "; break;
			case 1: rank="Leader "; break;
			case 2: rank="Corporal "; break;
			case 3: rank="Ranger "; break;
			case 4: rank="Officer "; break;
			case 5: rank="Scout "; break;
			case 6: rank="Commander "; break;
			case 7: rank="Commodore "; break;
			case 8: rank="Comrade "; break;
			case 9: rank="Ensign "; break;
			}
			// A given name for each of the 35 possible values, so givenName is never left null.
			switch (this.func_70681_au().nextInt(35)) {
			case 0: givenName="Mimi"; break;
			case 1: givenName="Dimitri"; break;
			case 2: givenName="Mirt"; break;
			case 3: givenName="Misoza"; break;
			case 4: givenName="Mio"; break;
			case 5: givenName="Chmi"; break;
			case 6: givenName="Brimi"; break;
			case 7: givenName="Chummi"; break;
			case 8: givenName="Krimi"; break;
			case 9: givenName="Ami"; break;
			case 10: givenName="Simi"; break;
			case 11: givenName="Wemmi"; break;
			case 12: givenName="Lemi"; break;
			case 13: givenName="Mipi"; break;
			case 14: givenName="Zimi"; break;
			case 15: givenName="Hi-Mi"; break;
			case 16: givenName="Domi"; break;
			case 17: givenName="Rami"; break;
			case 18: givenName="Sitami"; break;
			case 19: givenName="Emiko"; break;
			case 20: givenName="Links"; break;
			case 21: givenName="Rechts"; break;
			case 22: givenName="Oost"; break;
			case 23: givenName="West"; break;
			case 24: givenName="Minx"; break;
			case 25: givenName="Lyxmi"; break;
			case 26: givenName="Miri"; break;
			case 27: givenName="Timmi"; break;
			case 28: givenName="Albimi"; break;
			case 29: givenName="Bami"; break;
			case 30: givenName="Mint"; break;
			case 31: givenName="Qumi"; break;
			case 32: givenName="Milli"; break;
			case 33: givenName="Mixer"; break;
			case 34: givenName="Da Minci"; break;
			}
			return new StringTextComponent(rank+givenName);
	   }
}
