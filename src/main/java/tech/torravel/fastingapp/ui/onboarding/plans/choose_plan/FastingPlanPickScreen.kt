package tech.torravel.fastingapp.ui.onboarding.plans.choose_plan
// Stand-in (README): only ChoosePlanFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fasting.event.PlanState
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the plan picker: the tree shows only ChoosePlanFragment's call. The recommended
 * plans are pages, one row each ("16:8", the chosen one marked); as a pager reports its page, the
 * default plan's page is reported when the plans arrive and a tap reports its own; continue below.
 */
@Composable
internal fun FastingPlanPickInternal(
    state: PlanState,
    onBack: () -> Any?,
    onSubmit: () -> Unit,
    onPlanChanged: (Int) -> Unit = {},
) {
    LaunchedEffect(state.planList) {
        if (state.planList.isNotEmpty()) onPlanChanged(state.planList.indexOfFirst { it.isDefault }.coerceAtLeast(0))
    }
    Column {
        state.planList.forEachIndexed { index, model ->
            val mark = if (index == state.selectedPlanIndex) " *" else ""
            Text("${model.plan.fastingWindow}:${model.plan.eatingWindow}$mark", Modifier.clickable { onPlanChanged(index) })
        }
        Text(stringResource(R.string.action_continue), Modifier.clickable { onSubmit() })
    }
}
