package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.fasting.complete.FastingMood
import app.fasting2.FastingEditingState
import app.fasting2.OnBackClicked
import app.fasting2.OnFastingEndClicked
import app.fasting2.OnFastingStartClicked
import app.fasting2.OnFeelingClicked
import app.fasting2.OnSaveClicked
import app.fasting2.ScreenLoaded
import app.fasting2.UiEvent
import app.pedometer.util.formatDayAndTime
import app.sync4.DateUtils
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the fasting editor's content (FastingEditingFragment's PostActionEffect): the tree shows only its
 * pieces, which pass the composer by hand or wait (CreateEditDialogLambda's dialog titled create or edit with its close
 * icon, FastingTimesContent's start, end and feeling rows and save action, EmitFlowLambda's ScreenLoaded). This one
 * draws them as plain rows, each posting the event the decompiled piece posts: the title, close (OnBackClicked), start
 * and end with their day and time, the feeling (shown while needToShowFeeling is false, as FastingTimesContent does) and
 * save while needToShowSaveButton; ScreenLoaded once when the content starts.
 */
@Composable
internal fun PostActionEffect(state: FastingEditingState, postAction: (UiEvent) -> Unit) {
    LaunchedEffect(Unit) { postAction(ScreenLoaded.INSTANCE) }
    val context = LocalContext.current
    val format = { millis: Long? -> millis?.let { DateUtils.epochMillisToLocalDateTime(it).formatDayAndTime(context) }.orEmpty() }
    Column {
        Text(stringResource(if (state.isNewFasting) R.string.fasting_create else R.string.fasting_edit))
        Text("✕", Modifier.clickable { postAction(OnBackClicked.INSTANCE) }.testTag("iv_close"))
        Column(Modifier.clickable { postAction(OnFastingStartClicked.INSTANCE) }.testTag("v_start")) {
            Text(stringResource(R.string.action_start))
            Text(format(state.fastingStartTimestamp))
        }
        Column(Modifier.clickable { postAction(OnFastingEndClicked.INSTANCE) }.testTag("v_end")) {
            Text(stringResource(R.string.action_end))
            Text(format(state.fastingEndTimestamp))
        }
        if (!state.needToShowFeeling) {
            Column(Modifier.clickable { postAction(OnFeelingClicked.INSTANCE) }.testTag("v_feeling")) {
                Text(stringResource(R.string.fasting_feeling))
                Text(FastingMood.Companion.findByApiKey(state.feeling)?.titleRes?.let { stringResource(it) }.orEmpty())
            }
        }
        if (state.needToShowSaveButton) {
            Button(onClick = { postAction(OnSaveClicked.INSTANCE) }, modifier = Modifier.testTag("tv_save")) {
                Text(stringResource(R.string.action_save))
            }
        }
    }
}
