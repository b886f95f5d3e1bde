/*
 * Adds nothing to Item: the constructor only hands properties to super.
 */
package item;

import net.minecraft.item.Item;

public class ItemMiSpawner extends Item {
	public ItemMiSpawner(Properties properties) {
	    super(properties);
	}
}
