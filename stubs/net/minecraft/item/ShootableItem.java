// Stand-in for the game (Minecraft 1.16.5 / Forge), written from the mod's callers; not the real code.
package net.minecraft.item;

public abstract class ShootableItem extends Item {
    public ShootableItem(Item.Properties p) { super(p); }
}
