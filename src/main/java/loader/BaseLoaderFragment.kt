package loader

import androidx.viewbinding.ViewBinding
import onboarding.BaseOnboardingBindingFragment
import restrictions.OnboardingBindingFragment
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

/**
 * Base of the onboarding loader screens (CreatingBFragment): a binding onboarding screen on the tree's Hilt base,
 * with the flow's view model as [onboardingViewModel] and a [loaderController] that moves the flow on when the
 * loader completes by itself.
 */
abstract class BaseLoaderFragment<VB : ViewBinding> : OnboardingBindingFragment<VB>() {

    val onboardingViewModel: OnboardingViewModel
        get() = viewModel

    val loaderController = LoaderController(this)
}

/** Completes a loader screen as its continue button does: the screen view is tracked, then the next step opens. */
class LoaderController(private val fragment: BaseOnboardingBindingFragment<*>) {

    fun complete() {
        fragment.trackScreenView()
        fragment.viewModel.openNextScreen()
    }
}
