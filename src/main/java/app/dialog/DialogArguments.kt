/*
 * Ties each kind of warning dialog to the four string resources it shows, so a dialog needs only
 * the constant to fill its title, message and both buttons. Every constant supplies all four ids,
 * and none of them is optional. The @StringRes marks let Android lint flag an id that is not a
 * string resource, in any of the four slots.
 */
package app.dialog

import androidx.annotation.StringRes
import fasteasy.dailyburn.fastingtracker.R

/**
 * The kind of warning dialog, passed under "type" (and returned under "key_type"). Constants as the callers name
 * them; each names the texts its dialog shows: the left button is the one whose result goes to
 * "key_click_left_btn_dialog", the right one to "key_click_right_btn_dialog".
 */
enum class DialogArguments(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val leftButtonRes: Int,
    @StringRes val rightButtonRes: Int,
) {
    /**
     * Arguments run title, message, left button, right button for every constant, so swapping the
     * last two swaps which text sits on the button that reports to each result key.
     */
    SAVE_CHANGE(R.string.warning_save_change_title, R.string.warning_save_change_message, R.string.warning_save_change_left_button, R.string.warning_save_change_right_button),
    DELETE_ACCOUNT(R.string.warning_delete_account_title, R.string.warning_delete_account_message, R.string.warning_delete_account_left_button, R.string.warning_delete_account_right_button),
    MARK_AS_COOKED(R.string.warning_mark_as_cooked_title, R.string.warning_mark_as_cooked_message, R.string.warning_mark_as_cooked_left_button, R.string.warning_mark_as_cooked_right_button),
    CLOSE_LESSON(R.string.warning_close_lesson_title, R.string.warning_close_lesson_message, R.string.warning_close_lesson_left_button, R.string.warning_close_lesson_right_button),
    MEAL_BREAK_FASTING_CONFIRMATION(R.string.warning_meal_break_fasting_confirmation_title, R.string.warning_meal_break_fasting_confirmation_message, R.string.warning_meal_break_fasting_confirmation_left_button, R.string.warning_meal_break_fasting_confirmation_right_button),
    MEAL_BREAK_FASTING_WARNING(R.string.warning_meal_break_fasting_warning_title, R.string.warning_meal_break_fasting_warning_message, R.string.warning_meal_break_fasting_warning_left_button, R.string.warning_meal_break_fasting_warning_right_button),
    CHANGED_MEAL_PLAN(R.string.warning_changed_meal_plan_title, R.string.warning_changed_meal_plan_message, R.string.warning_changed_meal_plan_left_button, R.string.warning_changed_meal_plan_right_button),
    /**
     * Callers name this constant as it is spelled here, so renaming it means changing every use
     * along with it.
     */
    DELETE_COMPLETE_FATING(R.string.warning_delete_complete_fating_title, R.string.warning_delete_complete_fating_message, R.string.warning_delete_complete_fating_left_button, R.string.warning_delete_complete_fating_right_button),
    DELETE_ANSWERS(R.string.warning_delete_answers_title, R.string.warning_delete_answers_message, R.string.warning_delete_answers_left_button, R.string.warning_delete_answers_right_button),
    CLOSE_ONBOARDING(R.string.warning_close_onboarding_title, R.string.warning_close_onboarding_message, R.string.warning_close_onboarding_left_button, R.string.warning_close_onboarding_right_button),
    /**
     * Unlike the constants above, its texts come from dialog_end_fast and fasting_ resources
     * instead of a warning_ set: fasting_end_fast goes on the left button and fasting_keep_fast on
     * the right.
     */
    STOP_FASTING(R.string.dialog_end_fast_title, R.string.dialog_end_fast_message, R.string.fasting_end_fast, R.string.fasting_keep_fast);
}
