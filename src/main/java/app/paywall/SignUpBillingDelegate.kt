/*
 * Connects a sign-up paywall's purchase results to onboarding, with the optional `promoId`
 * deciding whether onboarding moves on or a sign-up is tracked. `observeState` runs the base
 * observation first, then collects the sign-up state and the sign-up events in two coroutines tied
 * to the view lifecycle. On success, the purchase completion is always recorded, the promo unlock
 * screen is skipped, and an `InAppProduct` purchase is reported. On failure, the guide screen is
 * skipped. Restore events are one merged message flow, built once when the delegate is created.
 */
package app.paywall

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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
import app.flow2.OnboardingQuestion
import app.flow2.PurchaseFlow
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import app.paywall.ui.BaseUnlockFragment
import app.meal3.ScreenData

class SignUpBillingDelegate(
    fragment: BaseUnlockFragment,
    billingViewModelFactory: PaymentViewModelFactory,
    screenData: ScreenData,
    private val promoId: String?
) : BaseTargetWeightPaywall(fragment, billingViewModelFactory, screenData) {

    private val signUpViewModel by fragment.activityViewModels<SignUpViewModel>()
    private val onboardingViewModel by fragment.activityViewModels<OnboardingViewModel>()

    /**
     * Built in the initializer, so both view models are resolved at construction, and later calls
     * return this same instance.
     */
    private val flow = merge(
        signUpViewModel.showMessage(),
        viewModel.value.showMessage()
    )

    override fun observeState(
        fragment: Fragment,
        callback: PaywallCallback
    ) {
        super.observeState(fragment, callback)

        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val stateFlow = signUpViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateFlow.collect { }
        }

        // This is the same owner as above. A second coroutine lets events and state be collected
        // at the same time. Events skip `distinctUntilChanged`, so repeated equal events all
        // arrive.
        val eventsLifecycleOwner = fragment.viewLifecycleOwner
        val eventsFlow = signUpViewModel.events
            .flowWithLifecycle(eventsLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        eventsLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            eventsFlow.collect { }
        }
    }

    override fun onPurchaseSuccess(purchase: ConflictReport) {
        // Completion is recorded and the promo screen is skipped before the branch, on every path.
        onboardingViewModel.onPurchaseCompleted()
        onboardingViewModel.skipScreen(PurchaseFlow.PROMO_UNLOCK_C_1.id)

        // If `promoId` equals `PROMO_UNLOCK_C_1.id`, onboarding advances; a null or any other
        // value tracks a sign-up instead.
        if (promoId == PurchaseFlow.PROMO_UNLOCK_C_1.id) {
            onboardingViewModel.moveToNextScreen()
        } else {
            signUpViewModel.trackSignUp()
        }

        // This runs after either branch, so a purchase with an `InAppProduct` source is reported
        // in both cases.
        val sku = purchase.source as? InAppProduct
        if (sku != null) {
            viewModel.value.trackPurchase(purchase.title)
        }
    }

    override fun onPurchaseFailure() {
        onboardingViewModel.skipScreen(OnboardingQuestion.GUIDE.id)

        // A failure advances onboarding for two promo ids, not the one that success checks; any
        // other value, including null, tracks a sign-up.
        if (promoId == PurchaseFlow.PROMO_UNLOCK_C_1.id ||
            promoId == PurchaseFlow.INTERNAL_UNLOCK_C1.id) {
            onboardingViewModel.moveToNextScreen()
        } else {
            signUpViewModel.trackSignUp()
        }
    }

    override fun getPurchaseEvents(): Flow<*> {
        return signUpViewModel.showMessage()
    }

    override fun getRestoreEvents(): Flow<*> {
        return flow
    }

    override fun isTrialAvailable(): Boolean {
        // Trial availability comes from the sign-up user, not from the main user state used by the
        // other paywall.
        val user = signUpViewModel.currentUser()
        return user.hasTrial()
    }

    override fun onReset() {
        signUpViewModel.trackSignIn()
    }
}
