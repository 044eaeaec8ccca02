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
import app.results.setResultListener
import app.sync4.DateUtils
import app.ui.compose2.BaseScreenFragment
import app.ui2.ScreenEvent
import fasteasy.dailyburn.fastingtracker.R

class FastingEditingFragment : BaseScreenFragment() {

    private val viewModel: FastingEditingViewModel by viewModels()

    /**
     * Result listeners exist only between onStart and onStop, so results are handled only while
     * this screen is started.
     */
    override fun onStart() {
        super.onStart()

        setResultListener("key_selector_feeling") { _, bundle ->
            if (bundle.containsKey("key_selector_feeling")) {
                // A null feeling string is ignored, and the state keeps its previous mood.
                val feeling = bundle.getString("key_selector_feeling")
                feeling?.let {
                    viewModel.sendEvent(OnFeelingChanged(it))
                }
            }
        }

        setResultListener("key_date_start") { _, bundle ->
            if (bundle.containsKey("key_date_start")) {
                val millis = bundle.getLong("key_date_start")
                viewModel.sendEvent(
                    OnDateTimeChanged(
                        DateUtils.epochMillisToLocalDateTime(millis),
                        "key_date_start",
                    )
                )
            }
        }

        setResultListener("key_date_end") { _, bundle ->
            if (bundle.containsKey("key_date_end")) {
                val millis = bundle.getLong("key_date_end")
                viewModel.sendEvent(
                    OnDateTimeChanged(
                        DateUtils.epochMillisToLocalDateTime(millis),
                        "key_date_end",
                    )
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // The feeling key has its listener removed. The date keys only have any pending result
        // cleared.
        parentFragmentManager.clearFragmentResultListener("key_selector_feeling")
        clearFragmentResult("key_date_start")
        clearFragmentResult("key_date_end")
    }

    @Composable
    override fun RenderContent() {
        val state by viewModel.state.collectAsState()

        viewModel.ScreenEvent { effect ->
            when (effect) {
                is MoveToPrevScreen -> {
                    // Going through the dispatcher lets registered back callbacks run before the
                    // screen is popped.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                is OpenDateTimePicker -> {
                    // resultKey decides which of the two date listeners receives the picked time.
                    val dialog = DateTimeBottomSheetFragment.newInstance(
                        effect.start,
                        effect.end,
                        effect.resultKey
                    )
                    dialog.show(childFragmentManager, Unit::class.java.simpleName)
                }
                OpenFeelingPicker -> {
                    val dialog = FeelingSelectorBottomSheetDialog()
                    dialog.show(childFragmentManager, Unit::class.java.simpleName)
                }

                ShowErrorOnSave -> {
                    showErrorToast(R.string.text_something_went_wrong)
                }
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

    /**
     * Error messages always use the error background drawable.
     */
    private fun showErrorToast(@StringRes message: Int) {
        ToastUtils.showToastResource(requireContext(), message, R.drawable.bg_message_error)
    }
}
