package item;

import net.minecraft.item.Item;

public class ItemSpawner extends Item {
	// Spawn is compared with == against "Scout", "Build" and "Hunt", so it holds a literal.
	public String Spawn;
	public int Strength;
	public ItemSpawner(String spawn, int strength, Properties properties) {
	    super(properties);
	    Spawn = spawn;
	    Strength = strength;
	}
}
