package tech.torravel.fastingapp.ui.profile.account_settings

/**
 * The account settings screen's one-off events: which field takes the focus once the user is known.
 */
sealed interface SettingsEvent {
    data class FocusTargetEvent(val targetEvent: SettingsFocusTarget) : SettingsEvent

    enum class SettingsFocusTarget { EMAIL, NAME }
}
