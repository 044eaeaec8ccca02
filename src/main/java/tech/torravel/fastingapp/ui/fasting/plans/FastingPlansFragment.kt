package tech.torravel.fastingapp.ui.fasting.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import app.fasting.plans.MoveBack
import app.fasting.plans.MoveToDetails
import app.fasting.plans.OnScreenLoad
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.plans.OnCustomFastingDurationSelected
import dagger.hilt.android.AndroidEntryPoint
import fasting.plans.support.HiltFastingPlansBase
import app.theme.StoryTheme

@AndroidEntryPoint
class FastingPlansFragment : HiltFastingPlansBase() {

    private val viewModel: FastingPlansViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Removed while paused and re-added in onResume. A result posted in between is held by the
        // FragmentManager and delivered once the listener is set again. The request key and the
        // bundle key are the same string.
        clearFragmentResultListener("key_fasting_duration")
    }

    override fun onResume() {
        super.onResume()
        setFragmentResultListener("key_fasting_duration") { _, bundle ->
            viewModel.sendEvent(
                OnCustomFastingDurationSelected(
                    bundle.getInt("key_fasting_duration")
                )
            )
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            ScreenContent(viewModel = viewModel)
        }
        // Keyed on Unit, so it starts once per composition entry (the screen load is tracked then). MoveBack and
        // MoveToDetails are handled here; the duration dialog (FastingDurationDialog) is not in the build yet.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(OnScreenLoad.INSTANCE)
            viewModel.events.collect { action ->
                if (action is MoveBack) {
                    findNavController().navigateUp()
                }
                if (action is MoveToDetails) {
                    findNavController().navigate(R.id.action_fasting_plans_to_details, bundleOf("arg_fasting_plan" to action.fastingDuration))
                }
            }
        }
    }
}
