/*
 * Fetches the user with paid status and shows a hint keyed by the user's id as a string.
 */
package app.hint

import app.notifier.HintNotifier
import app.user2.GetUserWithPaidStatusInteractor

class ShowHintCoroutine(
    private val getUserWithPaidStatusInteractor: GetUserWithPaidStatusInteractor,
    private val hintNotifier: HintNotifier
) {
    suspend operator fun invoke() {
        val user = getUserWithPaidStatusInteractor.getUserWithPaidStatus()

        // With no user returned, nothing is shown.
        if (user != null)
            hintNotifier.show(user.id.toString())
    }
}
