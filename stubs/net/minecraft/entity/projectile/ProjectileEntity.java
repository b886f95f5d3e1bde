// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    private Entity shooter;

    public ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    /** setShooter */
    public void func_212361_a(Entity shooter) { this.shooter = shooter; }
    /** getShooter */
    public Entity func_234616_v_() { return shooter; }

    /** shoot: heads along (x, y, z) at velocity, spread by inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-7D) return;
        double s = 0.0075D * inaccuracy;
        Vector3d v = new Vector3d(x / len + field_70146_Z.nextGaussian() * s, y / len + field_70146_Z.nextGaussian() * s, z / len + field_70146_Z.nextGaussian() * s).func_186678_a(velocity);
        func_213317_d(v);
        field_70177_z = field_70126_B = (float) (Math.atan2(v.field_72450_a, v.field_72449_c) * 180 / Math.PI);
        field_70125_A = (float) (Math.atan2(v.field_72448_b, Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72449_c * v.field_72449_c)) * 180 / Math.PI);
    }

    /** Flies one tick: the first living entity (not on the shooter's side of a ride) or solid block on the way is hit; otherwise moves with gravity and drag. */
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d p = func_213303_ch(), m = func_213322_ci();
        double len = m.func_72433_c();
        int n = (int) Math.ceil(len / 0.25D);
        if (n > 0) {
            Vector3d e = p.func_178787_e(m);
            AxisAlignedBB box = new AxisAlignedBB(Math.min(p.field_72450_a, e.field_72450_a), Math.min(p.field_72448_b, e.field_72448_b), Math.min(p.field_72449_c, e.field_72449_c),
                Math.max(p.field_72450_a, e.field_72450_a), Math.max(p.field_72448_b, e.field_72448_b), Math.max(p.field_72449_c, e.field_72449_c)).func_186662_g(3.0D);
            java.util.List<LivingEntity> near = field_70170_p.func_175647_a(LivingEntity.class, box, t -> t.func_70089_S() && (shooter == null || !shooter.func_184223_x(t)));
            for (int i = 1; i <= n; i++) {
                Vector3d q = p.func_178787_e(m.func_186678_a((double) i / n));
                for (LivingEntity t : near) {
                    double w = t.getWidth() / 2 + 0.3D;
                    if (Math.abs(q.field_72450_a - t.func_226277_ct_()) <= w && Math.abs(q.field_72449_c - t.func_226281_cx_()) <= w
                        && q.field_72448_b >= t.func_226278_cu_() - 0.3D && q.field_72448_b <= t.func_226278_cu_() + t.getHeight() + 0.3D) {
                        func_233576_c_(q);
                        onImpact(t);
                        return;
                    }
                }
                if (field_70170_p.func_180495_p(new BlockPos(q)).func_185904_a().func_76220_a()) {
                    func_233576_c_(p.func_178787_e(m.func_186678_a((double) (i - 1) / n)));
                    onImpact(null);
                    return;
                }
            }
        }
        func_233576_c_(p.func_178787_e(m));
        func_213293_j(m.field_72450_a * 0.99D, m.field_72448_b * 0.99D - 0.05D, m.field_72449_c * 0.99D);
        if (func_226278_cu_() < -64) func_70106_y();
    }

    /** What happens on a hit: hit is the living entity struck, or null for a block. */
    protected abstract void onImpact(LivingEntity hit);
}
