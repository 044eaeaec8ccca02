package tech.torravel.fastingapp.ui.fasting.plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fasting.plans.OnBackClicked
import app.fasting.plans.OnFastingPlanClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the fasting plans screen: the decompiled one (ScreenTopBar in ComposeComponentsKt.kt) passes the
 * composer by hand and stays out of the build. This one shows the title (a tap goes back), a row for each plan
 * (title, subtitle and description) and one for the custom plans; a tap on a row posts OnFastingPlanClicked, as the
 * decompiled cards do.
 */
@Composable
fun ScreenContent(viewModel: FastingPlansViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.fasting_plans_title), Modifier.clickable { viewModel.sendEvent(OnBackClicked.INSTANCE) })
        // The state holds a custom plan for each stored plan of the custom hours; they share one card ("10-23", the
        // dialog picks the hours), drawn once after the plans.
        (state.plans.filter { !it.isCustom } + state.plans.filter { it.isCustom }.take(1)).forEach { plan ->
            Text(
                "${plan.title.getLabel(currentComposer)} ${plan.subTitle.getLabel(currentComposer)}\n${plan.description.getLabel(currentComposer)}",
                Modifier.clickable { viewModel.sendEvent(OnFastingPlanClicked(plan)) }
            )
        }
    }
}
