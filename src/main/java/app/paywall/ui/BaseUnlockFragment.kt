/*
 * Shared base for unlock screens: subclasses supply the paywall name, a loading indicator and
 * button enabling, while this class wires the payment, sign-up and onboarding view models,
 * analytics and navigation. Screen settings come lazily from fragment arguments, so they are read
 * on first access and not at construction. onViewCreated prepares plan data and payment products,
 * collects the navigator's two effect flows and payment errors, logs the screen load, and makes
 * sure a screen-id view carries the screen name. The lateinit dependencies must be assigned before
 * onViewCreated or any lazy member that uses them runs.
 */
package app.paywall.ui

import ab0.PelvenoClient
import app.ui.dpToPx
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import app.billing.sync.PaymentViewModel
import app.billing.sync.PaymentViewModelFactory
import fasteasy.dailyburn.fastingtracker.R
import app.ui.compose2.BaseScreenFragment
import app.binding.ItemScreenIdBinding
import marketing.InitiateCheckoutMarketingEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.hydration.functions.EventParamDelegate
import app.util2.collectErrors
import app.util2.trackButtonClick
import app.util2.trackScreen
import app.analytics.events3.UnlockScreenLoadEvent
import app.analytics.events3.UnlockSkipClickEvent
import app.ui5.toCheckoutProduct
import app.ui5.toCheckoutUser
import q20.PaywallRouter
import app.paywall.ui.PaywallClickListener
import paywall.UnlockNavigator
import paywall.UnlockNavigatorFactory
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import tech.torravel.fastingapp.ui.payment.internal_v1_c.InternalUnlockC1Fragment
import app.util3.setLightStatusBars
import app.onboarding.flow.AnalyticsEventLogger
import billing2.Product
import app.analytics8.AnalyticsTracker
import app.database2.logEvent
import app.meal3.ScreenData
import app.meal3.SkipButton

abstract class BaseUnlockFragment<VB : ViewBinding> : BaseScreenFragment<VB>(),
    AnalyticsEventLogger, PaywallClickListener {

    lateinit var paymentViewModelFactory: PaymentViewModelFactory

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var pelvenoClient: PelvenoClient

    var isPurchaseHandled: Boolean = false

    lateinit var unlockNavigatorFactory: UnlockNavigatorFactory

    lateinit var paywallRouter: PaywallRouter

    /**
     * Scoped to this fragment and built by the injected factory, so paymentViewModelFactory must
     * be set before first access.
     */
    val paymentViewModel: PaymentViewModel by viewModels { paymentViewModelFactory }

    /**
     * Activity-scoped, so sign-up state is shared with other fragments of the same activity.
     */
    private val signUpViewModel: SignUpViewModel by activityViewModels()

    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    private val navigationState by lazy {
        paywallRouter.createNavigationState(sourceName)
    }

    val purchaseState: ScreenData? by lazy {
        arguments?.getParcelable<ScreenData?>(Constants.KEY_SCREEN_DATA)
    }

    /**
     * Falls back to an empty string when there are no arguments or no A/B test key; final, so
     * subclasses cannot override it.
     */
    final override val abTestName: String by lazy {
        arguments?.getString(Constants.KEY_AB_TEST) ?: ""
    }

    val screenName: String? by lazy {
        arguments?.getString(Constants.ARG_SCREEN_NAME)
    }

    /**
     * Keeps only Product entries whose cardGroups contain the ARG_NAME argument, e.g. with
     * ARG_NAME "x" only products listing "x" reach initPaymentProducts.
     */
    val products by lazy { Product.entries.filter { cardName in it.cardGroups } }

    /**
     * Created on first use from the injected factory; onViewCreated triggers that when it reads
     * the effect flows.
     */
    val unlockNavigator: UnlockNavigator by lazy {
        unlockNavigatorFactory.create(this)
    }

    private val openedFrom: String? by lazy {
        arguments?.getString(Constants.KEY_OPENED_FROM)
    }

    /**
     * Unlike screenName this is never null: without ARG_SCREEN_NAME it falls back to the concrete
     * subclass's simple name.
     */
    private val sourceName by lazy {
        arguments?.getString(Constants.ARG_SCREEN_NAME) ?: javaClass.simpleName
    }

    private val cardName by lazy {
        arguments?.getString(Constants.ARG_NAME)
    }

    /**
     * Both handlers are bound to this fragment and differ only in the index passed, 0 here and 1
     * below.
     */
    val primaryActionHandler = UnlockActionHandler(this, 0)

    val secondaryActionHandler = UnlockActionHandler(this, 1)

    abstract fun getPaywallName(): String

    /**
     * Logs the click with the A/B test params and pushes those params as tracker properties before
     * the lookup, so when findProduct returns null the click is still recorded and only the
     * checkout event is skipped.
     */
    fun trackProductClick(productId: String) {
        val abTestNameAnalyticsParams by EventParamDelegate(abTestName, 2)
        analyticsTracker.trackButtonClick(
            screenName ?: "",
            mapOf("product" to productId) + abTestNameAnalyticsParams,
            false
        )
        analyticsTracker.updateProperties(abTestNameAnalyticsParams)
        // The flag is true only when this instance is an InternalUnlockC1Fragment.
        val checkoutData = signUpViewModel.buildCheckoutData(this is InternalUnlockC1Fragment)
        val product = paymentViewModel.findProduct(productId) ?: return
        analyticsTracker.track(
            InitiateCheckoutMarketingEvent(product.toCheckoutProduct(), checkoutData.toCheckoutUser())
        )
    }

    /**
     * Sends an UnlockSkipClickEvent with the skip button position and the screen name; a missing
     * purchaseState or skipButton yields a null position.
     */
    fun trackPaywallShown() {
        val skipPositionAnalyticsParam by EventParamDelegate(
            (purchaseState?.skipButton as SkipButton?)?.position,
            3
        )
        val screenNameAnalyticsParam by EventParamDelegate(screenName, 1)
        analyticsTracker.track(
            UnlockSkipClickEvent(screenName, skipPositionAnalyticsParam + screenNameAnalyticsParam)
        )
    }

    abstract fun showLoading(isLoading: Boolean)

    abstract fun setButtonsEnabled(isEnabled: Boolean)

    /**
     * Missing screen data counts as not skippable, so this returns true unless isSkippable is
     * true; in that case it also records a screen view whenever screenName is set, so each call
     * can log again.
     */
    override fun consumesInsets(): Boolean {
        if (purchaseState?.isSkippable != true) {
            val name = screenName
            if (name != null) {
                analyticsTracker.trackScreen(name, analyticsParams(null))
            }
        }
        return purchaseState?.isSkippable != true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatusBars(false)

        signUpViewModel.savePlanSelectedOnBoarding()
        signUpViewModel.calculatePlanOnboarding()

        paymentViewModel.initPaymentProducts(products)
        paymentViewModel.configurePayment()

        // Collection runs in the view lifecycle scope and only while the view is at least STARTED,
        // so it pauses when the view stops and ends when the view is destroyed.
        val targetPaywallEffects = unlockNavigator.targetPaywallEffects
        val targetPaywallOwner = viewLifecycleOwner
        val targetPaywallFlow = targetPaywallEffects.flowWithLifecycle(
            targetPaywallOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        targetPaywallOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            targetPaywallFlow.collect(GetTargetPaywallEffectConsumer(this@BaseUnlockFragment))
        }

        // Same lifecycle-bound pattern for invoke effects, each handled by
        // InvokePaywallEffectConsumer.
        val invokePaywallEffects = unlockNavigator.invokePaywallEffects
        val invokePaywallOwner = viewLifecycleOwner
        val invokePaywallFlow = invokePaywallEffects.flowWithLifecycle(
            invokePaywallOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        invokePaywallOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            invokePaywallFlow.collect(InvokePaywallEffectConsumer(this@BaseUnlockFragment))
        }

        // Payment errors are shown through an ErrorDialogShower bound to this fragment.
        collectErrors(paymentViewModel.error, ErrorDialogShower(this))

        val openedFromAnalyticsParams by EventParamDelegate(openedFrom, 0)
        val screenNameAnalyticsParams by EventParamDelegate(screenName, 1)
        // Combines the opened-from and screen-name params with a fixed event schema key.
        val loadParams = openedFromAnalyticsParams + screenNameAnalyticsParams +
                ("event_schema_key" to
                        "iglu:com.welltech.fast_easy.android/unlock_any__screen__load/jsonschema/1-0-0")
        analyticsTracker.track(
            UnlockScreenLoadEvent(
                screenName,
                abTestName,
                this is InternalUnlockC1Fragment,
                loadParams
            )
        )

        // The load is also reported to pelvenoClient under the event name alone, with no
        // parameters.
        pelvenoClient.logEvent("unlock_any__screen__load")

        // Layouts without a screen id view get a 1dp one added that carries the screen name
        var screenIdView: View? = view.findViewById(R.id.screen_id)
        if (screenIdView == null) {
            screenIdView = ItemScreenIdBinding.inflate(LayoutInflater.from(context)).root
            // If the root is not a ViewGroup the inflated view is never attached, yet it still
            // gets the content description below.
            val group = this.view as? ViewGroup
            if (group != null) {
                // In a ConstraintLayout root the 1dp view is pinned to the parent's top-start and
                // placed 56dp down; other ViewGroups get only the 1dp size, so where it lands
                // depends on that layout.
                val params = if (group is ConstraintLayout) {
                    ConstraintLayout.LayoutParams(dpToPx(1f).toInt(), dpToPx(1f).toInt()).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0, dpToPx(56f).toInt(), 0, 0)
                    }
                } else {
                    ViewGroup.LayoutParams(dpToPx(1f).toInt(), dpToPx(1f).toInt())
                }
                screenIdView.layoutParams = params
                group.addView(screenIdView)
            }
        }
        // Becomes null when no screen name argument was passed.
        screenIdView.contentDescription = screenName
    }

    companion object {
        /**
         * Sets the ratio as "width:height", e.g. 16 and 9 give "16:9"; the cast requires the
         * PlayerView to sit in a ConstraintLayout, otherwise it throws ClassCastException.
         */
        fun PlayerView.applyDimensionRatio(
            dimensionRatioWidth: Int,
            dimensionRatioHeight: Int
        ) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "$dimensionRatioWidth:$dimensionRatioHeight"
            }
        }
    }
}
