/*
 * Date step of the occasion flow: a date picker preset from the shared view model's date, with
 * Skip, Continue and Back. While the view is started, every stored date is pushed into the picker.
 * Continue records a screen view, hands the picker's date to saveRenteRen in the view model's
 * scope and opens the next screen. Skip only opens the next screen, and Back pops the back stack.
 * The screen reports the id ob_occasion_date.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.occasion

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.occasion.saveRenteRen
import restrictions.OnboardingBindingFragment
import spans.setSpanOnText
import app.binding.RenteRenBinding
import kotlin.coroutines.EmptyCoroutineContext

class RenteRenFragment : OnboardingBindingFragment<RenteRenBinding>() {

    private val occasionViewModel: OccasionViewModel by activityViewModels()
    /**
     * Screen identifier handed to the onboarding base fragment for this step.
     */
    override fun getScreenId(): String = "ob_occasion_date"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The step stays the occasion question (its screen data comes with the arguments); the
        // screen moves on only through its own Skip and Continue buttons.

        val dateOwner = viewLifecycleOwner
        val dateFlow = occasionViewModel.date.flowWithLifecycle(dateOwner.lifecycle, Lifecycle.State.STARTED)
        dateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            dateFlow.collect {
                // Because date is a StateFlow and collection restarts on every return to STARTED,
                // the stored date is applied again. For example, if the user scrolls the picker
                // without pressing Continue, leaves the app and comes back, the picker goes back
                // to the stored date.
                binding.datePickerView.setSelectItem(it)
            }
        }
        with(binding) {
            val skipText = getString(R.string.occasion_skip)
            val skipBuilder = SpannableStringBuilder(skipText)
            // The underline is placed on the range matching skipText, and since the builder holds
            // only that text, the whole label is underlined.
            skipBuilder.setSpanOnText(skipText, UnderlineSpan())
            tvSkip.text = skipBuilder
            // Skip moves on and keeps the stored date; Continue stores the picked date first.
            tvSkip.setOnClickListener { viewModel.openNextScreen() }
            btnContinue.setOnClickListener {
                // Only Continue records the screen view; Skip and Back do not.
                trackScreenView()
                // The date is read on the main thread at click time, before the coroutine starts,
                // so the save gets the value the user saw.
                val selectedDate = datePickerView.selectedDate
                // This runs in the view model's scope instead of the view's, so navigating away
                // right after does not cancel the save.
                occasionViewModel.launch { saveRenteRen(occasionViewModel, selectedDate) }
                viewModel.openNextScreen()
            }
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    // The binding is created through its generated static inflate method.
    override fun createBinding(container: ViewGroup?): RenteRenBinding {
        val inflater = layoutInflater
        // Same reflective inflate as the result screen: one argument with no container, otherwise
        // attachToParent is set to false.
        val binding = when (container) {
            null -> RenteRenBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
            else -> RenteRenBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return binding as RenteRenBinding
    }

    override fun setContentPadding(startPadding: Int, topPadding: Int, endPadding: Int, bottomPadding: Int) {
        // Padding goes onto the fragment's root view, and nothing happens while there is no view,
        // before creation or after it is destroyed.
        view?.setPadding(startPadding, topPadding, endPadding, bottomPadding)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
