/*
 * A view model that keeps three purchase and user-sync interactors as internal fields and exposes
 * a purchasing flag as a read-only StateFlow. Creating it launches initPurchase with this instance
 * in the view model's own launch scope.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto

import app.subscription.sync.PurchaseConflictSyncInteractor
import app.onboarding.flow.initPurchase
import app.user2.PurchaseSyncer
import app.user2.UpdateDeviceInfoInteractor
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PurchaseViewModel @Inject constructor(
    internal val validatePurchasesInteractor: PurchaseConflictSyncInteractor,
    internal val syncUserInteractor: UpdateDeviceInfoInteractor,
    internal val patchUserPaymentPlatform: PurchaseSyncer,
) : BaseViewModel() {
    /**
     * Starts false, and only the read-only view below is public, so callers cannot change it.
     */
    private val purchasingState = MutableStateFlow(false)
    val purchasingFlow: StateFlow<Boolean> = purchasingState.asStateFlow()

    init {
        launch { initPurchase(this@PurchaseViewModel) }
    }
}
