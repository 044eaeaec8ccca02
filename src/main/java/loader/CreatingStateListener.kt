package loader

import android.animation.Animator
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel

/** The creating loader's animation listener (CreatingFragment's): the animation's end opens the flow's next screen. */
class CreatingStateListener(private val onboardingViewModel: OnboardingViewModel) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        onboardingViewModel.openNextScreen()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
