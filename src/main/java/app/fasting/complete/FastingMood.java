/*
 * Lists four mood choices, from BAD to HAPPY, each pairing a string key with a title string
 * resource and drawable resources for its selected and unselected icons.
 */
package app.fasting.complete;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

public enum FastingMood {
    BAD("bad", R.string.fasting_complete_emoji_bad, R.drawable.ic_bad_active, R.drawable.ic_bad_inactive),
    OK("ok", R.string.fasting_complete_emoji_ok, R.drawable.ic_ok_active, R.drawable.ic_ok_inactive),
    GOOD("good", R.string.fasting_complete_emoji_good, R.drawable.ic_good_active, R.drawable.ic_good_inactive),
    HAPPY("happy", R.string.fasting_complete_emoji_happy, R.drawable.ic_happy_active, R.drawable.ic_happy_inactive);
    
    @NotNull
    private final String apiKey;
    private final int selectedIconRes;
    private final int titleRes;
    private final int unselectedIconRes;
    @NotNull
    public static final ApiKeyLookup Companion = ApiKeyLookup.INSTANCE;
    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Arguments come as key, title, selected icon, unselected icon, unlike the field order above;
     * a new constant must follow this parameter order.
     */
    FastingMood(String apiKey, int titleRes, int selectedIconRes, int unselectedIconRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getSelectedIconRes() {
        return this.selectedIconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getUnselectedIconRes() {
        return this.unselectedIconRes;
    }
}
