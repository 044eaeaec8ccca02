/*
 * Defines four fixed target-weight outcomes, each bundling the resource ids a screen needs to show
 * one titled message: a title, a colored title variant, message text, an emoji string, a tint and
 * a text color. Only REALISTIC_TARGET sets hasParamInMessage, so only its message is flagged as
 * carrying a parameter.
 */
package app.onboarding.targetweight

import fasteasy.dailyburn.fastingtracker.R

/**
 * hasParamInMessage defaults to false, so any entry that omits it gets false.
 */
enum class TargetWeightScenario(
    val titleResId: Int,
    val colorTitleResId: Int,
    val messageResId: Int,
    val emojiResId: Int,
    val tintResId: Int,
    val textColorResId: Int,
    val hasParamInMessage: Boolean = false,
) {
    /**
     * EASY_WIN is the only entry using the calm tint and blue text color.
     */
    EASY_WIN(
        titleResId = R.string.user_field_target_weight_easy_win_message_title,
        colorTitleResId = R.string.user_field_target_weight_easy_win_message_title_blue,
        messageResId = R.string.user_field_target_weight_easy_win_message_content,
        emojiResId = R.string.emoji_trophy,
        tintResId = R.color.calm_a30,
        textColorResId = R.color.blue,
    ),
    REALISTIC_TARGET(
        titleResId = R.string.user_field_target_weight_realistic_target_message_title,
        colorTitleResId = R.string.user_field_target_weight_realistic_target_message_title_green,
        messageResId = R.string.user_field_target_weight_realistic_target_message_content,
        emojiResId = R.string.emoji_hand_making_ok,
        tintResId = R.color.green_a15,
        textColorResId = R.color.green_dark,
        hasParamInMessage = true,
    ),
    /**
     * Same tint and text color as REALISTIC_TARGET, but hasParamInMessage stays at its default of
     * false.
     */
    HEALTH_BENEFITS(
        titleResId = R.string.user_field_target_weight_health_benefits_message_title,
        colorTitleResId = R.string.user_field_target_weight_health_benefits_message_title_green,
        messageResId = R.string.user_field_target_weight_health_benefits_message_content,
        emojiResId = R.string.emoji_green_heart,
        tintResId = R.color.green_a15,
        textColorResId = R.color.green_dark,
    ),
    /**
     * Keeps the green tint of the two entries above it but pairs it with red text and the red
     * title string.
     */
    CHALLENGING_GOAL(
        titleResId = R.string.user_field_target_weight_challenging_goal_message_title,
        colorTitleResId = R.string.user_field_target_weight_challenging_goal_message_title_red,
        messageResId = R.string.user_field_target_weight_challenging_goal_message_content,
        emojiResId = R.string.emoji_flexed_biceps,
        tintResId = R.color.green_a15,
        textColorResId = R.color.red,
    );

    companion object {
        private const val PERCENT_19 = 19
        private const val PERCENT_10 = 10
        private const val PERCENT_9 = 9
        private const val PERCENT_5 = 5
    }
}
