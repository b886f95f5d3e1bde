/*
 * Bare item type; all behaviour comes from Item, unchanged.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitGoobie extends Item {
	public ItemRecruitGoobie(Properties properties) {
	    super(properties);
	}
}
