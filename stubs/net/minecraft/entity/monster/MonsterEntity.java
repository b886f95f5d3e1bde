// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.entity.monster;

import java.util.*;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.LightType;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity implements IMob {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); field_70728_aV = 5; }

    /** canMonsterSpawn: not on peaceful, in the dark (block light 0 and no sky by day), on a solid block. */
    public static boolean func_223324_d(EntityType<? extends MonsterEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random rand) {
        if (!(world instanceof World)) return false;
        World w = (World) world;
        return w.func_175659_aa() != Difficulty.PEACEFUL && w.func_226658_a_(LightType.BLOCK, pos) == 0 && !(w.func_72935_r() && w.func_226660_f_(pos))
            && w.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
    }

    public boolean func_230292_f_(PlayerEntity player) { return true; }
    public SoundCategory func_184176_by() { return SoundCategory.HOSTILE; }
}
