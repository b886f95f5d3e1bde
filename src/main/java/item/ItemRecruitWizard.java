/*
 * Plain item type; construction forwards properties and nothing more.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitWizard extends Item {
	public ItemRecruitWizard(Properties properties) {
	    super(properties);
	}
}
