package unlock

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.billing.sync.LoadProductsAction
import app.billing.sync.PaymentViewModelFactory
import app.billing.sync.PaywallViewModel
import app.billing.sync.Products
import app.billing.sync.PurchaseStatusJob
import app.billing.sync.StateCollector
import app.di2.FeatureComponent
import app.meal3.ScreenData
import app.navigation.AppNavigator
import app.onboarding.flow.SignUpBaseFragment
import app.restore.SyncResult
import app.settings.ErrorResult
import app.settings.PurchaseResult
import app.settings.SuccessResult
import billing2.InAppProduct
import billing2.Subscription
import dagger.hilt.android.internal.managers.FragmentComponentManager
import errors.toAppError
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sync.FailureReason

/**
 * Stand-in: the base of the server-sent flow's unlock paywalls (InternalUnlockC1Fragment, and through
 * promo.BaseBindingFragment PromoUnlockC1Fragment), written from their calls; its body is nowhere in the tree. As the
 * C4 paywall (UnlockC4Fragment) and the guides offer (PaywallBindingFragment) do, the screen's store products load
 * through PaywallViewModel and come to [onProductsLoaded] through [unlockFlowCollector]; continue buys
 * [selectedProductId] through the app's billing (BillingManager, Play Billing); restore asks the store for the user's
 * purchases; [screenHost] hands the purchase and restore results to the screen: a purchase or a restored one moves
 * the flow on, a failure shows the toast PurchaseEventCollector shows for it; skip moves the flow on.
 */
abstract class UnlockBaseFragment<VB : ViewBinding> : SignUpBaseFragment<VB>() {

    lateinit var paymentViewModelFactory: PaymentViewModelFactory

    val paywallViewModel: PaywallViewModel by viewModels { paymentViewModelFactory }

    /** The name the screen's events carry as their product. */
    abstract val analyticsName: String?

    /** Overridden by the screens; nothing in the tree reads it (the back icon follows the screen's config). */
    open val showBackButton: Boolean = false

    val analytics: AnalyticsTracker
        get() = analyticsTracker

    val continueListener = View.OnClickListener { purchaseSelectedProduct() }

    val restoreListener = View.OnClickListener { restorePurchases() }

    abstract fun applyPadding(start: Int, top: Int, end: Int, bottom: Int)

    abstract fun setLoading(isLoading: Boolean)

    abstract fun setRestoreLoading(isLoading: Boolean)

    abstract fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>)

    /** The store id of the product continue buys; null (nothing loaded yet) buys nothing. */
    open fun selectedProductId(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::paymentViewModelFactory.isInitialized) {
            val appModule = (FragmentComponentManager(this).generatedComponent() as FeatureComponent).appModule
            screenshotsMaker = appModule.screenshotHelperProvider.get()
            analyticsTracker = appModule.eventDispatcherProvider.get() as AnalyticsTracker
            fastingAnalyticsTracker = appModule.createPlanStorage()
            paymentViewModelFactory = appModule.paymentViewModelFactoryProvider.get() as PaymentViewModelFactory
        }
    }

    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {
        applyPadding(start, top, end, bottom)
    }

    fun provideScreenData(): ScreenData? = getScreenData()

    fun viewModel(): PaywallViewModel = paywallViewModel

    /** The loaded products go to the screen. */
    fun unlockFlowCollector(): FlowCollector<Products?> = FlowCollector { products ->
        if (products != null) {
            setLoading(false)
            onProductsLoaded(products.subscriptions, products.inAppProducts)
        }
    }

    fun screenHost(): ScreenHost = ScreenHost()

    /** The close event, named after the flow's screen as the offers name theirs (unlock_<screen>__close__click). */
    fun closeEventName(): String? = getScreenId()?.let { "unlock_${it}__close__click" }

    /** The flow's parameters with the screen's product. */
    fun analyticsParams(extra: Map<String, Any?>?): Map<String, Any?> =
        buildAnalyticsParams(mapOf("product" to analyticsName) + extra.orEmpty())

    fun onSkipButtonClicked() {
        viewModel.openNextScreen()
    }

    fun onBackButtonClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (paywallViewModel.productsState.value == null) {
            setLoading(true)
            val productIds = getScreenData()?.products.orEmpty()
            paywallViewModel.viewModelScope.launch {
                // A failed load goes to the app's error dialog, as the C4 paywall's does; skip stays.
                runCatching { LoadProductsAction(paywallViewModel, productIds)() }.onFailure { error ->
                    if (this@UnlockBaseFragment.view != null) {
                        setLoading(false)
                        AppNavigator().showError(requireActivity(), error.toAppError())
                    }
                }
            }
        }
    }

    private fun purchaseSelectedProduct() {
        val productId = selectedProductId() ?: return
        setLoading(true)
        paywallViewModel.viewModelScope.launch { StateCollector(paywallViewModel, productId)() }
    }

    private fun restorePurchases() {
        setRestoreLoading(true)
        paywallViewModel.viewModelScope.launch { PurchaseStatusJob(paywallViewModel)() }
    }

    // As PurchaseEventCollector handles a purchase result: a success moves the flow on; a failure without a response
    // code or with a cancel (1) shows nothing, 7 says the plan is already bought, any other the purchase failed.
    fun onPurchaseResult(result: PurchaseResult) {
        setLoading(false)
        when (result) {
            is SuccessResult -> viewModel.openNextScreen()
            is ErrorResult -> when (result.responseCode) {
                null, 1 -> Unit
                7 -> showToast(R.string.paywall_already_subscribed)
                else -> showToast(R.string.paywall_payment_failed)
            }
        }
    }

    // As PurchaseEventCollector handles a restore: verified purchases move the flow on; none found or a failed check
    // shows its toast; a user conflict shows nothing.
    fun onRestoreResult(result: SyncResult) {
        setRestoreLoading(false)
        when (val status = result.status) {
            is sync.SyncResult.Success -> if (result.purchases.isNotEmpty()) viewModel.openNextScreen()
            is sync.SyncResult.Failure -> when (status.reason) {
                FailureReason.NO_PURCHASES -> showToast(R.string.paywall_restore_no_subscriptions)
                FailureReason.OTHER -> showToast(R.string.paywall_restore_failed)
                FailureReason.USER_CONFLICT -> Unit
            }
        }
    }

    /** Hands the paywall's purchase and restore results to a screen while its view is started. */
    inner class ScreenHost {
        fun registerListener(owner: Fragment, listener: UnlockBaseFragment<*>) {
            val lifecycleOwner = owner.viewLifecycleOwner
            val purchases = paywallViewModel.purchaseEvents.receiveAsFlow()
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            lifecycleOwner.lifecycleScope.launch { purchases.collect { listener.onPurchaseResult(it) } }
            val restores = paywallViewModel.restoreEvents.receiveAsFlow()
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            lifecycleOwner.lifecycleScope.launch { restores.collect { listener.onRestoreResult(it) } }
        }
    }
}
