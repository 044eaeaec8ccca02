package app.shortcutdata

import app.deeplink.DeeplinkAction
import fasteasy.dailyburn.fastingtracker.R

/**
 * The app-menu shortcuts. The key is the shortcut id and the "type" extra StartViewModel reads
 * back; launchAction is what Main opens for it.
 */
enum class ShortcutType(val key: String, val launchAction: DeeplinkAction, val labelRes: Int) {
    SHARE_FEEDBACK("share_feedback", DeeplinkAction.OpenContactUs, R.string.shortcut_share_feedback),
    MANAGE_SUBSCRIPTION("manage_subscription", DeeplinkAction.OpenManageSubscriptionPopup, R.string.shortcut_manage_subscription),
}
