/*
 * Item subclass that differs from Item only by its type.
 */
package item;

import net.minecraft.item.Item;

public class ItemRecruitForgottenArt extends Item {
	public ItemRecruitForgottenArt(Properties properties) {
	    super(properties);
	}
}
