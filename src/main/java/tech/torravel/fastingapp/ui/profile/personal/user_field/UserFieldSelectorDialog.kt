/*
 * A bottom sheet that lists the TitledItem entries passed in its arguments as tappable text rows.
 * Tapping a row sends a fragment result under key_selector_user_field, carrying the arg_user_field
 * argument unchanged together with the chosen item, and then dismisses the sheet.
 */
package tech.torravel.fastingapp.ui.profile.personal.user_field

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.TitledItem

class UserFieldSelectorDialog : BottomSheetDialogFragment() {

    /**
     * This is null when the arguments or the list are absent; in that case the sheet shows no
     * rows.
     */
    private val actions: List<TitledItem>? by lazy {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        arguments?.getSerializable("arg_field_items") as List<TitledItem>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            container?.addView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as LinearLayout).apply {
            actions?.forEach { action ->
                val textView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_action, this@apply, false) as MaterialTextView
                textView.setText(action.titleRes)
                textView.setOnClickListener {
                    // The field argument is passed back exactly as it was read, next to the tapped
                    // item, so the result names both the field and the choice.
                    setFragmentResult("key_selector_user_field", bundleOf("arg_user_field" to requireArguments().getSerializable("arg_user_field"), "arg_selected_item" to action))
                    dismiss()
                }

                addView(textView)
            }
        }
    }
}
