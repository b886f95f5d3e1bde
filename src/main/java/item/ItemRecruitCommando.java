/*
 * Distinct item type with only a constructor forwarding its properties.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitCommando extends Item {
	public ItemRecruitCommando(Properties properties) {
	    super(properties);
	}
}
