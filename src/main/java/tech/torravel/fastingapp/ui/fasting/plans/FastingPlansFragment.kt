package tech.torravel.fastingapp.ui.fasting.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.fasting.plans.MoveBack
import app.ui.effects.EffectFunction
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
        // FragmentManager and delivered once the listener is set again. The hours come under
        // arg_fasting_time, as the duration dialog sends them.
        clearFragmentResultListener("key_fasting_duration")
    }

    override fun onResume() {
        super.onResume()
        setFragmentResultListener("key_fasting_duration") { _, bundle ->
            viewModel.sendEvent(
                OnCustomFastingDurationSelected(
                    bundle.getInt("arg_fasting_time")
                )
            )
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            ScreenContent(viewModel = viewModel)
        }
        // Keyed on Unit, so it starts once per composition entry (the screen load is tracked then). MoveBack is
        // handled here; the other actions (details, the duration dialog) by EffectFunction's plans variant.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(OnScreenLoad.INSTANCE)
            viewModel.events.collect { action ->
                if (action is MoveBack) {
                    findNavController().navigateUp()
                }
                if (action !is MoveBack) EffectFunction(19, this@FastingPlansFragment)(action, null)
            }
        }
    }
}
