package bridetia.createsabers.item;

import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;

/**
 * A cosmetic item that can be dyed the same way as leather armor.
 */
public class DyeableCosmeticItem extends Item implements DyeableLeatherItem {
    /**
     * Dyeing comes from the DyeableLeatherItem defaults.
     */
    public DyeableCosmeticItem(Properties props) {
        super(props);
    }
}
