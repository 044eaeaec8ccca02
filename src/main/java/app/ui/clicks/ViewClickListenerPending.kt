package app.ui.clicks

import android.view.View
import androidx.core.os.bundleOf
import app.debug3.DebugMenuDialogFragment
import app.fasting.model.ProfileField
import app.ui.counter.ExpandableSection
import app.ui.form.ConfigurableElement
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ui.animation.listeners.e2_2
import selection.SelectionContainer
import tech.torravel.fastingapp.ui.profile.download_data.DownloadDataDialog
import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldPickerDialog
import tech.torravel.fastingapp.ui.widgets.DonationView
import tech.torravel.fitapps_selector.widgets.SelectGroup
import tracking.sendDefaultProperties

/**
 * ViewClickListener's kinds whose targets are still out of the build (moved whole from it); they
 * move back into it when those screens compile.
 */
internal class ViewClickListenerPending(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as DownloadDataDialog
                NavHostFragment.findNavController(dialog).popBackStack()
            }

            1 -> {
                val dialog = target as UserFieldPickerDialog
                val field = dialog.pickerFieldLazy.value
                // WEIGHT and START_WEIGHT both fire the first-weight trigger and the weight
                // analytics; other fields skip straight to posting the result.
                if (field == ProfileField.WEIGHT || dialog.pickerFieldLazy.value == ProfileField.START_WEIGHT) {
                    dialog.viewModel.value.sendTrigger("first_weight_logged")
                    val helper = dialog.analyticsTracker
                    helper.sendDefaultProperties(
                        mapOf(
                            "weight" to dialog.fieldData.value.computeValue(
                                dialog.binding!!.fieldValuePicker.wholeValue,
                                dialog.binding!!.fieldValuePicker.fractionValue
                            )
                        )
                    )
                }

                // Sends the picked field and its computed value under "key_picker_user_field".
                // Both `binding!!` reads throw if the view is already gone.
                dialog.G().e0(
                    "key_picker_user_field",
                    bundleOf(
                        "arg_user_field" to dialog.pickerFieldLazy.value,
                        "arg_value" to dialog.fieldData.value.computeValue(
                            dialog.binding!!.fieldValuePicker.wholeValue,
                            dialog.binding!!.fieldValuePicker.fractionValue
                        )
                    )
                )

                dialog.v0()
            }

            5 -> {
                val fragment = target as DebugMenuDialogFragment
                fragment.Y0?.dismiss()
            }

            8 -> {
                val section = target as ExpandableSection
                // Runs before visibility flips, so it sees the pre-toggle layout.
                section.transitionsCallback.invoke()
                val isVisible = section.content.visibility == View.VISIBLE
                section.content.visibility = when (isVisible) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
                // Receives the new state: true once the content is shown.
                section.onStateChanged?.invoke(section.content.visibility == View.VISIBLE)
                val isRotated = section.content.visibility == View.VISIBLE
                // Arrow points at 180° when expanded and 0° when collapsed, animated over 200 ms.
                section.arrowView.animate().rotation(if (isRotated) 180f else 0f)
                    .setDuration(200).start()
            }

            9 -> {
                val container = target as SelectionContainer
                // A null view, or an id not found in the container, toggles nothing and skips the
                // listener.
                v?.let {
                    container.findViewById<View>(it.id)?.let { option ->
                        option.isSelected = !option.isSelected
                        // The listener gets every selected id after each toggle, not just the one
                        // changed.
                        container.listener?.invoke(container.getSelectedIds())
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
