/*
 * Holds the table contents for recipe matching. Index 0 is the main item and indexes 1 onward map
 * to the orbit items, so size counts both.
 */
package bridetia.createsabers.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record SaberTableRecipeInput(ItemStack main, List<ItemStack> orbitItems) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        return index == 0 ? main : orbitItems.get(index - 1);
    }

    @Override
    public int size() {
        return 1 + orbitItems.size();
    }
}
