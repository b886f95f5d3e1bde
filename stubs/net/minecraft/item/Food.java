// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

// Stand-in: only the healing value the mod reads.
public class Food {
    private final int healing;
    public Food(int healing) { this.healing = healing; }
    public int func_221466_a() { return healing; }
}
