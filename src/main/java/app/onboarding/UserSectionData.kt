package app.onboarding

import app.ui.fields.TextFieldParams

/**
 * Defaults: no icon, no options, disabled, and a switch required.
 */
data class UserSectionData(
    val title: String,
    val icon: TextFieldParams? = null,
    val options: List<UserSectionOption> = emptyList(),
    val enabled: Boolean = false,
    val switchRequired: Boolean = true
)
