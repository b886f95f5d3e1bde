/*
 * Constructor-only Item subclass forwarding the properties it receives to super.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitLegionnaire extends Item {
	public ItemRecruitLegionnaire(Properties properties) {
	    super(properties);
	}
}
