/*
 * Maps each drink portion to a HydrationAmount category and a pair of drawable resources, one for
 * the active state and one for the inactive state. Callers read the category through
 * getPortionCategory and pick an icon through getImageResIdByState, which chooses between the two
 * stored resources. The constants keep a fixed declaration order and are exposed through
 * getEntries as well as values().
 */
package app.fasting.model;

import hydration2.HydrationAmount;

import fasteasy.dailyburn.fastingtracker.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DrinkPortion {
    /**
     * Each constant passes its same-named HydrationAmount, then the active icon, then the inactive
     * icon. The constructor stores them in that order, so swapping the last two arguments would
     * show the wrong icon for each state.
     */
    WATER_200(HydrationAmount.WATER_200, R.drawable.ic_glass_active, R.drawable.ic_glass_inactive),
    WATER_300(HydrationAmount.WATER_300, R.drawable.ic_can_active, R.drawable.ic_can_inactive),
    WATER_500(HydrationAmount.WATER_500, R.drawable.ic_bottle_active, R.drawable.ic_bottle_inactive),

    /**
     * Icons are reused across drink types. COFFEE_150 and TEA_150 share the cup pair, and
     * WATER_200, JUICE_250, SOFT_DRINKS_250 and MILK_250 share the glass pair, so a drawable does
     * not identify a single constant.
     */
    COFFEE_150(HydrationAmount.COFFEE_150, R.drawable.ic_cup_active, R.drawable.ic_cup_inactive),
    COFFEE_250(HydrationAmount.COFFEE_250, R.drawable.ic_coffee_cup_active, R.drawable.ic_coffee_cup_inactive),
    COFFEE_350(HydrationAmount.COFFEE_350, R.drawable.ic_coffee_big_cup_active, R.drawable.ic_coffee_big_cup_inactive),

    TEA_150(HydrationAmount.TEA_150, R.drawable.ic_cup_active, R.drawable.ic_cup_inactive),
    TEA_350(HydrationAmount.TEA_350, R.drawable.ic_coffee_cup_active, R.drawable.ic_coffee_cup_inactive),
    TEA_500(HydrationAmount.TEA_500, R.drawable.ic_teapot_active, R.drawable.ic_teapot_inactive),

    JUICE_250(HydrationAmount.JUICE_250, R.drawable.ic_glass_active, R.drawable.ic_glass_inactive),
    JUICE_500(HydrationAmount.JUICE_500, R.drawable.ic_bottle_active, R.drawable.ic_bottle_inactive),
    JUICE_1000(HydrationAmount.JUICE_1000, R.drawable.ic_pack_of_juice_active, R.drawable.ic_pack_of_juice_inactive),

    SOFT_DRINKS_250(HydrationAmount.SOFT_DRINKS_250, R.drawable.ic_glass_active, R.drawable.ic_glass_inactive),
    SOFT_DRINKS_330(HydrationAmount.SOFT_DRINKS_330, R.drawable.ic_can_active, R.drawable.ic_can_inactive),
    SOFT_DRINKS_500(HydrationAmount.SOFT_DRINKS_500, R.drawable.ic_bottle_active, R.drawable.ic_bottle_inactive),

    MILK_250(HydrationAmount.MILK_250, R.drawable.ic_glass_active, R.drawable.ic_glass_inactive),
    MILK_500(HydrationAmount.MILK_500, R.drawable.ic_bottle_of_milk_active, R.drawable.ic_bottle_of_milk_inactive),
    MILK_1000(HydrationAmount.MILK_1000, R.drawable.ic_pack_of_milk_active, R.drawable.ic_pack_of_milk_inactive),

    BEER_350(HydrationAmount.BEER_350, R.drawable.ic_glass_of_beer_active, R.drawable.ic_glass_of_beer_inactive),
    BEER_440(HydrationAmount.BEER_440, R.drawable.ic_pint_active, R.drawable.ic_pint_inactive),
    BEER_500(HydrationAmount.BEER_500, R.drawable.ic_beer_active, R.drawable.ic_beer_inactive),

    WINE_100(HydrationAmount.WINE_100, R.drawable.ic_wine_small_active, R.drawable.ic_wine_small_inactive),
    WINE_150(HydrationAmount.WINE_150, R.drawable.ic_wine_medium_active, R.drawable.ic_wine_medium_inactive),
    WINE_200(HydrationAmount.WINE_200, R.drawable.ic_wine_big_active, R.drawable.ic_wine_big_inactive),

    /**
     * COCKTAIL and LIQUOR portions of the same size use identical icon pairs and differ only in
     * the HydrationAmount they carry.
     */
    COCKTAIL_50(HydrationAmount.COCKTAIL_50, R.drawable.ic_vodka_active, R.drawable.ic_vodka_inactive),
    COCKTAIL_100(HydrationAmount.COCKTAIL_100, R.drawable.ic_cocktail_active, R.drawable.ic_cocktail_inactive),
    COCKTAIL_200(HydrationAmount.COCKTAIL_200, R.drawable.ic_cocktail_orange_active, R.drawable.ic_cocktail_orange_inactive),

    LIQUOR_50(HydrationAmount.LIQUOR_50, R.drawable.ic_vodka_active, R.drawable.ic_vodka_inactive),
    LIQUOR_100(HydrationAmount.LIQUOR_100, R.drawable.ic_cocktail_active, R.drawable.ic_cocktail_inactive),
    LIQUOR_200(HydrationAmount.LIQUOR_200, R.drawable.ic_cocktail_orange_active, R.drawable.ic_cocktail_orange_inactive),

    /**
     * Both custom constants share one icon pair and differ only in which HydrationAmount constant
     * they carry.
     */
    CUSTOM_AMOUNT_SET(HydrationAmount.CUSTOM_AMOUNT_SET, R.drawable.ic_custom_active, R.drawable.ic_custom_inactive),
    CUSTOM_AMOUNT_NOT_SET(HydrationAmount.CUSTOM_AMOUNT_NOT_SET, R.drawable.ic_custom_active, R.drawable.ic_custom_inactive);

    /**
     * Built once from values() and returned by getEntries, this holds the constants in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final DrinkPortionCompanion Companion = new DrinkPortionCompanion();

    public static final class DrinkPortionCompanion {
    }

    @NotNull
    private final HydrationAmount portionCategory;

    private final int activeImageResId;

    private final int inactiveImageResId;

    DrinkPortion(HydrationAmount portionCategory, int activeImageResId, int inactiveImageResId) {
        this.portionCategory = portionCategory;
        this.activeImageResId = activeImageResId;
        this.inactiveImageResId = inactiveImageResId;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final HydrationAmount getPortionCategory() {
        return this.portionCategory;
    }

    public final int getActiveImageResId() {
        return this.activeImageResId;
    }

    public final int getInactiveImageResId() {
        return this.inactiveImageResId;
    }

    /**
     * Returns the active resource when isActive is true and the inactive one otherwise. For
     * example, WATER_200 with false yields ic_glass_inactive.
     */
    public final int getImageResIdByState(boolean isActive) {
        return isActive ? this.activeImageResId : this.inactiveImageResId;
    }
}
