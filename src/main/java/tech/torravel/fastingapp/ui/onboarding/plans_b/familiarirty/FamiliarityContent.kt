package tech.torravel.fastingapp.ui.onboarding.plans_b.familiarirty
// Stand-in (README): only FastingFamiliarityBFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.FastingLevelItem
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBState

/**
 * Stand-in for the plan onboarding B's familiarity question: one row per level by its title, a tap
 * choosing it; a level whose save is running is marked.
 */
@Composable
internal fun FamiliarityContent(state: PlanBState, onClick: (FastingLevelItem) -> Unit) {
    Column {
        state.levels.forEach { item ->
            val mark = if (item.status == FastingLevelItem.ItemState.Loading) " ..." else ""
            Text(stringResource(item.level.fastingLevelResId) + mark, Modifier.clickable { onClick(item) })
        }
    }
}
