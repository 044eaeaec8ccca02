package app.reminder

import app.keys.KeyedValue

/**
 * What the notification permission prompt is shown for; key goes to analytics.
 */
enum class NotificationPromptType(override val key: String) : KeyedValue {
    GENERAL("general"),
    WEIGHT("weight"),
    HYDRATION("hydration"),
    FASTING("fasting");

    fun isGeneral(): Boolean = this == GENERAL
}
