/*
 * Bare Item subclass; its constructor just forwards the given properties.
 */
package item;

import net.minecraft.item.Item;

public class ItemMiSeed extends Item {
	public ItemMiSeed(Properties properties) {
	    super(properties);
	}
}
