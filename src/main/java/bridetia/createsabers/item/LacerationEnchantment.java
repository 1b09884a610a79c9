/*
 * Defines a one-level rare enchantment that can only be put on items of the two animated saber
 * types. Its enchanting cost bounds are fixed at 15 to 65 whatever the level. It is not
 * treasure-only and is allowed on books and at the enchanting table.
 */
package bridetia.createsabers.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * "Laceration" — a single-level rare weapon enchantment that only applies
 * to sabers and double sabers. Available on books and at the enchanting table.
 */
public class LacerationEnchantment extends Enchantment {

    /**
     * Rarity RARE, the WEAPON category, and the main hand as the only slot that counts.
     */
    public LacerationEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public int getMinCost(int level) {
        return 15;
    }

    public int getMaxCost(int level) {
        return 65;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    public boolean isTreasureOnly() {
        return false;
    }

    public boolean isAllowedOnBooks() {
        return true;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return canEnchant(stack);
    }

    /**
     * The WEAPON category alone would allow other weapons, but this check accepts only stacks
     * whose item is an AnimatedSaberItem or an AnimatedDoubleSaberItem.
     */
    public boolean canEnchant(ItemStack stack) {
        return stack.getItem() instanceof AnimatedSaberItem || stack.getItem() instanceof AnimatedDoubleSaberItem;
    }
}
