/*
 * Plays a slowed Lottie animation for the creating step and swaps the text and icon as the
 * onboarding view model publishes descriptions. onViewCreated hands the lazily built
 * CreatingStateListener a reference to startChangingDescription and registers that listener on the
 * animation. Description updates therefore begin only when the listener invokes the reference,
 * because this class never calls it itself.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.creating_a

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import dx.CreatingStateListener
import fx.CreatingBaseFragment
import j30.ScreenLoadingListener
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.databinding.FragmentCreatingABinding

class CreatingAFragment : CreatingBaseFragment(), ScreenLoadingListener {

    /**
     * Built on first access in onViewCreated, after the view exists.
     */
    private val modelLazy = lazy { CreatingStateListener(onboardingViewModel()) }

    override fun createBinding(container: ViewGroup?): ViewBinding {
        // The binding is inflated through the generated static inflate methods
        val inflater = layoutInflater
        val inflated = if (container == null) {
            FragmentCreatingABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentCreatingABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        @Suppress("UNCHECKED_CAST")
        return inflated as FragmentCreatingABinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modelLazy.value.descriptionChangeRef = ::startChangingDescription
        (binding as FragmentCreatingABinding).lottieView.setSpeed(0.55f)
        (binding as FragmentCreatingABinding).lottieView.addAnimatorListener(modelLazy.value)
    }

    private fun startChangingDescription() {
        // Each call launches another coroutine in the fragment's lifecycleScope. repeatOnLifecycle
        // starts collecting when the fragment reaches RESUMED, cancels the collection on pause and
        // restarts it on the next resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Null descriptions are skipped, and the nullable binding cast with safe calls
                // leaves the views untouched when binding is null.
                onboardingViewModel().descriptionChangeFlow.collect { description ->
                    description?.let {
                        (binding as FragmentCreatingABinding?)?.textView?.setText(description.descRes)
                        (binding as FragmentCreatingABinding?)?.imageView?.setImageResource(description.iconRes)
                    }
                }
            }
        }
    }
}
