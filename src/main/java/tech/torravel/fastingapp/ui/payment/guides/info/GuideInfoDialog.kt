/*
 * Bottom sheet that shows a discount message and, once created, posts a continue result under
 * KEY_GUIDE_INFO_DIALOG to its parent fragment manager. The discount percent comes from a
 * "discount" double argument and is rounded before being formatted into the message.
 */
package tech.torravel.fastingapp.ui.payment.guides.info

import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.compose2.ViewBindingBottomSheetFragment
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.roundToInt
import spans.setSpanOnText
import app.binding.DialogGuideInfoBinding

class GuideInfoDialog : ViewBindingBottomSheetFragment<DialogGuideInfoBinding>() {

    companion object {
        private const val ARG_CONTINUE = "arg_continue"
        const val KEY_GUIDE_INFO_DIALOG = "key_guide_info_dialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives 0 through getDouble's default, and a missing arguments bundle
        // falls back to 0, so the message always has a number.
        val percent = arguments?.getDouble("discount")?.roundToInt() ?: 0
        binding!!.apply {
            val text = getString(
                R.string.guide_discount_message,
                percent
            )
            val message = getString(R.string.guide_popup_text_bottom, text)
            val spannable = SpannableString(message)
            // Only the inner discount phrase gets the discount text style; the rest of the
            // wrapping message keeps the view's own style.
            spannable.setSpanOnText(
                text,
                TextAppearanceSpan(requireContext(), R.style.Widget_Fasting_OnBoarding_Discount)
            )
            tvMessageBottom.text = spannable
            ivSkip.setOnClickListener { dismiss() }
            // Both buttons only dismiss; the result is posted from onSheetCreated, not from these
            // clicks.
            btnContinue.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onSheetCreated() {
        // A listener on this key, such as the one in GuideFullFragment, gets the result as soon as
        // the sheet is created, before any button is pressed.
        parentFragmentManager.setFragmentResult(
            KEY_GUIDE_INFO_DIALOG,
            bundleOf(
                ARG_CONTINUE to true
            )
        )
    }

    override fun createBinding(parent: ViewGroup?): DialogGuideInfoBinding {
        return DialogGuideInfoBinding.inflate(layoutInflater, parent, false)
    }

}
