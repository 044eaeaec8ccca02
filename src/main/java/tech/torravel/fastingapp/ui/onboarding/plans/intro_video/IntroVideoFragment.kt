/*
 * Hosts the intro video onboarding screen and reports the video's surroundings to the
 * activity-scoped PlanViewModel, which supplies the player through its state. The fragment's pause
 * and resume become events, and the composable reports when it is shown and when it is disposed.
 * This lets the view model hear of every moment that matters to the player. Continue and back also
 * become events, and effects go to EffectHandlerAdapter along with this fragment.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.intro_video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import app.fasting.event.OnIntroVideoBackPressed
import app.fasting.event.OnIntroVideoContinueButtonClicked
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects
import app.fasting.event.OnScreenPaused
import app.fasting.event.OnScreenResumed
import app.theme.StoryTheme
import planui.PlayerReleased
import planui.VideoScreenShown
import ui.base.BaseFragment
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class IntroVideoFragment : BaseFragment() {

    private val viewModel: PlanViewModel by activityViewModels()

    override fun onPause() {
        viewModel.sendEvent(OnScreenPaused.instance)
        super.onPause()
    }

    override fun onResume() {
        viewModel.sendEvent(OnScreenResumed.instance)
        super.onResume()
    }

    @Composable
    override fun renderContent() {
        // State is read on each recomposition, so a new player in state reaches IntroVideoScreen
        // without any extra wiring.
        val state by viewModel.state.collectAsState()
        StoryTheme {
            IntroVideoScreen(
                onBack = { onBackPressed() },
                onNext = { viewModel.sendEvent(OnIntroVideoContinueButtonClicked.instance) },
                player = state.player,
                onShown = { viewModel.sendEvent(VideoScreenShown) },
                onDisposed = { viewModel.sendEvent(PlayerReleased) },
            )
        }
        viewModel.CollectEffects { EffectHandlerAdapter(8, this@IntroVideoFragment)(it, null) }
    }

    /**
     * Back is only reported as an event, and the method always returns false.
     */
    override fun onBackPressed(): Boolean {
        viewModel.sendEvent(OnIntroVideoBackPressed.instance)
        return false
    }
}
