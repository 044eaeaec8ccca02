/*
 * Top-level drink groups, each with the key string that identifies it and an Android string
 * resource id for its displayed title.
 */
package hydration2;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HydrationCategory {
    WATER("water", R.string.hydration_water),
    COFFEE("coffee", R.string.hydration_coffee),
    TEA("tea", R.string.hydration_tea),
    JUICE("juice", R.string.hydration_juice),
    SOFT_DRINKS("softDrinks", R.string.hydration_soft_drinks),
    MILK("milk", R.string.hydration_milk),
    /**
     * The key "alcohol" matches no HydrationAmount liquid, since alcoholic amounts carry subtype
     * keys instead.
     */
    ALCOHOL("alcohol", R.string.hydration_alcohol);

    /**
     * Holds the constants in declaration order, WATER first and ALCOHOL last, as getEntries
     * returns them.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final ApiKeyLookup Companion = ApiKeyLookup.INSTANCE;
    @NotNull
    private final String apiKey;
    private final int titleResId;

    HydrationCategory(String apiKey, int titleResId) {
        this.apiKey = apiKey;
        this.titleResId = titleResId;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return apiKey;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
