/*
 * Shows a Lottie loading animation for the creating step and lets a CreatingStateListener built on
 * the onboarding view model receive its animator events. The animation starts in onStart, and its
 * progress is rewound in onDestroyView.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.creating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import loader.BaseLoaderFragment
import loader.CreatingStateListener
import loader.ScreenLoadingListener
import tech.torravel.fastingapp.databinding.FragmentCreatingBinding

class CreatingFragment : BaseLoaderFragment<ViewBinding>(), ScreenLoadingListener {

    /**
     * Created on first access in onStart rather than at construction, so onboardingViewModel is
     * read only once the fragment is started.
     */
    private val modelLazy = lazy { CreatingStateListener(onboardingViewModel) }

    override fun createBinding(container: ViewGroup?): ViewBinding {
        // The binding is inflated through the generated static inflate methods
        val inflater = layoutInflater
        val inflated = if (container == null) {
            FragmentCreatingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentCreatingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        @Suppress("UNCHECKED_CAST")
        return inflated as FragmentCreatingBinding
    }

    override fun onStart() {
        super.onStart()
        (binding as FragmentCreatingBinding).lottieView.playAnimation()
        (binding as FragmentCreatingBinding).lottieView.addAnimatorListener(modelLazy.value)
    }

    override fun onDestroyView() {
        (binding as FragmentCreatingBinding?)?.lottieView?.progress = 0f
        super.onDestroyView()
    }
}
