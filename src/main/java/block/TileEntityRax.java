/*
 * Spawns two spear-armed Mi that head for the nearest player. There is no config gate, but nothing
 * spawns until the world's game time passes 48000 ticks. Once Count runs out, a player 15 to 150
 * blocks away triggers the pair and a 10000-tick wait; otherwise the check retries after 200
 * ticks. Tech is saved and upgrades the pair when it is above 2.
 */
package block;

import entities.EntityMi;
import entities.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.server.ServerWorld;

public class TileEntityRax extends TileEntity implements ITickableTileEntity {

	public int Count = 3600;
	public int Tech = 1;

	public TileEntityRax(TileEntityType<?> tileEntityTypeIn) {
		super(tileEntityTypeIn);
	}

	public TileEntityRax() {
		this(ModTileEntities.RAX.get());
	}

	@Override
	public void func_73660_a() {
		if (this.field_145850_b.func_201670_d())
			return;			// Server side only

		--Count;
		// Game time counts the world's total ticks, so a young world never spawns these Mi,
		// however low Count drops.
		if (this.field_145850_b.func_82737_E() > 48000 && Count <= 0) {
			
			PlayerEntity player = this.field_145850_b.func_217366_a(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), -1, true);

			if (player != null) {
				double dist = player.func_70092_e(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p());
				// The distance is squared: 225 is 15 squared and 150*150 caps the range at 150
				// blocks.
				if (dist > 225 && dist < 150*150) {
					Count = 10000;
					for (int i = 0; i < 2; i++) {
						EntityMi mi = ModEntities.MI.get().func_200721_a(this.field_145850_b);
						mi.func_70012_b((double) this.func_174877_v().func_177958_n() + 0.5, (double) this.func_174877_v().func_177956_o() + 1, (double) this.func_174877_v().func_177952_p() + 0.5, 0.0F, 0.0F);
						this.field_145850_b.func_217376_c(mi);
						mi.Objective = "Point";
						mi.ObjectiveTarget = player.func_233580_cy_();
						mi.Weapon = "Spear";
						// These Mi get no mission type and no ammo.
						mi.MissionType = null;
						mi.Ammo = 0;
						if (this.Tech > 2) {
							mi.PowerLevel = 3;
							mi.Weapon = "SpearMiridium";
						}
						mi.func_213386_a((ServerWorld) this.field_145850_b, this.field_145850_b.func_175649_E(this.func_174877_v()), SpawnReason.STRUCTURE, (ILivingEntityData) null, (CompoundNBT) null);
						mi.func_70656_aK();
					}
				}
				else
					Count = 200;
			}
			else
				Count = 200;
		}
	}

		@Override
		public CompoundNBT func_189515_b (CompoundNBT nbt){
			super.func_189515_b(nbt);
			nbt.func_74768_a("Tech", this.Tech);
			return nbt;
		}

		@Nullable
		@Override
		public SUpdateTileEntityPacket func_189518_D_ () {
			return new SUpdateTileEntityPacket(this.field_174879_c, 5, this.func_189517_E_());
		}

		@Override
		public CompoundNBT func_189517_E_ () {
			return this.func_189515_b(new CompoundNBT());
		}

		@Override
		public void func_230337_a_ (BlockState state, CompoundNBT nbt){
			this.Tech = nbt.func_74762_e("Tech");
			super.func_230337_a_(state, nbt);
		}
	}
