package tech.torravel.fastingapp.ui.onboarding.plans.familiarity
// Stand-in (README): only FastingFamiliarityCFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.familiarity.FastingFamiliarityItem
import app.familiarity.LoadState
import app.fasting.event.PlanState

/**
 * Stand-in for the fasting familiarity question: the tree shows only the fragment's call (its
 * decompiled pieces in app.familiarity pass the composer by hand). One row per level of the state,
 * a tap choosing it; a level whose plans are loading is marked.
 */
@Composable
internal fun FastingFamiliarity(
    uiState: PlanState,
    onSubmit: () -> Unit,
    onOptionChange: (FastingFamiliarityItem) -> Unit,
) {
    Column {
        uiState.fastingFamiliarityList.forEach { item ->
            val mark = if (item.loadingState == LoadState.None) "" else " ..."
            Text(item.level.analyticParam + mark, Modifier.clickable { onOptionChange(item) })
        }
    }
}
