/*
 * Shows the journal screen. JournalScreen is drawn in StoryTheme from the view model's state,
 * which is collected only while the lifecycle is at least started, and its UI events go straight
 * to sendEvent. View-model effects are handled by EffectFunction.
 */
package tech.torravel.fastingapp.ui.journal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fasting.events.OnScreenLoaded
import app.journal2.JournalHiltFragmentBase
import app.theme.StoryTheme
import app.state4.CollectEffects
import app.ui.effects.EffectFunction

class JournalFragment : JournalHiltFragmentBase() {

    private val viewModel: JournalViewModel by viewModels()

    @Composable
    override fun renderContent() {
        StoryTheme {
            val state = viewModel.state.collectAsStateWithLifecycle().value

            JournalScreen(
                state = state,
                event = viewModel::sendEvent
            )
        }
        viewModel.CollectEffects { EffectFunction(23, this@JournalFragment)(it, null) }

        // LaunchedEffect(Unit) runs once each time the content enters composition, not on
        // recomposition, so a recreated view sends OnScreenLoaded again.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(OnScreenLoaded.INSTANCE)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
