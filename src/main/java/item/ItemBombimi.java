/*
 * Item subclass that only passes its properties up to Item.
 */
package item;

import net.minecraft.item.Item;

public class ItemBombimi extends Item {
	public ItemBombimi(Properties properties) {
	    super(properties);
	}
}
