package paywall

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.billing.sync.LoadProductsAction
import app.billing.sync.PaymentViewModelFactory
import app.billing.sync.PaywallViewModel
import app.billing.sync.PurchaseProductAction
import app.di2.FeatureComponent
import app.onboarding.flow.SignUpBaseFragment
import app.settings.ErrorResult
import app.settings.SuccessResult
import billing2.InAppProduct
import billing2.Subscription
import dagger.hilt.android.internal.managers.FragmentComponentManager
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import paywalltype.PaywallType

/**
 * Stand-in (README): a one-off offer in the onboarding flow (the guides' GuideFullFragment), written from its
 * subclass's calls: the store products named by the flow's screen are loaded through the app's
 * billing (PaywallViewModel, PurchaseSyncer), continue buys the product the screen selected (a refused buy shows the
 * paywall's failure toast), and closing the offer, bought or skipped, moves the flow on. The fields its Hilt bases would inject
 * come from the fragment component on attach.
 */
abstract class PaywallBindingFragment<VB : ViewBinding> : SignUpBaseFragment<VB>() {

    lateinit var paymentViewModelFactory: PaymentViewModelFactory

    val paywallViewModel: PaywallViewModel by viewModels { paymentViewModelFactory }

    abstract val analyticsName: String

    abstract val paywallType: PaywallType

    val analytics: AnalyticsTracker
        get() = analyticsTracker

    /** Continue: the screen's own click handling, then the purchase of the selected product. */
    val continueClickListener = View.OnClickListener {
        onContinueClicked()
        purchaseSelectedProduct()
    }

    abstract fun applyPadding(start: Int, top: Int, end: Int, bottom: Int)

    abstract fun setLoading(isLoading: Boolean)

    abstract fun onContinueClicked()

    abstract fun onProductsLoaded(subscriptions: List<Subscription>, inAppProducts: List<InAppProduct>)

    open fun selectedCurrency(): String? = null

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            paywallViewModel.productsState.filterNotNull().collect { products ->
                setLoading(false)
                onProductsLoaded(products.subscriptions, products.inAppProducts)
            }
        }
        scope.launch {
            // A store that does not answer leaves the offer without prices, skip and continue shown.
            runCatching { LoadProductsAction(paywallViewModel, getScreenData()?.products.orEmpty())() }
                .onFailure { setLoading(false) }
        }
    }

    private fun purchaseSelectedProduct() {
        val productId = selectedProductId() ?: return
        val helper = paywallViewModel.paymentHelper
        val products = paywallViewModel.productsState.value
        viewLifecycleOwner.lifecycleScope.launch {
            setLoading(true)
            val result = helper.runSyncLocked(products) { PurchaseProductAction(products, productId, helper)() }
            setLoading(false)
            // As the unlock paywalls (UnlockBaseFragment.onPurchaseResult, after PurchaseEventCollector): a failure without a
            // code or a cancel (1) shows nothing, 7 the plan already bought, any other the payment failed.
            when (result) {
                is SuccessResult -> closePaywall(userUnlocked = true)
                is ErrorResult -> when (result.responseCode) {
                    null, 1 -> Unit
                    7 -> showToast(R.string.paywall_already_subscribed)
                    else -> showToast(R.string.paywall_payment_failed)
                }
            }
        }
    }

    /**
     * Leaves the offer: skipped, for the flow's next screen; bought, the guides are marked purchased
     * in the sign-up state and the guides e-mail screen (GuidesEmailFragment) asks where to send
     * them, with this screen's arguments.
     */
    fun closePaywall(userUnlocked: Boolean) {
        if (userUnlocked) {
            signUpViewModel.updateState(signUpViewModel.currentState.copy(guidesPurchased = true))
            findNavController().navigate(R.id.guides_email, arguments)
        } else {
            viewModel.openNextScreen()
        }
    }
}
