/*
 * Hosts the fast editor, rendered in Compose, and links it to the view model in both directions.
 * Picker results that arrive as fragment results become OnFeelingChanged or OnDateTimeChanged
 * events, and the request key doubles as the date type. Effects coming back open the date-time
 * picker or the feeling selector, navigate back, or show error toasts. The listeners are set in
 * onStart; onStop removes the feeling listener and clears any stored date results.
 */
package tech.torravel.fastingapp.ui.fasting.edit

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.viewModels
import app.common.PostActionEffect
import app.core2.ToastUtils
import app.fasting2.MoveToPrevScreen
import app.fasting2.OnDateTimeChanged
import app.fasting2.OnFeelingChanged
import app.fasting2.OpenDateTimePicker
import app.fasting2.OpenFeelingPicker
import app.fasting2.ShowErrorCorrectTime
import app.fasting2.ShowErrorOnSave
import androidx.fragment.app.setFragmentResultListener as setResultListener
import app.sync4.DateUtils
import app.dialog.FastingTimePickerDialog
import app.dialog.EditMode
import app.actions.DateTimeValidator
import app.pedometer.util.currentDateTime
import app.fasting.complete.FastingMood
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.actions.FastingEditingFragmentBase
import app.state4.CollectEffects
import fasteasy.dailyburn.fastingtracker.R

class FastingEditingFragment : FastingEditingFragmentBase() {

    private val viewModel: FastingEditingViewModel by viewModels()

    override fun onStart() {
        super.onStart()

        // A missing key or a null string sends no event.
        setResultListener("key_selector_feeling") { _, bundle ->
            if (bundle.containsKey("key_selector_feeling")) {
                val feeling = bundle.getString("key_selector_feeling")
                feeling?.let {
                    viewModel.sendEvent(OnFeelingChanged(it))
                }
            }
        }

        setResultListener("key_date_start") { _, bundle ->
            if (bundle.containsKey("arg_selected_date_time")) {
                // Bundles lacking arg_selected_date_time are skipped before handleFragmentResult
                // reads them.
                val dateTime = FastingTimePickerDialog.handleFragmentResult(bundle)
                // The request key is passed as the date type, which the view model compares with
                // key_date_start to choose the timestamp it updates.
                viewModel.sendEvent(
                    OnDateTimeChanged(
                        dateTime,
                        "key_date_start",
                    )
                )
            }
        }

        setResultListener("key_date_end") { _, bundle ->
            if (bundle.containsKey("arg_selected_date_time")) {
                val dateTime = FastingTimePickerDialog.handleFragmentResult(bundle)
                viewModel.sendEvent(
                    OnDateTimeChanged(
                        dateTime,
                        "key_date_end",
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Only the feeling listener is removed; for the two date keys, only results still stored
        // are cleared.
        parentFragmentManager.clearFragmentResultListener("key_selector_feeling")
        clearFragmentResult("key_date_start")
        clearFragmentResult("key_date_end")
    }

    @Composable
    override fun renderContent() {
        // Each new state from the view model recomposes this content.
        val state by viewModel.state.collectAsState()

        viewModel.CollectEffects { effect ->
            when (effect) {
                is MoveToPrevScreen -> {
                    // Going through the back dispatcher lets any registered back callback run
                    // before the default back handling.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                is OpenDateTimePicker -> {
                    // resultKey decides which of the two date listeners receives the picked time.
                    // As EffectFunction's editing variant: each picker checks its choice against the other bound.
                    val isStart = effect.dateType == "key_date_start"
                    // The picker opens on the bound being edited, or on the current time when that
                    // bound is still null.
                    val dialog = FastingTimePickerDialog.newInstance(
                        (if (isStart) effect.startDate else effect.endDate) ?: currentDateTime(),
                        EditMode.CREATE,
                        effect.dateType,
                        getString(if (isStart) R.string.fasting_fast_start_time else R.string.fasting_fast_end_time),
                        true
                    )
                    // The opposite bound passed here may be null when it has never been set.
                    dialog.validator = DateTimeValidator(
                        if (isStart) effect.endDate else effect.startDate,
                        this@FastingEditingFragment,
                        if (isStart) DateTimeValidator.ValidationOption.COMPARE_END_DATE else DateTimeValidator.ValidationOption.COMPARE_START_DATE
                    )
                    dialog.show(parentFragmentManager, Unit::class.java.simpleName)
                }
                // The moods are wrapped in an ArrayList, which bundleOf stores as Serializable;
                // FeelingDialog reads the same items key back with getSerializable.
                OpenFeelingPicker.INSTANCE -> {
                    // FeelingDialog is the feeling selector: every mood, in declaration order.
                    findNavController().navigate(R.id.action_edit_fasting_to_feeling_selector,
                        bundleOf("items" to ArrayList(FastingMood.values().toList())))
                }

                // The view model sends this when the start or end time is missing at save.
                ShowErrorOnSave -> {
                    showErrorToast(R.string.text_something_went_wrong)
                }
                // Sent when the start time is later than the end time; equal times are accepted.
                ShowErrorCorrectTime -> {
                    showErrorToast(R.string.error_end_time_earlier_start)
                }
            }
        }

        PostActionEffect(
            state = state,
            postAction = viewModel::sendEvent,
        )
    }

    private fun showErrorToast(@StringRes message: Int) {
        ToastUtils.showToast(requireContext(), message, R.drawable.bg_message_error)
    }

    companion object {
        /** DateTimeValidator's call: the rejected pick's error toast on the editor. */
        fun showErrorToast(fragment: FastingEditingFragment, @StringRes textResource: Int) {
            fragment.showErrorToast(textResource)
        }
    }
}
