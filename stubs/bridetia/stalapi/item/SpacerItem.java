// Stand-in for the maker's library's SpacerItem (small replacement): a plain item padding creative tabs.
package bridetia.stalapi.item;

import net.minecraft.world.item.Item;

public class SpacerItem extends Item {
	public SpacerItem(Properties properties) { super(properties); }
}
