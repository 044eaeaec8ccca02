/*
 * Holds the email screen's flows and the interactors that the fragment calls directly; the
 * fragment emits results itself through the public _emailResult. Loading state is derived from the
 * user flow, which is collected from the moment the view model is created.
 */
package tech.torravel.fastingapp.ui.payment.guides.email

import app.auth2.IsUserAuthorizedInteractor
import guides.GuidesPurchasedUseCase as SendGuidePurchasedEmailInteractor
import app.user2.UserFlowInteractor as GetUserFlowInteractor
import app.user2.UserProfileUpdater as UpdateUserInteractor
import app.user2.EmailValidator as ValidateEmailInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

class GuidesEmailViewModel(
    val validateEmailInteractor: ValidateEmailInteractor,
    val sendGuidePurchasedEmailInteractor: SendGuidePurchasedEmailInteractor,
    val updateUserInteractor: UpdateUserInteractor,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    getUserFlowInteractor: GetUserFlowInteractor
) : BaseViewModel() {

    private val _fragmentAction = MutableSharedFlow<GuidesEmailFragmentAction>()
    val fragmentAction: SharedFlow<GuidesEmailFragmentAction> = _fragmentAction.asSharedFlow()

    val _emailResult = MutableSharedFlow<Boolean>()
    val emailResult: SharedFlow<Boolean> = _emailResult.asSharedFlow()

    /**
     * Starts as null, is true while observeUser emits null and false once it emits a user; Eagerly
     * keeps it collecting in scope() from creation.
     */
    private val isUserLoading = getUserFlowInteractor.observeUser()
        .map { user -> user == null }
        .stateIn<Boolean?>(scope(), SharingStarted.Eagerly, null)

    /**
     * Drops the initial null, so collectors only see a known loading state.
     */
    val isLoading = isUserLoading.filterNotNull()

    /** True while the address is checked and the guides request is sent. */
    val isProgressVisible = MutableStateFlow(false)

    suspend fun updateUserEmail(email: String) {
        // Only an authorized user's profile is updated, with a single email entry; otherwise
        // nothing happens.
        if (isUserAuthorizedInteractor()) {
            updateUserInteractor.updateProfileAndGoal(hashMapOf("email" to email))
        }
    }
}
