/*
 * Shows the upgrade-plan purchase screen on a base fragment that drives loading, purchase and
 * product callbacks. When products load, the yearly subscription becomes the selected product,
 * which is also the screen key, and payment UI state is then collected against it. A finished
 * purchase is passed to UpgradePlanViewModel. Its close-screen state, observed from onViewCreated,
 * becomes navigation. The skip icon and the no-thanks text both move on to the next screen without
 * buying.
 */
package tech.torravel.fastingapp.ui.payment.upgrade_plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import billing2.BillingPeriod
import billing2.InAppProduct as Product
import billing2.Subscription
import dagger.hilt.android.AndroidEntryPoint
import utils.fadeIn as animateAlpha
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.settings.ConflictReport
import app.binding.UpgradePlanBinding as FragmentUpgradePlanBinding
import app.payment.upgradeplan.HiltBaseFragment

@AndroidEntryPoint
class UpgradePlanFragment : HiltBaseFragment<FragmentUpgradePlanBinding>() {

    private val upgradeViewModel by viewModels<UpgradePlanViewModel>()

    @Inject
    lateinit var billingHelper: ConflictReport

    /**
     * Stays null until onProductsLoaded has picked the yearly subscription.
     */
    override val screenKey: String?
        get() = selectedProductId

    var selectedProductId: String? = null

    // Inflates the binding reflectively, attaching to the container only when one is given
    override fun createBinding(container: ViewGroup?): FragmentUpgradePlanBinding {
        val inflater = layoutInflater
        return if (container == null) {
            FragmentUpgradePlanBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentUpgradePlanBinding
        } else {
            // Passing false keeps the inflated root out of the container, which only supplies
            // layout parameters.
            FragmentUpgradePlanBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as FragmentUpgradePlanBinding
        }
    }

    /**
     * Only the bottom inset is applied; left, top and right values are ignored so the layout keeps
     * its own side and top padding.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.updatePadding(bottom = bottom)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.root.animateAlpha()
        // isInvisible keeps the pulsar area's space while the progress bar shows, so the layout
        // does not jump between states.
        binding.pulsarContainer.isInvisible = isLoading
        binding.progressBarContinue.isVisible = isLoading
    }

    override fun setButtonsEnabled(enabled: Boolean) {
    }

    override fun onPurchased() {
        upgradeViewModel.onPurchased()
    }

    override fun onProductsLoaded(
        subscriptions: List<Subscription>,
        inAppProducts: List<Product>,
    ) {
        binding.pulsarContainer.isVisible = true
        // first throws NoSuchElementException when no subscription in the list has a yearly
        // billing period.
        val subscription = subscriptions.first { it.billingPeriod == BillingPeriod.YEARLY }
        selectedProductId = subscription.productId
        val lifecycleOwner = viewLifecycleOwner
        val uiStateFlow = paymentViewModel
            .uiState
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Every emitted payment state is refreshed against the same yearly subscription
            // captured above.
            uiStateFlow.collect { it.updatePurchaseState(subscription) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unlockNavigation.bind(this, this)
        unlockNavigation.isEnabled = true
        binding.ivSkip.setOnClickListener { navigate(NavigationAction.NextScreen) }
        binding.tvNoThanks.setOnClickListener { navigate(NavigationAction.NextScreen) }
        binding.btnContinue.setOnClickListener(::purchaseProduct)

        val lifecycleOwner = viewLifecycleOwner
        val uiStateFlow = upgradeViewModel.uiState
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The state starts as null, so nothing happens until onPurchased publishes a
            // close-screen event; launchOnce is handed to navigate unchanged.
            uiStateFlow.collect { state ->
                state?.closeScreen?.also { screenEvent ->
                    navigate(NavigationAction.Raw(screenEvent.destination, hasContent = true), screenEvent.launchOnce)
                }
            }
        }
    }

    /**
     * Takes the View argument so it can serve directly as the button's click listener.
     */
    private fun purchaseProduct(view: View) {
        continueListener.onClick(view)
    }
}
