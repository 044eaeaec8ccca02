/*
 * Passes the fragment's abTestName to its notification permission handler so that it updates the
 * permission status.
 */
package accountexist.ui

import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment

internal suspend fun AccountExistFragment.requestNotificationPermissionCoroutine() {
    notificationPermissionHandler.updatePermissionStatus(abTestName)
}
