/*
 * Wires an onboarding fragment to billing and sign-up state. It builds one of two controllers on
 * first use, resets the onboarding view model to the guide screen when the view is created, and
 * starts collecting the billing view model's purchase, restore, error and event flows. Sign-up and
 * toolbar state are collected only while the view is started. Subclasses supply the controller
 * type, the screen name and how the sign-up flag is shown.
 */
package onboarding2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import analytics.PrivacyPolicyAbandonEvent
import analytics.PrivacyPolicyEvent
import app.analytics.events3.UnlockScreenLoadEvent
import ui.listeners.ClickDispatcher
import app.onboarding.flow.SignUpBaseFragment
import billing.BillingCallbacks
import billing.BillingViewModel
import app.billing.sync.PaymentViewModelFactory
import app.billing4.BillingFactoryHolder
import controller.ControllerType
import controllers.OnboardingBillingController
import controllers.OnboardingSignUpController
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.flow2.OnboardingQuestion

abstract class OnboardingBaseFragment<VB : ViewBinding> : SignUpBaseFragment<VB>(),
    BillingCallbacks {

    @Inject
    lateinit var billingViewModelFactory: PaymentViewModelFactory

    /**
     * Scoped to this fragment and built by the injected factory, so the factory must be injected
     * before the first access in onViewCreated.
     */
    private val billingViewModel by viewModels<BillingViewModel> {
        billingViewModelFactory
    }

    @Inject
    lateinit var controllerFactory: BillingFactoryHolder

    /**
     * The controller type is read once, on first access; a later change in getControllerType has
     * no effect on the controller already built.
     */
    private val controller by lazy {
        when (getControllerType()) {
            ControllerType.BILLING -> OnboardingBillingController(
                this,
                controllerFactory.factory
            )

            ControllerType.SIGN_UP -> OnboardingSignUpController(
                this,
                controllerFactory.factory
            )
        }
    }

    abstract fun getControllerType(): ControllerType

    abstract fun getScreenName(): String

    /**
     * Final, so every subclass reports the same load event built from screenId and abTestName with
     * a fixed false flag.
     */
    final override fun trackScreenOpen() {
        analyticsTracker.track(
            UnlockScreenLoadEvent(
                screenId,
                abTestName,
                false,
                mapOf("event_schema_key" to "iglu:com.example.app.android/unlock_any__screen__load/jsonschema/1-0-0")
            )
        )
    }

    /**
     * The products are read once; if screenData is null, setTypes receives an empty list.
     */
    private val typesLazy by lazy {
        screenData?.products ?: emptyList()
    }

    protected abstract fun applyFlag(needFlag: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is cleared and the view model is sent to the GUIDE screen each time a view is
        // created, before billing is set up.
        controller.onboardingViewModel.apply {
            loading = false
            goToScreenId(OnboardingQuestion.GUIDE.id)
        }
        val coroutineScope = lc.n_2.q(this)
        billingViewModel.initialize()
        val purchaseStateFlow = billingViewModel.purchaseStateFlow()
        // Collecting a flow suspends until it completes, so each of the four billing flows gets
        // its own coroutine to let them be collected side by side.
        coroutineScope.launch {
            purchaseStateFlow.collect { handlePurchaseResult(it) }
        }
        val restoreStateFlow = billingViewModel.restoreStateFlow()
        coroutineScope.launch {
            restoreStateFlow.collect { handleRestoreResult(it) }
        }
        val errorFlow = dq.l0_2.z0(billingViewModel.errorFlow())
        coroutineScope.launch {
            errorFlow.collect { handleErrorResult(it) }
        }
        val billingEventsFlow = billingViewModel.billingEventsFlow()
        coroutineScope.launch {
            billingEventsFlow.collect { handleBillingEvent(it) }
        }
        billingViewModel.setTypes(typesLazy)

        val signUpState = controller.signUpFlow
        val signUpOwner = viewLifecycleOwner
        // Using viewLifecycleOwner with STARTED makes collection stop when the view drops below
        // started, resume when it returns, and end when the view is destroyed.
        val signUpFlow = signUpState.flowWithLifecycle(signUpOwner.lifecycle, Lifecycle.State.STARTED)
        signUpOwner.lifecycleScope.launch {
            signUpFlow.collect {
                // ensureActive throws if this coroutine was cancelled, so applyFlag is not reached
                // after cancellation.
                currentCoroutineContext().ensureActive()
                applyFlag(it)
            }
        }
        val toolbarState = controller.billingViewModel.toolbarState()
        val toolbarOwner = viewLifecycleOwner
        val toolbarFlow = toolbarState.flowWithLifecycle(toolbarOwner.lifecycle, Lifecycle.State.STARTED)
        toolbarOwner.lifecycleScope.launch {
            toolbarFlow.collect {
                currentCoroutineContext().ensureActive()
                // The toolbar value is negated before it is passed; binding!! throws if the
                // binding is already null.
                lc.n_2.C(binding!!.root, !it)
            }
        }
    }

    /**
     * Inside apply, unqualified names resolve on the onboarding view model before the fragment, so
     * the event and the navigation use that view model's values.
     */
    private val dismissListener = ClickDispatcher {
        controller.onboardingViewModel.apply {
            analyticsTracker.track(
                PrivacyPolicyAbandonEvent(
                    event = PrivacyPolicyAbandonEvent.Event.NO_CCL,
                    source = PrivacyPolicyEvent.Source.UPP,
                    errorCode = null,
                    errorDescription = errorDescriptionAnalyticsParam,
                    screenName = screenName,
                    abPriceTestName = abPriceTestName
                )
            )
            goToScreenId(getScreenId())
        }
    }

}
