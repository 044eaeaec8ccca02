package tech.torravel.fastingapp.ui.payment.v4_c

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.sync.LoadProductsAction
import app.billing.sync.PaywallViewModel
import app.billing.sync.Products
import app.billing.sync.StateCollector
import app.binding.FragmentUnlockC4Binding
import app.di2.FeatureComponent
import app.meal3.ScreenData
import app.settings.ErrorResult
import app.settings.PurchaseResult
import app.settings.SuccessResult
import app.ui.compose2.BaseScreenFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import errors.toAppError
import extensions.formatPrice
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

/**
 * Stand-in: the tree has no body of UnlockC4Fragment, only its callers (the onboarding graph's unlock_c4, which the
 * freemium gate's default unlock flow opens, and main_nav_graph's in_app_unlock_c4; ClickDispatcher's kind 12, which
 * selects the fourth card and refreshes the billing texts; UiEventHandler's kind 18, which renders the loading state),
 * its layout and cards, and its neighbours' paywall flow (PurchaseEventCollector, the billing delegates):
 * the screen's products (its ScreenData) load through PaywallViewModel and fill the cards, the best value preselected;
 * continue buys the selected one through the app's billing (BillingManager, Play Billing); a failed purchase shows
 * the failure toast for a reported response code other than a cancel, and the screen stays; skip moves the flow on
 * (the last screen ends the unlock flow), as a completed purchase does.
 */
class UnlockC4Fragment : BaseScreenFragment<FragmentUnlockC4Binding>() {

    lateinit var viewModelFactory: app.billing.sync.PaymentViewModelFactory

    val viewModel: PaywallViewModel by viewModels { viewModelFactory }

    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    val screenData: ScreenData? by lazy { arguments?.getSerializable("arg_screen") as ScreenData? }

    /** The subscription cards in the layout's order; the screen's subscriptions fill them in that order. */
    private val productViews: List<UnlockC4View>
        get() = listOf(R.id.product_first, R.id.product_second, R.id.product_third).map { binding.root.findViewById<UnlockC4View>(it)!! }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The paywall's factory as the fragment component gives it (FeatureComponent.createStatsService).
        viewModelFactory = (FragmentComponentManager(this).generatedComponent() as FeatureComponent)
            .createStatsService().billingViewModelFactory
    }

    override fun createBinding(container: ViewGroup?): FragmentUnlockC4Binding =
        FragmentUnlockC4Binding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipIcon.setOnClickListener { onboardingViewModel.openNextScreen() }
        binding.backIcon.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.continueButton.setOnClickListener { buySelectedProduct() }
        binding.fourthProduct?.isVisible = false
        binding.productGroup.setOnSelectedChangeListener { updateBillingTexts() }

        val owner = viewLifecycleOwner
        val products = viewModel.productsState.filterNotNull().flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch { products.collect { renderProducts(it) } }
        val purchases = viewModel.purchaseEvents.receiveAsFlow().flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch { purchases.collect { onPurchaseResult(it) } }

        if (viewModel.productsState.value == null) {
            val productIds = screenData?.products.orEmpty()
            viewModel.viewModelScope.launch {
                // Without a store the load fails (after its retries): the error goes to the app's error dialog (as the
                // unlock screens' ErrorDialogShower), which shows only when the device is offline.
                runCatching { LoadProductsAction(viewModel, productIds)() }.onFailure { error ->
                    if (isAdded) showError(error.toAppError())
                }
            }
        }
    }

    fun renderProducts(products: Products) {
        val subscriptions = products.subscriptions.take(productViews.size)
        productViews.forEachIndexed { index, card ->
            val subscription = subscriptions.getOrNull(index)
            card.isVisible = subscription != null
            if (subscription != null) card.bindProducts(subscription, subscriptions)
        }
        val lifetime = products.inAppProducts.firstOrNull()
        binding.fourthProduct?.isVisible = lifetime != null
        if (lifetime != null) binding.fourthProduct?.bindProduct(lifetime)
        // The best value (the cheapest per day) is preselected.
        productViews.firstOrNull { it.isVisible && it.isBestValue }?.let { binding.productGroup.selectById(it.id) }
        updateBillingTexts()
    }

    /** The selected card's product: a subscription card's by position, the fourth card's the one-time product. */
    fun selectedProduct(): billing2.Product? {
        val products = viewModel.productsState.value ?: return null
        val selectedId = binding.productGroup.getSelectedId() ?: return null
        if (selectedId == R.id.product_fourth) return products.inAppProducts.firstOrNull()
        return products.subscriptions.getOrNull(productViews.indexOfFirst { it.id == selectedId })
    }

    /** What the selected plan bills: its price for its billing period. */
    fun updateBillingTexts() {
        val product = selectedProduct()
        binding.currentBillingText.text = when (product) {
            is billing2.Subscription -> getString(
                R.string.paywall_price_billed_per,
                product.price.formatPrice(product.currencyCode),
                getString(product.billingPeriod.billedPeriodStrId),
            )
            null -> null
            else -> product.price.formatPrice(product.currencyCode)
        }
    }

    fun renderLoading(isLoading: Boolean) {
        binding.continueButton.isInvisible = isLoading
        binding.continueProgress.isVisible = isLoading
    }

    private fun buySelectedProduct() {
        val productId = selectedProduct()?.productId ?: return
        renderLoading(true)
        viewModel.viewModelScope.launch { StateCollector(viewModel, productId)() }
    }

    // As PurchaseEventCollector handles a purchase result: a success moves the flow on; a failure without a response
    // code or with a cancel (1) shows nothing, 7 says the plan is already bought, any other the purchase failed.
    private fun onPurchaseResult(result: PurchaseResult) {
        renderLoading(false)
        when (result) {
            is SuccessResult -> onboardingViewModel.openNextScreen()
            is ErrorResult -> when (result.responseCode) {
                null, 1 -> Unit
                7 -> showToast(R.string.paywall_already_subscribed)
                else -> showToast(R.string.paywall_payment_failed)
            }
        }
    }
}
