/*
 * Plain Item subclass whose constructor simply forwards its properties upward.
 */
package item;

import net.minecraft.item.Item;

public class ItemMiridiumController extends Item {
	public ItemMiridiumController(Properties properties) {
	    super(properties);
	}
}
