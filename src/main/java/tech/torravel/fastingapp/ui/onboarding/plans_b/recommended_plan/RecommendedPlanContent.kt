package tech.torravel.fastingapp.ui.onboarding.plans_b.recommended_plan
// Stand-in (README): only RecommendedPlanFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBAction
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBState

/**
 * Stand-in for the plan onboarding B's recommended plan: the chosen level's title, the plan's
 * protocol (a tap edits the fasting), the eating window (a tap edits it), the weight with its unit,
 * and the continue row.
 */
@Composable
internal fun RecommendedPlanContent(state: PlanBState, onClick: (PlanBAction) -> Unit) {
    Column {
        Text(stringResource(state.selectedLevelTitle))
        Text(
            stringResource(R.string.plan_b_recommended_plan_fasting_protocol, state.fastingHours, state.eatingHours),
            Modifier.clickable { onClick(PlanBAction.EditFasting) },
        )
        Text("${state.fastingStart} - ${state.eatingStart}", Modifier.clickable { onClick(PlanBAction.EditEating) })
        if (state.weightDisplayValue != 0) Text("${state.weight} ${stringResource(state.weightDisplayValue)}")
        Text(stringResource(R.string.action_continue), Modifier.clickable { onClick(PlanBAction.ContinuePlan) })
    }
}
