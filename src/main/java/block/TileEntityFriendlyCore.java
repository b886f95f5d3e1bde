/*
 * Runs a friendly base core. Every 200 ticks on the server it prunes its room list, grows a
 * resource stock, hands out queued weapons to denizens and sends idle Mi out on scouting or
 * room-defence missions. The tick method drives each cycle: it calls Produce to equip men,
 * nearbyMen to find men waiting at the core and menThere to count men already guarding a room. The
 * room lists, goal fields and counters are shared state that the NBT write and read methods save
 * and restore. The same tag is sent as the update packet.
 */
package block;

import entities.EntityMi;

import item.ModItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BannerItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class TileEntityFriendlyCore extends TileEntity implements ITickableTileEntity {

	/**
	 * Countdown to the next cycle. It starts at 0 and is not saved, so the first tick after
	 * placement or load runs a cycle at once, and later cycles follow every 200 ticks.
	 */
	public int Count = 0;
	private int Missions = 0;
	public int Resources = 20;
	private int ResourceCount = 0;
	/**
	 * Number of men the next mission sends, and also the count that idle men at the core must
	 * exceed before any mission launches.
	 */
	private  int goalTarget = 2;
	/**
	 * Kind of the next mission: 0 means scouting, and 1 to 7 send a group to a room with this
	 * value as their friendlyFacilityID.
	 */
	private  int goalType = 0;
	public int maxSize = 8;
	public int maxMi = 40;

	public List<BlockPos> rom = new ArrayList<BlockPos>();
	/**
	 * Rooms that have already been given a group. Its size is checked against maxSize to cap
	 * growth and adds 2 resources per room to mission costs.
	 */
	public List<BlockPos> activeroms = new ArrayList<BlockPos>();
	public List<EntityMi> denizens = new ArrayList<EntityMi>();

	/**
	 * Queued item counts. Bow, spear, gem and pickaxe counts fall as Produce hands those items
	 * out; the other three are only saved and loaded here.
	 */
	public int miNormals = 0;
	public int miPickaxes = 0;
	public int miSpears = 0;
	public int miBows = 0;
	public int miGems = 0;
	public int miGoobs = 0;
	public int miCommandos = 0;
	
	public TileEntityFriendlyCore(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public TileEntityFriendlyCore() {
		this(ModTileEntities.FRIENDLY_CORE.get());
	}

	/**
	 * Decrements Count each tick and runs a full cycle once it drops below 1.
	 */
	@Override
	public void func_73660_a() {

		if (this.field_145850_b.func_201670_d())
			return; // Server side only

		if (--Count < 1 ) {
			Count = 200;


			//sweep for valid rooms
			List<BlockPos> rommod = new ArrayList<BlockPos>();
			// Iterates over a copy so that removing from rom inside the loop cannot throw
			// ConcurrentModificationException.
			for (BlockPos pos : rom)
				rommod.add(pos);
			
			for (BlockPos pos : rommod)
				if (!field_145850_b.func_180495_p(pos).func_203425_a(ModBlocks.FRIENDLY_BEACON.get())) {
					// A room whose position no longer holds a friendly beacon leaves both lists,
					// so it stops counting toward maxSize.
					rom.remove(pos);
					if (activeroms.contains(pos))
						activeroms.remove(pos);
				}	
			
			//Clear the block above the core while the base can still grow, otherwise cap it
			if (activeroms.size() < maxSize && denizens.size() < maxMi)
				field_145850_b.func_175655_b(this.func_174877_v().func_177984_a(), false);
			else
				field_145850_b.func_180501_a(this.func_174877_v().func_177984_a(),ModBlocks.MISTRUM_DARKCHISELED.get().func_176223_P(),3);
			
			//Make Resources
			ResourceCount ++;
			// ResourceCount must reach 9 to pass 8, so one resource is gained every nine cycles,
			// i.e. every 1800 ticks.
			if (ResourceCount > 8) {
				Resources++;
				ResourceCount = 0;
			}
			// The clamp runs only here, so mission rewards later in the cycle can lift Resources
			// above 100 until the next cycle.
			if (Resources > 100) Resources = 100;
			
			//Make items
			if (miBows > 0 && Produce("Bow"))
				miBows--;
			// Each queue hands out at most one item per cycle and shrinks only when Produce finds
			// a free denizen, so unfilled orders wait for a later cycle.
			if (miSpears > 0 && Produce("Spear"))
				miSpears--;
			if (miGems > 0 && Produce("Gem"))
				miGems--;
			if (miPickaxes > 0 && Produce("Pickaxe"))
				miPickaxes--;
			
			//Launch Raids-Scout Missions
			List<EntityMi> men = nearbyMen();
			// goalTarget falls back to 2 when it exceeds the denizen count, then grows by 2 above
			// 8 men and by 2 more above 12. For example, 13 men with goalTarget 3 gives 7, and
			// since 13 > 7, seven men leave.
			if (goalTarget > denizens.size())
				goalTarget = 2;
			if (men.size() > 8)
				goalTarget += 2;
			if (men.size() > 12)
				goalTarget += 2;
			
			if (men.size() > goalTarget) {
				int count = 0;
				// Each launch gets a number, stamped on every member as missionID.
				Missions ++;
				
				//Choose a room that needs defense
				BlockPos there = null;
				List<EntityMi> menThere = null;
				// goalType 0 means scouting. Otherwise take the first room, in list order, that is
				// inactive (it becomes active) or has fewer than two men assigned to it. For the
				// latter, the block above that room sets goalType and the bonus.
				if (goalType > 0) {
					// The first room in list order that is inactive, or active with fewer than two
					// men, is chosen. menThere runs a 64-block search for every room visited.
					for (BlockPos room : rom) {
						menThere = menThere(room);
						if (!activeroms.contains(room)) {
							there = room;
							activeroms.add(room);
							break;
						}
						else if (menThere.size() < 2) {
							there = room;
							Resources += 20;
							// Later checks overwrite earlier ones. Log, brick and grass only set
							// the type, rock adds 10 and the last three blocks add 70, on top of
							// the 20 already added.
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MITREAN_LOG.get()))
								goalType = 1;
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_BRICK.get()))
								goalType = 2;
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_GRASS.get()))
								goalType = 3;
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_ROCK.get())) {
								goalType = 4;
								Resources += 10;
							}
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(Blocks.field_150377_bs)) {
								goalType = 5;
								Resources += 70;
							}
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_CHISELED.get())) {
								goalType = 6;
								Resources += 70;
							}
							if (field_145850_b.func_180495_p(there.func_177984_a()).func_203425_a(ModBlocks.MISTRUM_DARKBRICK.get())) {
								goalType = 7;
								Resources += 70;
							}
							break;
						}
					}
					// No room qualified, so this launch becomes a scouting run of 2 to 5 men
					// (nextInt(4) gives 0 to 3) with a 25-resource grant.
					if (there == null) {
						goalTarget = 2 + field_145850_b.field_73012_v.nextInt(4);
						Resources += 25;
						goalType = 0; //Scout ahead
					}
				}


				// Men are taken in the order the entity query returned them, up to goalTarget.
				// Their new Objective or target removes them from nearbyMen's results in later
				// cycles.
				for (EntityMi mi : men) {
					if (count < goalTarget) {
						if (goalType == 0){ //If scouting
							mi.Objective = "FacilityScout";
							mi.ObjectiveTarget = func_174877_v();
							mi.ObjectiveProgress = 0;
							mi.missionID = Missions;
							// The lead scout gets the head item and 3 + 3 × goalTarget ammo, for
							// example 15 for a five-man run.
							if (count == 0) {
								mi.isFriendlyLeader = true;
								mi.func_184201_a(EquipmentSlotType.HEAD,new ItemStack(Items.field_196194_ej));
								mi.Ammo = 3 + goalTarget * 3;
							} else{
								mi.isFriendlyLeader = false;
								// A follower wearing a banner on its head loses it and gets its
								// armor block back. If both armor flags are set, ForgottenArmor
								// wins because it is applied last.
								if (mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() instanceof BannerItem) {
									mi.func_184582_a(EquipmentSlotType.HEAD).func_190918_g(1);

									if (mi.MiridiumArmor)
										mi.func_184201_a(EquipmentSlotType.HEAD,new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
									if (mi.ForgottenArmor)
										mi.func_184201_a(EquipmentSlotType.HEAD,new ItemStack(ModBlocks.FORGOTTEN_BRICKS.get()));

								}
								mi.Ammo = 0;
							}
						}
						else {
							mi.Objective = "FacilityGroup";
							mi.ObjectiveTarget = there;
							mi.ObjectiveProgress = 0;
							mi.friendlyFacilityID = goalType;
							mi.missionID = Missions;
							mi.isFriendlyLeader = false;
							if (mi.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() instanceof BannerItem) {
								mi.func_184582_a(EquipmentSlotType.HEAD).func_190918_g(1);

								if (mi.MiridiumArmor)
									mi.func_184201_a(EquipmentSlotType.HEAD,new ItemStack(ModBlocks.MIRIDIUM_PLATING.get()));
								if (mi.ForgottenArmor)
									mi.func_184201_a(EquipmentSlotType.HEAD,new ItemStack(ModBlocks.FORGOTTEN_BRICKS.get()));

							}
							mi.Ammo = 0;
						} 
						count++;
					}
					else {
						break;
					}
				}
				// The next mission defaults to a scouting run of 2 to 5 men unless the base can
				// afford a room mission below.
				goalTarget = 2 + field_145850_b.field_73012_v.nextInt(4);
				goalType = 0;
				
				//Determine next target conditions
				if (Resources > 25 && activeroms.size() < maxSize) {
					Resources -= 25;
					// Types 4 to 7 are possible only once four rooms are active. Types 1 and 3
					// then shrink the group to 2 or 3 men.
					if (activeroms.size() < 4)
						goalType = 1 + field_145850_b.field_73012_v.nextInt(3);
					else
						goalType = 1 + field_145850_b.field_73012_v.nextInt(7);		
					if (goalType == 1 || goalType == 3)
						goalTarget = 2 + field_145850_b.field_73012_v.nextInt(2);
					if (goalType == 4) Resources -= 15;
					if (goalType > 4) Resources -= 75;
					Resources -= activeroms.size()*2;
				}
			}
		}
	}

	/**
	 * Marks the first denizen with an empty Weapon that is not an object with weaponType, equips
	 * the matching item and returns true. It returns false when no denizen qualifies. An unknown
	 * weaponType marks the Mi but gives it no item.
	 */
	protected boolean Produce(String weaponType) {

		if (!denizens.isEmpty())
			for (EntityMi mi : denizens){
				if (mi.Weapon == "" && !mi.isObject()) {
					mi.Weapon = weaponType;
					switch (weaponType) {
					case "Spear":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_SPEAR.get()));
						mi.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_185159_cQ));
						break;
					case "Pickaxe":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MISTRUM_PICKAXE.get()));
						mi.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(Items.field_221657_bQ));
						break;
					case "Bow":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
						break;
					case "Gem":
						mi.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(ModItems.MITOPIUM_GEM.get()));
						break;
					}
					return true; //Give an item and stop trying
				}
			}
		return false;
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		// Count and ResourceCount are not written, so both restart from their initial values after
		// a load.
		nbt.func_74768_a("GoalTarget",goalTarget);
		nbt.func_74768_a("GoalType",goalType);
		nbt.func_74768_a("Resources", Resources);
		nbt.func_74768_a("Missions", Missions);


		nbt.func_74768_a("MaxMi", maxMi);
		nbt.func_74768_a("MaxRom", maxSize);

		nbt.func_74768_a("Normal", miNormals);
		nbt.func_74768_a("Spear", miSpears);
		nbt.func_74768_a("Bow", miBows);
		nbt.func_74768_a("Pickaxe", miPickaxes);
		nbt.func_74768_a("Gem", miGems);
		nbt.func_74768_a("Goob", miGoobs);
		nbt.func_74768_a("Commando", miCommandos);

		ListNBT nlist = new ListNBT();
		// Each position becomes a compound entry, and read rebuilds the lists from these entries
		// in the same order.
		for (BlockPos pos : rom) {
			nlist.add(NBTUtil.func_186859_a(pos));
		}
		nbt.func_218657_a("Rooms", nlist);

		ListNBT nlist2 = new ListNBT();
		for (BlockPos pos : activeroms) {
			nlist2.add(NBTUtil.func_186859_a(pos));
		}
		nbt.func_218657_a("RoomsActive", nlist2);

		return nbt;

	}

	@Nullable
	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// Sends the full saved tag, rooms included, with type 5.
		return new SUpdateTileEntityPacket(field_174879_c, 5, this.func_189517_E_());
	}

	@Override
	public CompoundNBT func_189517_E_() {
		return func_189515_b(new CompoundNBT());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// Missing keys read as 0, so a tag without MaxMi or MaxRom sets that limit to 0.
		this.Resources = nbt.func_74762_e("Resources");
		this.goalTarget = nbt.func_74762_e("GoalTarget");
		this.goalType = nbt.func_74762_e("GoalType");
		this.Missions = nbt.func_74762_e("Missions");
		if (this.Missions > 10000)
			this.Missions = 0;
		
		this.maxMi = nbt.func_74762_e("MaxMi");
		this.maxSize = nbt.func_74762_e("MaxRom");

		this.miNormals = nbt.func_74762_e("Normal");
		this.miSpears = nbt.func_74762_e("Spear");
		this.miBows = nbt.func_74762_e("Bow");
		this.miPickaxes = nbt.func_74762_e("Pickaxe");
		this.miGems = nbt.func_74762_e("Gem");
		this.miGoobs = nbt.func_74762_e("Goob");
		this.miCommandos = nbt.func_74762_e("Commando");



		// Positions are appended to whatever rom and activeroms already hold.
		ListNBT nlist = (ListNBT) nbt.func_74781_a("Rooms");
		for (int i = 0; i < nlist.size(); ++i) {
			this.rom.add(NBTUtil.func_186861_c(nlist.func_150305_b(i)));
		}
		
		ListNBT nlist2 = (ListNBT) nbt.func_74781_a("RoomsActive");
		for (int i = 0; i < nlist2.size(); ++i) {
			this.activeroms.add(NBTUtil.func_186861_c(nlist2.func_150305_b(i)));
		}
		
		super.func_230337_a_(state, nbt);
	}
	
	
	/**
	 * Collects Mi within 16 blocks of the core that wait there: each must have a home and target
	 * matching the core in x and z, the FacilityGroup objective, and must not be a patrol leader.
	 * y is never compared.
	 */
	private List<EntityMi> nearbyMen() {
		
		int radius = 16;
		
		int x = this.field_174879_c.func_177958_n();
		int y = this.field_174879_c.func_177956_o();
		int z = this.field_174879_c.func_177952_p();
		AxisAlignedBB area = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_186662_g(radius);
		List<EntityMi> result = this.field_145850_b.func_217357_a(EntityMi.class,area);


		// A second query supplies the loop list, so removing entries from result does not disturb
		// the iteration.
		List<EntityMi> candidates = this.field_145850_b.func_217357_a(EntityMi.class,area);
		for (EntityMi mi : candidates) {
			if (mi.friendlyHome == null || mi.ObjectiveTarget == null || mi.isPatrolLeader() || 
					(mi.friendlyHome.func_177952_p() != func_174877_v().func_177952_p() 
					|| mi.friendlyHome.func_177958_n() != func_174877_v().func_177958_n()) 
					|| mi.Objective != "FacilityGroup"
					|| (mi.ObjectiveTarget.func_177952_p() != func_174877_v().func_177952_p() 
					|| mi.ObjectiveTarget.func_177958_n() != func_174877_v().func_177958_n()))
				result.remove(mi);
		}

		return result;
	}
	
	/**
	 * Returns Mi within 64 blocks of target whose Objective is FacilityGroup and whose target
	 * matches it in x and z. The mission loop treats fewer than two as a room needing defence.
	 */
	private List<EntityMi> menThere(BlockPos target) {
		
		int radius = 64;
		
		int x = target.func_177958_n();
		int y = target.func_177956_o();
		int z = target.func_177952_p();
		AxisAlignedBB area = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1).func_186662_g(radius);
		List<EntityMi> result = this.field_145850_b.func_217357_a(EntityMi.class,area);


		List<EntityMi> candidates = this.field_145850_b.func_217357_a(EntityMi.class,area);
		for (EntityMi mi : candidates) {
			if (mi.ObjectiveTarget == null)
				result.remove(mi);
			else if (mi.Objective == "FacilityGroup" 
					&& mi.ObjectiveTarget.func_177952_p() == target.func_177952_p() 
					&& mi.ObjectiveTarget.func_177958_n() == target.func_177958_n())
				continue;
			else
				result.remove(mi);
		}

		return result;
	}


}
