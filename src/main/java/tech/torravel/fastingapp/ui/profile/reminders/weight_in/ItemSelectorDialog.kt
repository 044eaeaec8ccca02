/*
 * A dialog that lists the strings passed under "arg_field_items", one tappable row each. Tapping a
 * row sets a "key_selector_item" result that maps the caller's "arg_items_key" to the row text,
 * then navigates up. Its root is the vertical LinearLayout made in onCreateView, which
 * onViewCreated casts to and fills.
 */
package tech.torravel.fastingapp.ui.profile.reminders.weight_in

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView
import fragments.BaseFragmentWithPlanDialog
import fasteasy.dailyburn.fastingtracker.R
import java.io.Serializable

class ItemSelectorDialog : BaseFragmentWithPlanDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(view as LinearLayout) {
        val args = requireArguments()
        // API 33 and up use the typed getSerializable; older releases only have the untyped one. A
        // missing list throws NullPointerException.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("arg_field_items", Serializable::class.java)
        } else {
            args.getSerializable("arg_field_items")
        } ?: throw NullPointerException(Any::class.java.name + " is null")

        @Suppress("UNCHECKED_CAST")
        val items = serializable as List<String>

        // Rows are inflated with attachToRoot false and then added by addView, keeping the list
        // order.
        items.forEach { item ->
            addView(
                (LayoutInflater.from(this@ItemSelectorDialog.context).inflate(
                    R.layout.item_action,
                    this@with,
                    false
                ) as MaterialTextView).apply {
                    text = item
                    setOnClickListener {
                        val itemsKey = requireArguments().getString("arg_items_key").orEmpty()
                        // The result is set before navigating up, so the caller's listener
                        // receives it once the caller is started again.
                        parentFragmentManager.setFragmentResult(
                            "key_selector_item",
                            bundleOf(
                                itemsKey to item
                            )
                        )

                        findNavController().navigateUp()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            .also { root -> container?.addView(root) }
    }
}
