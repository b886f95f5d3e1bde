/*
 * Keeps a flying unit stationed over its colony's base while tamable.Objective is the "Colony"
 * string. On each 22-tick step it finds the base once, stores the base position in
 * ObjectiveTarget, and holds the unit at that point. If no base is found, it clears the objective.
 * After about 150 steps, or once health drops more than 5 below maximum, it descends onto the base
 * to be refilled.
 */
package entities;

import block.TileEntityCore;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class MiFlyerColonyOrder extends Goal
{
	private final EntityMi tamable;
	/**
	 * Counts 22-tick steps since the last refill, so the limit of 150 sends the unit home after
	 * about 3300 ticks.
	 */
	private int FlyTime = 0;
	private int fuelTime = 0;
	private int Count = 0;

	public MiFlyerColonyOrder(EntityMi entity) {
		this.tamable = entity;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public boolean func_75250_a() {
		return tamable.Objective == "Colony";
	}

	@Override
	public boolean func_75253_b() {
		return func_75250_a();
	}

	@Override
	public void func_75249_e() {
		tamable.ObjectiveProgress = 0;
		fuelTime = 0;
		FlyTime = 0;
	}

	@Override
	public void func_75251_c() {
	}

	/**
	 * Scans every loaded tile entity and measures distance at the unit's own height, so only
	 * horizontal distance counts. The limit of 90000 means within 300 blocks. It returns the first
	 * Center core in list order rather than the nearest one, and null when there is none.
	 */
	private TileEntityCore nearbyColonyBase() {
		List<TileEntity> tileEntities = tamable.field_70170_p.field_147482_g;
		List<TileEntityCore> cores = new ArrayList<TileEntityCore>();
		double distSqr;
		for (TileEntity te : tileEntities) {
			distSqr = tamable.func_70092_e((double)te.func_174877_v().func_177958_n(), tamable.func_233580_cy_().func_177956_o(), (double)te.func_174877_v().func_177952_p());
			if (te instanceof TileEntityCore && distSqr < 90000) {
				if (((TileEntityCore)te).Center) cores.add((TileEntityCore)te);
			}
		}
		if (!cores.isEmpty()) return cores.get(0);
		return null;
	}

	@Override
	public void func_75246_d() {
		// Count is tested before it is incremented, so from 0 the body first runs on the 22nd call
		// and then on every 22nd call after that.
		if (Count++ > 20) {
			Count = 0;
			FlyTime++;
			if (tamable.ObjectiveTarget == null) {
				TileEntityCore base = nearbyColonyBase();
				if (base == null) {
					tamable.Objective = null;
					return;
				}
				tamable.ObjectiveTarget = base.func_174877_v();
			}
			BlockPos target = tamable.ObjectiveTarget;
			if (FlyTime > 150 || tamable.func_110143_aJ() < (tamable.func_110138_aP() - 5.0F)) {
				tamable.FlightNavigate(target, 1.0D, "Descend");

				// Close enough to the base: refuel, heal and restock
				double dx = target.func_177958_n() - tamable.func_226277_ct_();
				double dz = target.func_177952_p() - tamable.func_226281_cx_();
				// Thanks to the short-circuit, fuelTime only advances while the unit is within 4
				// blocks horizontally, so the refill happens on the 12th such step.
				if (dx*dx + dz*dz < 16 && fuelTime++ > 10) {
					fuelTime = 0;
					tamable.func_70606_j(tamable.func_110138_aP());
					FlyTime = 0;
					if (tamable instanceof EntityBilloo) ((EntityBilloo)tamable).CargoBombs = 9;
				}
			}
			else tamable.FlightNavigate(target, 1.0D, "Point");
		}
	}
}
