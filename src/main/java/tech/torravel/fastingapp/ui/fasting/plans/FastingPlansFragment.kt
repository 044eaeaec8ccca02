package tech.torravel.fastingapp.ui.fasting.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.fasting.plans.MoveBack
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
        // Keyed on Unit, so it starts once per composition entry. Only MoveBack is handled here;
        // other actions are ignored by this collector.
        LaunchedEffect(Unit) {
            viewModel.events.collect { action ->
                if (action is MoveBack) {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
