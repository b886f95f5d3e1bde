// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Using the stack in the player's hand on a block (the face is not needed here).
public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockPos pos;
    public ItemUseContext(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }
    public World func_195991_k() { return player.field_70170_p; }
    public BlockPos func_195995_a() { return pos; }
    public ItemStack func_195996_i() { return player.func_184586_b(hand); }
}
