// Stand-in for the maker's library's SpacerItem (small replacement).
package bridetia.stalapi.item;

import net.minecraft.world.item.Item;

public class SpacerItem extends Item {
	public SpacerItem(Properties p) { super(p); }
}
