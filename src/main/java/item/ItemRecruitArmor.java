/*
 * Item subclass with no overrides; it forwards its properties to Item.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitArmor extends Item {
	public ItemRecruitArmor(Properties properties) {
	    super(properties);
	}
}
