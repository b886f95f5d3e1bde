/*
 * Empty Item subclass, distinct in type only; properties go to super.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitArcher extends Item {
	public ItemRecruitArcher(Properties properties) {
	    super(properties);
	}
}
