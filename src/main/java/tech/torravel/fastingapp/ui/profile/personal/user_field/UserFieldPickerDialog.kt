/*
 * A dialog fragment that edits one profile field with FieldValuePickerView. It reads the field, a
 * request key and an initial float from its arguments, and UserFieldFactory turns the field and
 * value into UserFieldData, which supplies the title and the picker setup in onViewCreated. Saving
 * returns the picker's float value as a fragment result and closes the dialog.
 */
package tech.torravel.fastingapp.ui.profile.personal.user_field

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import fielddata.UserFieldData
import app.profile2.UserFieldFactory
import userfield.HiltBaseDialog
import javax.inject.Inject
import app.fasting.model.ProfileField
import tech.torravel.fastingapp.databinding.DialogUserFieldPickerBinding
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel

class UserFieldPickerDialog : HiltBaseDialog<DialogUserFieldPickerBinding>() {

    @Inject
    lateinit var helper: AnalyticsTracker

    @Inject
    lateinit var userFieldFactory: UserFieldFactory

    /**
     * These lazy reads happen on first use in onViewCreated; requireArguments throws if the dialog
     * was created without arguments.
     */
    private val pickerField: ProfileField by lazy {
        requireArguments().getSerializable("arg_picker_field") as ProfileField
    }
    /**
     * A missing key becomes an empty string, which is then used as the result key.
     */
    private val requestKey: String by lazy { requireArguments().getString("arg_request_key").orEmpty() }
    /**
     * Bundle.getFloat returns 0f when the key is absent.
     */
    private val initialValue: Float by lazy { requireArguments().getFloat("arg_initial_value") }

    private val viewModel by viewModels<InsightTriggerViewModel>()

    /**
     * Built once per dialog instance from the field and its initial value, then reused for both
     * the title and the picker data.
     */
    private val fieldData: UserFieldData by lazy { userFieldFactory.create(pickerField, initialValue) }

    // Inflates the binding reflectively, with or without a parent container
    override fun createBinding(container: ViewGroup?): DialogUserFieldPickerBinding {
        val inflater = layoutInflater
        return if (container == null) {
            DialogUserFieldPickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogUserFieldPickerBinding
        } else {
            DialogUserFieldPickerBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as DialogUserFieldPickerBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtTitle.text = fieldData.title()

        binding.fieldValuePicker.setUpUiState(fieldData.pickerData())

        binding.btnSave.setOnClickListener {
            // The value is stored under the same string as the request key, so the listener reads
            // it back as a Float using that key.
            setFragmentResult(requestKey, bundleOf(requestKey to binding.fieldValuePicker.value))
            dismiss()
        }
    }
}
