/*
 * Four goal choices, each holding an API key string plus emoji and title string resource ids.
 * getTitleRes implements TitledItem, the other getters read fields, and getEntries returns the
 * list built once in declaration order.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WeightGoal implements TitledItem {
    /**
     * The API key need not match the constant name: LOSE_WEIGHT uses weight_loss, so map by
     * getApiKey and never by name().
     */
    LOSE_WEIGHT("weight_loss", R.string.emoji_hand_with_index_finger_pointing_down, R.string.goal_lose_weight),
    MAINTAIN_WEIGHT("maintain_weight", R.string.emoji_scales, R.string.goal_maintain_weight),
    GET_HEALTHIER("get_healthier", R.string.emoji_green_apple, R.string.goal_get_healthier),
    MINDFUL_EATING("mindful_eating", R.string.emoji_knife_and_fork_with_plate, R.string.goal_start_mindful_eating);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final WeightGoalCompanion Companion = new WeightGoalCompanion();

    @NotNull
    private final String apiKey;
    private final int emojiCodeRes;
    private final int titleRes;

    /**
     * Argument order is key, emoji id, title id, the same as the gender enum.
     */
    WeightGoal(String apiKey, int emojiCodeRes, int titleRes) {
        this.apiKey = apiKey;
        this.emojiCodeRes = emojiCodeRes;
        this.titleRes = titleRes;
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

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

}
