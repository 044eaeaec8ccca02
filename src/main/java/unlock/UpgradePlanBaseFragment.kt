package unlock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.settings.PurchaseResult
import app.settings.SuccessResult
import app.shared.AppUtils
import app.start.MainDestination
import app.start.NavDestination
import app.start.StartDestination
import app.start.UpgradeScreenPlan
import billing2.Subscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * Stand-in: the upgrade paywall's base (UpgradePlanFragment's, through its Hilt base app.payment.upgradeplan
 * .HiltBaseFragment), written from the screen's calls; the tree's base for it (app.paywall.ui.BaseUnlockFragment) is
 * another version that has none of them. It is the unlock paywalls' base ([UnlockBaseFragment]) under the upgrade
 * screen's names: the screen's products load through PaywallViewModel and come to onProductsLoaded; continue buys
 * [screenKey] (the product the screen names; PaywallClickListener of the other version buys it too); the purchase
 * results reach the screen through [paymentViewModel]'s uiState, which it hands to [updatePurchaseState] once the
 * products are shown (a purchase closes the screen through [onPurchased], a failure toasts); [unlockNavigation] is the screen's back
 * handler, which closes the paywall as skip does; [navigate] moves the flow on or opens a destination's activity.
 */
abstract class UpgradePlanBaseFragment<VB : ViewBinding> : UnlockBaseFragment<VB>() {

    /** The product continue buys, and the one the screen's events carry; null buys nothing. */
    abstract val screenKey: String?

    abstract fun showLoading(isLoading: Boolean)

    abstract fun setButtonsEnabled(enabled: Boolean)

    override val analyticsName: String?
        get() = screenKey

    override fun selectedProductId(): String? = screenKey

    override fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    /** The upgrade screen has no restore row. */
    override fun setRestoreLoading(isLoading: Boolean) = Unit

    /** The upgrade screen sets its padding in setContentPadding itself. */
    override fun applyPadding(start: Int, top: Int, end: Int, bottom: Int) = Unit

    /** The paywall's purchase results, as the screen reads them. */
    inner class PaymentState {
        val uiState = paywallViewModel.purchaseEvents.receiveAsFlow()
    }

    val paymentViewModel: PaymentState by lazy { PaymentState() }

    /** A purchase result for the shown [subscription]: a purchase goes to [onPurchased], the rest as the unlock paywalls. */
    fun PurchaseResult.updatePurchaseState(subscription: Subscription) =
        if (this is SuccessResult) onPurchased() else onPurchaseResult(this)

    /** After a purchase: the screen's own close (the upgrade view model's start destination). */
    abstract fun onPurchased()

    /** Back on the paywall: tracked as its close, then the flow moves on as skip does. */
    inner class UnlockNavigation : OnBackPressedCallback(false) {
        fun bind(owner: LifecycleOwner, fragment: Fragment) {
            fragment.requireActivity().onBackPressedDispatcher.addCallback(owner, this)
        }

        override fun handleOnBackPressed() {
            closeEventName()?.let { analytics.trackEvent(it, analyticsParams(null)) }
            navigate(NavigationAction.NextScreen)
        }
    }

    val unlockNavigation: UnlockNavigation by lazy { UnlockNavigation() }

    sealed class NavigationAction {
        /** The flow's next screen. */
        object NextScreen : NavigationAction()

        /** A destination outside the flow (start, main, or the plan onboarding with its plan). */
        data class Raw(val destination: NavDestination, val hasContent: Boolean) : NavigationAction()
    }

    /** [launchOnce]: the destination replaces the app's activities (finishAffinity). */
    fun navigate(action: NavigationAction, launchOnce: Boolean = false) {
        when (action) {
            NavigationAction.NextScreen -> viewModel.openNextScreen()
            is NavigationAction.Raw -> {
                val context = requireContext()
                val intent: Intent = when (val destination = action.destination) {
                    is StartDestination -> StartActivity.createStartIntent(context)
                    is MainDestination -> AppUtils.createMainIntent(context, null)
                    is UpgradeScreenPlan -> AppUtils.createPlanOnboardingIntent(context, destination.plan, null)
                    else -> throw IllegalArgumentException("Incorrect screen $destination")
                }
                startActivity(intent)
                if (launchOnce) requireActivity().finishAffinity()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        val products = paywallViewModel.productsState.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch { products.collect(unlockFlowCollector()) }
    }
}
