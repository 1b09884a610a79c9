/*
 * Shows saber table recipes in JEI: the main input sits at the centre of a ring of orbit inputs,
 * an animated table is drawn beside them, and the result sits under a down arrow on the right.
 * setRecipe lays out the slots for each recipe, while draw paints the arrow and the table every
 * frame. Orbit inputs flagged as a colour source expand into one dyed stack per dye colour, and
 * the result is then shown dyed the same way.
 */
package bridetia.createsabers.compat.jei;

import com.simibubi.create.compat.jei.category.CreateRecipeCategory;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import java.util.ArrayList;
import java.util.List;

import bridetia.createsabers.CreateSabersMod;
import bridetia.createsabers.init.CreateSabersModBlocks;
import bridetia.createsabers.init.CreateSabersModRecipes;
import bridetia.createsabers.recipe.SaberTableRecipe;
import bridetia.createsabers.recipe.SaberTableRecipeResult;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

public class SaberTableJeiCategory extends CreateRecipeCategory<SaberTableRecipe> {

    /**
     * Size in GUI pixels of the empty background that holds all the coordinates below.
     */
    private static final int WIDTH = 180;
    private static final int HEIGHT = 90;

    // Orbiting inputs, shown as a ring
    private static final int CENTER_X = 32;
    private static final int CENTER_Y = 45;
    private static final int ORBIT_RADIUS = 23;

    // Animated table render
    private static final int RENDER_X = 95;
    private static final int RENDER_Y = 45;

    // Result
    private static final int OUTPUT_X = 140;
    private static final int OUTPUT_Y = 52;
    private static final int ARROW_X = 140;
    private static final int ARROW_Y = 36;

    private final AnimatedSaberTable saberTable = new AnimatedSaberTable();

    public SaberTableJeiCategory(Info<SaberTableRecipe> info) {
        super(info);
    }

    /**
     * Builds the category with Create's builder: recipes of the saber table type, the table block
     * as catalyst and icon, and the constructor as factory.
     */
    public static SaberTableJeiCategory create() {
        return new Builder<>(SaberTableRecipe.class)
                .addTypedRecipes(CreateSabersModRecipes.SABER_TABLE_TYPE)
                .catalyst(CreateSabersModBlocks.SABER_TABLE::get)
                .itemIcon(CreateSabersModBlocks.SABER_TABLE.get())
                .emptyBackground(WIDTH, HEIGHT)
                .build(CreateSabersMod.asResource("saber_table"), SaberTableJeiCategory::new);
    }

    // --- Slots ---

    @Override
    protected void setRecipe(IRecipeLayoutBuilder builder, SaberTableRecipe recipe, IFocusGroup focuses) {
        // Center: main input
        builder.addSlot(RecipeIngredientRole.INPUT, CENTER_X - 9, CENTER_Y - 9)
                .setBackground(getRenderedSlot(), -1, -1)
                .addItemStack(new ItemStack(recipe.getMainItem()));

        // Ring: orbit inputs
        var orbitIngredients = recipe.getOrbitIngredients();
        int count = orbitIngredients.size();
        boolean hasColorSource = false;

        for (int i = 0; i < count; i++) {
            // Subtracting 90 degrees starts the ring at the top; with 4 inputs the slots sit at
            // top, right, bottom and left.
            double angle = Math.toRadians((360.0 / count) * i - 90);
            // Slots are 18 pixels wide, so subtracting 9 centres each one on its ring point; for i
            // = 0 of 4 this gives x = 23, y = 13.
            int x = CENTER_X + (int) Math.round(Math.cos(angle) * ORBIT_RADIUS) - 9;
            int y = CENTER_Y + (int) Math.round(Math.sin(angle) * ORBIT_RADIUS) - 9;

            var orbitIngredient = orbitIngredients.get(i);
            IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .setBackground(getRenderedSlot(), -1, -1);

            if (orbitIngredient.colorSource()) {
                hasColorSource = true;
                List<ItemStack> variants = new ArrayList<>();
                // Each matching item yields one stack per dye colour, 16 in all, so an ingredient
                // of 2 items cycles through 32.
                for (ItemStack base : orbitIngredient.ingredient().getItems()) {
                    variants.addAll(dyedVariants(base.getItem()));
                }
                slot.addItemStacks(variants);
            } else {
                slot.addIngredients(orbitIngredient.ingredient());
            }
        }

        // Output
        SaberTableRecipeResult result = recipe.getResult();
        // The slot background reflects the result's chance, stored as a percentage and scaled to 0
        // to 1 here.
        IRecipeSlotBuilder outputSlot = builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, OUTPUT_Y)
                .setBackground(getRenderedSlot(result.chance() / 100f), -1, -1)
                .addRichTooltipCallback(addChanceTooltip(result));

        // If any orbit input is a color source, show the result dyed to match
        if (hasColorSource) {
            // JEI cycles through these stacks, showing the result in every dye colour.
            outputSlot.addItemStacks(dyedVariants(result.id()));
        } else {
            outputSlot.addItemStack(new ItemStack(result.id()));
        }
    }

    private static List<ItemStack> dyedVariants(Item item) {
        List<ItemStack> variants = new ArrayList<>(DyeColor.values().length);
        for (DyeColor color : DyeColor.values()) {
            ItemStack stack = new ItemStack(item);
            // The true flag lets the colour show in the item tooltip.
            stack.set(DataComponents.DYED_COLOR,
                    new DyedItemColor(color.getTextureDiffuseColor(), true));
            variants.add(stack);
        }
        return variants;
    }

    // --- Animation ---

    @Override
    protected void draw(SaberTableRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics,
                        double mouseX, double mouseY) {
        AllGuiTextures.JEI_DOWN_ARROW.render(graphics, ARROW_X, ARROW_Y);
        saberTable.draw(graphics, RENDER_X, RENDER_Y);
    }

    // --- Tooltip ---

    private static IRecipeSlotRichTooltipCallback addChanceTooltip(SaberTableRecipeResult result) {
        return (view, tooltip) -> {
            // Adds a gold chance line only below 100 percent; below 1 it reads "<1", otherwise the
            // value is truncated, so 37.8 shows as 37.
            if (result.chance() < 100f) {
                tooltip.add(Component.translatable("recipe.create_sabers.chance",
                        result.chance() < 1f ? "<1" : (int) result.chance()).withStyle(ChatFormatting.GOLD));
            }
        };
    }
}
