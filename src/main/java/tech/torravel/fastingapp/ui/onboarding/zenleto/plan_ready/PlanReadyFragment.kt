/*
 * An onboarding screen showing a Lottie chart, a title and a continue button whose visibility
 * comes from a lazily computed value. While started, it uses light status bars and listens to the
 * chart's animation updates. On stop it undoes both and clears the animator set. When the view is
 * destroyed, the chart's progress is reset. Insets go on the root view except the top one, which
 * goes to the title.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import ui.listeners.AnimatorUpdateDispatcherPart
import app.binding.PlanReadyBinding
import app.hilt.fragment.SwitchLambda
import app.onboarding2.HiltFragmentBase
import screens.OnboardingScreen
import app.ui.util.setLightStatusBars

class PlanReadyFragment : HiltFragmentBase<PlanReadyBinding>(), OnboardingScreen {

    /**
     * Computed once, on its first read in onViewCreated, then cached; the cast there throws if the
     * value is not a Boolean.
     */
    val buttonVisible by lazy(SwitchLambda(2, this))

    /**
     * A single instance, so the listener removed in onStop is the same object added in onStart.
     */
    private val progressListener = AnimatorUpdateDispatcherPart(3, this)

    var animatorSet: AnimatorSet? = null

    override fun onStart() {
        super.onStart()
        setLightStatusBars(true)
        // Paired with the removal in onStop, so each start and stop cycle adds the listener
        // exactly once.
        binding.lottieChart.addAnimatorUpdateListener(progressListener)
    }

    override fun onStop() {
        super.onStop()
        setLightStatusBars(false)
        animatorSet = null
        binding.lottieChart.removeUpdateListener(progressListener)
    }

    override fun onDestroyView() {
        // Puts the chart back at progress 0f when the view is torn down, while the binding is
        // still there (the base drops it in onDestroyView).
        binding.lottieChart.progress = 0f
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.isVisible = buttonVisible as Boolean
    }

    override fun setContentPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // For example, (16, 48, 16, 24) gives the root padding (16, 0, 16, 24), and the title gets
        // a top padding of 48.
        view?.setPadding(start, 0, end, bottom)
        binding.txtTitle.updatePadding(top = top)
    }

    override fun createBinding(container: ViewGroup?): PlanReadyBinding {
        val inflater = layoutInflater
        // Inflates the binding through its generated static inflate method
        return if (container == null) {
            PlanReadyBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as PlanReadyBinding
        } else {
            // Passes attachToParent as false, so the inflated view is not added to the container
            // here.
            PlanReadyBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, DEFAULT_FLAG) as PlanReadyBinding
        }
    }

    companion object {

        /**
         * Used as the attachToParent argument in createBinding.
         */
        private const val DEFAULT_FLAG = false
    }
}
