package entities;
import block.ModBlocks;
import com.mialliance.ModSounds;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.BoneMealItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.gen.Heightmap;

public class EntityMi extends EntityPatrollus implements IRangedAttackMob{
	
	/**
	 * Countdown until the next officer scan; tactics below set it to 160, 240 or 2400 to space out
	 * the next order.
	 */
	public int scan = 40;
	/**
	 * Spawn timer: each scan adds 100 and bone meal adds 1200, and a recruit spawns once it passes
	 * 2400. From 600 that takes 19 scans (600 + 1900 = 2500).
	 */
	private int scan2 = 600;
	
	public static class ScanOfficer extends Goal{
		private final EntityMi tamable;
		public ScanOfficer (EntityMi commander, double range) {
			this.tamable = commander;
		}
		
		public boolean func_75250_a() {
			if (this.tamable.isPatrolLeader() && this.tamable.isTame()) {
				// The countdown only runs while this is a tame patrol leader, one step per call;
				// the goal fires once scan drops below 1.
				this.tamable.scan--;
				return this.tamable.scan < 1;
			}
			else return false;
		}
		
		/**
		 * Start always sets scan to at least 100, so this is false straight after start and the
		 * goal runs once per countdown.
		 */
		public boolean func_75253_b() {
			return this.tamable.scan < 1;
		}
		
		public void func_75249_e() {
			
			Random rr = this.tamable.field_70146_Z;
			List<EntityPatrollus> recus = this.findRecruits();
			List<EntityPatrollus> team = this.findTeam();
			
			//adopt loyal soldiers
			if(!recus.isEmpty()) {
				// Adopt recruits only until the team holds 8. With 6 members, just 2 of the
				// recruits found are taken.
				int max = team.size();
				for (EntityPatrollus po : recus) {
					if (max < 8) {
						po.Objective = "Commander";
						po.ObjectiveCommander = this.tamable;
						max++;
					}
				}
				// Query again so the adopted soldiers are counted. Recruits are searched within 30
				// blocks but the team within 20, so farther adoptees are not counted yet.
				team = this.findTeam();
			}
			// The commander joins its own team list from here on. Later size limits therefore
			// count it too.
			team.add(this.tamable);
			this.tamable.scan = 100;
			this.tamable.scan2 += 100;

			List<TileEntity> supp = this.tamable.field_70170_p.field_147482_g;
			List<EntityPatrollus> squish = new ArrayList(); 
			if (this.tamable.func_70638_az() != null) {
				if (!this.tamable.func_70638_az().func_233643_dh_()){

					List<EntityPatrollus> eniMi = this.findEnimi();
					int bestTactic = 0;
					int highest = 0;
					int number = 0;
					
					for (int tactic = 0; tactic < 3; tactic++) {
						// Each tactic rolls 0 to 29, and defend gets +5 when the owner is within
						// 20 blocks and below 12 health. Because the comparison is strict, ties
						// keep the earlier tactic, and if every roll is 0 the choice stays defend.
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
					
					// Pitch is 1 / (0.9 to 1.1), about 0.91 to 1.11.
					this.tamable.func_184185_a((SoundEvent)ModSounds.MUSIC_NOTE.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
					this.tamable.field_70699_by.func_75499_g();
					
					switch (bestTactic) {
					case 0: 
						this.tamable.scan = 240;
						this.tamable.setSquishing(15);
						this.tamable.setStretching(30);
						this.tamable.func_184185_a((SoundEvent)ModSounds.TACTIC_FORMATION.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
						BlockPos pi = this.tamable.func_233580_cy_();
						if (this.tamable.getOwner() != null) {
							if (this.tamable.func_70032_d(this.tamable.getOwner()) < 20) {
								pi = this.tamable.getOwner().func_233580_cy_();
							}
						}
						// Each member is cast to EntityMi here, so the team must hold only
						// EntityMi or the cast throws.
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
						this.tamable.func_184185_a((SoundEvent)ModSounds.TACTIC_CHARGE.get(), 3, 1.0F / (this.tamable.func_70681_au().nextFloat() * 0.2F + 0.9F));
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
								// The x and z offsets of 10 - nextInt(20) range from -9 to 10, and
								// y is raised by 3. The next line snaps the point to the heightmap
								// surface.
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
					// Only plain MI soldiers with no weapon get a weapon upgrade. Slots are tried
					// from 2 to 6, so a lower slot wins.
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
					// Armor goes only to soldiers with none, and forgotten armor (slot 7) is
					// preferred over miridium (slot 8).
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
			
			List<ItemEntity> it = this.tamable.field_70170_p.func_217357_a(ItemEntity.class, this.tamable.func_174813_aQ().func_72314_b(8.0D, 2.0D, 8.0D));			
			for (ItemEntity itementity : it) {
				if (!itementity.func_92059_d().func_190926_b() && !itementity.func_174874_s()) {
					boolean taken = false;
					
					// This check is a separate if, so a seed is taken only while carried seeds
					// plus team size (commander included) stay below 10.
					if (itementity.func_92059_d().func_77973_b() instanceof ItemMiSeed && this.tamable.carrySeeds + team.size() < 10) {
						this.tamable.carrySeeds++;
						taken = true;
					}
					
					// Bone meal is taken only when at least one seed is carried. Its 1200 equals
					// twelve scans of spawn progress.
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
						// Only one item is consumed per scan because the loop breaks after the
						// first pickup.
						itementity.func_92059_d().func_190918_g(1);
						break;
					}
				}
			}
			
			// The timer resets even when no spawn follows.
			if (this.tamable.scan2 > 2400) {
				this.tamable.scan2 = 0;
				if (this.tamable.carrySeeds > 0){
					// The team includes the commander, so a spawn happens only while there are at
					// most 7 soldiers.
					if (team.size() < 9){
						if(this.tamable.getOwner() != null) {
							EntityType spawnType = ModEntities.MI.get();
							// The seed is spent before spawning and refunded below if the spawn
							// returns null.
							this.tamable.carrySeeds--;
							String weapon = "";
							// Goobie upgrades take priority over commando, and commandos always
							// get a bow.
							if (this.tamable.carryUpgrades[0] > 0) {
								spawnType = ModEntities.GOOB.get();
								this.tamable.carryUpgrades[0]--;
							}
							else if (this.tamable.carryUpgrades[1] > 0) {
								spawnType = ModEntities.COMMANDO.get();
								this.tamable.carryUpgrades[1]--;
								weapon = "Bow";
							}				
							
							// Weapon upgrades apply only to plain MI spawns, one per spawn, lowest
							// slot first.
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
			// The team is soldiers within 20 blocks with the same owner that are bound to this
			// commander and are not leaders themselves.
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
				// Recruits are same-owner non-leaders within 30 blocks whose objective is empty,
				// null or "Commander".
				return patrollus.getOwner() == this.tamable.getOwner() && !patrollus.isPatrolLeader() && (patrollus.ObjectiveCommander == null || patrollus.Objective != "Commander") && (patrollus.Objective == null || patrollus.Objective == "" || patrollus.Objective == "Commander");
			});
		}
		
	}
	
	/**
	 * Finds untamed EntityMi within 256 blocks horizontally and 32 vertically that are operating a
	 * block whose state equals the default state of MITOPIUM_PORTER.
	 */
	protected List<EntityMi> findTargets(LivingEntity cast){
		return cast.field_70170_p.func_175647_a(EntityMi.class, cast.func_174813_aQ().func_72314_b(256D, 32D, 256D), (mi) -> {
			return !mi.isTame() && mi.Objective == "Operate" && cast.field_70170_p.func_180495_p(mi.ObjectiveTarget) == ((Block) ModBlocks.MITOPIUM_PORTER.get()).func_176223_P();
		});
	}
	
	protected List<PlayerEntity> findPlayers(LivingEntity cast, double wid, double hit, boolean sky){
		// wid is applied to both x and z, and hit to y.
		return cast.field_70170_p.func_175647_a(PlayerEntity.class, cast.func_174813_aQ().func_72314_b(wid, hit, wid), (player) -> {
			return !player.func_175149_v() && !player.func_184812_l_() && (!sky || player.field_70170_p.func_226660_f_(player.func_233580_cy_().func_177981_b(15)));
		});
	}
	
	protected void potion(LivingEntity cast, Potion potion) {
		double d0 = 0;
		double d1 = -1;
		double d2 = 0;
       // d0 and d2 are 0, so f is 0 and the direction passed below is (0, -1, 0).
       float f = MathHelper.func_76133_a(d0 * d0 + d2 * d2);
       PotionEntity potionentity = new PotionEntity(this.field_70170_p, this);
       potionentity.func_213884_b(PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), potion));
       // Subtracting -20 raises this value by 20.
       potionentity.field_70125_A -= -20.0F;
       potionentity.func_70186_c(d0, d1 + (double)(f * 0.2F), d2, 0.75F, 8.0F);
       if (!this.func_174814_R()) {
          this.field_70170_p.func_184148_a((PlayerEntity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187924_gx, 
        		  this.func_184176_by(), 1.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.4F);
       }

       this.field_70170_p.func_217376_c(potionentity);
	}
}
