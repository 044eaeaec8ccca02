/*
 * Lists preset drink portions, each pairing a liquid key with a volume in millilitres; for
 * example, WATER_300 gives liquid "water" and 300. Keys for water, coffee, tea, juice, softDrinks
 * and milk equal HydrationCategory API keys. Alcoholic portions instead use HydrationSubtype keys
 * such as "beerAlcohol", not the category key "alcohol".
 */
package hydration2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HydrationAmount {
    WATER_200("water", 200),
    WATER_300("water", 300),
    WATER_500("water", 500),

    COFFEE_150("coffee", 150),
    COFFEE_250("coffee", 250),
    COFFEE_350("coffee", 350),

    TEA_150("tea", 150),
    TEA_350("tea", 350),
    TEA_500("tea", 500),

    JUICE_250("juice", 250),
    JUICE_500("juice", 500),
    JUICE_1000("juice", 1000),

    SOFT_DRINKS_250("softDrinks", 250),
    SOFT_DRINKS_330("softDrinks", 330),
    SOFT_DRINKS_500("softDrinks", 500),

    MILK_250("milk", 250),
    MILK_500("milk", 500),
    MILK_1000("milk", 1000),

    BEER_350("beerAlcohol", 350),
    BEER_440("beerAlcohol", 440),
    BEER_500("beerAlcohol", 500),

    WINE_100("wineAlcohol", 100),
    WINE_150("wineAlcohol", 150),
    WINE_200("wineAlcohol", 200),

    COCKTAIL_50("cocktailAlcohol", 50),
    COCKTAIL_100("cocktailAlcohol", 100),
    COCKTAIL_200("cocktailAlcohol", 200),

    LIQUOR_50("liquorAlcohol", 50),
    LIQUOR_100("liquorAlcohol", 100),
    LIQUOR_200("liquorAlcohol", 200),

    /**
     * Both custom entries share liquid "custom" and 0 millilitres, so only the constant itself
     * tells them apart, not getLiquid or getMillilitres.
     */
    CUSTOM_AMOUNT_SET("custom", 0),
    CUSTOM_AMOUNT_NOT_SET("custom", 0);

    /**
     * Built once from values(), so getEntries keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final LiquidLookup Companion = LiquidLookup.INSTANCE;
    @NotNull
    private final String liquid;
    private final int millilitres;

    HydrationAmount(String liquid, int millilitres) {
        this.liquid = liquid;
        this.millilitres = millilitres;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLiquid() {
        return liquid;
    }

    public final int getMillilitres() {
        return millilitres;
    }
}
