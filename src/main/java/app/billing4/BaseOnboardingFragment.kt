/*
 * Gives onboarding pages a base fragment whose view models are resolved through a separate host
 * fragment. Sign-up and onboarding state are shared at that host's activity scope, while billing
 * is scoped to the host itself. Subclasses implement onShow.
 */
package app.billing4

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.billing.sync.BillingViewModel
import app.billing.sync.PaymentViewModelFactory
import app.ui.base.BaseFragment
import onboarding2.OnboardingBaseFragment
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

abstract class BaseOnboardingFragment(
    val fragment: OnboardingBaseFragment,
    billingViewModelFactory: PaymentViewModelFactory,
) : BaseFragment() {

    val signUpViewModel by fragment.activityViewModels<SignUpViewModel>()

    val onboardingViewModel by fragment.activityViewModels<OnboardingViewModel>()

    /**
     * Built with the passed factory, so this instance lives with the host fragment rather than
     * with this one.
     */
    val billingViewModel by fragment.viewModels<BillingViewModel> { billingViewModelFactory }

    val signUpFlow = signUpViewModel.signUpFlow

    abstract fun onShow()
}
