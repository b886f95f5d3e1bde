// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.ai.goal;

import java.util.*;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity attacker;
    private final double speed;
    private final boolean longMemory;
    private Path path;
    private int delay, cooldown;
    private long lastCheck = Long.MIN_VALUE;

    public MeleeAttackGoal(CreatureEntity mob, double speed, boolean useLongMemory) {
        this.attacker = mob; this.speed = speed; this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        long t = attacker.field_70170_p.func_82737_E();
        if (t - lastCheck < 20) return false;
        lastCheck = t;
        LivingEntity target = attacker.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        path = attacker.func_70661_as().func_75494_a(target, 0);
        return path != null || reach(target) >= attacker.func_70068_e(target);
    }

    public boolean func_75253_b() {
        LivingEntity target = attacker.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        if (!longMemory) return !attacker.func_70661_as().func_75500_f();
        // The game also ends the goal when the attacker leaves its home area; this stub has no
        // such check.
        return !(target instanceof PlayerEntity && (target.func_175149_v() || ((PlayerEntity) target).func_184812_l_()));
    }

    public void func_75249_e() {
        attacker.func_70661_as().func_75484_a(path, speed);
        attacker.func_213395_q(true);
        delay = 0;
        cooldown = 0;
    }

    public void func_75251_c() {
        attacker.func_213395_q(false);
        attacker.func_70661_as().func_75499_g();
    }

    public void func_75246_d() {
        LivingEntity target = attacker.func_70638_az();
        if (target == null) return;
        attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double d = attacker.func_70068_e(target);
        // The game also waits until the target has moved about a block, or passes a 5% roll,
        // before it repaths; this stub repaths whenever the delay runs out.
        if ((longMemory || attacker.func_70635_at().func_75522_a(target)) && --delay <= 0) {
            delay = 4 + attacker.func_70681_au().nextInt(7) + (d > 1024 ? 10 : d > 256 ? 5 : 0);
            if (!attacker.func_70661_as().func_75497_a(target, speed)) delay += 15;
        }
        cooldown = Math.max(cooldown - 1, 0);
        if (d <= reach(target) && cooldown <= 0) {
            cooldown = 20;
            // Unlike the game, this stub plays no main-hand swing before the hit.
            attacker.func_70652_k(target);
        }
    }

    private double reach(LivingEntity target) { return attacker.getWidth() * 2.0F * attacker.getWidth() * 2.0F + target.getWidth(); }
}
