/*
 * Five answer choices, each pairing an API key with a title string resource and an emoji string
 * resource, all exposed through plain getters. getEntries returns the list built once, in
 * declaration order.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HappyWeightAnswer {
    LESS_THAN_YEAR("less_than_year", R.string.happy_weight_less_than_year, R.string.emoji_slight_smile),
    BETWEEN_1_2("between_1_2", R.string.happy_weight_between_1_2, R.string.emoji_blush),
    MORE_THAN_3("more_than_3", R.string.happy_weight_more_than_3, R.string.emoji_sweat_smile),
    HAPPY_WITH_WEIGHT("happy_with_weight", R.string.happy_weight_happy_with_weight, R.string.emoji_sunglasses),
    NEVER("never", R.string.happy_weight_never, R.string.emoji_expressionless);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String apiKey;
    private final int emojiCodeRes;
    private final int titleRes;

    /**
     * Unlike the gender and goal enums, this constructor takes the title id before the emoji id,
     * and the entries above follow that order. An entry copied from those enums would silently
     * swap the two ids.
     */
    HappyWeightAnswer(String apiKey, int titleRes, int emojiCodeRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.emojiCodeRes = emojiCodeRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getEmojiCodeRes() {
        return this.emojiCodeRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
