// Stand-in for the Bukkit API (not the real one): a crafting recipe whose ingredients lie in a grid of rows.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private String[] rows = new String[0];
    private final Map<Character, ItemStack> ingredients = new LinkedHashMap<Character, ItemStack>();

    public ShapedRecipe(ItemStack result) {
        this.result = result.copy();
    }

    /** Sets the rows of the grid; each character is an ingredient key, and a space is an empty cell. */
    public ShapedRecipe shape(String... shape) {
        rows = shape.clone();
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        return setIngredient(key, ingredient, 0);
    }

    /** Puts the material with this data value wherever key stands in the shape. */
    public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
        ingredients.put(key, new ItemStack(ingredient, 1, (short) raw));
        return this;
    }

    public String[] getShape() {
        return rows.clone();
    }

    public Map<Character, ItemStack> getIngredientMap() {
        return new LinkedHashMap<Character, ItemStack>(ingredients);
    }

    @Override
    public ItemStack getResult() {
        return result.copy();
    }
}
