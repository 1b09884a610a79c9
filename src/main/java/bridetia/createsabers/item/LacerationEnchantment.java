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

    public LacerationEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public int m_6183_(int level) {
        return 15;
    }

    public int m_6175_(int level) {
        return 65;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    public boolean m_6591_() {
        return false;
    }

    public boolean isAllowedOnBooks() {
        return true;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }

    public boolean m_6081_(ItemStack stack) {
        // The instanceof checks also accept subclasses of either saber item.
        return stack.m_41720_() instanceof AnimatedSaberItem || stack.m_41720_() instanceof AnimatedDoubleSaberItem;
    }
}
