/*
 * Informational onboarding step with two text blocks, each with one phrase drawn in the primary
 * colour and in bold. The continue button is enabled by a shared helper that runs in a coroutine.
 * Neither block reads or changes sign-up state.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.diets

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textview.MaterialTextView
import app.binding.DietRestrictionsBinding
import app.onboarding.coroutines.enableButtonAfterDelay
import extensions.getColorCompat
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.launch
import restrictions.OnboardingBindingFragment
import spans.setSpanOnText

class DietRestrictionsFragment : OnboardingBindingFragment<DietRestrictionsBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call pairs a full string with the phrase to highlight inside it, both taken from
        // resources.
        setHighlightedText(
            binding.tvSubtitle,
            getString(R.string.restrictive_diet_the_goal_of_the_diet),
            getString(fasteasy.dailyburn.fastingtracker.R.string.restrictive_diet_the_goal_of_the_diet_bold),
        )
        setHighlightedText(
            binding.tvNote,
            getString(R.string.restrictive_diet_whats_more),
            getString(fasteasy.dailyburn.fastingtracker.R.string.restrictive_diet_whats_more_bold),
        )

        // Tying the coroutine to the view lifecycle cancels the pending enable if the view is
        // destroyed first, so it never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            enableButtonAfterDelay()
        }
    }

    override fun createBinding(parent: ViewGroup?): DietRestrictionsBinding {
        return DietRestrictionsBinding.inflate(layoutInflater, parent, false)
    }

    companion object {
        /**
         * Applies two separate spans to the same phrase, so it is both coloured and bold. The
         * colour is resolved from the text view's own context.
         */
        private fun setHighlightedText(
            textView: MaterialTextView,
            text: String,
            highlightedText: String,
        ) {
            // A mutable span holder is needed because a plain String cannot carry spans.
            val spannableText = SpannableString(text)
            setSpanOnText(
                spanText = spannableText,
                subStringText = highlightedText,
                combinedSpan = ForegroundColorSpan(textView.getColorCompat(R.color.color_primary))
            )
            setSpanOnText(
                spanText = spannableText,
                subStringText = highlightedText,
                combinedSpan = StyleSpan(Typeface.BOLD),
            )
            // The text is assigned only after both spans are attached.
            textView.text = spannableText
        }
    }
}
