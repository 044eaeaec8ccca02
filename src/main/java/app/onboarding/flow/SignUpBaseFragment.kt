/*
 * Base for sign-up screens. It reads the flow name from the fragment arguments as ab_test_name,
 * shares the activity's SignUpViewModel, and logs a back-click event with those params when back
 * is pressed.
 */
package app.onboarding.flow

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.analytics.events2.BackClickEvent
import onboarding.BaseOnboardingBindingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class SignUpBaseFragment<VB : ViewBinding> : BaseOnboardingBindingFragment<VB>(),
    AnalyticsEventLogger {
    /**
     * Throws if the arguments lack arg_flow_name, so any event built before the arguments are set
     * fails.
     */
    final override val abTestName: String
        get() = arguments?.getString("arg_flow_name")
            ?: throw IllegalArgumentException("Flow name is null")
    /**
     * Scoped to the activity, so all sign-up fragments hosted there share one instance.
     */
    private val viewModelLazy = activityViewModels<SignUpViewModel>()
    val signUpViewModel: SignUpViewModel get() = viewModelLazy.value

    override fun onBackPressed(): Boolean {
        logScreenEvent()
        return false
    }

    /** Every event of a sign-up screen carries the flow's ab_test_name. */
    override fun buildAnalyticsParams(extra: Map<String, Any?>?): LinkedHashMap<String, Any?> =
        super<AnalyticsEventLogger>.buildAnalyticsParams(extra)

    open fun logScreenEvent() {
        // Screens without an id log nothing.
        val screenId = getScreenId() ?: return
        analyticsTracker.trackEvent(BackClickEvent(screenId, buildAnalyticsParams()))
    }
}
