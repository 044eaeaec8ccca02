/*
 * Maps Category ordinals to switch case numbers; only GENERAL gets 1, and every other constant
 * stays at 0, the default branch.
 */
package app.notification.permission;

import app.category.Category;

// Ordinal lookup table for switches over Category
public abstract class GeneralSwitchMap {

    public static final int[] $SwitchMap$app$category$Category;

    static {
        int[] table = new int[Category.values().length];
        try {
            table[Category.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$category$Category = table;
    }
}
