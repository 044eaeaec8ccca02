/*
 * Lists the moods passed in the items argument as tappable rows; tapping one sends its api key
 * back as a fragment result and closes the dialog.
 */
package tech.torravel.fastingapp.ui.fasting.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.fasting.complete.FastingMood
import fragments.BaseFragmentWithPlanDialog
import com.google.android.material.textview.MaterialTextView
import fasteasy.dailyburn.fastingtracker.R
import java.util.Locale

class FeelingDialog : BaseFragmentWithPlanDialog() {

    /**
     * Null when there are no arguments or items is not a List, and then no rows are added.
     */
    private val actionItems: List<FastingMood>? by lazy {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        arguments?.getSerializable("items") as? List<FastingMood>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            container?.addView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds because onCreateView returns a LinearLayout.
        val group = view as LinearLayout
        actionItems?.forEach { fastingMood ->
            val textView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_action, group, false) as MaterialTextView
            // The first character is upper-cased with the root locale, so a title "calm" shows as
            // "Calm".
            textView.text = getString(fastingMood.titleRes)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
            textView.setOnClickListener {
                // The mood's api key (as a fast stores it) is sent under the same key that the
                // editing screen reads with getString.
                setFragmentResult(
                    "key_selector_feeling",
                    bundleOf("key_selector_feeling" to fastingMood.apiKey)
                )
                // Each tap both sends the result and closes the dialog, so one mood is sent per
                // opening.
                dismiss()
            }
            group.addView(textView)
        }
    }
}
