/*
 * Item type with no behaviour of its own beyond Item's.
 */
package item;

import net.minecraft.item.Item;

public class ItemMiridiumBullet extends Item {
	public ItemMiridiumBullet(Properties properties) {
	    super(properties);
	}
}
