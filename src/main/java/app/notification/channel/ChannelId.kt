package app.notification.channel

import androidx.annotation.StringRes

/**
 * A notification channel: its id, the string resource of its name and its importance.
 */
data class ChannelId(
    val id: String,
    @StringRes val titleRes: Int,
    val importance: Int,
)
