/*
 * Shows the confirmation after the guides email is sent, filling the subtitle with the address
 * passed in the arguments under ARG_EMAIL, and hands the skip tap to the shared view model to
 * continue the flow. Progress from that view model shows an overlay while the view is at least
 * STARTED.
 */
package tech.torravel.fastingapp.ui.payment.guides.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import fasteasy.dailyburn.fastingtracker.R
import app.payment.guides.GuidesSentHiltFragment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.binding.GuidesEmailSentBinding as FragmentGuidesEmailSentBinding

class GuidesSentFragment : GuidesSentHiltFragment<FragmentGuidesEmailSentBinding>() {

    override fun trackScreenOpen() {}

    /**
     * Returns true on every back press and does nothing else here.
     */
    override fun onBackPressed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireNotNull throws IllegalArgumentException when the argument is missing, so this
        // screen depends on the email screen's navigation bundle.
        val email = requireNotNull(arguments?.getString(ARG_EMAIL))

        val progressFlow = viewModel.progressFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            // The progress container is shown only while the shared progress flow emits true.
            progressFlow.collect { isVisible -> binding.progressBarContainer.isVisible = isVisible }
        }

        with(binding) {
            tvSubtitle.text = getString(R.string.guides_sent_subtitle, email)
            // ClickDispatcher kind 25: the flow goes on to its next screen.
            ivSkip.setOnClickListener { viewModel.openNextScreen() }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createBinding(container: ViewGroup?): FragmentGuidesEmailSentBinding {
        val inflater = layoutInflater
        // Uses the same reflective inflate as the email screen: one argument without a container,
        // otherwise attachToParent set to false.
        val binding = if (container == null) {
            FragmentGuidesEmailSentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentGuidesEmailSentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as FragmentGuidesEmailSentBinding
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * The email screen writes the address under this key before navigating here.
         */
        internal const val ARG_EMAIL = "arg_email"
    }
}
