/*
 * Passes a returned prompt bundle to the fragment's notification handler, with
 * PersonalActionRunnable(fragment, 0) as the follow-up action.
 */
package app.personal

import android.os.Bundle
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment

suspend fun NotificationPermissionRequest(fragment: PersonalFragment, result: Bundle) {
    fragment.notificationPermissionHandler.handlePromptResult(result, PersonalActionRunnable(fragment, 0))
}
