/*
 * No added behaviour: the constructor passes the given properties to Item.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitForgottenArmor extends Item {
	public ItemRecruitForgottenArmor(Properties properties) {
	    super(properties);
	}
}
