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
import bottomsheet.HiltBaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import components.PrimaryButton
import components.ValueWheelPicker
import fasteasy.dailyburn.fastingtracker.R
import fielddata.UserFieldData
import app.profile2.UserFieldFactory
import javax.inject.Inject
import app.ui.components.VerticalSpacer
import app.picker.text.PickerPostfix
import app.picker.text.PickerState
import app.fasting.model.ProfileField
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel
import app.theme.StoryTheme

/**
 * Bottom-sheet counterpart of UserFieldPickerDialog, built from the same factory data and argument
 * keys.
 */
class UserFieldPickerComposeDialog : HiltBaseBottomSheet() {

    @Inject
    lateinit var helper: AnalyticsTracker

    @Inject
    lateinit var pickerArgs: UserFieldFactory

    /**
     * Throws if the argument is missing or is not a ProfileField.
     */
    private val pickerField: ProfileField by lazy {
        requireArguments().getSerializable("arg_picker_field") as ProfileField
    }
    /**
     * A missing key becomes an empty string.
     */
    private val requestKey: String by lazy { requireArguments().getString("arg_request_key").orEmpty() }
    private val initialValue: Float by lazy { requireArguments().getFloat("arg_initial_value") }

    private val viewModel by viewModels<InsightTriggerViewModel>()

    /**
     * Lazy, so the arguments and the injected factory are first used when the content composes.
     */
    private val fieldData: UserFieldData by lazy { pickerArgs.create(pickerField, initialValue) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun PickerSheet(
        title: String,
        onSaveClick: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // Exposes testTag values as resource IDs so UI Automator tests can find the title and the
        // save button.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
        ) {
            // Padding comes before clickable, so taps on the 16/28 dp margin do not dismiss.
            Icon(
                painter = painterResource(R.drawable.ic_close_dialog),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .padding(start = 16.dp, top = 28.dp)
                    .clickable { dismiss() },
            )
            VerticalSpacer(4)
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("tv_picker_title"),
                style = MaterialTheme.typography.headlineLarge,
            )
            VerticalSpacer(20)
            content()
            VerticalSpacer(24)
            // The two padding calls add up to 16 dp on each side and 32 dp below.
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
    override fun ScreenContent() {
        StoryTheme {
            PickerSheet(
                title = fieldData.title(),
                onSaveClick = { dismiss() },
            ) {
                // Remembered so recomposition keeps the wheel's state instead of rebuilding it
                // from pickerData.
                PickerWheel(state = remember { PickerState(fieldData.pickerData()) })
            }
        }
    }

    @Composable
    fun PickerWheel(
        state: PickerState,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
        postfix: PickerPostfix? = null,
        horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    ) {
        // The theme background at zero alpha, so the wheel draws with a fully transparent fill.
        val backgroundModifier =
            modifier.background(MaterialTheme.colorScheme.background.copy(alpha = 0f), RectangleShape)
        ValueWheelPicker(
            state,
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
        val dialog = dialog
        // Only a BottomSheetDialog exposes the behavior that the expand callback is attached to.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.addBottomSheetCallback(BottomSheetExpandCallback(behavior))
        }
    }
}
