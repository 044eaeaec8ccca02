/*
 * A Compose bottom-sheet dialog that picks a numeric value for one profile field, using a
 * whole-number wheel and, when the field has tenths, a second wheel. The field, unit system,
 * request key and current value come from the arguments, and UserFieldFactory turns them into the
 * field's data; its plan seeds both wheel states and bounds their ranges. renderContent places the
 * wheels inside PickerSheet, which holds the title, a close icon and a save button. Saving asks
 * the field data to compute the value from both wheel states, handles weight fields specially and
 * posts the result to the parent fragment manager. onViewCreated attaches an expand callback to
 * the sheet's behavior.
 */
package tech.torravel.fastingapp.ui.profile.personal.user_field.compose

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import userfield.BottomSheetExpandCallback
import userfield.HiltBaseDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import components.PrimaryButton
import components.ValueWheelPicker
import fasteasy.dailyburn.fastingtracker.R
import app.profile2.MeasurementProvider as UserFieldData
import app.profile2.UserFieldFactory
import javax.inject.Inject
import app.ui.components.VerticalSpacer
import app.picker.text.ValuePickerPostfix as PickerPostfix
import androidx.compose.runtime.MutableIntState
import app.fasting.model.ProfileField
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel
import app.theme.StoryTheme
import androidx.compose.runtime.mutableIntStateOf
import units.UnitSystem

class UserFieldPickerComposeDialog : HiltBaseDialog() {

    @Inject
    lateinit var helper: AnalyticsTracker

    @Inject
    lateinit var pickerArgs: UserFieldFactory

    /**
     * Stored under arg_user_field; a missing argument or one of a different type fails the cast
     * and throws.
     */
    private val pickerField: ProfileField by lazy {
        requireArguments().getSerializable("arg_user_field") as ProfileField
    }
    private val requestKey: String by lazy { requireArguments().getString("arg_request_key").orEmpty() }
    /**
     * Bundle.getDouble returns 0.0 when the key is absent.
     */
    private val initialValue: Double by lazy { requireArguments().getDouble("arg_current_value") }

    private val viewModel by viewModels<InsightTriggerViewModel>()

    /**
     * Read from arg_units and used only to create fieldData.
     */
    private val units: UnitSystem by lazy { requireArguments().getSerializable("arg_units") as UnitSystem }

    /** The wheels' picked whole part and tenths, from the field's picker data. */
    private val whole: MutableIntState by lazy { mutableIntStateOf(fieldData.plan.wCurrentValue) }
    private val fraction: MutableIntState by lazy { mutableIntStateOf(fieldData.plan.fCurrentValue) }

    /**
     * Save, as app.bodystatus2.ActionRunner kind 16 does: the picked value through the field, a weight fires the
     * first-weight insight trigger and sets the user property, and the field with its value is the result under
     * key_picker_user_field on the parent fragment manager before the sheet closes.
     */
    private fun onSaveClick() {
        val result = fieldData.computeValue(whole.intValue, fraction.intValue)
        // Both the current weight and the start weight count as a weight here.
        if (pickerField == ProfileField.WEIGHT || pickerField == ProfileField.START_WEIGHT) {
            viewModel.sendTrigger("first_weight_logged")
            helper.setUserProperties(mapOf("weight" to result))
        }
        // The bundle carries the field as well as the value, so a single listener on
        // key_picker_user_field can tell which field was saved.
        parentFragmentManager.setFragmentResult("key_picker_user_field", androidx.core.os.bundleOf("arg_user_field" to pickerField, "arg_value" to result))
        dismiss()
    }

    /**
     * Lazy and cached: whole, fraction and renderContent all read this one instance, so the plan
     * that seeds the states is the same plan that bounds the wheels.
     */
    private val fieldData: UserFieldData by lazy { pickerArgs.createField(pickerField, units, initialValue) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun PickerSheet(
        title: String,
        onSaveClick: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // testTagsAsResourceId exposes the testTag values below as resource ids to UI automation
        // tools.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
        ) {
            // The close icon dismisses the dialog without posting any result; its
            // contentDescription is null.
            Icon(
                painter = painterResource(R.drawable.ic_close_dialog),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(start = 16.dp, top = 28.dp)
                    .clickable { dismiss() },
            )
            VerticalSpacer(4.dp)
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("tv_picker_title"),
                style = MaterialTheme.typography.headlineLarge,
            )
            VerticalSpacer(20.dp)
            // A slot for the wheels, placed between the title and the save button.
            content()
            VerticalSpacer(24.dp)
            PrimaryButton(
                stringResource(R.string.action_save),
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp)
                    .testTag("btn_save"),
                onClick = onSaveClick,
            )
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            PickerSheet(
                title = fieldData.label,
                onSaveClick = { onSaveClick() },
            ) {
                // The wheels' states are the dialog's, so recomposition keeps them instead of
                // rebuilding them from the picker data.
                androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth()) {
                    // The whole wheel spans wMinValue..wMaxValue inclusive; for example, 30..250
                    // gives 221 positions.
                    PickerWheel(whole, fieldData.plan.wMinValue..fieldData.plan.wMaxValue, Modifier.weight(1f))
                    // A field with tenths (weight, height) has a second wheel for them.
                    if (fieldData.plan.fMaxValue > 0) PickerWheel(fraction, 0..fieldData.plan.fMaxValue, Modifier.weight(1f))
                }
            }
        }
    }

    @Composable
    fun PickerWheel(
        state: MutableIntState,
        range: IntRange,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        postfix: PickerPostfix? = null,
        horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    ) {
        // Alpha 0 makes the background fully transparent while still applying it to the given
        // modifier.
        val backgroundModifier =
            modifier.background(MaterialTheme.colorScheme.background.copy(alpha = 0f), RectangleShape)
        // Uses the headline text style, and primary at full and at 20% alpha as the colors; state
        // is passed straight through and is the same MutableIntState that onSaveClick reads.
        ValueWheelPicker(
            state, range,
            MaterialTheme.typography.headlineLarge,
            backgroundModifier,
            contentPadding,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
            postfix = postfix,
            horizontalAlignment = horizontalAlignment,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy of the dialog property, so the smart cast to BottomSheetDialog holds.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            // Only a BottomSheetDialog gets the callback; any other dialog type is left unchanged.
            behavior.addBottomSheetCallback(BottomSheetExpandCallback(behavior))
        }
    }
}
