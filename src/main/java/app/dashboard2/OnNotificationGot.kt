package app.dashboard2

import android.os.Bundle

/**
 * UiEvent wrapping the Android Bundle received with a notification.
 */
data class OnNotificationGot(
    val bundle: Bundle,
) : UiEvent()
