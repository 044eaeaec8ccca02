/*
 * Hosts the fasting-familiarity onboarding screen. It renders FastingFamiliarity from the
 * activity-scoped PlanViewModel's state and sends the submit and option-change callbacks to that
 * view model as events. Effects go to EffectHandlerAdapter along with this fragment, and back
 * presses are turned into an event as well.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.familiarity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import app.familiarity.HiltBaseFragment
import app.fasting.event.OnFastingFamiliarityBackPressed
import app.fasting.event.OnFastingFamiliarityLevelSelected
import app.mealplan4.EffectHandlerAdapter
import app.fasting.event.OnNextClicked
import app.state4.CollectEffects
import app.theme.StoryTheme
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class FastingFamiliarityCFragment : HiltBaseFragment() {

    val isFullScreen: Boolean = true

    val planViewModel: PlanViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        val uiState by planViewModel.state.collectAsState()

        planViewModel.CollectEffects { effect -> EffectHandlerAdapter(6, this@FastingFamiliarityCFragment)(effect, null)
        }

        StoryTheme {
            FastingFamiliarity(
                uiState = uiState,
                onSubmit = { planViewModel.sendEvent(OnNextClicked) },
                onOptionChange = { planViewModel.sendEvent(OnFastingFamiliarityLevelSelected(it)) },
            )
        }
    }

    /**
     * Back is only reported as an event to the shared view model, and the method always returns
     * false.
     */
    override fun onBackPressed(): Boolean {
        planViewModel.sendEvent(OnFastingFamiliarityBackPressed.instance)
        return false
    }
}
