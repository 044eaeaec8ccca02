package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.fasting.events2.ConfirmAction
import app.fasting.events2.DismissAction
import app.fasting.events2.HydrationState
import app.fasting.events2.OnLiquidSelected
import app.fasting.events2.OnLearnMoreClicked
import app.fasting.events2.OnLiquidTypeSelected
import app.fasting.events2.OnPortionSelected
import app.fasting.events2.OnSaveClicked
import app.pedometer.util.formatDayAndTime
import fasteasy.dailyburn.fastingtracker.R
import units.UnitSystem

/**
 * Stand-in for the hydration screen: the decompiled HydrationScreen (ComposeComponentsKt.kt) passes
 * the composer by hand and stays out of the build. This one shows the title (a tap closes, as the decompiled screen's
 * back does), lists the liquids, their types and portions (a selected row is marked with "✓"), the selected type's
 * info row, the drink's time, the stop-fasting tip while the state asks for it and the add button, each posting the
 * event the decompiled screen posts.
 */
@Composable
fun HydrationScreen(state: HydrationState, postAction: (Any?) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.hydration_title), Modifier.clickable { postAction(DismissAction.instance) })
        state.liquidsList.forEach { liquid ->
            Row(liquid.kind.name, liquid.selected) { postAction(OnLiquidSelected(liquid)) }
        }
        state.liquidTypeList.forEach { type ->
            Row(type.liquidTypeCategoryId, type.isSelected) { postAction(OnLiquidTypeSelected(type)) }
        }
        state.liquidTypeList.firstOrNull { it.isSelected }?.let { type ->
            Row(stringResource(R.string.hydration_info_title), false) { postAction(OnLearnMoreClicked(type)) }
        }
        state.portionList.forEach { portion ->
            val amount = if (state.units == UnitSystem.METRIC) "${portion.millilitres.toInt()} ml" else "${portion.ounces} oz"
            Row(amount, portion.isSelected) { postAction(OnPortionSelected(portion)) }
        }
        Row(state.selectedDateTime.formatDayAndTime(LocalContext.current), false) { postAction(ConfirmAction.instance) }
        if (state.needToShowStopFastingTip) Text(stringResource(R.string.hydration_stop_current_fasting))
        Button(onClick = { postAction(OnSaveClicked.instance) }, enabled = state.actionButtonAvailable) {
            Text(stringResource(R.string.hydration_add))
        }
    }
}

@Composable
private fun Row(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(if (selected) "✓ $text" else text, Modifier.clickable(onClick = onClick))
}
