package app.dialog

/**
 * The kind of warning dialog, passed under "key_type". Constants as the callers name them.
 */
enum class DialogArguments {
    SAVE_CHANGE,
    DELETE_ACCOUNT,
    MARK_AS_COOKED,
    CLOSE_LESSON,
    MEAL_BREAK_FASTING_CONFIRMATION,
    MEAL_BREAK_FASTING_WARNING,
    CHANGED_MEAL_PLAN,
    DELETE_COMPLETE_FATING,
    DELETE_ANSWERS,
    CLOSE_ONBOARDING,
    STOP_FASTING,
}
