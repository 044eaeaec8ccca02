/*
 * Connects a target-weight paywall's purchase results to onboarding and plan screens, using three
 * view models shared across the activity and one `PurchaseViewModel` scoped to the fragment.
 * `observeState` runs the base observation first, then collects the main user state while the view
 * is at least STARTED. A successful purchase always resets the purchase state; it then either
 * resets the upgrade-plan state too or reports the purchase. A failure only advances onboarding.
 * Purchase events come from the purchasing flow, and restore events merge that flow with the base
 * view model's messages.
 */
package app.paywall

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.billing.sync.PaymentViewModelFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import paywall.BaseTargetWeightPaywall
import paywall.PaywallCallback
import billing2.InAppProduct
import app.settings.ConflictReport
import tech.torravel.fastingapp.ui.main.MainViewModel
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.PurchaseViewModel
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel
import app.paywall.ui.BaseUnlockFragment
import app.meal3.ScreenData

class PaywallBillingDelegate(
    fragment: BaseUnlockFragment,
    billingViewModelFactory: PaymentViewModelFactory,
    screenData: ScreenData
) : BaseTargetWeightPaywall(fragment, billingViewModelFactory, screenData) {

    /**
     * `activityViewModels` gives the same instances to every fragment in the activity, while
     * `viewModels` at `purchaseViewModel` keeps that state for this fragment only.
     */
    private val mainViewModel by fragment.activityViewModels<MainViewModel>()
    private val onboardingViewModel by fragment.activityViewModels<OnboardingViewModel>()
    private val upgradePlanViewModel by fragment.activityViewModels<UpgradePlanViewModel>()
    private val purchaseViewModel by fragment.viewModels<PurchaseViewModel>()

    override fun observeState(
        fragment: Fragment,
        callback: PaywallCallback
    ) {
        // Calling the base first keeps its observers in place before the extra collection below is
        // added.
        super.observeState(fragment, callback)

        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Collection pauses below STARTED and resumes on return. Consecutive equal user states are
        // dropped, and the collector ignores the values it receives.
        val userFlow = mainViewModel.userState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
        // `viewLifecycleOwner` throws if the fragment has no view, so this must run between view
        // creation and destruction; the job is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            userFlow.collect { }
        }
    }

    override fun onPurchaseSuccess(purchase: ConflictReport) {
        // When the target-weight screen is shown, the purchase is not tracked here.
        if (isTargetWeightShown) {
            purchaseViewModel.reset()
            upgradePlanViewModel.reset()
        } else {
            purchaseViewModel.reset()

            // A null or non-`InAppProduct` source skips tracking; only the title is passed on.
            val sku = purchase.source as? InAppProduct
            if (sku != null) {
                viewModel.value.trackPurchase(purchase.title)
            }
        }
    }

    override fun onPurchaseFailure() {
        onboardingViewModel.moveToNextScreen()
    }

    override fun getPurchaseEvents(): Flow<*> {
        return purchaseViewModel.purchasingFlow
    }

    override fun getRestoreEvents(): Flow<*> {
        // Restore events also carry every purchasing event, interleaved as they arrive.
        return merge(
            purchaseViewModel.purchasingFlow,
            viewModel.value.showMessage()
        )
    }

    override fun isTrialAvailable(): Boolean {
        val user = mainViewModel.userState.value
        // With no current user, `null == true` is false, so no trial is reported.
        return user?.hasTrial() == true
    }
}
