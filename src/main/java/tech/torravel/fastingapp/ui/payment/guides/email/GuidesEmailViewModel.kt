package tech.torravel.fastingapp.ui.payment.guides.email

import authorization.IsUserAuthorizedInteractor
import guidepurchase.SendGuidePurchasedEmailInteractor
import interactor.GetUserFlowInteractor
import interactor.UpdateUserInteractor
import interactor.ValidateEmailInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.fasting.model.ProfileField
import viewmodel.BaseViewModel

class GuidesEmailViewModel(
    val validateEmailInteractor: ValidateEmailInteractor,
    val sendGuidePurchasedEmailInteractor: SendGuidePurchasedEmailInteractor,
    val updateUserInteractor: UpdateUserInteractor,
    val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    getUserFlowInteractor: GetUserFlowInteractor
) : BaseViewModel(0) {

    private val _fragmentAction = MutableSharedFlow<GuidesEmailFragmentAction>()
    val fragmentAction: SharedFlow<GuidesEmailFragmentAction> = _fragmentAction.asSharedFlow()

    /**
     * Public and mutable so the fragment can emit the send result; no replay, so late collectors
     * miss earlier results.
     */
    val _emailResult = MutableSharedFlow<Boolean>()
    val emailResult: SharedFlow<Boolean> = _emailResult.asSharedFlow()

    /**
     * True while the user flow yields null; starts eagerly with null before the first emission.
     */
    private val isUserLoading = getUserFlowInteractor()
        .map { user -> user == null }
        .stateIn<Boolean?>(scope, SharingStarted.Eagerly, null)

    /**
     * Drops the initial null, so collectors see nothing until the user flow has emitted.
     */
    val isLoading = isUserLoading.filterNotNull()

    suspend fun updateUserEmail(email: String) {
        if (isUserAuthorizedInteractor()) {
            updateUserInteractor(hashMapOf(ProfileField.EMAIL.apiKey to email))
        }
    }
}
