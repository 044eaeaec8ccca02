/*
 * Describes the drink types a user can pick, linking each to the HydrationCategory of the same
 * name and to two drawables, one for the active look and one for the inactive.
 * getImageResIdByState chooses between the two drawables from a boolean, so callers need not
 * branch on state themselves.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import hydration2.HydrationCategory;

public enum LiquidType {

    WATER(
            HydrationCategory.WATER,
            R.drawable.ic_liquid_water_active,
            R.drawable.ic_liquid_water_inactive
    ),

    COFFEE(
            HydrationCategory.COFFEE,
            R.drawable.ic_liquid_coffee_active,
            R.drawable.ic_liquid_coffee_inactive
    ),

    TEA(
            HydrationCategory.TEA,
            R.drawable.ic_liquid_tea_active,
            R.drawable.ic_liquid_tea_inactive
    ),

    JUICE(
            HydrationCategory.JUICE,
            R.drawable.ic_liquid_juice_active,
            R.drawable.ic_liquid_juice_inactive
    ),

    SOFT_DRINKS(
            HydrationCategory.SOFT_DRINKS,
            R.drawable.ic_liquid_soft_drinks_active,
            R.drawable.ic_liquid_soft_drinks_inactive
    ),

    MILK(
            HydrationCategory.MILK,
            R.drawable.ic_liquid_milk_active,
            R.drawable.ic_liquid_milk_inactive
    ),

    ALCOHOL(
            HydrationCategory.ALCOHOL,
            R.drawable.ic_liquid_alcohol_active,
            R.drawable.ic_liquid_alcohol_inactive
    );

    /**
     * Category from hydration2 that this drink maps to; each constant has its own category, and no
     * two share one.
     */
    @org.jetbrains.annotations.NotNull
    private final HydrationCategory liquidCategory;

    /**
     * Drawable resource id returned by getImageResIdByState when isActive is true.
     */
    private final int activeImageResId;

    private final int inactiveImageResId;

    LiquidType(
            HydrationCategory liquidCategory,
            int activeImageResId,
            int inactiveImageResId) {
        this.liquidCategory = liquidCategory;
        this.activeImageResId = activeImageResId;
        this.inactiveImageResId = inactiveImageResId;
    }

    @org.jetbrains.annotations.NotNull
    public final HydrationCategory getLiquidCategory() {
        return this.liquidCategory;
    }

    public final int getActiveImageResId() {
        return this.activeImageResId;
    }

    public final int getInactiveImageResId() {
        return this.inactiveImageResId;
    }

    /**
     * Returns activeImageResId when isActive is true and inactiveImageResId otherwise; for
     * example, TEA with false yields R.drawable.ic_liquid_tea_inactive.
     */
    public final int getImageResIdByState(boolean isActive) {
        return isActive ? this.activeImageResId : this.inactiveImageResId;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Nested class with no members; it shares its name with the Companion field that holds an
     * instance of it.
     */
    public static final class Companion {
    }

    /**
     * Built once from values() in declaration order, WATER first and ALCOHOL last.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
