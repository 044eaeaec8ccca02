package tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan
// Stand-in (README): only RecommendedPlanFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the get-ready screen: the tree shows only RecommendedPlanFragment's call. A title
 * and the continue row.
 */
@Composable
internal fun RecommendedPlan(onBack: () -> Any?, onSubmit: () -> Unit) {
    Column {
        Text(stringResource(R.string.plan_b_ready_to_begun_get_ready))
        Text(stringResource(R.string.action_continue), Modifier.clickable { onSubmit() })
    }
}
