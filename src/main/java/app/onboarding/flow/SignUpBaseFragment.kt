package app.onboarding.flow

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.util2.BaseEncoder
import onboarding.BaseOnboardingBindingFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class SignUpBaseFragment<VB : ViewBinding> : BaseOnboardingBindingFragment<VB>(),
    AnalyticsEventLogger {
    /**
     * Throws unless the fragment's arguments contain "arg_flow_name", so every subclass must be
     * created with it.
     */
    final override val abTestName: String
        get() = arguments?.getString("arg_flow_name")
            ?: throw IllegalArgumentException("Flow name is null")
    private val viewModelLazy = activityViewModels<SignUpViewModel>()
    val signUpViewModel: SignUpViewModel get() = viewModelLazy.value

    final override fun isScreenTrackingEnabled() = false

    /**
     * Back presses log the screen event, and this always returns false.
     */
    override fun onBackPressed(): Boolean {
        logScreenEvent()
        return false
    }

    open fun logScreenEvent() {
        // No screen event is sent when screenId is null.
        val screenId = screenId ?: return
        BaseEncoder.trackScreen(analyticsTracker, screenId, buildAnalyticsParams())
    }
}
