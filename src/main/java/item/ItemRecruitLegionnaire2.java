/*
 * Item subclass with nothing but a constructor that calls super.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitLegionnaire2 extends Item {
	public ItemRecruitLegionnaire2(Properties properties) {
	    super(properties);
	}
}
