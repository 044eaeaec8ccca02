/*
 * Clears local user data by clearing the Zenleto flow, wiping hydration data, resetting fasting,
 * removing the current user, deleting local NPS data and finally refreshing shortcuts. The steps
 * run in sequence, so a failure in one leaves the later steps undone.
 */
package app.user2

import app.feedback.DeleteLocalNpsDataInteractor
import app.fasting.usecase.ResetAndInitializeUseCase
import app.hydration2.ClearHydrationDataInteractor
import app.recipe.UserRepository
import app.shortcuts.AppShortcutManager
import app.zenleto.flow.ZenletoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetUserDataInteractor(
    val userRepository: UserRepository,
    val deleteLocalNpsDataInteractor: DeleteLocalNpsDataInteractor,
    val resetHydrationInteractor: ClearHydrationDataInteractor,
    val resetFastingInteractor: ResetAndInitializeUseCase,
    val shortcutController: AppShortcutManager,
    val zenleto: ZenletoRepository,
) {
    suspend fun resetUserData() {
        zenleto.clearLocalFlow()
        resetHydrationInteractor.clearAll()
        resetFastingInteractor.invoke()
        // Only the user removal is moved to the IO dispatcher; the other steps run in the caller's
        // context.
        withContext(Dispatchers.IO) { userRepository.removeCurrentUser() }
        deleteLocalNpsDataInteractor.delete()
        shortcutController.refreshShortcuts()
    }
}
